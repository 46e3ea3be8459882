/*
 * Icon whose inner icon child, when tapped, reports an event to AppStateManager and then opens
 * WelfareActivity from the view's context.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.welfare.WelfareActivity;
import app.ad.AppStateManager;
import app.report.StringKeys;

public class FLZXIcon extends RelativeLayout implements View.OnClickListener {
    public FLZXIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_icon_flzx, this);
        findViewById(R.id.icon).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The event is reported before the id check. Only the icon child has this listener, so
        // each tap both reports and opens the activity.
        AppStateManager.getInstance().handleEvent(StringKeys.get("", ""));
        if (id == R.id.icon) {
            getContext().startActivity(new Intent(getContext(), WelfareActivity.class));
        }

    }
}
