/*
 * Checks how Decimals turns amounts into two-decimal text and how Calculator works out tax and
 * discount on a line amount.
 */
package app.utils.xtra;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Amount text rounding and the tax and discount sums of a voucher line.
 */
class DecimalsTest {

    /**
     * compareTo ignores scale, so "100" matches a result of 100.00. BigDecimal.equals would reject
     * that.
     */
    static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual), expected + " <> " + actual);
    }

    @Test
    void twoDecimalsRoundHalfUp() {
        // As a double, 2.675 lies just below 2.675, so "2.68" requires the rounding to start from
        // the decimal text of the double and not from its exact binary value.
        assertEquals("2.68", Decimals.get2(2.675));
        assertEquals("1.01", Decimals.get2(1.005));
        // Half-up rounds away from zero, so -1.005 becomes -1.01.
        assertEquals("-1.01", Decimals.get2(-1.005));
        assertEquals("10.00", Decimals.get2(10));
        assertEquals("0.13", Decimals.get2(new BigDecimal("0.125")));
        assertEquals("0.00", Decimals.get2((BigDecimal) null));
    }

    @Test
    void taxAndDiscount() {
        BigDecimal gst = new BigDecimal("18");
        // The taxable amount is taken out of a tax-inclusive total: 118 × 100 / 118 = 100.
        assertAmount("100", Calculator.getTaxableA(gst, new BigDecimal("118")));
        assertAmount("118", Calculator.getTaxedA(gst, new BigDecimal("100")));
        assertAmount("18", Calculator.getTaxA(gst, new BigDecimal("100")));
        assertAmount("25", Calculator.getDiscA(BigDecimal.TEN, new BigDecimal("250")));
        // getDiscP gives the percentage: 25 of 250 is 10. A zero base gives 0 instead of a
        // division error.
        assertAmount("10", Calculator.getDiscP(new BigDecimal("25"), new BigDecimal("250")));
        assertAmount("0", Calculator.getDiscP(new BigDecimal("25"), BigDecimal.ZERO));
        // The discounted amount is 250 − 10% of 250 = 225.
        assertAmount("225", Calculator.getDiscountedA(BigDecimal.TEN, new BigDecimal("250")));
    }
}
