/*
 * Paint subclass that ignores text locale changes, clamps alpha to 0–255, and can be built with
 * anti-aliasing plus a Porter-Duff transfer mode.
 */
package graphics.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public final class PorterDuffPaint
        extends Paint {
    @Override
    public final void setTextLocales(@NonNull LocaleList locales) {
    }
    
    @Override
    public final void setAlpha(int i) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the alpha byte is written into the color, keeping RGB: 0xFF336699 with
            // 128 becomes 0x80336699.
            this.setColor((this.getColor() & 16777215) | Math.max(0, Math.min(255, i)) << 24);
        } else {
            super.setAlpha(Math.max(0, Math.min(255, i)));
        }
    }
    
    public PorterDuffPaint() {
    }
    
    public PorterDuffPaint(int flags) {
        super(flags);
    }
    
    public PorterDuffPaint(PorterDuff.Mode mode) {
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
