/*
 * Base for scan exceptions, which skip stack capture so that shared instances are cheap.
 */
package codec.barcode;

public abstract class ScanException extends Exception {
    public static final StackTraceElement[] NO_STACK = new StackTraceElement[0];

    /**
     * Read once when the class loads; true when the surefire test class path property is set.
     */
    public static final boolean inTestRun = System.getProperty("surefire.test.class.path") != null;

    // Shared instances carry no stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

}
