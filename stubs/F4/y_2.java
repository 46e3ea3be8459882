/*
 * Stand-in for kotlin-stdlib's internal EmptySet (kotlin.collections), obfuscated as F4.y_2: the one
 * empty, read-only set.
 */
package F4;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class y_2 extends AbstractSet {
    public static final y_2 a = new y_2();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
