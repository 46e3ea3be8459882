/*
 * Shows two stored integers and a level derived from the second, rewriting each text only when its
 * value changes. Refresh runs on construction and on each data-change callback. Tapping the level
 * text computes how much of the second value is still needed for the next level and shows that
 * amount as a toast.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.transfer.ParamUtils;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.common.data.WCoreData;

import app.common.Levels;

import app.util.ToastUtils;

import app.report.StringKeys;

public class MusicUserQInfoView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    /**
     * -1 means nothing has been shown yet, so the first refresh writes all three texts unless a
     * stored value is itself -1.
     */
    public       int lastFirstValue  = -1;
    public       int lastSecondValue = -1;
    public       int lastLevel       = -1;
    public final TextView levelText;
    public final TextView      firstValueText;
    public final TextView      secondValueText;

    public MusicUserQInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_user_q_info, this);
        levelText = findViewById(R.id._TextViewUserLevel);
        firstValueText = findViewById(R.id._TextViewLevel1);
        secondValueText = findViewById(R.id._TextViewLevel2);


        levelText.setOnClickListener(this);

        refresh();

        ActivityLifecycleHelper.register(this);
    }

    public final void refresh() {
        int firstValue  = WCoreData.get().getInt(StringKeys.decode("", ""));
        int secondValue = WCoreData.get().getInt(StringKeys.decode("", ""));
        // The level comes from the second value only.
        int level       = Levels.toLevel(secondValue);
        if (lastFirstValue != firstValue) {
            lastFirstValue = firstValue;
            firstValueText.setText("" + firstValue);
        }
        if (lastSecondValue != secondValue) {
            lastSecondValue = secondValue;
            secondValueText.setText("" + secondValue);
        }
        if (lastLevel != level) {
            lastLevel = level;
            StringBuilder builder = new StringBuilder();
            // The level text is built by ParamUtils.appendKeyValue, followed by a decoded suffix.
            ParamUtils.appendKeyValue("", "", builder, level);
            levelText.setText(builder.append(StringKeys.decode("", "")).toString());
        }
    }

    @Override
    public final void onDataChanged(int type) {
        refresh();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id._TextViewUserLevel:
                // This fallback is shown when the lookup below throws, for example when the next
                // level has no entry in levelTable.
                int tip = 1000000;
                try {
                    // Reads by a literal key, unlike refresh, which uses decoded keys.
                    int curQ        = WCoreData.get().getInt("w_game_sdk_user_level2");
                    int curLevel    = Levels.toLevel(curQ);
                    int targetLevel = curLevel + 1;
                    // For example, curQ 250 at level 3 looks up key "4"; if that entry holds 400,
                    // tip becomes 150.
                    int targetQ     = Levels.levelTable.getInt(targetLevel + "");
                    tip = targetQ - curQ;
                } catch (Exception ignored) {
                }
                StringBuilder builder = new StringBuilder();
                ParamUtils.appendKeyValue("", "", builder, tip);
                ToastUtils.show(builder.append(StringKeys.decode("", "")).toString());
                break;
        }
    }
}
