/*
 * Inflates view_dialog_bg into this LinearLayout on construction and adds no other state or
 * behaviour.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.elrerex.cgjnz.app.R;

public class DialogBgView extends LinearLayout {
    public DialogBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_dialog_bg, this);
    }
}
