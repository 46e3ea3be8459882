/*
 * Orders objects as Strings in their natural compareTo order.
 */
package app.util;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be non-null Strings, otherwise the cast or the call throws.
        // Comparison is by UTF-16 code unit, so "B" sorts before "a".
        int result = ((String) obj).compareTo((String) obj2);

        return result;
    }
}
