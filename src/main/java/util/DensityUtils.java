package util;

import android.content.Context;

public final class DensityUtils {

    /** dp to whole pixels at the screen's density, rounded. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
