/*
 * An icon whose arrow child, when tapped, reports an event and opens the lottery dialog through
 * LotteryDialog.show.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ad.AppStateManager;
import app.report.StringKeys;
import com.dravator.app.R;
import app.dialog.LotteryDialog;

public class ZPCJIcon extends RelativeLayout implements OnClickListener {
    public ZPCJIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_zpcj_icon, this);
        ((ImageView) findViewById(R.id.arrow2)).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        AppStateManager.getInstance().handleEvent(StringKeys.text("", ""));
        // The event is reported for any click, but the dialog opens only for the arrow, the only
        // view wired to this listener.
        if (v.getId() == R.id.arrow2) {
            LotteryDialog.show(getContext());
        }
    }
}
