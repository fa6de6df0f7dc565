/*
 * Fills a category combo box, hands the table, date pickers, totals and search field to a
 * Stock__IO__By__Category controller, and then loads. Each load passes the chosen category's name
 * and id to the controller, and changing the category reloads.
 */
package inventory.ui.stock;

import inventory.hack.stock.Stock__IO__By__Category;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.invdb.category.CategoryList;
import px.peasx.models.inv.InvCategory;

import styles.ComboBoxItem;

/**
 * The inward and outward vouchers of the items of the category chosen at the top over a date
 * range, with counts and values. Enter opens the sale or purchase.
 */
public class Stock_IO_By_Category extends ReportFrame {

    public Stock_IO_By_Category() {
        super("STOCK IN/OUT | BY CATEGORY", true, "ID", "MASTER ID", "DATE", "VCH NO", "VCH TYPE", "VCH GROUP",
                "ITEM NAME", "PARTY NAME", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE");
        // Each category becomes a ComboBoxItem of id and name; adding to an empty box selects that
        // first item, so the first load already has a category.
        for (InvCategory c : new CategoryList().loadCategory().getList()) {
            CB_Category.addItem(new ComboBoxItem(c.getId(), c.getCategoryName()));
        }
        addFilter(new JLabel("Category"), CB_Category);
        L_Keys.setText("ENTER = VIEW VOUCHER   CTRL+D = DATES   F3 = SEARCH");
        hack = new Stock__IO__By__Category(this);
        hack.setupTable(Tbl_Table);
        // The four totals are made inline in this order and passed by position, so their order
        // must match what setUpUi expects.
        hack.setUpUi(dt_from, dt_to, total("OUTWARD VALUE"), total("INWARD VALUE"), total("INWARD"),
                total("OUTWARD"), TF_Search);
        load();
        hack.setTableFilter();
        hack.ShortCuts();
        // The listener is added after the first load, so filling the box above fires no load
        // before hack exists.
        CB_Category.addActionListener(e -> load());
    }

    @Override
    protected void load() {
        ComboBoxItem category = (ComboBoxItem) CB_Category.getSelectedItem();
        // With no categories there is no selection, and nothing is loaded.
        if (category != null) {
            hack.setName(category.toString());
            hack.LoadByDate(category.getId());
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

    Stock__IO__By__Category hack;
    JComboBox<ComboBoxItem> CB_Category = new JComboBox<>();
}
