/*
 * Stand-in for the image picker screen of the lkxs task SDK (closed SDK): the crop toggle and its
 * indicator, and the screen's click handler, which does nothing here.
 */
package com.lingku.xuanshang.core.ui.imagepicker;

import android.app.Activity;
import android.view.View;

public class PickerActivity extends Activity {
    public View cropToggleView;

    public View cropIndicatorView;

    public static void onViewClick(View view) {
    }
}
