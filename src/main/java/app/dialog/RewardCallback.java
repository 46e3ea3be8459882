/*
 * Receives the rewarded-ad outcome requested from RewardDialog. On success it clears the loading
 * state, closes the reward dialog, adds each pending reward's value onto the returned item of the
 * same type and shows the totals in RewardResultDialog. On error it clears the same state and
 * toasts the message.
 */
package app.dialog;

import android.content.Context;

import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.app.graphql.gen.types.WRewardResult;
import com.dravator.app.sdk.AdManager;

import app.ad.AdUtils;
import app.error.ErrorInfo;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class RewardCallback implements AdManager.ResultCallback {

    public final Context context;

    public RewardCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(WRewardResult result) {
        RewardDialog.adLoading = false;
        AdUtils.hideLoading();

        List<WRewardItem> list = result.getItems();

        if (RewardDialog.rewardDialog != null && RewardDialog.rewardDialog.isShowing()) {
            RewardDialog.rewardDialog.dismiss();
        }

        ArrayList<WRewardItem> allRewards = new ArrayList<>();
        for (WRewardItem item : list) {
            allRewards.add(item);
        }

        // 计算总值。
        for (WRewardItem rewardItem : RewardDialog.pendingRewards) {
            for (WRewardItem item : allRewards) {
                if (item.getType().equals(rewardItem.getType())) {
                    int pendingValue = Double.valueOf(rewardItem.getValue()).intValue();
                    int rewardValue = Double.valueOf(item.getValue()).intValue();
                    item.setValue(pendingValue + rewardValue + "");
                }
            }
        }

        RewardResultDialog.showRewardResultDialog(context, allRewards);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        RewardDialog.adLoading = false;
        AdUtils.hideLoading();

        ToastUtils.show(errorInfo.message);
    }

}
