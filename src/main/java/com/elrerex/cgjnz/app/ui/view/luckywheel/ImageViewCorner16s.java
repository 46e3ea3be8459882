package com.elrerex.cgjnz.app.ui.view.luckywheel;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewCorner16s extends AppCompatImageView {
    @Override
    public final void onDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), (float[]) null, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    protected ImageViewCorner16s() {
        super(null);
    }
}
