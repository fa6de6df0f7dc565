package app.db.query;

/**
 * Hands out ids that grow with the clock and never repeat within the program.
 */
public class AutoIncrement {

    private static final AutoIncrement INSTANCE = new AutoIncrement();
    private long last = 0;

    public static AutoIncrement get() {
        return INSTANCE;
    }

    public synchronized long getId() {
        // Takes the clock, or last + 1 when two calls share a millisecond or the clock goes back.
        // Two calls at 1000 give 1000 and 1001.
        last = Math.max(last + 1, System.currentTimeMillis());
        return last;
    }
}
