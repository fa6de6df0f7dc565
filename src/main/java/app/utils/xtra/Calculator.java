package app.utils.xtra;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Tax and discount sums of a voucher line. Percentages are given as 18 for 18 %; products are
 * exact, quotients carry 16 significant digits.
 */
public class Calculator {

    static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * The tax itself: 18 % of 100 is 18.
     */
    public static BigDecimal getTaxA(BigDecimal taxP, BigDecimal amount) {
        // DECIMAL64 keeps 16 significant digits, rounded half-even. For example, 18 % of 100 is
        // 1800 / 100 = 18.
        return amount.multiply(taxP).divide(HUNDRED, MathContext.DECIMAL64);
    }

    /**
     * The amount with tax added: 100 at 18 % gives 118.
     */
    public static BigDecimal getTaxedA(BigDecimal taxP, BigDecimal amount) {
        return amount.add(getTaxA(taxP, amount));
    }

    /**
     * The amount before tax of a price that includes it: 118 at 18 % gives 100.
     */
    public static BigDecimal getTaxableA(BigDecimal taxP, BigDecimal priceInclTax) {
        // The price is divided by (100 + taxP), so 118 at 18 % is 11800 / 118 = 100. A taxP of
        // -100 makes the divisor zero, and the division throws ArithmeticException.
        return priceInclTax.multiply(HUNDRED).divide(HUNDRED.add(taxP), MathContext.DECIMAL64);
    }

    /**
     * The discount amount: 10 % of 250 is 25.
     */
    public static BigDecimal getDiscA(BigDecimal discP, BigDecimal amount) {
        return amount.multiply(discP).divide(HUNDRED, MathContext.DECIMAL64);
    }

    /**
     * The discount as a percentage of the price: 25 off 250 is 10; zero for a zero price.
     */
    public static BigDecimal getDiscP(BigDecimal discA, BigDecimal price) {
        // This avoids dividing by zero. A negative price still divides and flips the sign of the
        // result.
        if (price.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return discA.multiply(HUNDRED).divide(price, MathContext.DECIMAL64);
    }

    /**
     * The amount after a percentage discount: 250 less 10 % is 225.
     */
    public static BigDecimal getDiscountedA(BigDecimal discP, BigDecimal amount) {
        return amount.subtract(getDiscA(discP, amount));
    }
}
