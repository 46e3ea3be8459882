/*
 * Shared format failure exception with no stack frames; under a surefire test run, each
 * getFormatFailureInstance call gets a new instance.
 */
package codec.barcode;

public final class FormatFailure extends ScanException {
    public static final FormatFailure INSTANCE = new FormatFailure();

    public static FormatFailure getFormatFailureInstance() {
        return ScanException.inTestRun ? new FormatFailure(): INSTANCE;
    }

    static {
        INSTANCE.setStackTrace(ScanException.NO_STACK);
    }
}
