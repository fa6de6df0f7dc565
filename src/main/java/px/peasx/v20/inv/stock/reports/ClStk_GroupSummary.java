package px.peasx.v20.inv.stock.reports;

import pos.ui.common.ReportFrame;

/**
 * The number of items and the closing stock value of each item group. Enter opens the items of
 * the group.
 */
public class ClStk_GroupSummary extends ReportFrame {

    public ClStk_GroupSummary() {
        super("CLOSING STOCK | BY GROUP", false, "GROUP ID", "GROUP NAME", "ITEM COUNT", "CLOSING VALUE");
        BtnView.setVisible(false);
        L_Keys.setText("ENTER = ITEMS OF THE GROUP   F3 = SEARCH   F5 = RELOAD");
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new Utils__ClStk_GroupSummary(this);
        hack.setupTable(Tbl_Table);
        // The first total counts groups, not items.
        hack.setupUI(TF_Search, total("GROUPS"), total("CLOSING VALUE"));
        // Rows are loaded before the shortcuts are bound, since the Enter key reads the selected
        // group.
        hack.loadAll();
        hack.addShortCuts();
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Utils__ClStk_GroupSummary hack;
}
