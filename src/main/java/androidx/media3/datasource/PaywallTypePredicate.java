/*
 * Adapts HttpDataSource.REJECT_PAYWALL_TYPES into a raw Guava predicate by casting each input to
 * String.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class PaywallTypePredicate implements Predicate {
    public final boolean apply(Object obj) {
        return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) obj);
    }
}
