package ad;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/** The native ad slot: the ad's container and the lottie view drawn around it. */
public class NativeAdView extends RelativeLayout {

    public Context context;

    public View adContainer;

    public View lottieView;

    public NativeAdView(Context context) {
        super(context);
        this.context = context;
    }

    /** Posted once the container and the lottie view have their sizes. */
    public static final class AfterLayoutRunnable implements Runnable {

        public final NativeAdView view;

        public AfterLayoutRunnable(NativeAdView view) {
            this.view = view;
        }

        @Override
        public void run() {
            // What the slot does once laid out is not in the code; nothing more is done here.
        }
    }
}
