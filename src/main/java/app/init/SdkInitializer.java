package app.init;

import android.app.Application;

import com.dravator.app.sdk.Umeng;

/** What may start before the user's consent: the analytics SDK's pre-init (it collects nothing yet). */
public final class SdkInitializer {

    public static void init(Application application) {
        Umeng.get().preInit(application);
    }
}
