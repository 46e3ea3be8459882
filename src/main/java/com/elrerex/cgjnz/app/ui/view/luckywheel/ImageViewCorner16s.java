/*
 * An image view whose drawing is clipped to its full bounds with all four corners rounded at 16dp.
 */
package com.elrerex.cgjnz.app.ui.view.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewCorner16s extends AppCompatImageView {
    @Override
    public final void onDraw(Canvas canvas) {
        // dp is converted to pixels by display density, so 16 × 2.0 gives 32px.
        float r = 16 * getResources().getDisplayMetrics().density;
        Path path = new Path();
        path.addRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), new float[]{r, r, r, r, r, r, r, r}, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image is drawn inside it.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public ImageViewCorner16s(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
