/*
 * Builds one row per sold item from the inventory day book between From and To. Each line's total
 * goes into a bucket by how many whole days before To it falls. Rows collect in a map keyed by
 * item ID that keeps first-seen order and sums BigDecimals. They become text only after every line
 * is added. From starts at the first day of the fiscal year.
 */
package pos.ui.items;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.models.pos.Inv_Voucher_Items;
import px.peasx.posdb.inv_voucher.Inv_Voucher_Items_Loader;
import px.peasx.posdb.invchType.InvVchTypes;

/**
 * Sales of each item over a date range (this fiscal year at first), split by the age of the sale
 * at the To date: up to 30 days, 31-60, 61-90 and older.
 */
public class Sale_Item_Agewise extends ReportFrame {

    public Sale_Item_Agewise() {
        super("SALE | AGEWISE ITEMS", true, "ID", "ITEM NAME", "0-30 DAYS", "31-60 DAYS", "61-90 DAYS",
                "ABOVE 90 DAYS", "TOTAL AMOUNT");
        style(2, 0);
        dt_from.setDateInMillis(ds.getFirstMillisOfFiscalYear());
        L_Total = total("TOTAL");
        L_Keys.setText("F3 = SEARCH");
        defaultKeys();
        load();
    }

    @Override
    protected void load() {
        clearRows();
        long to = to();
        LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Inv_Voucher_Items v : new Inv_Voucher_Items_Loader().load__InventoryDayBook(from(), to)) {
            // Only lines whose voucher type belongs to the SALE group are counted.
            if (!InvVchTypes.getByName(v.getVchType()).getGroupName().equals("SALE")) {
                continue;
            }
            // The item ID and name come from the first sale line of that item. All five amount
            // slots start at zero.
            Object[] row = rows.computeIfAbsent(v.getItemId(), id -> new Object[]{id, v.getItemName(),
                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            long days = (to - v.getLongdate()) / DAY;
            int col = days <= 30 ? 2 : days <= 60 ? 3 : days <= 90 ? 4 : 5;
            // Rounds through df first, so the buckets and the footer add up the displayed figures.
            BigDecimal amount = new BigDecimal(df.format(v.getTotalAmount()));
            row[col] = ((BigDecimal) row[col]).add(amount);
            row[6] = ((BigDecimal) row[6]).add(amount);
            total = total.add(amount);
        }
        // Amount cells are formatted only here, after all additions, because the adding above
        // needs BigDecimal values.
        for (Object[] row : rows.values()) {
            for (int col = 2; col < row.length; col++) {
                row[col] = df.format(row[col]);
            }
            model.addRow(row);
        }
        L_Total.setText(df.format(total));
    }

    static final long DAY = 24L * 60 * 60 * 1000;
    JLabel L_Total;
}
