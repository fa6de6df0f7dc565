/*
 * Lists every item line sold to the chosen ledger between From and To, summing billed and total
 * amounts. The constructor sets up a ledger search for SALE vouchers and shows the glass instead
 * of loading. Rows therefore appear only once a ledger is picked and load() runs with ledgerId.
 */
package pos.ui.sale;

import java.math.BigDecimal;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.inv_voucher.Inv_Voucher_Items_Loader;
import px.peasx.v20.pos.entr.ui.Sale;

/**
 * Every item line sold to one party over a date range. F3 picks the party; Enter opens the sale.
 */
public class Item_List_ByParty extends ReportFrame {

    public Item_List_ByParty() {
        super("SALE | ITEM BY PARTY DETAILS", true, "ID", "DATE", "INVOICE NO", "ITEM NAME", "QUANTITY", "PRICE",
                "BILLED AMOUNT", "DISCOUNT", "TAX AMOUNT", "TOTAL AMOUNT");
        style(5, 0);
        L_Billed = total("BILLED");
        L_Total = total("TOTAL");
        L_Keys.setText("F3 = SELECT LEDGER    ENTER = VIEW INVOICE");
        ledgerSearch("SALE");
        defaultKeys();
        showGlass();
    }

    @Override
    protected void load() {
        clearRows();
        BigDecimal billed = BigDecimal.ZERO, total = BigDecimal.ZERO;
        // SALE with OUT selects outgoing sale vouchers for ledgerId. The sums use the df-formatted
        // values so they match the cells shown.
        for (InvVoucher v : new Inv_Voucher_Items_Loader().byPartyAllItems("SALE", "OUT", ledgerId, from(), to())) {
            billed = billed.add(new BigDecimal(df.format(v.getBilledAmount())));
            total = total.add(new BigDecimal(df.format(v.getTotalAmount())));
            model.addRow(new Object[]{v.getMasterId(), ds.LongToStrDate(v.getLongdate()), v.getVchNo(), v.getItemName(),
                v.getQntyBilledd() + " " + v.getUnit(), df.format(v.getPrice()), df.format(v.getBilledAmount()),
                df.format(v.getDiscAmount()), df.format(v.getTaxAmount()), df.format(v.getTotalAmount())});
        }
        L_Billed.setText(df.format(billed));
        L_Total.setText(df.format(total));
    }

    @Override
    protected void onEnter(int row) {
        // Column 0 is the voucher's master ID, taken from the row that Enter was pressed on.
        openDown(new Sale(Long.parseLong(Tbl_Table.getValueAt(row, 0).toString())));
    }

    JLabel L_Billed, L_Total;
}
