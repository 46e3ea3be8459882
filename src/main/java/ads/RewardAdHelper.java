/*
 * Builds a rewarded-video request for the GroMore platform from the activity, the stored user id
 * and a vertical orientation, then hands it to the shared AdFactory to load.
 */
package ads;

import android.app.Activity;

import com.dravator.app.sdk.AdFactory;
import com.dravator.app.sdk.AdRequest;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import listener.AdListener;

/** Loads a rewarded video ahead of time (the feedback screen does), so the ad SDK has one ready. */
public final class RewardAdHelper {

    public static void loadRewardedVideoAd(Activity activity) {
        AdRequest request = new AdRequest();
        request.activity = activity;
        request.adUnitId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO);
        request.userId = WCoreData.get().getString("user_id");
        request.orientation = AdOrientation.VERTICAL;
        // No callback is overridden here, so this helper does not act on any load result.
        request.listener = new AdListener() {
        };
        AdFactory.getInstance().loadRewardVideoAd(request);
    }
}
