package androidx.recyclerview;

/**
 * Maps RecyclerView's attribute, dimension, styleable and id resource names to integer ids, plus
 * index constants that locate each attribute within the styleable array.
 */
public final class R_2 {

    /**
     * Custom attribute ids; the styleable array below refers to these constants, so both stay in
     * step.
     */
    public static final class attr {
        public static final int fastScrollEnabled = 2130903483;
        public static final int fastScrollHorizontalThumbDrawable = 2130903484;
        public static final int fastScrollHorizontalTrackDrawable = 2130903485;
        public static final int fastScrollVerticalThumbDrawable = 2130903486;
        public static final int fastScrollVerticalTrackDrawable = 2130903487;
        public static final int layoutManager = 2130903740;
        public static final int recyclerViewStyle = 2130904052;
        public static final int reverseLayout = 2130904058;
        public static final int spanCount = 2130904113;
        public static final int stackFromEnd = 2130904119;

        private attr() {
        }
    }

    /**
     * Dimension ids for fast-scroll sizing and for the item touch helper's drag scroll and swipe
     * velocity limits.
     */
    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131100537;
        public static final int fastscroll_margin = 2131100538;
        public static final int fastscroll_minimum_range = 2131100539;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100547;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131100548;
        public static final int item_touch_helper_swipe_escape_velocity = 2131100549;

        private dimen() {
        }
    }

    private R_2() {
    }

    /**
     * Each RecyclerView_ constant is the position of that attribute in the RecyclerView array, so
     * a TypedArray obtained with that array is read at these indices.
     */
    public static final class styleable {
        /**
         * The three framework attributes take indices 0 to 2, with orientation at 0 even though it
         * is declared after clipToPadding and descendantFocusability.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        /**
         * The custom attributes follow from index 3 to 11, in the same order as their entries in
         * the array.
         */
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        /**
         * Reordering or inserting entries without changing the index constants above would make
         * each read return a different attribute.
         */
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, attr.fastScrollEnabled, attr.fastScrollHorizontalThumbDrawable, attr.fastScrollHorizontalTrackDrawable, attr.fastScrollVerticalThumbDrawable, attr.fastScrollVerticalTrackDrawable, attr.layoutManager, attr.reverseLayout, attr.spanCount, attr.stackFromEnd};

        private styleable() {
        }
    }

    public static final class id {
        /**
         * View id resource named for the item touch helper's stored previous elevation.
         */
        public static final int item_touch_helper_previous_elevation = 2131231460;

        private id() {
        }
    }
}
