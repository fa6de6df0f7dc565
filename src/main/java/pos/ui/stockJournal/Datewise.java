package pos.ui.stockJournal;

import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;

import pos.ui.common.ReportFrame;

import uiAction.win.WinKeysAction;

/**
 * The vouchers of a date range that the journal controller loads, with their totals. Enter opens a
 * voucher in the stock journal window, F2 a new journal; Ctrl+T shows the tax of a voucher.
 */
public class Datewise extends ReportFrame {

    public Datewise() {
        super("STOCK JOURNAL | DATEWISE", true, "ID", "DATE", "VCH TYPE", "VOUCHER NO", "LEDGER ID", "LEDGER A/C",
                "BILL AMOUNT", "DISCOUNT", "TAX AMOUNT", "GRAND TOTAL");
        L_Keys.setText("ENTER = OPEN   F2 = NEW JOURNAL   CTRL+T = TAX   CTRL+R = RECONCILE   CTRL+D = DATES");
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new pos.hack.stockJournal.Datewise(this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(dt_from, dt_to, TF_Search);
        load();
        hack.addShortCuts();
        TF_Search.addActionListener(e -> {
            hack.LoadSearch();
            totals();
        });
        new WinKeysAction(this).runOnKey(KeyEvent.VK_F2, "F2", () -> openDown(new Stock_Transfar(0)));
    }

    @Override
    protected void load() {
        hack.LoadDatewise();
        totals();
    }

    private void totals() {
        hack.LoadTotal(TF_ItemTotal, TF_TaxTotal, TF_Amount, L_Invoice, TF_Discount);
    }

    @Override
    protected void Print() {
        hack.printReport();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    pos.hack.stockJournal.Datewise hack;
    JLabel L_Invoice = total("VOUCHERS");
    JTextField TF_ItemTotal = totalField("ITEM TOTAL"), TF_Discount = totalField("DISCOUNT"),
            TF_TaxTotal = totalField("TAX"), TF_Amount = totalField("GRAND TOTAL");
}
