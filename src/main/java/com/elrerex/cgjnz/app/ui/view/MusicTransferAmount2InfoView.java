/*
 * Shows a stored balance once, when the view is built: the raw integer in one text view, and in
 * the other the balance divided by 10000, formatted, with a decoded pattern removed. The values
 * are not refreshed after construction.
 */
package com.elrerex.cgjnz.app.ui.view;

import com.elrerex.cgjnz.R;

import app.report.StringKeys;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.common.data.WCoreData;

import app.util.NumberFormatter;

public class MusicTransferAmount2InfoView extends RelativeLayout {
    public final TextView amountView;
    public final TextView amountFormattedView;

    public MusicTransferAmount2InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.music_transfer_amount2_info_view, this);
        this.amountFormattedView = (TextView) findViewById(R.id.mti_amount);
        this.amountView = (TextView) findViewById(R.id.is_amount);
        int balance = WCoreData.get().getInt(StringKeys.decode("", ""));
        this.amountView.setText("" + balance);
        // Float division keeps the fraction: a balance of 25000 becomes 2.5 before formatting.
        this.amountFormattedView.setText(NumberFormatter.formatter.format(balance / 10000f).replaceAll(StringKeys.decode("", ""), ""));
    }


}
