/*
 * Shows a description, a progress bar and a value line for a transfer. The value line is written
 * either by updateProgress as progress, separator and max, or by setSummary as value, separator
 * and text, so whichever runs last decides what it shows.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.report.StringKeys;
import com.dravator.app.R;
import layout.LayoutParamsFactory;

public class TransferDescView extends RelativeLayout {
    public final TextView descView;
    public final TextView valueView;
    public final ProgressBar progressBar;

    public TransferDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_transfer_desc, this);
        TextView titleView = findViewById(R.id.text1);
        descView = findViewById(R.id.desc_view);
        valueView = findViewById(R.id.value_view);
        progressBar = findViewById(R.id.progress);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public final void updateProgress(int max, int progress) {
        // Max is set before progress so the progress is measured against the new upper bound;
        // example: max 10 and progress 3 fill the bar to 30% and the value line reads 3, the
        // separator, then 10.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        valueView.setText(progress + StringKeys.text("", "") + max);
    }

    public final void setSummary(String text, String value) {
        // The value comes first and the text last, the reverse of the argument order.
        valueView.setText(LayoutParamsFactory.newBuilder(value).append(StringKeys.text("", "")).append(text).toString());
    }
}
