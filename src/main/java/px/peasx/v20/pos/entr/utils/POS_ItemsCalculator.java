/*
 * Computes one sale line's figures in BigDecimal from a price, MRP, quantities, an item discount
 * percentage, a further discount percentage, and tax and cess percentages. Callers set the inputs
 * with the setters, call calculate, then read the results with the getters. calculate runs four
 * steps over shared fields in a fixed order. First come per-unit discount and quantity amounts,
 * then a pre-tax total (removing tax from the price first when the price includes it). Next, the
 * second discount is applied with tax and cess on the result, and last come unit prices and totals
 * with and without tax.
 */
package px.peasx.v20.pos.entr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class POS_ItemsCalculator {

    /**
     * Fixed by the constructor: true means the price already contains tax, false means tax goes on
     * top. Both calculate and setPricNTotal branch on it.
     */
    boolean inclusiveOfTax = true;

    private BigDecimal mrp = new BigDecimal("0");

    private BigDecimal price = new BigDecimal("0");
    private BigDecimal priceInclTax = new BigDecimal("0");
    private BigDecimal priceExclTax = new BigDecimal("0");

    private BigDecimal taxPercentage = new BigDecimal("0");
    private BigDecimal cessPercentage = new BigDecimal("0");

    /**
     * Tax plus cess percentage. setItemHasTax or setItemHasNoTax fills it and setPricNTotal reads
     * it, so it stays zero until one of those runs.
     */
    BigDecimal totalTaxP = new BigDecimal("0");

    private BigDecimal qntyBilled = new BigDecimal("0");
    private BigDecimal qntyShipped = new BigDecimal("0");
    private BigDecimal qntyUnBilled = new BigDecimal("0");

    private BigDecimal itemDisPercentage = new BigDecimal("0");
    private BigDecimal itemDisAmount = new BigDecimal("0");

    private BigDecimal treadDiscount = new BigDecimal("0");;
    private BigDecimal billedAmount = new BigDecimal("0");;
    private BigDecimal shippedAmount = new BigDecimal("0");;
    private BigDecimal unbilledAmount = new BigDecimal("0");;

    private BigDecimal ONE_HUNDRED = new BigDecimal("100");;
    private BigDecimal ONE_PERCENT = new BigDecimal("0.01");;

    /**
     * A percentage, not an amount; masterTax applies it to totalAmount after the item discount.
     */
    private BigDecimal mastetDiscount = new BigDecimal("0");;
    private BigDecimal taxableValue = new BigDecimal("0");;
    private BigDecimal taxAmount = new BigDecimal("0");;
    private BigDecimal cessAmount = new BigDecimal("0");;
    private BigDecimal mrpTotal = new BigDecimal("0");;
    private BigDecimal totalAmount = new BigDecimal("0");;
    private BigDecimal totalInclTax = new BigDecimal("0");;
    private BigDecimal totalExclTax = new BigDecimal("0");;

    public POS_ItemsCalculator(boolean inclusiveOfTax) {
        this.inclusiveOfTax = inclusiveOfTax;
    }

    /**
     * Every input must be set and non-null, since each step multiplies them. masterTax must follow
     * the second step because it reads totalAmount. setPricNTotal comes last because it reads
     * totalTaxP and the rounded totalAmount.
     */
    public void calculate() {
        if (inclusiveOfTax) {
            setItemDiscount();
            setItemHasTax();
            masterTax();
            setPricNTotal();
        } else {
            setItemDiscount();
            setItemHasNoTax();
            masterTax();
            setPricNTotal();
        }

    }

    /**
     * Works per unit on the price as given, so in inclusive mode these amounts still contain tax.
     * Price 118 with 10 percent off gives 0.100000 × 118 = 11.8 off each unit and 106.2 per unit.
     * Two billed units then give billedAmount 212.4 and treadDiscount 23.6.
     */
    private void setItemDiscount() {

        this.itemDisAmount = itemDisPercentage
                .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                .multiply(price);

        BigDecimal b = price.subtract(itemDisAmount);

        this.billedAmount = b.multiply(qntyBilled);
        this.shippedAmount = b.multiply(qntyShipped);
        this.unbilledAmount = b.multiply(qntyUnBilled);

        this.treadDiscount = itemDisAmount.multiply(qntyBilled);

    }

    /**
     * For a tax-exclusive price: totalAmount is price times billed quantity, less the item
     * discount percentage of that product. Tax and cess are left to masterTax.
     */
    public void setItemHasNoTax() {
        this.totalTaxP = taxPercentage.add(cessPercentage);

        // set temp amount
        BigDecimal a = price.multiply(qntyBilled);

        // a discount amount
        BigDecimal b = itemDisPercentage
                .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                .multiply(a);

        // actual total
        totalAmount = a.subtract(b);

    }

    /**
     * Removes tax from a tax-inclusive price before discounting. Price 118 at 18 percent gives a
     * share of 18 / 118 = 0.152542, and 0.152542 × 118 = 17.999956, so the net price rounds to
     * 100.00. Two units give 200.00, and 10 percent off leaves totalAmount 180.
     */
    public void setItemHasTax() {
        this.totalTaxP = taxPercentage.add(cessPercentage);

        // tax amount
        BigDecimal ta = totalTaxP
                .divide(totalTaxP.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN)
                .multiply(price);

        // price without tax
        BigDecimal pwt = price.subtract(ta).setScale(2, RoundingMode.HALF_EVEN);

        // a tmp total
        BigDecimal a = pwt.multiply(qntyBilled);

        // b discount amount
        BigDecimal b
                = itemDisPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                .multiply(a);

        // actual total
        totalAmount = a.subtract(b);

        // mrp total
        mrpTotal = mrp.multiply(qntyBilled);
    }

    /**
     * Continuing the example, 5 percent off 180 leaves taxableValue 171 and taxAmount 0.180000 ×
     * 171 = 30.78; cess is charged on the same taxable value.
     */
    private void masterTax() {

        // master discount amount
        BigDecimal disc = mastetDiscount
                .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                .multiply(totalAmount);

        // taxable value
        taxableValue = totalAmount.subtract(disc);

        // tax
        taxAmount = taxPercentage
                .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                .multiply(taxableValue);

        // cess
        cessAmount = cessPercentage
                .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN)
                .multiply(taxableValue);

        // round to two decimals
        taxableValue = taxableValue.setScale(2, RoundingMode.HALF_EVEN);
        // Tax and cess were computed from the unrounded taxable value, and each figure is rounded
        // to two places on its own.
        taxAmount = taxAmount.setScale(2, RoundingMode.HALF_EVEN);
        cessAmount = cessAmount.setScale(2, RoundingMode.HALF_EVEN);
        totalAmount = totalAmount.setScale(2, RoundingMode.HALF_EVEN);

        // In the no-tax path this is the only place mrpTotal is set.
        mrpTotal = mrp.multiply(qntyBilled);
    }

    private void setPricNTotal() {
        if (inclusiveOfTax) {
            priceInclTax = price;
            // billedAmount is the discounted tax-inclusive total, 212.4 in the example.
            // totalExclTax below is the pre-tax total before the second discount, 180.
            totalInclTax = billedAmount;

            /*
            formula: exclusive = incl / (1 + tax%)
             */
            BigDecimal a = totalTaxP.multiply(ONE_PERCENT).add(BigDecimal.ONE);
            // A rate of 18 gives a divisor of 1.18, so a price of 118 becomes 100.00.
            priceExclTax = priceInclTax.divide(a, 2, RoundingMode.HALF_EVEN);

            totalExclTax = totalAmount;

        } else {
            priceExclTax = price;
            totalExclTax = totalAmount;

            /*
            formula: inclusive of tax = price + (tax% of price)
             */
            BigDecimal tax = price.multiply(totalTaxP.multiply(ONE_PERCENT));
            // Price 100 at 18 percent gives tax 18 and priceInclTax 118. The line total below uses
            // the same formula on totalAmount and is not rounded again.
            priceInclTax = price.add(tax);
            totalInclTax = totalAmount.multiply(totalTaxP.multiply(ONE_PERCENT)).add(totalAmount);
        }
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getMrp() {
        return mrp;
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

    public BigDecimal getTreadDiscount() {
        return treadDiscount;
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

    public BigDecimal getMrpTotal() {
        return mrpTotal;
    }

    public BigDecimal getPriceInclTax() {
        return priceInclTax;
    }

    public BigDecimal getPriceExclTax() {
        return priceExclTax;
    }

    public BigDecimal getTotalTaxP() {
        return totalTaxP;
    }
    
    public BigDecimal getTotalInclTax() {
        return totalInclTax;
    }
    
    public BigDecimal getTotalExclTax() {
        return totalExclTax;
    }

    public void setMrp(BigDecimal mrp) {
        this.mrp = mrp;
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

    /**
     * calculate recomputes this from itemDisPercentage, so a value set here is lost on the next
     * run; the same holds for the other derived-value setters below.
     */
    public void setItemDisAmount(BigDecimal itemDisAmount) {
        this.itemDisAmount = itemDisAmount;
    }

    public void setTreadDiscount(BigDecimal treadDiscount) {
        this.treadDiscount = treadDiscount;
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

    /**
     * Every percentage division uses this divisor, so replacing it changes all later results.
     */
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

    public void setMrpTotal(BigDecimal mrpTotal) {
        this.mrpTotal = mrpTotal;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

}
