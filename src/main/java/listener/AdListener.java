package listener;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import app.error.ErrorInfo;

/**
 * What happens to an ad, from loading to closing. Every method does nothing unless overridden, so a
 * listener overrides only the events it cares about.
 */
public interface AdListener {
    default void onLoadStarted() {
    }

    default void onAdLoaded(AdInfo info) {
    }

    default void onAdCached(AdInfo info) {
    }

    default void onAdShow(AdInfo info) {
    }

    default void onAdExposure(AdInfo info) {
    }

    default void onAdClick(AdInfo info) {
    }

    default void onAdSkip(AdInfo info) {
    }

    default void onAdComplete(AdInfo info) {
    }

    default void onVideoError(AdInfo info) {
    }

    default void onAdClose(AdInfo info) {
    }

    default void onReward(AdInfo info, RewardItem item) {
    }

    /** The app refused or could not request the ad. */
    default void onAdError(ErrorInfo error) {
    }

    /** The ad SDK failed to load or render the ad. */
    default void onAdFailed(AdError error) {
    }

    default void onShowFailed(int code) {
    }
}
