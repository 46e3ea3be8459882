/*
 * Draws outlined text by pairing this text view with a second, inner TextView built from the same
 * attributes, whose paint is switched to stroke style. On each draw the outlined copy is painted
 * first and the normal fill text goes on top. Layout, measurement and layout params are mirrored
 * onto the inner view, and onMeasure copies the current text across so both show the same string.
 * Stroke width and colour come from the strokeTextViewAttrs styleable when attributes are given,
 * and setStrokeColor reapplies the paint setup and asks for a redraw.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.app.R;

import app.report.StringKeys;

public class StrokeTextView extends AppCompatTextView {
    public final TextView textView;
    /**
     * The default of 5 holds only when attrs is null; when attrs are given and strokeWidth is
     * absent, the fallback is 4 instead.
     */
    public float strokeWidth = 5;
    public int strokeColor = Color.parseColor(StringKeys.text("", ""));

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        textView = new TextView(context, attrs);
        Paint paint = textView.getPaint();

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.strokeTextViewAttrs);
            this.strokeWidth = typedArray.getDimension(R.styleable.strokeTextViewAttrs_strokeWidth, 4f);
            this.strokeColor = typedArray.getColor(R.styleable.strokeTextViewAttrs_strokeColor, Color.parseColor(StringKeys.text("", "")));
            typedArray.recycle();
        }

        // The stroke settings go on the inner view's paint, not on this view's, so only the copy
        // drawn behind is outlined.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        textView.setTextColor(strokeColor);
        textView.setGravity(getGravity());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Order matters: the outline is painted first and the regular text is drawn over it, so
        // the stroke shows only around the glyph edges.
        textView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The inner view is not added to any parent here, so it gets the same bounds by hand to
        // line up with this view.
        textView.layout(left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence currentText = textView.getText();
        // Text is pushed to the inner view only when it differs, so an unchanged string does not
        // trigger another invalidate on every measure pass.
        if (currentText == null || !currentText.equals(getText())) {
            textView.setText(getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring the inner view with the same specs keeps its size matched to this view before
        // layout runs.
        textView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        textView.setLayoutParams(params);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;

        final Paint paint = textView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        textView.setTextColor(this.strokeColor);
        textView.setGravity(getGravity());
        this.postInvalidate();
    }

}
