/*
 * Lists each supplier's purchase sums for a date range. load clears the table and adds one row per
 * record that Party_Summary_Loader returns for from() to to(). It then fills the invoice count and
 * grand total labels from Purchase_Counter for the same range, so those two labels come from a
 * separate query and not from the rows. Enter opens that supplier's details on the same range.
 */
package px.peasx.v20.pos.purchase.ui;

import app.utils.xtra.Duration;

import java.util.Map;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.models.pos.Party_Summery_Purchase;
import px.peasx.posdb.purchase.Party_Summary_Loader;
import px.peasx.posdb.purchase.Purchase_Counter;

/**
 * One row per supplier with its number of purchases and their sums over a date range (this year at
 * first). Enter opens the supplier's purchases of the range.
 */
public class Purchase_Party_Summary extends ReportFrame {

    public Purchase_Party_Summary() {
        super("PURCHASE | PARTY SUMMARY", true, "ID", "LEDGER A/C", "FIRST DATE", "LAST DATE", "INVOICE",
                "BILLED AMOUNT", "DISCOUNT", "CHARGED", "ADJUSTMENT", "TAX AMOUNT", "GRAND TOTAL");
        style(4, 0);
        // getThisYear gives the range as a pair, start at index 0 and end at index 1. The range is
        // set before the first load so that load queries this year.
        long[] year = new Duration().getThisYear();
        dt_from.setDateInMillis(year[0]);
        dt_to.setDateInMillis(year[1]);
        L_Keys.setText("ENTER = VIEW PARTY   F3 = SEARCH   F5 = RELOAD");
        report = "info/print/001_Party_Wise.jasper";
        defaultKeys();
        load();
    }

    @Override
    protected void load() {
        clearRows();
        for (Party_Summery_Purchase p : new Party_Summary_Loader().loadAll(from(), to())) {
            model.addRow(new Object[]{p.getLedgerId(), p.getLedgerName(), ds.LongToStrDate(p.getFromDate()),
                ds.LongToStrDate(p.getToDate()), "" + p.getInvoice(), df.format(p.getBilledAmount()),
                df.format(p.getDiscountAmount()), df.format(p.getChargedAmount()), df.format(p.getAdjustmentAmount()),
                df.format(p.getTaxAmount()), df.format(p.getAmount())});
        }
        Purchase_Counter counter = new Purchase_Counter();
        L_Invoice.setText("" + counter.gettotalInvoice(from(), to()));
        L_GrandTotal.setText(df.format(counter.gettotalAmount(from(), to())));
    }

    @Override
    protected void onEnter(int row) {
        // Column 0 holds the ledger id. Its text is parsed and passed with the current from() and
        // to(), so the detail frame opens on the same range.
        openDown(new Purchase_Party_Detail(Long.parseLong(Tbl_Table.getValueAt(row, 0).toString()), from(), to()));
    }

    @Override
    protected Map<String, String> printMap() {
        // The map starts from the base parameters and adds the two label texts, so the printed
        // totals are the ones on screen when printing.
        Map<String, String> hm = super.printMap();
        hm.put("TOTAL_INVOICE", L_Invoice.getText());
        hm.put("TOTAl_AMOUNT", L_GrandTotal.getText());
        return hm;
    }

    JLabel L_Invoice = total("INVOICE"), L_GrandTotal = total("GRAND TOTAL");
}
