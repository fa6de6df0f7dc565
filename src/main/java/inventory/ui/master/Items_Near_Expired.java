package inventory.ui.master;

import inventory.hack.master.All__Items__Near__Expired;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

/**
 * The batches that expire within two months, with the days left. Enter opens the stock in/out of
 * the fiscal year.
 */
public class Items_Near_Expired extends ReportFrame {

    public Items_Near_Expired() {
        // The headings must match, in order, the values the helper puts in each row.
        super("ITEM LIST | NEAR EXPIRY", false, "ID", "ITEM CODE", "ITEM NAME", "HSN CODE", "BATCH NO", "EXP DATE",
                "EXPIRY IN", "PRICE", "STOCK");
        BtnView.setVisible(false);
        // the controller has no search of its own
        hideSearch();
        L_Keys.setText("ENTER = STOCK I/O   F5 = RELOAD");
        LoadDefault();
    }

    private void LoadDefault() {
        // Order matters: table and labels first, then the load, then the keys.
        hack = new All__Items__Near__Expired(this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(TF_Search, L_TotalItems);
        hack.Load();
        hack.setShortCuts();
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    All__Items__Near__Expired hack;
    /**
     * The count label is made with the frame, before the helper receives it.
     */
    JLabel L_TotalItems = total("TOTAL ITEMS");
}
