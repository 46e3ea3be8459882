package androidx.concurrent.futures;

/** Outlined string concatenation. */
public final class a_2 {

    public static String b(String first, String second) {
        return first + second;
    }
}
