/*
 * An image view clipped so that only its top two corners are rounded at 6dp, while the bottom
 * corners stay square.
 */
package com.elrerex.cgjnz.app.ui.view.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTopCorner6s extends AppCompatImageView {
    @Override
    public final void onDraw(Canvas canvas) {
        // dp is converted to pixels by display density, so 6 × 3.0 gives 18px.
        float r = 6 * getResources().getDisplayMetrics().density;
        Path path = new Path();
        RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        // The radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so the
        // zeros leave the bottom corners square.
        path.addRoundRect(rectF, new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public ImageViewTopCorner6s(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
