/*
 * A text link that, when tapped, reports an event and opens H5Activity with two extras: a fixed
 * value and a URL read from WCoreData at click time.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ad.AppStateManager;
import app.report.StringKeys;
import com.dravator.app.R;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.common.data.WCoreData;

public class TransferDescTextView extends RelativeLayout implements OnClickListener {
    public TransferDescTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_transfer_desc_text, this);
        ((TextView) findViewById(R.id.text2)).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        AppStateManager.getInstance().handleEvent(StringKeys.text("", ""));
        Intent intent = new Intent(getContext(), H5Activity.class);
        intent.putExtra(StringKeys.text("", ""), StringKeys.text("", ""));
        // The URL is read on each click, so a changed stored value takes effect without rebuilding
        // the view.
        String url = WCoreData.get().getString(StringKeys.text("", ""));
        intent.putExtra(StringKeys.text("", ""), url);
        getContext().startActivity(intent);
    }
}
