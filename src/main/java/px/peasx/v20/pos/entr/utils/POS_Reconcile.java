/*
 * Reloads one voucher's master and its lines by master id and totals the lines. reconcile must run
 * first, because it fills vchList. calculateItems then sums that list into quantity counters and
 * BigDecimal amount totals.
 */
package px.peasx.v20.pos.entr.utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;

public class POS_Reconcile {

    public POS_Reconcile(long masterId) {
        this.masterId = masterId;
    }

    /**
     * Replaces master and vchList with freshly loaded copies and passes the lines to a new
     * POS_Items for its own total calculation. That result stays inside posItems.
     */
    public void reconcile(boolean calculateItems) {

        master = new Vch_Master_Loader().loadById(masterId);

        vchList = new InvVoucher_Loader().byMasterId(masterId);

        posItems = new POS_Items();
        posItems.setItemList(vchList);
        posItems.calculateTotal();

    }

    /**
     * Before reconcile, vchList is the empty initial list, so every total stays zero. The totals
     * are not reset here, so each call adds onto earlier sums.
     */
    public void calculateItems() {

        itemCount = vchList.size();

        for (InvVoucher vch : vchList) {
            // Quantities are summed as int. Amounts are added as BigDecimal, whose additions are
            // exact.
            qntyBilled += vch.getQntyBilledd();
            qntyShipped += vch.getQntyShipped();
            qntyUnbilled += vch.getQntyUnbilled();
            billedAmount = billedAmount.add(new BigDecimal(vch.getBilledAmount()));
            shippedAmount = shippedAmount.add(new BigDecimal(vch.getShippedAmount()));
            unbilledAmount = unbilledAmount.add(new BigDecimal(vch.getUnbilledAmount()));
            discAmount = discAmount.add(new BigDecimal(vch.getDiscAmount()));
            amountAfterDiscount = amountAfterDiscount.add(new BigDecimal(vch.getAmountAfterDiscount()));
            taxAmount = taxAmount.add(new BigDecimal(vch.getTaxAmount()));
            cessAmount = cessAmount.add(new BigDecimal(vch.getCessAmount()));
            totalAmount = totalAmount.add(new BigDecimal(vch.getTotalAmount()));
        }

    }

    ArrayList<InvVoucher> vchList = new ArrayList<>();
    InvVoucherMaster master;
    POS_Items posItems;
    long masterId;

    int itemCount = 0;
    int qntyBilled = 0;
    int qntyShipped = 0;
    int qntyUnbilled = 0;
    BigDecimal billedAmount = new BigDecimal("0");
    BigDecimal shippedAmount = new BigDecimal("0");
    BigDecimal unbilledAmount = new BigDecimal("0");
    BigDecimal discAmount = new BigDecimal("0");
    BigDecimal amountAfterDiscount = new BigDecimal("0");
    BigDecimal taxAmount = new BigDecimal("0");
    BigDecimal cessAmount = new BigDecimal("0");
    BigDecimal totalAmount = new BigDecimal("0");

}
