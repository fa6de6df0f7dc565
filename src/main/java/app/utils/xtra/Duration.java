package app.utils.xtra;

import java.time.YearMonth;
import java.util.List;

/**
 * Common date ranges as {first millisecond, last millisecond}.
 */
public class Duration {

    public long[] getToday() {
        long now = System.currentTimeMillis();
        DateTimes dt = new DateTimes();
        return new long[]{dt.getFirstMillisOfDay(now), dt.getLastMillisOfDay(now)};
    }

    public long[] getThisMonth() {
        // This is the calendar month of today, whatever the fiscal year in Application.
        FYMonths.FYDates month = new FYMonths.FYDates(YearMonth.now());
        return new long[]{month.getDatFrom(), month.getDatTo()};
    }

    /**
     * The fiscal year being worked in (Application.FISCAL_YEAR), 1 April to 31 March.
     */
    public long[] getThisYear() {
        List<FYMonths.FYDates> months = new FYMonths().getMonths();
        // Month 0 is April and month 11 is March of the next year. The range runs from 1 April
        // 00:00 to the last millisecond of 31 March.
        return new long[]{months.get(0).getDatFrom(), months.get(11).getDatTo()};
    }
}
