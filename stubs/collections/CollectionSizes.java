/*
 * Stand-in for kotlin-stdlib's internal collectionSizeOrDefault (kotlin.collections): the size to
 * reserve for a copy of an Iterable.
 */
package collections;

import java.util.Collection;

public final class CollectionSizes {
    public static int sizeHint(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
