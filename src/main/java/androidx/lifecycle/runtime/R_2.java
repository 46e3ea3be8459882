/*
 * Holds the integer resource id for the view tree's lifecycle owner entry.
 */
package androidx.lifecycle.runtime;

public final class R_2 {
    public static final class id {
        private id() {
        }

        public static final int view_tree_lifecycle_owner = 2131232536;
    }

    private R_2() {
    }
}
