/*
 * Inflates the answer-failure hint layout into itself. It keeps no state and adds no other
 * behavior.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elrerex.cgjnz.R;

public class AnswerFailureHintView extends RelativeLayout {
    public AnswerFailureHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_answer_failure_hint, this);
    }
}
