package px.peasx.v20.inv.stock.reports;

import inventory.hack.stock.Closing__Stock__By__Group;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import uistyle.table.style.TableStyle;

/**
 * The items of one group with their closing stock, value per unit and closing value. Enter opens
 * stock in/out, Ctrl+Enter the item.
 */
public class ClStk_GroupDetail extends ReportFrame {

    public ClStk_GroupDetail(long groupId, String name) {
        // The name is used both in the title and by the controller.
        super("CLOSING STOCK | " + name, false, COLUMNS);
        BtnView.setVisible(false);
        L_Keys.setText(KEYS);
        hack = new Closing__Stock__By__Group(this);
        hack.setupTable(Tbl_Table);
        new TableStyle(Tbl_Table).HideColumn(0);
        hack.setupUI(TF_Search, total("ITEMS"), total("CLOSING VALUE"), new JLabel());
        // The group id and name must be set before LoadAll, which queries by them.
        hack.setGroup_id(groupId);
        hack.setName(name);
        hack.LoadAll();
        hack.setTableFilter();
        // the controller takes a zero-stock box but does not read it
        hack.Shortcuts(new JCheckBox());
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    /**
     * Shared with ClStk_CategoryDetail; column 0 holds the id and is hidden.
     */
    static final String[] COLUMNS = {"ID", "ITEM CODE", "ITEM NAME", "GROUP", "STOCK", "VALUE/UNIT",
        "CLOSING VALUE"};
    static final String KEYS = "ENTER = STOCK I/O   CTRL+ENTER = ITEM   F3 = SEARCH   F5 = RELOAD";
    Closing__Stock__By__Group hack;
}
