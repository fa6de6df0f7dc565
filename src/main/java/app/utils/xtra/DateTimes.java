/*
 * Converts epoch milliseconds to display text and to day bounds in the JVM's default time zone;
 * toDate and startOf are the shared steps, also used by FYMonths.
 */
package app.utils.xtra;

import conf.Application;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Dates as the program keeps them: epoch milliseconds, shown in Application.DATE_FORMAT, days in
 * the local time zone.
 */
public class DateTimes {

    public String getStrDate(long millis) {
        return getStrDate(millis, Application.DATE_FORMAT);
    }

    public String getStrDate(long millis, String pattern) {
        // A formatter per call shares no SimpleDateFormat state between callers.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public long getFirstMillisOfDay(long millis) {
        return startOf(toDate(millis));
    }

    public long getLastMillisOfDay(long millis) {
        // Start of the next day minus 1 ms, so 23:59:59.999 even on days of 23 or 25 hours.
        return startOf(toDate(millis).plusDays(1)) - 1;
    }

    static LocalDate toDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
