package adapi;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.AdType;

import listener.AdListener;

/** A full-screen ad (rewarded or full-screen video): loaded, then shown over an activity. */
public interface AdHandle {
    void load();

    boolean isReady();

    void show(Context context);

    void setListener(AdListener listener);

    void destory();

    AdType getAdType();
}
