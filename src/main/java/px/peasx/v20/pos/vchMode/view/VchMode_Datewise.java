/*
 * Lists the vouchers of group "SALE VCH" between two dates, with the invoice count and the item
 * total, discount, tax and grand total. Util__Datewise, given this frame, sets up the table, date
 * fields and keys. It also loads the rows, fills the totals, prints and exports. Ctrl+E also
 * exports.
 */
package px.peasx.v20.pos.vchMode.view;

import javax.swing.JLabel;
import javax.swing.JTextField;

import pos.ui.common.ReportFrame;

import uiAction.win.WinKeysAction;

/**
 * The sales entered in voucher mode (amount only) between two dates, with their totals.
 */
public class VchMode_Datewise extends ReportFrame {

    public VchMode_Datewise() {
        super("SALE | VOUCHER MODE", true, "ID", "DATE", "VCH TYPE", "INVOICE NO", "LEDGER ID", "LEDGER A/C",
                "BILL AMOUNT", "DISCOUNT", "TAX AMOUNT", "GRAND TOTAL");
        hideSearch();
        L_Keys.setText("ENTER = NEW ENTRY    CTRL+T = TAX    CTRL+R = RECONCILE");
        LoadDefault();
    }

    private void LoadDefault() {
        utils = new Util__Datewise(this);
        utils.setupTable(Tbl_Table);
        utils.setupUI(dt_from, dt_to, TF_Search);
        utils.addShortCuts();
        new WinKeysAction(this).setCtrlE(this::exportToXL);
        // The total fields are created before load, which passes them to Util__Datewise to fill.
        TF_Invoice = total("INVOICE");
        TF_ItemTotal = totalField("ITEM TOTAL");
        TF_Discount = totalField("DISCOUNT");
        TF_Tax = totalField("TAX");
        TF_Amount = totalField("GRAND TOTAL");
        load();
    }

    @Override
    protected void load() {
        // The rows are filtered by the voucher group constant.
        utils.LoadDatewise(VCH_GROUP);
        utils.LoadTotal(TF_ItemTotal, TF_Tax, TF_Amount, TF_Invoice, TF_Discount);
    }

    @Override
    protected void Print() {
        utils.printReport();
    }

    @Override
    protected void exportToXL() {
        utils.exportToXL();
    }

    static final String VCH_GROUP = "SALE VCH";
    Util__Datewise utils;
    JLabel TF_Invoice;
    JTextField TF_ItemTotal, TF_Discount, TF_Tax, TF_Amount;
}
