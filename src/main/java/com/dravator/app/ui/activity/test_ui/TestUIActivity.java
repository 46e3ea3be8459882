/*
 * Test screen with two buttons, each of which opens one reward dialog. initViews sends both clicks
 * to onClick, which dispatches on the view id to RewardVideoPrompt or RewardSuccessPrompt.
 */
package com.dravator.app.ui.activity.test_ui;

import android.view.View;
import android.widget.Button;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

import app.reward.RewardVideoPrompt;
import app.reward.RewardSuccessPrompt;

/**
 * Test page with two buttons that open the reward dialogs.
 */
public class TestUIActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public final void initViews() {
        Button checkAdButton = findViewById(R.id.bt_check_ad);
        Button exchangeSuccessButton = findViewById(R.id.bt_show_exchange_success);

        checkAdButton.setOnClickListener(this);
        exchangeSuccessButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int targetId = view.getId();

        // Both dialogs receive this activity as their host. Clicks from any other view id are
        // ignored.
        if (targetId == R.id.bt_check_ad) {
            RewardVideoPrompt.showDialog(this);
        } else if (targetId == R.id.bt_show_exchange_success) {
            RewardSuccessPrompt.showDialog(this);
        }
    }
}
