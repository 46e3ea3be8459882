package app.util;

import android.graphics.Color;

public final class ColorUtils {

    /** The colour a "#RRGGBB"/"#AARRGGBB" or colour-name text gives, or defaultColor when it gives none. */
    public static int parseColor(String text, int defaultColor) {
        try {
            return Color.parseColor(text);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }
}
