package app.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts as text with two decimals, rounded half up (2.675 gives "2.68", -1.005 gives "-1.01").
 */
public class Decimals {

    public static String get2(double value) {
        // valueOf goes through Double.toString, so 2.675 is taken as written rather than as its
        // binary value, and it rounds up to 2.68.
        return get2(BigDecimal.valueOf(value));
    }

    /**
     * A missing amount (null) shows as "0.00".
     */
    public static String get2(BigDecimal value) {
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
