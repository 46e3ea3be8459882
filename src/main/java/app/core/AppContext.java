package app.core;

import android.content.Context;
import android.webkit.URLUtil;

import com.dravator.common.data.WCoreData;

public final class AppContext {

    /** The application context, which WCoreData keeps from its init on. */
    public static Context getAppContext() {
        return WCoreData.get().getContext();
    }

    public static boolean isValid(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
