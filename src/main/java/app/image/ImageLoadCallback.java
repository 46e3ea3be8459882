package app.image;

import android.graphics.Bitmap;

import app.error.ErrorInfo;

/** What happens to an image load: started, loaded, failed. */
public interface ImageLoadCallback {
    void onLoadStarted();

    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed(ErrorInfo error);
}
