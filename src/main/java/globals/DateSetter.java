package globals;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Duration;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Date pickers and dates of the report windows, through DateTimes and Duration.
 */
public class DateSetter {

    DateTimes dateTimes = new DateTimes();

    public String LongToStrDate(long millis) {
        return dateTimes.getStrDate(millis);
    }

    /**
     * Taking the picker's day to its first and last millisecond lets a from/to pair cover both
     * whole days when used as inclusive bounds, as the LONGDATE filters of PosGST are.
     */
    public long getFirstMillisOfDay(JXDatePicker picker) {
        return dateTimes.getFirstMillisOfDay(picker.getDateInMillis());
    }

    public long getLastMillisOfDay(JXDatePicker picker) {
        return dateTimes.getLastMillisOfDay(picker.getDateInMillis());
    }

    public long getFirstMillisOfFiscalYear() {
        // Only element 0 of the array Duration returns is used, here and in the setters below.
        return new Duration().getThisYear()[0];
    }

    public void setDateToday(JXDatePicker picker) {
        picker.setDateInMillis(new Duration().getToday()[0]);
    }

    public void setFirstDateOfMonth(JXDatePicker picker) {
        picker.setDateInMillis(new Duration().getThisMonth()[0]);
    }

    /**
     * The first day of the fiscal year being worked in.
     */
    public void setFirstDateOfYear(JXDatePicker picker) {
        picker.setDateInMillis(getFirstMillisOfFiscalYear());
    }
}
