package app.ui2;

import android.content.res.Resources;
import android.widget.ImageView;

import app.report.StringKeys;

import com.bumptech.glide.l_2;
import com.dravator.common.data.WCoreData;

import imageload.LoadOptions;

public final class ImageLoader {
   
   public static final String DEFAULT_TAG = StringKeys.decode("", "");
   
   public static void load(ImageView imageView, String url) {
      try {
         LoadOptions options = com.bumptech.glide.b
               .d(WCoreData.get().getContext())
               .j(url);
         WCoreData.get().getContext();
         RoundedCornersTransform transform = new RoundedCornersTransform();
         
         RoundedCornersTransform.cornerRadius = Resources.getSystem().getDisplayMetrics().density*20;
         
         ((l_2) ((l_2) ((l_2) options.applyTransform(transform, true))
               .f(2131558487))
               .k())
               .D(imageView);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
