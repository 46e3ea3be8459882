package text;

public final class SubstringHelper {

    /** Drops {@code fromStart} characters at the start and {@code fromEnd} at the end. */
    public static String substring(String str, int fromStart, int fromEnd) {
        return str.substring(fromStart, str.length() - fromEnd);
    }
}
