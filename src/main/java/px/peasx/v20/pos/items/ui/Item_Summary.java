/*
 * Builds an item summary for one voucher group. The constructor builds the columns and the three
 * total labels, then calls load, which runs again on each reload. load queries the group's item
 * totals for the frame's date range, adds one row per item, and sums the billed and total amounts
 * into the labels.
 */
package px.peasx.v20.pos.items.ui;

import app.db.query.DbObject;

import java.math.BigDecimal;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.invdb.stock.StockFactory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.query.Q_Items;

/**
 * One row per item of the vouchers of one group (SALE from the Sale menu) over a date range:
 * quantity and sums.
 */
public class Item_Summary extends ReportFrame {

    public Item_Summary(String group) {
        super(group + " | ITEM SUMMARY", true, "ID", "ITEM CODE", "ITEM NAME", "QUANTITY", "BILLED AMOUNT",
                "DISCOUNT", "TAX AMOUNT", "TOTAL AMOUNT");
        this.group = group;
        style(3, 0);
        L_Items = total("ITEMS");
        L_Billed = total("BILLED");
        L_Total = total("TOTAL");
        L_Keys.setText("F3 = SEARCH");
        defaultKeys();
        load();
    }

    @Override
    protected void load() {
        clearRows();
        BigDecimal billed = BigDecimal.ZERO, total = BigDecimal.ZERO;
        StockFactory sf = new StockFactory();
        // The query gets its parameters in the order group, from, to, so this order must match the
        // placeholders in LOAD_IO_SUMMARY_VCH_GROUP.
        for (InvVoucher v : new DbObject<>(InvVoucher.class).setQuery(Q_Items.LOAD_IO_SUMMARY_VCH_GROUP)
                .bindParam(group).bindParam(from()).bindParam(to()).getAll()) {
            // Each amount is added as its two-decimal text, so the sum matches the shown cells.
            // For example, 1.236 and 2.001 show as 1.24 and 2.00, and they add up to 3.24.
            billed = billed.add(new BigDecimal(df.format(v.getBilledAmount())));
            total = total.add(new BigDecimal(df.format(v.getTotalAmount())));
            // The quantity cell is the text that StockFactory builds from the sub-unit quantity,
            // the unit, the sub-unit and the unit value, so column 3 is text and not a plain
            // number.
            model.addRow(new Object[]{v.getItemId(), v.getItemCode(), v.getItemName(),
                sf.getStockInString(v.getIO_QntySubUnit(), v.getItemUnit(), v.getItemSubUnit(), v.getUnitValue()),
                df.format(v.getBilledAmount()), df.format(v.getDiscAmount()), df.format(v.getTaxAmount()),
                df.format(v.getTotalAmount())});
        }
        // The item count is the row count after the loop, so an empty query shows 0.
        L_Items.setText("" + model.getRowCount());
        L_Billed.setText(df.format(billed));
        L_Total.setText(df.format(total));
    }

    String group;
    JLabel L_Items, L_Billed, L_Total;
}
