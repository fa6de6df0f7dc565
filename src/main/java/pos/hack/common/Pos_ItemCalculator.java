/*
 * Computes one line's discount, tax and totals in BigDecimal. Callers set the price, quantities,
 * tax and cess rates, and the item and master discount percentages through the setters, call
 * calculate, then read the results through the getters. calculate runs the item discount step,
 * then strips included tax from the price or uses the price as is, depending on the constructor
 * flag, and then applies the master discount and tax. Each step writes fields that the next one
 * reads, so the order matters.
 */
package pos.hack.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Pos_ItemCalculator {

    public Pos_ItemCalculator(boolean inclusiveOfTax) {
        this.inclusiveOfTax = inclusiveOfTax;
    }

    /**
     * Output fields such as totalAmount and taxAmount are overwritten on each call, so values set
     * through their setters do not survive it.
     */
    public void calculate() {
        if (inclusiveOfTax) {
            setItemDiscount();
            setItemHasTax();
            masterTax();
        } else {
            setItemDiscount();
            setItemHasNoTax();
            masterTax();
        }

    }

    /**
     * The per-unit discount is the percentage of price, so 10% of 118 gives 11.8. Billed, shipped
     * and unbilled amounts are the discounted price times each quantity, here 106.2 for 1 billed.
     * These use the price as given, so in the inclusive case they still hold tax.
     */
    private void setItemDiscount() {

        itemDisAmount = itemDisPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(price);

        BigDecimal b = price.subtract(itemDisAmount);
        billedAmount = b.multiply(qntyBilled);
        shippedAmount = b.multiply(qntyShipped);
        unbilledAmount = b.multiply(qntyUnBilled);

    }

    /**
     * Exclusive case: price times billed quantity, less the item discount; for example, 100 x 2 =
     * 200, less 10% gives 180.
     */
    public void setItemHasNoTax() {
        BigDecimal a = price.multiply(qntyBilled);
        BigDecimal b = itemDisPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(a);
        totalAmount = a.subtract(b);

    }

    /**
     * With 18% tax and 0% cess on a price of 118, the factor 18/118 rounds to 0.152542. That gives
     * a tax share of 17.999956 and a net price of 100.00 after rounding to 2 places, so 2 units
     * less 10% total 180.
     */
    public void setItemHasTax() {
        // strip the included tax and cess from the price
        totalTaxP = taxPercentage.add(cessPercentage);
        BigDecimal ta = totalTaxP.divide(totalTaxP.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN).multiply(price);
        BigDecimal pwt = price.subtract(ta).setScale(2, RoundingMode.HALF_EVEN);
        BigDecimal a = pwt.multiply(qntyBilled);

        BigDecimal b = itemDisPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(a);

        totalAmount = a.subtract(b);
    }

    /**
     * The master discount is a percentage of totalAmount, and tax and cess are each a percentage
     * of what remains. Continuing the 180 example with no master discount, the taxable value is
     * 180 and tax at 18% is 32.40. Rounding to 2 places happens only at the end, so the
     * percentages act on unrounded values. totalAmount is rounded but keeps its value from before
     * the master discount.
     */
    private void masterTax() {

        System.out.println("TOTAL AMOUNT: " + totalAmount);

        BigDecimal disc = mastetDiscount.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(totalAmount);

        taxableValue = totalAmount.subtract(disc);
        taxAmount = taxPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(taxableValue);
        cessAmount = cessPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(taxableValue);

        System.out.println("TAXABLE : " + taxableValue);
        System.out.println("TAX : " + taxAmount);

        taxableValue = taxableValue.setScale(2, RoundingMode.HALF_EVEN);
        taxAmount = taxAmount.setScale(2, RoundingMode.HALF_EVEN);
        cessAmount = cessAmount.setScale(2, RoundingMode.HALF_EVEN);
        totalAmount = totalAmount.setScale(2, RoundingMode.HALF_EVEN);

    }

    /**
     * Chooses the inclusive path in calculate; set only by the constructor.
     */
    boolean inclusiveOfTax = true;
    private BigDecimal price = new BigDecimal("0");
    private BigDecimal taxPercentage = new BigDecimal("0");
    private BigDecimal cessPercentage = new BigDecimal("0");
    BigDecimal totalTaxP = new BigDecimal("0");
    private BigDecimal qntyBilled = new BigDecimal("0");
    private BigDecimal qntyShipped = new BigDecimal("0");
    private BigDecimal qntyUnBilled = new BigDecimal("0");
    private BigDecimal itemDisPercentage = new BigDecimal("0");
    private BigDecimal itemDisAmount = new BigDecimal("0");
    private BigDecimal billedAmount = new BigDecimal("0");
    private BigDecimal shippedAmount = new BigDecimal("0");
    private BigDecimal unbilledAmount = new BigDecimal("0");

    private BigDecimal ONE_HUNDRED = new BigDecimal("100");

    /**
     * Master discount percentage; 0 leaves the taxable value equal to totalAmount.
     */
    private BigDecimal mastetDiscount = new BigDecimal("0");
    private BigDecimal taxableValue = new BigDecimal("0");
    private BigDecimal taxAmount = new BigDecimal("0");
    private BigDecimal cessAmount = new BigDecimal("0");
    private BigDecimal totalAmount = new BigDecimal("0");

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getTaxPercentage() {
        return taxPercentage;
    }

    public BigDecimal getCessPercentage() {
        return cessPercentage;
    }

    public BigDecimal getQntyBilled() {
        return qntyBilled;
    }

    public BigDecimal getQntyShipped() {
        return qntyShipped;
    }

    public BigDecimal getQntyUnBilled() {
        return qntyUnBilled;
    }

    public BigDecimal getItemDisPercentage() {
        return itemDisPercentage;
    }

    public BigDecimal getItemDisAmount() {
        return itemDisAmount;
    }

    public BigDecimal getBilledAmount() {
        return billedAmount;
    }

    public BigDecimal getShippedAmount() {
        return shippedAmount;
    }

    public BigDecimal getUnbilledAmount() {
        return unbilledAmount;
    }

    public BigDecimal getONE_HUNDRED() {
        return ONE_HUNDRED;
    }

    public BigDecimal getMastetDiscount() {
        return mastetDiscount;
    }

    public BigDecimal getTaxableValue() {
        return taxableValue;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getCessAmount() {
        return cessAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setTaxPercentage(BigDecimal taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public void setCessPercentage(BigDecimal cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    public void setQntyBilled(BigDecimal qntyBilled) {
        this.qntyBilled = qntyBilled;
    }

    public void setQntyShipped(BigDecimal qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    public void setQntyUnBilled(BigDecimal qntyUnBilled) {
        this.qntyUnBilled = qntyUnBilled;
    }

    public void setItemDisPercentage(BigDecimal itemDisPercentage) {
        this.itemDisPercentage = itemDisPercentage;
    }

    public void setItemDisAmount(BigDecimal itemDisAmount) {
        this.itemDisAmount = itemDisAmount;
    }

    public void setBilledAmount(BigDecimal billedAmount) {
        this.billedAmount = billedAmount;
    }

    public void setShippedAmount(BigDecimal shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public void setUnbilledAmount(BigDecimal unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    public void setONE_HUNDRED(BigDecimal ONE_HUNDRED) {
        this.ONE_HUNDRED = ONE_HUNDRED;
    }

    public void setMastetDiscount(BigDecimal mastetDiscount) {
        this.mastetDiscount = mastetDiscount;
    }

    public void setTaxableValue(BigDecimal taxableValue) {
        this.taxableValue = taxableValue;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setCessAmount(BigDecimal cessAmount) {
        this.cessAmount = cessAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

}
