package layout;

import android.widget.RelativeLayout;

public final class LayoutParamsFactory {
    /** RelativeLayout params of this size with one rule (a verb such as CENTER_IN_PARENT). */
    public static RelativeLayout.LayoutParams create(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
