/*
 * Shows the welfare layout with a single back arrow. A click first reports an event to
 * AppStateManager, then finishes the activity when the back arrow was the source.
 */
package com.elrerex.cgjnz.app.ui.activity.welfare;

import app.ad.AppStateManager;

import app.report.StringKeys;

import android.view.View;
import android.widget.ImageView;

import com.elrerex.cgjnz.R;
import com.dravator.app.ui.base.AppBaseActivity;

public class WelfareActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public final void initViews() {
        ImageView backBtn = findViewById(R.id.nav_back);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Reported before the id check, so any view registered with this listener triggers the
        // event.
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));

        if (id == R.id.nav_back) {
            finish();
        }
    }
}
