/*
 * Shows a formatted percentage of a stored count against a stored total and wraps a pay-platform
 * selector. The value is computed in the constructor and again in onDataChanged, which it receives
 * after registering with ActivityLifecycleHelper. A missing total defaults to 10, so with a count
 * of 3 percentOfTotal receives 3 and 10.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.device.ActivityLifecycleHelper;
import app.report.StringKeys;
import app.util.NumberFormatter;
import app.util.CommonUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.dravator.app.graphql.gen.types.WPayPlatform;
import com.dravator.common.data.WCoreData;

import java.text.NumberFormat;

public class MusicTransferAmount1InfoView extends RelativeLayout implements ActivityLifecycleHelper.ObserverCallback {

    public final TextView amountText;
    public final MusicTransferPlatformSelectView platformSelectView;

    public AmountListener listener;

    public MusicTransferAmount1InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_music_transfer_amount_1_info, this);
        amountText = (TextView) findViewById(R.id.view_music_transfer_amount_1_info_amount);
        int count = WCoreData.get().getInt(StringKeys.decode("", ""));
        int total = WCoreData.get().getIntOrDefault(StringKeys.decode("", ""), 10);
        NumberFormat formatter = NumberFormatter.formatter;
        // The value is formatted, parsed back with Double.valueOf and formatted again, so it is
        // rounded to the formatter's precision first. This needs the formatter to produce text
        // Double.valueOf accepts; a grouping or comma separator would throw NumberFormatException.
        float percent = Double.valueOf(formatter.format(CommonUtils.percentOfTotal(count, total))).floatValue();
        amountText.setText(formatter.format(percent));
        platformSelectView = (MusicTransferPlatformSelectView) findViewById(R.id.view_music_transfer_amount_1_info_fee);
        // The selector's listener holds this view so it can report choices back.
        platformSelectView.setListener(new MusicTransferAmount1PlatformListener(this));

        // Registration comes last, so amountText and platformSelectView are already assigned when
        // onDataChanged first runs.
        ActivityLifecycleHelper.register(this);
    }

    @Override
    public final void onDataChanged(int type) {
        int count = WCoreData.get().getInt(StringKeys.decode("", ""));
        int total = WCoreData.get().getIntOrDefault(StringKeys.decode("", ""), 10);
        NumberFormat formatter = NumberFormatter.formatter;
        float percent = Double.valueOf(formatter.format(CommonUtils.percentOfTotal(count, total))).floatValue();
        amountText.setText(formatter.format(percent));
    }

    public MusicTransferPlatformSelectView getMusicTransferPlatformSelectView() {
        return platformSelectView;
    }

    /**
     * Delegates to the selector, so the result reflects the user's current choice there.
     */
    public WPayPlatform getPayPlatform() {
        return platformSelectView.getPayPlatform();
    }

    public void setListener(AmountListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; setListener only stores it.
     */
    public interface AmountListener {

    }

}
