/*
 * Inflates a marquee layout, keeps references to its container, title, icon and content views, and
 * starts a background thread that runs a MarqueeTicker given this view. setText builds one line
 * from a generated display ID and a random amount, then colours both parts with the same
 * foreground colour.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.report.StringKeys;
import app.transfer.MarqueeTicker;
import app.util.RandomHolder;
import app.util.RandomIdGenerator;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;

/**
 * 描述：跑马灯
 */
public class MarqueeStyle1View extends RelativeLayout {
    /**
     * 容器
     */
    public final LinearLayout container;

    /**
     * 提示
     */
    public final TextView title;

    /**
     * 图标
     */
    public final ImageView icon;

    /**
     * 内容
     */
    public final TextView content;

    /**
     * 动画
     */
    public AnimatorSet animator;

    public MarqueeStyle1View(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_marquee_style1, this);

        // 容器
        container = findViewById(R.id.container);

        // 提示
        title = findViewById(R.id.title);

        // 图标
        icon = (ImageView) findViewById(R.id.icon);

        // 内容
        content = (TextView) findViewById(R.id.content);

        // The ticker thread starts during construction, before the view is attached to a window,
        // and gets this view so it can reach the public fields.
        new Thread(new MarqueeTicker(this)).start();
    }

    private void setText(TextView textView) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringKeys.getText("", "")));
        /* 玩家ID */
        String value = StringKeys.toDisplayString(RandomIdGenerator.generateId());
        // nextInt(95) returns 0 to 94, so amount lies in 5 to 99; for example, 0 gives 5 and 94
        // gives 99.
        int amount = RandomHolder.random.nextInt(95) + 5;
        // The format string receives the ID first and the amount second.
        String text = String.format(StringKeys.getText("", ""),
                value,
                amount);
        int start;
        int end;
        SpannableString spannableString = new SpannableString(text);
        /* 玩家ID */
        start = text.indexOf(value);
        end = start + value.length();
        // CharacterStyle.wrap makes a new wrapper per call, so one colorSpan can colour two
        // ranges; setting the same span object twice would move it instead of adding a second
        // range.
        spannableString.setSpan(CharacterStyle.wrap(colorSpan), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The amount and its suffix are searched as one string, so the suffix is coloured together
        // with the number, at its first match anywhere in the text.
        String value1 = amount + StringKeys.getText("", "");
        start = text.indexOf(value1);
        end = start + value1.length();
        spannableString.setSpan(CharacterStyle.wrap(colorSpan),start ,end , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }
}
