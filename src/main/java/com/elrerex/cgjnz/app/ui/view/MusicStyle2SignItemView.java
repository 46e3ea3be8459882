/*
 * Displays one day cell of the sign-in panel. The panel calls setDay with the 1-based day number,
 * then setData with that day's item, which sets the signed check, the icon and the reward text.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.report.StringKeys;
import app.transfer.ParamUtils;
import app.transfer.SignDayView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.dravator.app.graphql.gen.types.WSignInItem;

public class MusicStyle2SignItemView extends RelativeLayout implements SignDayView {

    public final ImageView iconView;
    public final ImageView checkView;
    public final TextView dayLabel;
    public final TextView rewardLabel;

    public MusicStyle2SignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the findViewById calls that fill the final fields.
        inflate(context, R.layout.view_music_style_2_sign_item, this);
        iconView = (ImageView) findViewById(R.id.view_music_style_2_sign_item_icon);
        checkView = (ImageView) findViewById(R.id.view_music_style_2_sign_item_check);
        dayLabel = (TextView) findViewById(R.id.view_music_style_2_sign_item_day);
        rewardLabel = (TextView) findViewById(R.id.view_music_style_2_sign_item_sore);
    }

    @Override // app.transfer.SignDayView
    public void setDay(int day) {
        // The day number is written into the builder by ParamUtils.appendKeyValue, then a
        // StringKeys suffix is appended.
        StringBuilder sb = new StringBuilder();
        ParamUtils.appendKeyValue("", "", sb, day);
        dayLabel.setText(sb.append(StringKeys.decode("", "")).toString());
    }

    @Override // app.transfer.SignDayView
    public void setData(WSignInItem item) {
        // getSigned returns a boxed Boolean, and null counts as not signed.
        Boolean signed = item.getSigned();
        if (signed != null && signed) {
            checkView.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.signin_done_icon);
        } else {
            // GONE removes the check mark from the layout entirely when the day is not signed.
            checkView.setVisibility(GONE);
            iconView.setImageResource(R.drawable.signin_reward_icon);
        }
        // The reward is joined to a StringKeys prefix by string concatenation.
        rewardLabel.setText(StringKeys.decode("", "") + item.getReward());
    }
}
