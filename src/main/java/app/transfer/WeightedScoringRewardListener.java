/*
 * Receives the ad SDK's result for a score video. Both callbacks hide the loading dialog first.
 * Success raises the stored score by one and refreshes the view's text; failure shows the error's
 * message.
 */
package app.transfer;

import com.dravator.app.graphql.gen.types.WRewardResult;
import com.dravator.app.sdk.AdManager;
import com.dravator.app.sdk.ErrorMessages;
import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.app.ui.view.AddWeightedScoringView;

import app.ad.AdUtils;
import app.error.ErrorInfo;
import app.report.StringKeys;
import app.settings.DeviceSettings;
import app.util.ToastUtils;

/** The end of an ad-score video: a granted reward adds one to the score, an error is shown. */
public final class WeightedScoringRewardListener implements AdManager.ResultCallback {
    public final AddWeightedScoringView view;

    public WeightedScoringRewardListener(AddWeightedScoringView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(WRewardResult result) {
        AdUtils.hideLoading();
        // The new value is DeviceSettings' current score plus one, saved through WCoreData; for
        // example, 4 becomes 5.
        WCoreData.get().saveInt(StringKeys.get("", ""), DeviceSettings.getInstance().getScore() + 1);
        view.updateScoreText();
    }

    @Override
    public void onError(ErrorInfo error) {
        AdUtils.hideLoading();
        ToastUtils.show(ErrorMessages.errorMessage(error));
    }
}
