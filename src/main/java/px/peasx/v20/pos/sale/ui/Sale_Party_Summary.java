/*
 * Lists, for each party, its sale count and the sums of billed amount, item total, tax and grand
 * total between the two dates, which start at this year's bounds. load clears the table and
 * refills it from Sale_ListLoader for the range. It then sets the invoice and grand total labels
 * from Sale_Counter for the same range, not from the rows. Enter on a row opens Sale_Party_Monthly
 * with that row's ledger id and the range. printMap adds the label totals, plus billed and tax
 * sums taken from the rows.
 */
package px.peasx.v20.pos.sale.ui;

import app.utils.xtra.Duration;

import java.util.Map;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.sale.Sale_Counter;
import px.peasx.posdb.sale.Sale_ListLoader;

/**
 * One row per party with its number of sales and their sums over a date range (this year at
 * first). Enter opens the party's sales of the range.
 */
public class Sale_Party_Summary extends ReportFrame {

    public Sale_Party_Summary() {
        super("SALE | PARTY SUMMARY", true, "ID", "LEDGER A/C", "INVOICE", "BILLED AMOUNT", "ITEM TOTAL",
                "TAX AMOUNT", "GRAND TOTAL");
        style(2, 0);
        long[] year = new Duration().getThisYear();
        dt_from.setDateInMillis(year[0]);
        dt_to.setDateInMillis(year[1]);
        // The two total labels must exist before the load at the end of the constructor, which
        // writes into them.
        L_Invoice = total("INVOICE");
        L_GrandTotal = total("GRAND TOTAL");
        L_Keys.setText("ENTER = VIEW PARTY    F3 = SEARCH");
        report = "info/print/001_Party_Summary.jasper";
        defaultKeys();
        load();
    }

    @Override
    protected void load() {
        // Cleared first so that a reload for new dates replaces the rows instead of adding to
        // them.
        clearRows();
        for (InvVoucherMaster m : new Sale_ListLoader().partySummary(from(), to()).get()) {
            model.addRow(new Object[]{m.getLedgerId(), m.getLedgerName(), "" + m.getInvoiceCount(),
                df.format(m.getTotalAmountBilled()), df.format(m.getItemTotal()), df.format(m.getTaxAmount()),
                df.format(m.getGrandTotal())});
        }
        Sale_Counter counter = new Sale_Counter();
        L_Invoice.setText("" + counter.gettotalInvoice(from(), to()));
        L_GrandTotal.setText(df.format(counter.gettotalAmount(from(), to())));
    }

    @Override
    protected void onEnter(int row) {
        openDown(new Sale_Party_Monthly(Long.parseLong(Tbl_Table.getValueAt(row, 0).toString()), from(), to()));
    }

    @Override
    protected Map<String, String> printMap() {
        Map<String, String> hm = super.printMap();
        hm.put("TOTAL_INVOICE", L_Invoice.getText());
        hm.put("TOTAl_AMOUNT", L_GrandTotal.getText());
        double billed = 0, tax = 0;
        for (int r = 0; r < model.getRowCount(); r++) {
            // Columns 3 and 5 hold the billed and tax amounts as the df-formatted text that load
            // wrote; they are parsed back to numbers to be summed.
            billed += Double.parseDouble(model.getValueAt(r, 3).toString());
            tax += Double.parseDouble(model.getValueAt(r, 5).toString());
        }
        hm.put("TOTAl_BILLED", df.format(billed));
        hm.put("TOTAl_TAX", df.format(tax));
        return hm;
    }

    JLabel L_Invoice, L_GrandTotal;
}
