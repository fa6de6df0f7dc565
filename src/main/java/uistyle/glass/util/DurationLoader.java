package uistyle.glass.util;

/**
 * Receives the date range picked in a DurationSelector.
 */
public interface DurationLoader {

    /**
     * From the first to the last millisecond of the range, both included.
     */
    void loadDuration(long from, long to);
}
