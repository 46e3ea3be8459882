package time;

/** The clock the ad records are stamped with. */
public final class TimeProvider {
    private static final TimeProvider instance = new TimeProvider();

    public static TimeProvider getInstance() {
        return instance;
    }
}
