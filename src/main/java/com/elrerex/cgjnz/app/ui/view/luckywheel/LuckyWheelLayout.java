/*
 * A square RelativeLayout that holds a centered LuckyWheelView filling it and draws a filled
 * circle in the wheel-text color. The constructor decodes the wheel bitmap, configures the wheel
 * and adds it as a child. setRotateListener only forwards to that wheel. onMeasure forces the
 * height to the measured width, and onDraw recomputes radius and centerX from the current size and
 * padding on each draw.
 */
package com.elrerex.cgjnz.app.ui.view.luckywheel;

import wheel.LuckyWheelView;

import wheel.RotateListener;

import layout.LayoutParamsFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.elrerex.cgjnz.app.R;

public class LuckyWheelLayout extends RelativeLayout {
    public final Context context;
    public int centerX;
    public int radius;
    /**
     * Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG.
     */
    public final Paint paint = new Paint(3);
    public final LuckyWheelView wheel;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        //设置方型RelativeLayout
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // The radius is half the smaller padded side, so a 400×400 view with 20px padding gives
        // 180. At density 2.0 the circle is then drawn with 180 − 16 = 164.
        radius = Math.min(getWidth() - paddingLeft - paddingRight, getHeight() - paddingTop - paddingBottom) / 2;
        centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // circle drawn 8dp inside the computed radius
        canvas.drawCircle(centerX, centerY, radius - (int) (8.0F * context.getResources().getDisplayMetrics().density + 0.5F), paint);
    }

    public void setRotateListener(RotateListener rotateListener) {
        wheel.setRotateListener(rotateListener);
    }

    public LuckyWheelLayout(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.context = context;
        this.paint.setColor(getResources().getColor(R.color.wheel_text));
        final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.mipmap.lucky_wheel_content);

        // The wheel is built from the same attributes as this layout.
        final LuckyWheelView wheel = new LuckyWheelView(this.context, attributes);
        wheel.autoStart = false;
        wheel.spinCount = 3;
        wheel.duration = 3000;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheel.rotationAngle = 0.0F;
        wheel.setBackgroundColor(Color.TRANSPARENT);
        paint.setColor(Color.BLACK);
        wheel.wheelBitmap = bitmap;
        this.wheel = wheel;
        // The wheel fills the layout and is centered in it.
        this.wheel.setLayoutParams(LayoutParamsFactory.create(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                RelativeLayout.CENTER_IN_PARENT));
        this.addView(this.wheel);

    }
}
