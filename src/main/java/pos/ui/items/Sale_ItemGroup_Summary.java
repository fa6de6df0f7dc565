/*
 * Lists sale amounts for each item group between the frame's From and To dates, with billed and
 * total sums shown in footer labels. The constructor builds the columns from the label names plus
 * five fixed amount columns, then calls load(). load() takes its rows from loadList() and each
 * row's labels from names(). Both can be overridden, which lets the category summary reuse the
 * rest unchanged.
 */
package pos.ui.items;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.inv_voucher.InvGroup_IO;

/**
 * Sales of each item group over a date range.
 */
public class Sale_ItemGroup_Summary extends ReportFrame {

    public Sale_ItemGroup_Summary() {
        this("SALE | ITEM GROUP SUMMARY", "ID", "ITEM GROUP");
    }

    /**
     * names are the label columns before the amounts.
     */
    protected Sale_ItemGroup_Summary(String title, String... names) {
        super(title, true, columns(names));
        style(names.length, 0);
        L_Billed = total("BILLED");
        L_Total = total("TOTAL");
        L_Keys.setText("F3 = SEARCH");
        defaultKeys();
        load();
    }

    /**
     * Label names come first, then the five amount columns. For example, ID and ITEM GROUP give
     * seven columns, with BILLED AMOUNT at index 2.
     */
    private static String[] columns(String... names) {
        String[] cols = {"BILLED AMOUNT", "DISCOUNT", "TAXABLE", "TAX AMOUNT", "TOTAL AMOUNT"};
        String[] all = new String[names.length + cols.length];
        System.arraycopy(names, 0, all, 0, names.length);
        System.arraycopy(cols, 0, all, names.length, cols.length);
        return all;
    }

    protected ArrayList<InvVoucher> loadList() {
        return new InvGroup_IO().IO_GroupSummary(from(), to(), "SALE");
    }

    protected Object[] names(InvVoucher v) {
        return new Object[]{v.getItemGroupId(), v.getItemGroupName()};
    }

    @Override
    protected void load() {
        clearRows();
        BigDecimal billed = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (InvVoucher v : loadList()) {
            // Each sum adds the amount as df formats it, so the footer equals the sum of the
            // figures shown rather than of the raw values.
            billed = billed.add(new BigDecimal(df.format(v.getBilledAmount())));
            total = total.add(new BigDecimal(df.format(v.getTotalAmount())));
            Object[] names = names(v);
            // Five amount slots follow the labels, in the same order as columns() lists them, so
            // names() must return as many values as the constructor had names.
            Object[] row = new Object[names.length + 5];
            System.arraycopy(names, 0, row, 0, names.length);
            row[names.length] = df.format(v.getBilledAmount());
            row[names.length + 1] = df.format(v.getDiscAmount());
            row[names.length + 2] = df.format(v.getAmountAfterDiscount());
            row[names.length + 3] = df.format(v.getTaxAmount());
            row[names.length + 4] = df.format(v.getTotalAmount());
            model.addRow(row);
        }
        L_Billed.setText(df.format(billed));
        L_Total.setText(df.format(total));
    }

    JLabel L_Billed, L_Total;
}
