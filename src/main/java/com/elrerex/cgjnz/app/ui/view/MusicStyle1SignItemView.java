/*
 * One day cell for the style-1 sign-in row. setData swaps the status image by the signed flag and
 * shows the reward text only for days not yet signed; setDay takes a day number but changes
 * nothing.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.report.StringKeys;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.app.graphql.gen.types.WSignInItem;

/**
 * 描述：音乐1签到-7天签到控制器的视图组件
 */
public class MusicStyle1SignItemView extends RelativeLayout {
    /**
     * 状态图标
     */
    public final ImageView statusIcon;

    /**
     * 金额值
     */
    public final TextView rewardText;

    public MusicStyle1SignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_style1_item, this);

        // 打钩图标
        statusIcon = (ImageView) findViewById(R.id.status_icon);

        // 金额值
        rewardText = (TextView) findViewById(R.id.reward_text);
    }

    public void setDay(int day) {

    }

    public void setData(WSignInItem dayData) {
        Boolean signed = dayData.getSigned();
        // Null counts as not signed. Signed days show the style 1 image and hide the reward, while
        // other days show the style 0 image and the reward.
        if (signed != null && signed) {
            statusIcon.setImageResource(R.mipmap.ic_sign_style_1);
            rewardText.setVisibility(GONE);
        } else {
            statusIcon.setImageResource(R.mipmap.ic_sign_style_0);
            rewardText.setVisibility(VISIBLE);
            rewardText.setText(StringKeys.getText("", "") + dayData.getReward());
        }
    }
}
