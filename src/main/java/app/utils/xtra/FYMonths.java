package app.utils.xtra;

import conf.Application;

import java.time.Month;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The twelve months of the fiscal year Application.FISCAL_YEAR ("2026-27": April 2026 to March
 * 2027; the year it starts in is its first four digits).
 */
public class FYMonths {

    public List<FYDates> getMonths() {
        // Only the first four characters are read. A shorter FISCAL_YEAR throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        YearMonth april = YearMonth.of(Integer.parseInt(Application.FISCAL_YEAR.trim().substring(0, 4)), Month.APRIL);
        List<FYDates> months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // plusMonths crosses into the next year, so for "2026-27" i = 9 gives January 2027.
            months.add(new FYDates(april.plusMonths(i)));
        }
        return months;
    }

    /**
     * One calendar month, from its first to its last millisecond.
     */
    public static class FYDates {

        YearMonth month;

        FYDates(YearMonth month) {
            this.month = month;
        }

        public long getDatFrom() {
            return DateTimes.startOf(month.atDay(1));
        }

        public long getDatTo() {
            // The month ends one millisecond before the first millisecond of the next month.
            return DateTimes.startOf(month.plusMonths(1).atDay(1)) - 1;
        }

        /**
         * For instance "APRIL 2026".
         */
        public String getStrMonth() {
            // With a fixed English locale, the month name does not depend on the system language.
            return month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)).toUpperCase(Locale.ENGLISH);
        }
    }
}
