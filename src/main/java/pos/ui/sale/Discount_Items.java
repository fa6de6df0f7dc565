/*
 * Shows each sale line of the inventory day book between From and To that carries a discount, with
 * sums of billed amount and discount in the footer. Column 0 of each row holds the voucher's
 * master ID. Enter reads that ID and opens the sale in the entry window.
 */
package pos.ui.sale;

import java.math.BigDecimal;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.models.pos.Inv_Voucher_Items;
import px.peasx.posdb.inv_voucher.Inv_Voucher_Items_Loader;
import px.peasx.posdb.invchType.InvVchTypes;
import px.peasx.v20.pos.entr.ui.Sale;

/**
 * The items sold with a discount over a date range, line by line. Enter opens the sale.
 */
public class Discount_Items extends ReportFrame {

    public Discount_Items() {
        super("SALE | DISCOUNT BY ITEM", true, "ID", "DATE", "INVOICE NO", "LEDGER A/C", "ITEM NAME", "QUANTITY",
                "PRICE", "BILLED AMOUNT", "DISC %", "DISCOUNT", "TOTAL AMOUNT");
        style(6, 0);
        L_Billed = total("BILLED");
        L_Discount = total("DISCOUNT");
        L_Keys.setText("ENTER = VIEW INVOICE    F3 = SEARCH");
        defaultKeys();
        load();
    }

    @Override
    protected void load() {
        clearRows();
        BigDecimal billed = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        for (Inv_Voucher_Items v : new Inv_Voucher_Items_Loader().load__InventoryDayBook(from(), to())) {
            // A line is kept only when its discount amount is non-zero and its voucher type is in
            // the SALE group. Lines with no discount are dropped before the type lookup.
            if (v.getDiscAmount() == 0 || !InvVchTypes.getByName(v.getVchType()).getGroupName().equals("SALE")) {
                continue;
            }
            billed = billed.add(new BigDecimal(df.format(v.getBilledAmount())));
            // The DISCOUNT footer and column use getTreadDiscAmount, while the filter above tests
            // getDiscAmount.
            discount = discount.add(new BigDecimal(df.format(v.getTreadDiscAmount())));
            model.addRow(new Object[]{v.getMasterId(), ds.LongToStrDate(v.getLongdate()), v.getVchNo(), v.getLedgerName(),
                v.getItemName(), v.getQntyBilledd() + " " + v.getUnit(), df.format(v.getPrice()),
                df.format(v.getBilledAmount()), df.format(v.getDiscPercentage()), df.format(v.getTreadDiscAmount()),
                df.format(v.getTotalAmount())});
        }
        L_Billed.setText(df.format(billed));
        L_Discount.setText(df.format(discount));
    }

    @Override
    protected void onEnter(int row) {
        // Column 0 holds the master ID added in load(), so parsing it gives the voucher to open
        // below this frame.
        openDown(new Sale(Long.parseLong(Tbl_Table.getValueAt(row, 0).toString())));
    }

    JLabel L_Billed, L_Discount;
}
