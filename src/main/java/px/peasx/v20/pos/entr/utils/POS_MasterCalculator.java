/*
 * Recomputes a sale voucher: each line item's figures, then the voucher discount, round-off and
 * grand total. calculateAll feeds each item into a fresh POS_ItemsCalculator and writes the
 * results back onto that item. It then has the item list total itself, copies those totals onto
 * the master and ends with calculate. calculate reads only the master, so it can rerun after a
 * discount, charge or adjustment change without touching items. The master and tax mode are
 * captured at construction.
 */
package px.peasx.v20.pos.entr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;

public class POS_MasterCalculator {

    //==========================================================================
    //  BIG-DECIMAL INITIALIZATIONS                                           //
    //==========================================================================
    BigDecimal billedAmount = BigDecimal.ZERO;
    /**
     * Working copies that calculate reloads from the master each time.
     */
    BigDecimal itemTotal = BigDecimal.ZERO;
    BigDecimal sumOfBillSundry = BigDecimal.ZERO;
    BigDecimal taxableValue = BigDecimal.ZERO;
    BigDecimal taxAmount = BigDecimal.ZERO;

    BigDecimal discPercentage = BigDecimal.ZERO;
    BigDecimal discAmount = BigDecimal.ZERO;
    BigDecimal extCharge = BigDecimal.ZERO;
    BigDecimal adjustment = BigDecimal.ZERO;

    BigDecimal grandTotal = BigDecimal.ZERO;
    BigDecimal roundOff = BigDecimal.ZERO;

    BigDecimal ONE_HUNDRED = new BigDecimal("100");
    BigDecimal ONE_PERCENT = new BigDecimal("0.01");

    //==========================================================================
    //  POJO DECLARATIONS                                                     //
    //==========================================================================
    POS_Components pos;
    InvVoucherMaster master;
    POS_ItemsCalculator itemCalculator;
    /**
     * Copied once from pos, so a later change there is not seen by this instance.
     */
    boolean inclusiveOfTax;

    //==========================================================================
    //  POS MASTER CALCULATOR                                                 //
    //==========================================================================
    public POS_MasterCalculator(POS_Components pos) {
        this.pos = pos;
        this.master = pos.getMaster();
        this.inclusiveOfTax = pos.isInclusiveOfTax();
    }

    public InvVoucherMaster calculateAll() {

        // run calculations items
        for (int i = 0; i < pos.getPosItems().getItemCount(); i++) {

            InvVoucher inv = pos.getPosItems().getVoucher(i);

            // A new calculator per item keeps one item's results from carrying into the next.
            itemCalculator = new POS_ItemsCalculator(inclusiveOfTax);

            // price and MRP
            itemCalculator.setPrice(new BigDecimal(inv.getPrice()));
            itemCalculator.setMrp(new BigDecimal(inv.getItemMRP()));

            // quantities
            itemCalculator.setQntyBilled(new BigDecimal(inv.getQntyBilledd()));
            itemCalculator.setQntyShipped(new BigDecimal(inv.getQntyShipped()));
            itemCalculator.setQntyUnBilled(new BigDecimal(inv.getQntyUnbilled()));

            // discounts
            itemCalculator.setItemDisPercentage(new BigDecimal(inv.getDiscPercentage()));
            // The voucher's discount percentage reaches every item, so each item's taxable value
            // already reflects it.
            itemCalculator.setMastetDiscount(new BigDecimal(master.getDiscountPercentage()));

            // taxes
            itemCalculator.setTaxPercentage(new BigDecimal(inv.getTaxPercentage()));
            itemCalculator.setCessPercentage(new BigDecimal(inv.getCessPercentage()));

            itemCalculator.calculate();

            // intValue drops any fractional part, so a quantity of 1.5 comes back as 1.
            inv.setQntyBilledd(itemCalculator.getQntyBilled().intValue());
            inv.setQntyShipped(itemCalculator.getQntyShipped().intValue());
            inv.setQntyUnbilled(itemCalculator.getQntyUnBilled().intValue());

            inv.setDiscPercentage(itemCalculator.getItemDisPercentage().doubleValue());
            inv.setDiscAmount(itemCalculator.getItemDisAmount().doubleValue());
            inv.setTreadDiscAmount(itemCalculator.getTreadDiscount().doubleValue());

            // Amount after discount is the taxable value, after both the item and the voucher
            // discount.
            inv.setAmountAfterDiscount(itemCalculator.getTaxableValue().doubleValue());

            inv.setBilledAmount(itemCalculator.getBilledAmount().doubleValue());
            inv.setShippedAmount(itemCalculator.getShippedAmount().doubleValue());
            inv.setUnbilledAmount(itemCalculator.getUnbilledAmount().doubleValue());

            inv.setTaxAmount(itemCalculator.getTaxAmount().doubleValue());
            inv.setCessAmount(itemCalculator.getCessAmount().doubleValue());

            inv.setMRPTotal(itemCalculator.getMrpTotal().doubleValue());
            // totalAmount is after the item discount but before the voucher discount.
            inv.setTotalAmount(itemCalculator.getTotalAmount().doubleValue());

        }

        // generate total
        pos.getPosItems().calculateTotal();

        // calculateTotal ran after the loop, so these totals include every item's new values.
        master.setTotalAmountBilled(pos.getPosItems().getBilledAmount());
        master.setTotalAmountShipped(pos.getPosItems().getShippedAmount());
        master.setTotalAmountUnbilled(pos.getPosItems().getUnbilledAmount());
        master.setItemTotal(pos.getPosItems().getTotalAmount());

        master.setSumOfMrpTotal(pos.getPosItems().getMrpTotal());

        // Tax and cess are stored together as one tax amount.
        master.setTaxAmount(pos.getPosItems().getTaxAmount() + pos.getPosItems().getCessAmount());
        master.setTaxableValue(pos.getPosItems().getActualTaxable());

        master.setSumOfBillSundry(pos.getPosItems().getBillSundryTotal());

        // calculate master
        return calculate();
    }

