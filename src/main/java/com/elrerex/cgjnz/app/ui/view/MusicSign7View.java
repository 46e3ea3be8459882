/*
 * One day cell of a seven-day sign-in strip, implementing SignDayView. setDay writes a day label
 * built by ParamUtils followed by a suffix, and setData shows the check icon only for signed days
 * and prints the reward after a prefix.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.report.StringKeys;
import app.transfer.ParamUtils;
import app.transfer.SignDayView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.app.graphql.gen.types.WSignInItem;

/**
 * 描述：7天签到控制器的视图组件
 */
public class MusicSign7View extends RelativeLayout implements SignDayView {
    /**
     * 天数值
     */
    public final TextView dayText;

    /**
     * 打钩图标
     */
    public final ImageView checkIcon;

    /**
     * 金额值
     */
    public final TextView rewardText;

    public MusicSign7View(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_sign7, this);

        // 天
        dayText = (TextView) findViewById(R.id.day_text);

        // 打钩图标
        checkIcon = (ImageView) findViewById(R.id.check_icon);

        // 金额值
        rewardText = (TextView) findViewById(R.id.reward_text);
    }

    @Override
    public void setDay(int day) {
        StringBuilder builder = new StringBuilder();
        // ParamUtils adds the day to the builder, and the suffix is added after it below.
        ParamUtils.appendKeyValue("", "", builder, day);
        dayText.setText(builder.append(StringKeys.getText("", "")).toString());
    }

    @Override
    public void setData(WSignInItem dayData) {
        Boolean signed = dayData.getSigned();
        // getSigned returns a Boolean that can be null; null counts as not signed and hides the
        // icon.
        if (signed != null && signed) {
            checkIcon.setVisibility(VISIBLE);
        } else {
            checkIcon.setVisibility(GONE);
        }
        // The reward is joined as text, so a null reward shows as "null".
        rewardText.setText(StringKeys.getText("", "") + dayData.getReward());
    }
}
