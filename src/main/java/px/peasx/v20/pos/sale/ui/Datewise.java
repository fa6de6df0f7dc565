/*
 * Shows the sales of a date range with their summed totals. All constructors go through the
 * protected one, which only builds the columns and labels. The public ones add keys and load, and
 * the range constructor sets the dates first. load takes its list from loadList, a hook that
 * Sale_Party_Monthly overrides. It adds one row per voucher and keeps four BigDecimal sums for the
 * labels. Enter opens the Sale whose id is in column 0.
 */
package px.peasx.v20.pos.sale.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.sale.Sale_ListLoader;
import px.peasx.v20.pos.entr.ui.Sale;

/**
 * Sales between two dates, newest first, with their totals. Enter opens the sale.
 */
public class Datewise extends ReportFrame {

    public Datewise() {
        this("SALE | DATEWISE");
        defaultKeys();
        load();
    }

    /**
     * Opens on the given range (epoch milliseconds), as the monthly summary does for a month.
     */
    public Datewise(long from, long to) {
        this("SALE | DATEWISE");
        // The dates are set before load, so the first query uses the given range instead of the
        // default one.
        dt_from.setDateInMillis(from);
        dt_to.setDateInMillis(to);
        defaultKeys();
        load();
    }

    /**
     * This constructor neither binds keys nor loads. A subclass can set up its own source first,
     * and it must then call defaultKeys and load itself.
     */
    protected Datewise(String title) {
        super(title, true, "ID", "DATE", "VCH TYPE", "INVOICE NO", "LEDGER ID", "LEDGER A/C",
                "BILL AMOUNT", "DISCOUNT", "TAX AMOUNT", "GRAND TOTAL");
        style(6, 0, 4);
        L_Invoice = total("INVOICE");
        L_Billed = total("BILLED");
        L_Discount = total("DISCOUNT");
        L_Tax = total("TAX");
        L_GrandTotal = total("GRAND TOTAL");
    }

    /**
     * This is the only source of rows, so a subclass that changes what is listed overrides just
     * this.
     */
    protected ArrayList<InvVoucherMaster> loadList() {
        return new Sale_ListLoader().byDate(from(), to()).get();
    }

    @Override
    protected void load() {
        clearRows();
        BigDecimal billed = BigDecimal.ZERO, discount = BigDecimal.ZERO, tax = BigDecimal.ZERO, total = BigDecimal.ZERO;
        ArrayList<InvVoucherMaster> list = loadList();
        for (InvVoucherMaster m : list) {
            // Each value is rounded to its two-decimal text before it is added, so the totals
            // match the column cells. For example, 5.555 shows as 5.56, and 5.56 is what gets
            // added.
            billed = billed.add(new BigDecimal(df.format(m.getTotalAmountBilled())));
            discount = discount.add(new BigDecimal(df.format(m.getDiscountAmount())));
            tax = tax.add(new BigDecimal(df.format(m.getTaxAmount())));
            total = total.add(new BigDecimal(df.format(m.getGrandTotal())));
            model.addRow(new Object[]{m.getId(), ds.LongToStrDate(m.getLongDate()), m.getVchType(), m.getVoucherNo(),
                m.getLedgerId(), m.getLedgerName(), df.format(m.getTotalAmountBilled()), df.format(m.getDiscountAmount()),
                df.format(m.getTaxAmount()), df.format(m.getGrandTotal())});
        }
        // The count is the list size, which equals the row count because each voucher adds exactly
        // one row.
        L_Invoice.setText("" + list.size());
        L_Billed.setText(df.format(billed));
        L_Discount.setText(df.format(discount));
        L_Tax.setText(df.format(tax));
        L_GrandTotal.setText(df.format(total));
    }

    @Override
    protected void onEnter(int row) {
        openDown(new Sale(Long.parseLong(Tbl_Table.getValueAt(row, 0).toString())));
    }

    @Override
    protected Map<String, String> printMap() {
        Map<String, String> hm = super.printMap();
        // Only the grand total is added to the base parameters for the report.
        hm.put("TOTAl_AMOUNT", L_GrandTotal.getText());
        return hm;
    }

    JLabel L_Invoice, L_Billed, L_Discount, L_Tax, L_GrandTotal;
}
