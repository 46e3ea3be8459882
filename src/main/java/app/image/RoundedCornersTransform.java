/*
 * Glide bitmap transformation that redraws the source bitmap into an ARGB_8888 bitmap of the same
 * size, rounding its corners by the static cornerRadius.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class RoundedCornersTransform extends BitmapTransformation {
   
   /**
    * Radius in pixels, used for both the x and y axes; ImageLoader sets it before each load.
    */
   public static float cornerRadius;
   
   @Override
   public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
      if (toTransform == null) return null;
      
      // Takes a matching bitmap from Glide's pool when one is available and otherwise allocates a
      // new one.
      Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
      
      if (result == null) {
         result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
      }
      
      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      // The clamped shader maps source pixels one-to-one onto the canvas, so only the area inside
      // the rounded rectangle is painted from the source.
      paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
      paint.setAntiAlias(true);
      
      RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
      
      return result;
   }
   
   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
   
   }
}
