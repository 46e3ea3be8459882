/*
 * Immutable pair of an error code and a message; for code 404 and message x, toString gives
 * ErrorInfo{code=404, message='x'}.
 */
package app.error;

public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message='" + message + "'}";
    }
}
