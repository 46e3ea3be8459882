/* Stand-in for the Pangle (CSJ) GroMore ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();
}
