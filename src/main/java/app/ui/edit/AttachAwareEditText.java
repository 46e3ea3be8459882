/*
 * EditText that reports its view lifecycle to an optional ViewLifecycleCallback: attach, detach,
 * layout, size change and window focus. The callback may also replace the measure specs. With no
 * callback set, the view behaves like a plain EditText.
 */
package app.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EditText;

import app.widget.ViewLifecycleCallback;

public final class AttachAwareEditText extends EditText {

    /**
     * Assigned after construction, as EditTextComponent does. Every hook checks it for null.
     */
    public ViewLifecycleCallback listener;

    public AttachAwareEditText(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.md();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean z, int i2, int i3, int i4, int i5) {
        // The callback receives the new bounds before the superclass lays out the text.
        if (listener != null) {
            listener.dk(i2, i3, i4, i5);
        }
        super.onLayout(z, i2, i3, i4, i5);
    }

    @Override
    public void onMeasure(int i2, int i3) {
        // The callback returns the specs to measure with: index 0 for width and index 1 for
        // height. The array needs at least two entries.
        if (listener != null) {
            int[] dimensions = listener.dk(i2, i3);
            super.onMeasure(dimensions[0], dimensions[1]);
        } else {
            super.onMeasure(i2, i3);
        }
    }

    @Override
    public void onSizeChanged(int i2, int i3, int i4, int i5) {
        super.onSizeChanged(i2, i3, i4, i5);
        // Reported after the superclass has handled the change, with the new width and height
        // followed by the old ones.
        if (listener != null) {
            listener.yp(i2, i3, i4, i5);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (listener != null) {
            listener.dk(z);
        }
    }
}
