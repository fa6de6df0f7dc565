package px.peasx.posdb.sale;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.VchMaster_List;
import px.peasx.posdb.inv_voucher_master.VchMaster_ListSum;

/**
 * Totals of the sales in a period.
 */
public class Sale_Sum {

    /**
     * The sales (voucher group SALE) dated from..to, both inclusive, summed into one master:
     * invoice count, billed, item total, discount, charges, adjustment, tax and grand total.
     */
    public InvVoucherMaster getbyDate(long from, long to) {
        // Only vouchers of group "SALE" are read. A null list becomes empty, so sum always gets a
        // list.
        ArrayList<InvVoucherMaster> list = new VchMaster_List().byVchGroup("SALE", from, to).get();
        if (list == null) {
            list = new ArrayList<>();
        }

        VchMaster_ListSum sum = new VchMaster_ListSum();
        sum.sum(list);

        InvVoucherMaster total = new InvVoucherMaster();
        total.setInvoiceCount(sum.getInvoiceCount());
        total.setTotalAmountBilled(sum.getBilledAmount().doubleValue());
        total.setItemTotal(sum.getItemTotal().doubleValue());
        // The cash discount goes to the discount amount and the external charge goes to the
        // charged amount.
        total.setDiscountAmount(sum.getCashDiscount().doubleValue());
        total.setChargedAmount(sum.getExtCharge().doubleValue());
        total.setAdjustment(sum.getAdjustment().doubleValue());
        total.setTaxAmount(sum.getTaxTotal().doubleValue());
        // The grand total is taken from the sum as given and is not recomputed from the other
        // fields here.
        total.setGrandTotal(sum.getGrandTotal().doubleValue());
        return total;
    }
}
