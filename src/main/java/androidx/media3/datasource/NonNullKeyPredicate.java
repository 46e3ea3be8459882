/*
 * Guava predicate that accepts a map entry only when its key is non-null.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NonNullKeyPredicate implements Predicate {
    public final boolean apply(Object obj) {
        // Input that is not a Map.Entry fails the cast with ClassCastException.
        return ((Map.Entry) obj).getKey() != null;
    }
}
