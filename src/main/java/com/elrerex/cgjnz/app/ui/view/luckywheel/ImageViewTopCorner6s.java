package com.elrerex.cgjnz.app.ui.view.luckywheel;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTopCorner6s extends AppCompatImageView {
    @Override
    public final void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        path.addRoundRect(rectF, (float[]) null, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    protected ImageViewTopCorner6s() {
        super(null);
    }
}
