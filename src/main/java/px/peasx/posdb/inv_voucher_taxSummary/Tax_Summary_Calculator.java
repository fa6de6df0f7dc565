/*
 * Works out the tax on a voucher's tax-summary rows after taking off the voucher master's discount
 * percentage, and adds the results into one BigDecimal.
 */
package px.peasx.posdb.inv_voucher_taxSummary;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherTaxSummary;

public class Tax_Summary_Calculator {

    InvVoucherMaster VchMaster;

    public Tax_Summary_Calculator(InvVoucherMaster VchMaster) {
        this.VchMaster = VchMaster;
    }

    public BigDecimal getTotalTax(ArrayList<InvVoucherTaxSummary> list) {

        // An empty list returns a new zero and leaves TotalTax untouched.
        if (list.isEmpty()) {
            return new BigDecimal(0);
        }

        for (InvVoucherTaxSummary tax : list) {

            BigDecimal itemTotal = new BigDecimal(tax.getItemTotal());
            BigDecimal dis = new BigDecimal(VchMaster.getDiscountPercentage());
            // new BigDecimal(double) takes the exact binary value, so results can carry long
            // fractions. Item total 1000 with discount 10 gives disAmount 100 and taxable 900, and
            // rate 18 then gives tax 162.
            BigDecimal disAmount = itemTotal.multiply(dis.divide(ONE_HUNDRED));
            BigDecimal taxable = itemTotal.subtract(disAmount);

            BigDecimal taxPercentage = new BigDecimal(tax.getItaxRate());
            BigDecimal taxAmount = taxable.multiply(taxPercentage.divide(ONE_HUNDRED));

            // TotalTax is a field, so a second call on the same instance adds onto the first
            // result.
            TotalTax = TotalTax.add(taxAmount);
        }

        return TotalTax;
    }

    BigDecimal TotalTax = new BigDecimal(0);
    BigDecimal ONE_HUNDRED = new BigDecimal(100);
}
