/*
 * Bundles ad-SDK start inputs: the constructor fixes the context, read back through getContext,
 * while the caller fills the other public fields in afterwards.
 */
package params;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import callback.AdCallback;

/** What InitImpl needs to start an ad SDK. */
public class InitRequest {
    private final Context context;
    public String channel, subChannel;
    public AdPlatform platform;
    public SdkConfig config;
    public AdCallback callback;

    public InitRequest(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
