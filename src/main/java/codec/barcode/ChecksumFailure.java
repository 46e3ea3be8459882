/*
 * Shared checksum failure exception; its one instance has no stack frames.
 */
package codec.barcode;

public final class ChecksumFailure extends ScanException {
    public static final ChecksumFailure INSTANCE = new ChecksumFailure();

    static {
        INSTANCE.setStackTrace(ScanException.NO_STACK);
	}
}