    /**
     * Zeros the voucher's totals, discount, charge, adjustment, tax, round-off and grand total,
     * and returns the same master; items are left unchanged.
     */
    public InvVoucherMaster resetAmounts() {

        master.setItemTotal(0);

        master.setDiscountPercentage(0);
        master.setDiscountAmount(0);
        master.setAmountAfterDiscount(0);

        master.setChargedAmount(0);
        master.setChargedAmount(0);
        master.setAdjustment(0);

        master.setTotalAmountBilled(0);
        master.setTotalAmountShipped(0);
        master.setTotalAmountUnbilled(0);

        master.setTaxPercentage(0);
        master.setTaxAmount(0);

        master.setItemTotal(0);

        master.setTaxableValue(0);
        master.setSumOfBillSundry(0);

        master.setRoundOff(0);
        master.setGrandTotal(0);

        return master;
    }

    /**
     * Reloads every working value from the master on each call, so nothing from an earlier run
     * carries over.
     */
    public InvVoucherMaster calculate() {
        billedAmount = new BigDecimal(master.getTotalAmountBilled());
        itemTotal = new BigDecimal(master.getItemTotal());
        sumOfBillSundry = new BigDecimal(master.getSumOfBillSundry());
        taxableValue = new BigDecimal(master.getTaxableValue());
        taxAmount = new BigDecimal(master.getTaxAmount());

        discPercentage = new BigDecimal(master.getDiscountPercentage());
        discAmount = new BigDecimal(master.getDiscountAmount());

        extCharge = new BigDecimal(master.getChargedAmount());
        adjustment = new BigDecimal(master.getAdjustment());

        if (inclusiveOfTax) {
            taxIsInclusive();
            return master;

        } else {
            taxIsExclusive();
            return master;
        }
    }

    /**
     * Bill sundry and the separate tax amount are not added in this mode.
     */
    private void taxIsInclusive() {
        // discPercentage
        if (master.getDiscInPercent().equals("YES")) {
            // 5 percent of a billed 1000 gives 50.00.
            discAmount = discPercentage
                    .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                    .multiply(new BigDecimal(master.getTotalAmountBilled()))
                    .setScale(2, RoundingMode.HALF_EVEN);
            master.setDiscountAmount(discAmount.doubleValue());

        } else {
            // If the billed amount is zero, the percentage is taken as zero.
            discPercentage = master.getTotalAmountBilled() == 0 ? BigDecimal.ZERO : discAmount
                    .divide(new BigDecimal(master.getTotalAmountBilled()), 6, RoundingMode.HALF_EVEN)
                    .multiply(ONE_HUNDRED);
            // A discount of 50 on 1000 billed gives 0.050000 × 100 = 5.
            master.setDiscountPercentage(discPercentage.doubleValue());
        }

        // grand total
        BigDecimal tempTotal = billedAmount
                .add(extCharge)
                .subtract(discAmount)
                .subtract(adjustment);

        // HALF_EVEN rounding to whole units turns 970.50 into 970 and 971.50 into 972.
        grandTotal = tempTotal.setScale(0, RoundingMode.HALF_EVEN);

        // roundOff is the absolute gap and never negative, so the direction of rounding is not
        // kept. 970.50 gives 0.50.
        roundOff = grandTotal.compareTo(tempTotal) > 0
                ? grandTotal.subtract(tempTotal)
                : tempTotal.subtract(grandTotal);

        master.setRoundOff(roundOff.doubleValue());
        master.setGrandTotal(grandTotal.doubleValue());
    }

    /**
     * Starts from the pre-tax item total and adds bill sundry and tax on top.
     */
    private void taxIsExclusive() {
        // discPercentage
        if (master.getDiscInPercent().equals("YES")) {
            // 10 percent of an item total of 1000 gives 100.00.
            discAmount = discPercentage
                    .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                    .multiply(itemTotal)
                    .setScale(2, RoundingMode.HALF_EVEN);

            master.setDiscountAmount(discAmount.doubleValue());

        } else {
            // If itemTotal is zero, the percentage is taken as zero.
            discPercentage = itemTotal.signum() == 0 ? BigDecimal.ZERO : discAmount
                    .divide(itemTotal, 6, RoundingMode.HALF_EVEN)
                    .multiply(ONE_HUNDRED);

            master.setDiscountPercentage(discPercentage.doubleValue());
        }

        // grand total
        BigDecimal tempTotal = itemTotal.add(sumOfBillSundry)
                .add(taxAmount)
                .add(extCharge)
                .subtract(discAmount)
                .subtract(adjustment);

        // Item total 1000, tax 180, no sundry, charge or adjustment and a discount of 100 give
        // 1080, with roundOff 0.
        grandTotal = tempTotal.setScale(0, RoundingMode.HALF_EVEN);

        roundOff = grandTotal.compareTo(tempTotal) > 0
                ? grandTotal.subtract(tempTotal)
                : tempTotal.subtract(grandTotal);

        master.setRoundOff(roundOff.doubleValue());
        master.setGrandTotal(grandTotal.doubleValue());
    }
}
