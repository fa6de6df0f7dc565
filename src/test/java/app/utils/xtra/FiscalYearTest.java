/*
 * Sets Application.FISCAL_YEAR or DATE_FORMAT, then checks the millisecond bounds from Duration,
 * FYMonths and DateTimes against local midnights. The fields save both settings and restore puts
 * them back after each test.
 */
package app.utils.xtra;

import conf.Application;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The date range and months of the fiscal year in Application.FISCAL_YEAR (April to March).
 */
class FiscalYearTest {

    /**
     * JUnit creates a new instance for each test method by default, so each test saves the values
     * that were set when it began.
     */
    String savedYear = Application.FISCAL_YEAR;
    String savedFormat = Application.DATE_FORMAT;

    @AfterEach
    void restore() {
        Application.FISCAL_YEAR = savedYear;
        Application.DATE_FORMAT = savedFormat;
    }

    /**
     * The expected bounds use the JVM's default time zone, so they follow the zone of the machine
     * running the test.
     */
    static long start(int year, int month, int day) {
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    void theYearRunsFromTheFirstOfAprilToTheLastMillisecondOfMarch() {
        // The short form and the full form of the year must give the same range.
        for (String fy : new String[]{"2026-27", "2026-2027"}) {
            Application.FISCAL_YEAR = fy;
            long[] year = new Duration().getThisYear();
            assertEquals(start(2026, 4, 1), year[0]);
            // The end is the first millisecond of the next April minus one, so the last
            // millisecond of March 31 is included.
            assertEquals(start(2027, 4, 1) - 1, year[1]);
        }
    }

    @Test
    void twelveMonthsFromAprilFollowEachOther() {
        Application.FISCAL_YEAR = "2023-24";
        List<FYMonths.FYDates> months = new FYMonths().getMonths();

        assertEquals(12, months.size());
        assertEquals("APRIL 2023", months.get(0).getStrMonth());
        assertEquals("MARCH 2024", months.get(11).getStrMonth());
        // Index 10 is February 2024, a leap year, so it ends at the last millisecond of February
        // 29.
        assertEquals(start(2024, 2, 1), months.get(10).getDatFrom());
        assertEquals(start(2024, 3, 1) - 1, months.get(10).getDatTo());
        // Each month starts one millisecond after the previous one ends, so there is no gap and no
        // overlap.
        for (int i = 1; i < 12; i++) {
            assertEquals(months.get(i - 1).getDatTo() + 1, months.get(i).getDatFrom());
        }
    }

    @Test
    void dayBoundsAndDateText() {
        Application.DATE_FORMAT = "dd-MM-yyyy";
        DateTimes dt = new DateTimes();
        long noon = start(2024, 2, 29) + 12 * 3600_000L;

        assertEquals(start(2024, 2, 29), dt.getFirstMillisOfDay(noon));
        assertEquals(start(2024, 3, 1) - 1, dt.getLastMillisOfDay(noon));
        assertEquals("29-02-2024", dt.getStrDate(noon));
        // An explicit pattern takes the place of Application.DATE_FORMAT for this call.
        assertEquals("29-Feb-2024", dt.getStrDate(noon, "dd-MMM-yyyy"));
    }
}
