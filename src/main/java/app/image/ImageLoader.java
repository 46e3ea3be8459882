/*
 * Loads an image URL into an ImageView with Glide, clipped to rounded corners. It falls back to
 * the default avatar resource when loading fails and turns off Glide's animation. Any exception
 * thrown while building the request is printed and swallowed.
 */
package app.image;

import android.content.res.Resources;
import android.widget.ImageView;

import app.report.StringKeys;

import com.elrerex.cgjnz.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.dravator.common.data.WCoreData;

public final class ImageLoader {
   
   public static final String DEFAULT_TAG = StringKeys.decode("", "");
   
   public static void load(ImageView imageView, String url) {
      try {
         BaseRequestOptions options = Glide
               .with(WCoreData.get().getContext())
               .load(url);
         WCoreData.get().getContext();
         RoundedCornersTransform transform = new RoundedCornersTransform();
         
         // Converts 20 density-independent pixels with the system density, for example 60 px at
         // density 3.0; the field is static and shared by every transform, so the value set last
         // is the one drawn.
         RoundedCornersTransform.cornerRadius = Resources.getSystem().getDisplayMetrics().density*20;
         
         ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) options.transform(transform))
               .error(R.mipmap.ic_default_avatar))
               .dontAnimate())
               .into(imageView);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
