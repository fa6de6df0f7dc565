/*
 * Shows the closing stock of the items in the category picked at the top. It reuses the group
 * report's columns and key text with a Closing__Stock__By__Category controller. The constructor
 * fills the combo and sets up the controller. Then load passes the selected category's id and name
 * to the controller and reloads, and every later change of the combo runs load again.
 */
package px.peasx.v20.inv.stock.reports;

import inventory.hack.stock.Closing__Stock__By__Category;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.invdb.category.CategoryList;
import px.peasx.models.inv.InvCategory;

import styles.ComboBoxItem;

import uistyle.table.style.TableStyle;

/**
 * The items of the category chosen at the top with their closing stock and value: the category
 * twin of ClStk_GroupDetail.
 */
public class ClStk_CategoryDetail extends ReportFrame {

    public ClStk_CategoryDetail() {
        super("CLOSING STOCK | BY CATEGORY", false, ClStk_GroupDetail.COLUMNS);
        // The combo is filled before its listener is added, so selecting the first added item does
        // not reload. The first load is the explicit call below.
        for (InvCategory c : new CategoryList().loadCategory().getList()) {
            CB_Category.addItem(new ComboBoxItem(c.getId(), c.getCategoryName()));
        }
        addFilter(new JLabel("Category"), CB_Category);
        L_Keys.setText(ClStk_GroupDetail.KEYS);
        hack = new Closing__Stock__By__Category(this);
        hack.setupTable(Tbl_Table);
        new TableStyle(Tbl_Table).HideColumn(0);
        hack.setupUI(TF_Search, total("ITEMS"), total("CLOSING VALUE"), new JLabel());
        load();
        hack.setTableFilter();
        hack.Shortcuts(new JCheckBox());
        CB_Category.addActionListener(e -> load());
    }

    @Override
    protected void load() {
        ComboBoxItem category = (ComboBoxItem) CB_Category.getSelectedItem();
        // With no categories there is no selection, so load does nothing and the table stays
        // empty.
        if (category != null) {
            // The category id goes in through setGroup_id, the same setter the group controller
            // has.
            hack.setGroup_id(category.getId());
            hack.setName(category.toString());
            hack.LoadAll();
        }
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Closing__Stock__By__Category hack;
    JComboBox<ComboBoxItem> CB_Category = new JComboBox<>();
}
