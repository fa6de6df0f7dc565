/*
 * Fills an InvPrice with cost and selling price in gross, net and per-sub-unit forms, each rounded
 * to two places, starting from its standard cost or selling price and its tax and cess
 * percentages. The caller attaches the InvPrice with setPrice, then calls calculateCost and/or
 * calculatePrice, which read from it and write through its setters. The constructor flag decides
 * whether the starting amounts are gross or net. The helper methods for tax-adjusted amounts and
 * stock value take all they need as arguments, except the sub-unit divisor.
 */
package px.peasx.models.inv;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InvPriceFactory {

    public InvPriceFactory(boolean inclusiveTax) {
        priceIsInclusiveOfTax = inclusiveTax;
    }

    /**
     * Sets the divisor for sub-unit figures; left at 1 by the other constructor, and a value of 0
     * makes every sub-unit division throw ArithmeticException.
     */
    public InvPriceFactory(int subUnitValue, boolean inclusiveTax) {
        priceIsInclusiveOfTax = inclusiveTax;
        SUB_UNIT_VALUE = new BigDecimal(subUnitValue);
    }

    /* Settings */
    BigDecimal ONE_HUNDRED = new BigDecimal(100);
    BigDecimal SUB_UNIT_VALUE = new BigDecimal("1");

    /* Price Values */
    InvPrice invPrice;
    /**
     * true: standard cost and selling price already include tax; false: they exclude it and tax is
     * added.
     */
    boolean priceIsInclusiveOfTax = true;
    /**
     * Reset from the attached InvPrice on each calculate call as tax plus cess; the amount fields
     * below keep unrounded results from the most recent call.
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
     * Public, and divides at six places with HALF_EVEN: 250 over a sub-unit value of 10 gives
     * 25.000000.
     */
    public BigDecimal gubSubUnitPrice(BigDecimal unitPrice) {
        return unitPrice.divide(SUB_UNIT_VALUE, 6, RoundingMode.HALF_EVEN);
    }

    public void calculateCost() {

        // Reading the double through new BigDecimal(double) carries its exact binary expansion;
        // rounding happens only when values are written back.
        BigDecimal stdCost = new BigDecimal(invPrice.getStandard_cost());

        if (priceIsInclusiveOfTax == true) {

            this.tax_percentage = new BigDecimal(invPrice.getTax_percentage()).add(new BigDecimal(invPrice.getCess_percentage()));

            // Gross case: tax share = rate/(100+rate) at six places. At 5% tax plus 0 cess, 5/105
            // = 0.047619, so a cost of 210 gives tax 9.999990 and a net cost of 200.000010, stored
            // as 200.00. A combined rate of -100 divides by zero.
            cost_with_tax = stdCost;

            /* Tax calculations */
            BigDecimal taxRatio = tax_percentage.divide(tax_percentage.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN);
            BigDecimal taxAmount = taxRatio.multiply(cost_with_tax);
            cost_without_tax = cost_with_tax.subtract(taxAmount);
            /* Sub unit */
            cost_with_taxSU = gubSubUnitPrice(cost_with_tax);
            cost_without_taxSU = gubSubUnitPrice(cost_without_tax);
            /* Setters */
            invPrice.setCost_with_tax(cost_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            // Sub-unit values come from the unrounded amounts, and each setter gets its own
            // half-even rounding to two places.
            invPrice.setCost_without_tax(cost_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCost_with_tax_su(cost_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCost_without_tax_su(
                    cost_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        } else {

            this.tax_percentage = new BigDecimal(invPrice.getTax_percentage()).add(new BigDecimal(invPrice.getCess_percentage()));

            // Net case: tax = rate/100 × net; 5% on 200 gives 0.050000 × 200 = 10.000000, so cost
            // with tax is 210.00.
            cost_without_tax = stdCost;

            /* Tax calculations */
            BigDecimal taxAmount = tax_percentage
                    .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(cost_without_tax);
            cost_with_tax = cost_without_tax.add(taxAmount);
            /* Sub unit */
            cost_with_taxSU = gubSubUnitPrice(cost_with_tax);
            cost_without_taxSU = gubSubUnitPrice(cost_without_tax);
            /* Setters */
            invPrice.setCost_with_tax(cost_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCost_without_tax(cost_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCost_with_tax_su(cost_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setCost_without_tax_su(
                    cost_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        }

    }

    public void calculatePrice() {

        // stdCost holds the selling price here; the branches mirror calculateCost but write the
        // price setters.
        BigDecimal stdCost = new BigDecimal(invPrice.getSelling_price());

        if (priceIsInclusiveOfTax == true) {

            this.tax_percentage = new BigDecimal(invPrice.getTax_percentage()).add(new BigDecimal(invPrice.getCess_percentage()));

            price_with_tax = stdCost;

            /* Tax calculations */
            BigDecimal taxRatio = tax_percentage.divide(tax_percentage.add(ONE_HUNDRED), 6, RoundingMode.HALF_EVEN);
            BigDecimal taxAmount = taxRatio.multiply(price_with_tax);
            price_without_tax = price_with_tax.subtract(taxAmount);
            /* Sub unit */
            price_with_taxSU = gubSubUnitPrice(price_with_tax);
            price_without_taxSU = gubSubUnitPrice(price_without_tax);
            /* Setters */
            invPrice.setPrice_with_tax(price_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPrice_without_tax(price_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPrice_with_tax_su(price_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPrice_without_tax_su(
                    price_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        } else {

            this.tax_percentage = new BigDecimal(invPrice.getTax_percentage()).add(new BigDecimal(invPrice.getCess_percentage()));

            price_without_tax = stdCost;

            /* Tax calculations */
            BigDecimal taxAmount = tax_percentage
                    .divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN).multiply(price_without_tax);
            price_with_tax = price_without_tax.add(taxAmount);
            /* Sub unit */
            price_with_taxSU = gubSubUnitPrice(price_with_tax);
            price_without_taxSU = gubSubUnitPrice(price_without_tax);
            /* Setters */
            invPrice.setPrice_with_tax(price_with_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPrice_without_tax(price_without_tax.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPrice_with_tax_su(price_with_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
            invPrice.setPrice_without_tax_su(
                    price_without_taxSU.setScale(2, RoundingMode.HALF_EVEN).doubleValue());

        }

    }

    /**
     * Net to gross: rate/100 at ten places times the amount, added back, with no final rounding;
     * 200 at 5% plus 0 cess returns 210.0.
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
     * Gross to net with rate/(100+rate) at ten places, no final rounding: 210 at 5% gives
     * 0.0476190476 × 210 = 9.999999996, returning 200.000000004.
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
     * Sub-unit price at six places times stock, rounded to two places; unit price 250, sub-unit
     * value 10 and stock 3 give 25.000000 × 3 = 75.00. Also prints the value to standard output.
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

    public InvPrice getPrice() {
        return invPrice;
    }

    /**
     * Stores the reference itself, so calculate calls change the caller's InvPrice; returns this
     * for chaining.
     */
    public InvPriceFactory setPrice(InvPrice price) {
        invPrice = price;
        return this;
    }

}
