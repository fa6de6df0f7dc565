/*
 * Splits a selling price or a standard cost into its with-tax and without-tax amounts at a given
 * tax percentage. A preference read once at construction decides whether the amount passed in
 * already includes tax. loadPrice fills the two price fields and loadCost fills the two cost
 * fields; both also overwrite tax_percentage, so after calling both, the getter reports the rate
 * from whichever ran last. The setters let callers overwrite any stored value directly without
 * recomputing the others.
 */
package px.peasx.invdb.pricing;

import java.math.BigDecimal;
import java.math.RoundingMode;

import preference.models.Preference;
import preference.models.PreferenceNos;

public class PriceFactory {

	/**
	 * The constructor is private and nothing in this class calls it, so these fields cannot be set
	 * from outside. The inclusive-tax preference equal to "YES" switches both loaders into inclusive-tax mode.
	 */
	private PriceFactory() {
		// The comparison is exact and case-sensitive, so any value other than "YES" leaves
		// exclusive mode in place; a null preference value would throw here.
		inclusiveTax = Preference.getValue(PreferenceNos.INCLUSIVE_TAX).equals("YES");
	}
	
	long inventoryId = 0;
	int unitValue = 1;
	boolean inclusiveTax = false;
	/**
	 * Divisor for turning a percentage into a fraction; the divisions below keep 6 decimal places
	 * with HALF_EVEN rounding.
	 */
	BigDecimal ONE_HUNDRED = new BigDecimal(100);

	private BigDecimal standard_cost = new BigDecimal(0);
	private BigDecimal selling_price = new BigDecimal(0);
	private BigDecimal tax_percentage = new BigDecimal(0);

	private BigDecimal cost_with_tax = new BigDecimal(0);
	private BigDecimal cost_without_tax = new BigDecimal(0);
	private BigDecimal price_with_tax = new BigDecimal(0);
	private BigDecimal price_without_tax = new BigDecimal(0);

	/**
	 * Example, inclusive mode with 118 at 18%: a is 118 and b is 18/118 rounded to 0.152542, so
	 * the tax comes to 17.999956 and the price without tax to 100.000044; the results are not
	 * rounded afterwards.
	 */
	public void loadPrice(BigDecimal sellingPrice, BigDecimal taxPercentage) {

		selling_price = sellingPrice;
		tax_percentage = taxPercentage;

		// ITEMS TAXABLE VALUE
		if (inclusiveTax) {
			
			// INCLUSIVE TAX
			
			price_with_tax = sellingPrice; // TAX AMOUNT INCLUDED 
			
			// The tax share of a tax-inclusive amount is rate/(100+rate); a rate of exactly -100
			// makes this divisor zero and divide throws ArithmeticException.
			BigDecimal a = tax_percentage.add(ONE_HUNDRED);
			BigDecimal b = tax_percentage.divide(a, 6, RoundingMode.HALF_EVEN);
			BigDecimal taxAmount = b.multiply(sellingPrice);
			
			price_without_tax = price_with_tax.subtract(taxAmount);	
			
		}else {
			
			// EXCLUSIVE TAX
			
			price_without_tax = sellingPrice;
			// Example, exclusive mode with 100 at 18%: the fraction is 0.180000, the tax is
			// 18.000000 and the price with tax is 118.000000.
			BigDecimal taxAmount = sellingPrice.multiply(taxPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN));
			 
			price_with_tax = price_without_tax.add(taxAmount);
			
		}

	}

	/**
	 * Same computation as loadPrice, applied to cost instead of price; a null argument throws
	 * NullPointerException when the arithmetic runs.
	 */
	public void loadCost(BigDecimal std_cost, BigDecimal taxPercentage) {

		standard_cost = std_cost;
		tax_percentage = taxPercentage;
		
		// ITEMS TAXABLE VALUE
		if (inclusiveTax) {
			
			// INCLUSIVE TAX
			
			cost_with_tax = std_cost; // TAX AMOUNT INCLUDED 
				
			BigDecimal a = tax_percentage.add(ONE_HUNDRED);
			BigDecimal b = tax_percentage.divide(a, 6, RoundingMode.HALF_EVEN);
			// standard_cost was just set to std_cost, so this multiplies the amount that was
			// passed in.
			BigDecimal taxAmount = b.multiply(standard_cost);
			
			cost_without_tax = cost_with_tax.subtract(taxAmount);	
			
		}else {
			
			// EXCLUSIVE TAX
			
			cost_without_tax = std_cost;
			BigDecimal taxAmount = std_cost.multiply(taxPercentage.divide(ONE_HUNDRED, 6, RoundingMode.HALF_EVEN));
			 
			cost_with_tax = cost_without_tax.add(taxAmount);
			
		}
		

	}

	public BigDecimal getStandard_cost() {
		return standard_cost;
	}

	public BigDecimal getSelling_price() {
		return selling_price;
	}

	public BigDecimal getTax_percentage() {
		return tax_percentage;
	}

	public BigDecimal getCost_with_tax() {
		return cost_with_tax;
	}

	public BigDecimal getCost_without_tax() {
		return cost_without_tax;
	}

	public BigDecimal getPrice_with_tax() {
		return price_with_tax;
	}

	public BigDecimal getPrice_without_tax() {
		return price_without_tax;
	}

	public void setStandard_cost(BigDecimal standard_cost) {
		this.standard_cost = standard_cost;
	}

	public void setSelling_price(BigDecimal selling_price) {
		this.selling_price = selling_price;
	}

	public void setTax_percentage(BigDecimal tax_percentage) {
		this.tax_percentage = tax_percentage;
	}

	public void setCost_with_tax(BigDecimal cost_with_tax) {
		this.cost_with_tax = cost_with_tax;
	}

	public void setCost_without_tax(BigDecimal cost_without_tax) {
		this.cost_without_tax = cost_without_tax;
	}

	public void setPrice_with_tax(BigDecimal price_with_tax) {
		this.price_with_tax = price_with_tax;
	}

	public void setPrice_without_tax(BigDecimal price_without_tax) {
		this.price_without_tax = price_without_tax;
	}

}
