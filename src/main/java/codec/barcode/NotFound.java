/*
 * The shared instance gets empty stack frames when the class loads.
 */
package codec.barcode;

// 这是一个单例异常类.
public final class NotFound extends ScanException {

    public static final NotFound INSTANCE = new NotFound();

    static {
        INSTANCE.setStackTrace(ScanException.NO_STACK);
	}
}
