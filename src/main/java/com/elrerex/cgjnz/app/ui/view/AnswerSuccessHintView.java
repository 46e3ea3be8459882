/*
 * Fills a success hint with two texts. The amount line comes from the static rewardAmount, and the
 * title comes from the value of an AMOUNT2 reward item.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.app.graphql.gen.types.WRewardType;

import app.report.StringKeys;

import java.util.List;

public class AnswerSuccessHintView extends RelativeLayout {

    public AnswerSuccessHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_answer_success_hint, this);

        titleText = findViewById(R.id.rv_success_title);
        amountText = findViewById(R.id.rv_success_amount);
    }

    public void setReward(List<WRewardItem> data) {
        // rewardAmount is static, so the amount shown is whatever was last stored for the class.
        // It is not taken from data.
        amountText.setText(StringKeys.decode("", "") + rewardAmount);

        // The type match ignores case. If several items are AMOUNT2 the last one wins, and if none
        // is, the title keeps its earlier text.
        for (WRewardItem it : data) {
            String type = it.getType();
            if (WRewardType.AMOUNT2.name().equalsIgnoreCase(type)) {
                String value = it.getValue();
                titleText.setText(StringKeys.decode("", "") + value);
            }
        }
    }

    public static int rewardAmount = 0;

    public final TextView titleText, amountText;
}
