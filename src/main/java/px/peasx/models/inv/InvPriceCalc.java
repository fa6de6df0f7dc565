/*
 * Works out the tax-inclusive and tax-exclusive forms of an item's cost and selling price, plus
 * their per-sub-unit shares, and writes them back, rounded to two places, into the ViewInventory
 * handed to setPrice. setPrice must come before calculateCost or calculatePrice, because both read
 * the base amount, tax and cess from that object and write results into it. The constructor fixes
 * whether the base amount already includes tax. getAmountWithTax and getAmountWithoutTax work only
 * on their arguments. getStockValue uses only its arguments and the sub-unit divisor.
 */
package px.peasx.models.inv;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InvPriceCalc {

    public InvPriceCalc(boolean inclusiveTax) {
        priceIsInclusiveOfTax = inclusiveTax;
    }

    /**
     * subUnitValue becomes the divisor for every per-sub-unit figure; zero makes those divisions
     * throw ArithmeticException. The one-argument constructor leaves it at 1, so sub-unit values
     * equal unit values.
     */
    public InvPriceCalc(int subUnitValue, boolean inclusiveTax) {
        priceIsInclusiveOfTax = inclusiveTax;
        SUB_UNIT_VALUE = new BigDecimal(subUnitValue);
    }

    /* Settings */
    BigDecimal ONE_HUNDRED = new BigDecimal(100);
    BigDecimal SUB_UNIT_VALUE = new BigDecimal("1");

    /* Price Values */
    ViewInventory invPrice;
    /**
     * Picks the branch in calculateCost and calculatePrice: true treats the stored amount as gross
     * and backs tax out, false adds tax on top.
     */
    boolean priceIsInclusiveOfTax = true;
    /**
     * Overwritten on every calculate call with tax plus cess from invPrice; the cost and price
     * fields below likewise keep the unrounded results of the last call.
     */
    BigDecimal tax_percentage = new BigDecimal("0");

    BigDecimal cost_with_tax = new BigDecimal("0");
    BigDecimal cost_without_tax = new BigDecimal("0");
    BigDecimal cost_with_taxSU = new BigDecimal("0");
    BigDecimal cost_without_taxSU = new BigDecimal("0");

    BigDecimal price_with_tax = new BigDecimal("0");
    BigDecimal price_without_tax = new BigDecimal("0");
    BigDecimal price_with_taxSU = new BigDecimal("0");
    BigDecimal price_without_taxSU = new BigDecimal("0");

    /**
     * Six decimal places, HALF_EVEN: a unit price of 118 with a sub-unit value of 12 gives
     * 9.833333, later stored as 9.83.
     */
    private BigDecimal gubSubUnitPrice(BigDecimal unitPrice) {
        return unitPrice.divide(SUB_UNIT_VALUE, 6, RoundingMode.HALF_EVEN);
    }

    public void calculateCost() {

        // new BigDecimal(double) keeps the double's exact binary value; only the final setScale(2)
        // brings results back to two places.
        BigDecimal stdCost = new BigDecimal(invPrice.getStandardCost());

        if (priceIsInclusiveOfTax == true) {

            this.tax_percentage = new BigDecimal(invPrice.getTaxPercentage()).add(new BigDecimal(invPrice.getCessPercentage()));

            // Gross case: the tax share of a gross amount is rate/(100+rate), kept to six places.
            // At 18% with no cess, 18/118 = 0.152542, so a cost of 118 gives tax 17.999956 and a
            // net cost of 100.000044, stored as 100.00. A combined rate of -100 makes the divisor
            // zero and throws.
            cost_with_tax = stdCost;

            /* Tax calculations */
            BigDecimal taxRatio = tax_percentage.divide(tax_percentage.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN);
            BigDecimal taxAmount = taxRatio.multiply(cost_with_tax);
            cost_without_tax = cost_with_tax.subtract(taxAmount);
            /* Sub unit */
            cost_with_taxSU = gubSubUnitPrice(cost_with_tax);
            cost_without_taxSU = gubSubUnitPrice(cost_without_tax);
            /* Setters */
            invPrice.setCostWithTax(cost_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            // Every stored value is rounded half-even to two places and turned into a double,
            // while the unrounded BigDecimals stay in this object's fields.
            invPrice.setCostWithoutTax(cost_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostwithtaxSU(cost_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithoutTaxSU(
                    cost_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        } else {

            this.tax_percentage = new BigDecimal(invPrice.getTaxPercentage()).add(new BigDecimal(invPrice.getCessPercentage()));

            // Net case: tax is rate/100 of the net amount; 18% on 100 gives 0.180000 × 100 =
            // 18.000000, so cost with tax becomes 118.00.
            cost_without_tax = stdCost;

            /* Tax calculations */
            BigDecimal taxAmount = tax_percentage
                    .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(cost_without_tax);
            cost_with_tax = cost_without_tax.add(taxAmount);
            /* Sub unit */
            cost_with_taxSU = gubSubUnitPrice(cost_with_tax);
            cost_without_taxSU = gubSubUnitPrice(cost_without_tax);
            /* Setters */
            invPrice.setCostWithTax(cost_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithoutTax(cost_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostwithtaxSU(cost_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCostWithoutTaxSU(
                    cost_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        }

    }

    public void calculatePrice() {

        // Runs the same two branches as calculateCost, but starts from the selling price and fills
        // the price setters instead of the cost ones.
        BigDecimal stdCost = new BigDecimal(invPrice.getSellingPrice());

        if (priceIsInclusiveOfTax == true) {

            this.tax_percentage = new BigDecimal(invPrice.getTaxPercentage()).add(new BigDecimal(invPrice.getCessPercentage()));

            price_with_tax = stdCost;

            /* Tax calculations */
            BigDecimal taxRatio = tax_percentage.divide(tax_percentage.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN);
            BigDecimal taxAmount = taxRatio.multiply(price_with_tax);
            price_without_tax = price_with_tax.subtract(taxAmount);
            /* Sub unit */
            price_with_taxSU = gubSubUnitPrice(price_with_tax);
            price_without_taxSU = gubSubUnitPrice(price_without_tax);
            /* Setters */
            invPrice.setPriceWithTax(price_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithoutTax(price_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithTaxSU(price_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithoutTaxSU(
                    price_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        } else {

            this.tax_percentage = new BigDecimal(invPrice.getTaxPercentage()).add(new BigDecimal(invPrice.getCessPercentage()));

            price_without_tax = stdCost;

            /* Tax calculations */
            BigDecimal taxAmount = tax_percentage
                    .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(price_without_tax);
            price_with_tax = price_without_tax.add(taxAmount);
            /* Sub unit */
            price_with_taxSU = gubSubUnitPrice(price_with_tax);
            price_without_taxSU = gubSubUnitPrice(price_without_tax);
            /* Setters */
            invPrice.setPriceWithTax(price_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithoutTax(price_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithTaxSU(price_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPriceWithoutTaxSU(
                    price_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        }

    }

    /**
     * Adds tax plus cess as a percentage of the net amount, with the rate scaled to ten places,
     * and returns the sum without rounding.
     */
    public double getAmountWithTax(
            double amountWithoutTax,
            double taxPercentage,
            double cessPercentage) {

        BigDecimal amnt_wt = new BigDecimal(amountWithoutTax);
        BigDecimal taxP = new BigDecimal(taxPercentage).add(new BigDecimal(cessPercentage));
        BigDecimal taxA = taxP.divide(ONE_HUNDRED, 10, RoundingMode.HALF_EVEN).multiply(amnt_wt);
        BigDecimal withTax = taxA.add(amnt_wt);

        return withTax.doubleValue();

    }

    /**
     * Backs tax out of a gross amount with rate/(100+rate) at ten places and returns it unrounded:
     * 118 at 18% gives 0.1525423729 × 118 = 18.0000000022, so 99.9999999978 is returned.
     */
    public double getAmountWithoutTax(
            double amountWithTax,
            double taxPercentage,
            double cessPercentage) {

        BigDecimal amnt_wt = new BigDecimal(amountWithTax);
        BigDecimal taxP = new BigDecimal(taxPercentage).add(new BigDecimal(cessPercentage));
        BigDecimal taxA = taxP.divide(taxP.add(ONE_HUNDRED), 10, RoundingMode.HALF_EVEN).multiply(amnt_wt);
        BigDecimal withoutTax = amnt_wt.subtract(taxA);

        return withoutTax.doubleValue();

    }

    /**
     * Divides the unit price down to a sub-unit price at six places, multiplies by stock, so stock
     * counts sub-units, and rounds to two places. Price 120, sub-unit value 12 and stock 5 give
     * 10.000000 × 5 = 50.00. The value is also printed to standard output.
     */
    public double getStockValue(
            int stock,
            double priceInUnit) {

        BigDecimal inUnit = new BigDecimal(priceInUnit);
        BigDecimal inSubUnit = inUnit.divide(SUB_UNIT_VALUE, 6, RoundingMode.HALF_EVEN);
        BigDecimal val = inSubUnit.multiply(new BigDecimal(stock)).setScale(2, RoundingMode.HALF_EVEN);

        System.out.println("Stock Value: " + val);
        return val.doubleValue();

    }

    public ViewInventory getPrice() {
        return invPrice;
    }

    /**
     * Returns this so calls chain, as in setPrice(v).calculateCost(); the object is held by
     * reference, so the calculate methods change the caller's instance.
     */
    public InvPriceCalc setPrice(ViewInventory price) {
        invPrice = price;
        return this;
    }

}
