/*
 * Offers four buttons that all lead to one rewarded-video flow for adding a weighted score, and
 * shows the current score from DeviceSettings. Each click reports an event first. It stops with a
 * toast if the score has reached 10 or if a rewarded-video interval is still running. Otherwise it
 * shows loading, builds an AdRequest for the GroMore rewarded-video unit, and passes the result to
 * a WeightedScoringRewardListener bound to this view. Registering with ActivityLifecycleHelper
 * lets onDataChanged refresh the score text.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.ad.AdUtils;
import app.ad.AppStateManager;
import app.device.ActivityLifecycleHelper;
import app.report.StringKeys;
import app.settings.DeviceSettings;
import app.transfer.ParamUtils;
import app.transfer.ScoringTask;
import app.transfer.WeightedScoringRewardListener;
import app.util.ToastUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.dravator.app.graphql.gen.types.WRewardTarget;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.app.sdk.AdManager;
import com.dravator.app.sdk.AdRequest;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

public class AddWeightedScoringView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    public AddWeightedScoringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_add_weighted_scoring, this);

        rewardSourceButton = findViewById(R.id.source_reward_button_id);
        adSourceButton = findViewById(R.id.source_ad_button_id);
        downloadSourceButton = findViewById(R.id.source_download_associate_button_id);
        addScoringButton = findViewById(R.id.source_add_weighted_scoring_id);

        scoreText = findViewById(R.id.score_text_id);
        // Called only after scoreText is assigned, because updateScoreText reads that field.
        // Calling it earlier would hit a null TextView.
        updateScoreText();

        rewardSourceButton.setOnClickListener(this);
        adSourceButton.setOnClickListener(this);
        downloadSourceButton.setOnClickListener(this);
        addScoringButton.setOnClickListener(this);

        // Registered as an observer from the constructor. From then on, onDataChanged is how score
        // changes reach the text.
        ActivityLifecycleHelper.register(this);
    }

    public final void updateScoreText() {
        int current = DeviceSettings.getInstance().getScore();
        // At 10 or more, a fixed decoded message replaces the number. Below that, a score such as
        // 3 is appended through ParamUtils and followed by a decoded suffix.
        if (current >= 10) {
            scoreText.setText(StringKeys.decode("", ""));
        } else {
            StringBuilder builder = new StringBuilder();
            ParamUtils.appendKeyValue("", "", builder, current);
            scoreText.setText(builder.append(StringKeys.decode("", "")).toString());
        }
    }

    @Override
    public final void onDataChanged(int type) {
        updateScoreText();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));

        // All four buttons take the same path. Clicks from any other view only report the event.
        if (id == R.id.source_reward_button_id
                || id == R.id.source_ad_button_id
                || id == R.id.source_download_associate_button_id
                || id == R.id.source_add_weighted_scoring_id) {
            DeviceSettings settings = DeviceSettings.getInstance();
            // Uses the same threshold of 10 as updateScoreText, so the text and this check agree
            // on when adding stops.
            if (settings.getScore() >= 10) {
                ToastUtils.show(StringKeys.decode("", ""));
                return;
            }

            AdType type = AdType.REWARDED_VIDEO;
            WCoreData d = WCoreData.get();
            // A positive remaining interval, such as 30, is put into the toast and no ad is
            // requested. A value of 0 or less lets the request go ahead.
            int remain = d.getAdIntervalRemaining(type);
            if (remain > 0) {
                StringBuilder builder = new StringBuilder();
                ParamUtils.appendKeyValue("", "", builder, remain);
                ToastUtils.show(builder.append(StringKeys.decode("", "")).toString());
                return;
            }

            // The loading indicator is shown before the ad load begins.
            AdUtils.showLoading(getContext());

            AdManager manager = AdManager.getInstance();
            String typeStr = type.getValue();

            String adId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, type);

            // The reward target is the enum constant's name, which ties the reward to this scoring
            // action.
            String rewardTarget = WRewardTarget.WGAME_ADD_WEIGHTED_SCORING.name();
            AdRequest request = new AdRequest();
            request.target = rewardTarget;
            request.adType = typeStr;
            request.adUnitId = adId;
            request.extra = null;

            manager.loadRewardAd(request, new WeightedScoringRewardListener(this));

            // ScoringTask starts on a new thread right after the ad request, without waiting for
            // the ad result.
            new Thread(new ScoringTask()).start();
        }
    }

    public final View rewardSourceButton, adSourceButton, downloadSourceButton, addScoringButton;

    public final TextView scoreText;

}
