/*
 * Shows a seven-day sign-in panel. On creation it fetches sign-in info off the main thread, fills
 * the day cells, stores today's signed flag and shows either the double-reward button or the
 * already-signed button. Clicks lead to a direct reward claim or to a rewarded-video ad. Both
 * paths refuse when already signed. On success each shows a reward dialog, fetches the panel data
 * again and dismisses the shared dialog in ListenerHolder when a listener is set. The signed field
 * is written by the fetch callback and read by both reward paths, so a request made before the
 * first fetch returns sees its default of false.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.app.graphql.gen.types.WRewardResult;
import com.dravator.app.graphql.gen.types.WRewardTarget;
import com.dravator.app.graphql.gen.types.WSignInInfo;
import com.dravator.app.graphql.gen.types.WSignInItem;
import com.dravator.app.sdk.AdManager;
import com.dravator.app.sdk.AdRequest;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.app.sdk.ErrorMessages;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import app.ad.AdUtils;
import app.ad.AppStateManager;
import app.dialog.ListenerHolder;
import app.dialog.RewardDialog;
import app.error.ErrorInfo;
import app.report.StringKeys;
import app.api.ApiResult;
import app.settings.DeviceSettings;
import app.util.ToastUtils;
import app.transfer.SignDayView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicStyle2SIgnView extends RelativeLayout implements View.OnClickListener {

    /**
     * Sign-in id from the last successful fetch; it stays null until one arrives.
     */
    public String signId;
    /**
     * Today's status from the last successful fetch; claimReward and watchAdForReward return early
     * with a toast when it is true.
     */
    public boolean signed;

    /**
     * Cells are kept in display order, so index 0 is day 1. getData pairs the returned items with
     * cells by this index.
     */
    public final ArrayList<SignDayView> dayViews = new ArrayList<>();
    public final MusicStyle2SignItemView day1View;
    public final MusicStyle2SignItemView day2View;
    public final MusicStyle2SignItemView day3View;
    public final MusicStyle2SignItemView day4View;
    public final MusicStyle2SignItemView day5View;
    public final MusicStyle2SignItemView day6View;
    /**
     * The last day uses a different view type but fits the same list through SignDayView.
     */
    public final MusicSign7View day7View;
    public final ButtonSignDoubleRVView doubleRewardButton;
    public final ButtonSignExistsView signButton;

    /**
     * Reward and close handlers only test this for null before dismissing the shared dialog.
     */
    public SignListener listener;

    /**
     * Static entry point that the reward callbacks use to reach the private getData and refresh
     * the panel.
     */
    public static void refresh(MusicStyle2SIgnView self) {
        self.getData();
    }

    public MusicStyle2SIgnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before any findViewById below, or those lookups find
        // nothing.
        View.inflate(context, R.layout.view_music_style_2_sign, this);

        ((ImageView) findViewById(R.id.view_music_style_2_sign_close)).setOnClickListener(this);
        day1View = ((MusicStyle2SignItemView) findViewById(R.id.view_music_style_2_sign_item_1));
        day2View = ((MusicStyle2SignItemView) findViewById(R.id.view_music_style_2_sign_item_2));
        day3View = ((MusicStyle2SignItemView) findViewById(R.id.view_music_style_2_sign_item_3));
        day4View = ((MusicStyle2SignItemView) findViewById(R.id.view_music_style_2_sign_item_4));
        day5View = ((MusicStyle2SignItemView) findViewById(R.id.view_music_style_2_sign_item_5));
        day6View = ((MusicStyle2SignItemView) findViewById(R.id.view_music_style_2_sign_item_6));
        day7View = ((MusicSign7View) findViewById(R.id.view_music_style_2_sign_item));

        dayViews.add(day1View);
        dayViews.add(day2View);
        dayViews.add(day3View);
        dayViews.add(day4View);
        dayViews.add(day5View);
        dayViews.add(day6View);
        dayViews.add(day7View);
        ((TextView) findViewById(R.id.view_music_style_2_sign_info)).setOnClickListener(this);


        doubleRewardButton = ((ButtonSignDoubleRVView) findViewById(R.id.view_music_style_2_sign_daily_double));
        // Each button listener gets this view so it can call back into the panel.
        doubleRewardButton.setListener(new MusicStyle2SignDoubleListener(this));
        signButton = ((ButtonSignExistsView) findViewById(R.id.view_music_style_2_sign_done));
        signButton.setListener(new MusicStyle2SignExistsListener(this));

        // The fetch starts during construction, so the cells and buttons fill in asynchronously
        // after the view is built.
        getData();

    }

    /**
     * Builds a Flowable with DROP backpressure that does its work on the io scheduler and delivers
     * on the main thread, so views are only touched there.
     */
    private void getData() {
        Flowable<Object> flowable = Flowable.create(new SignInSource(), BackpressureStrategy.DROP);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object o) {
                        ApiResult apiResult = (ApiResult) o;
                        // An ApiResult carrying an error changes nothing, and the fields and views
                        // keep their previous state.
                        if (apiResult.error == null) {
                            WSignInInfo signInInfo = (WSignInInfo) apiResult.data;
                            signId = signInInfo.getSignId();
                            signed = signInInfo.isSignedToday();
                            DeviceSettings.getInstance();
                            // Stores the signed flag in WCoreData under a StringKeys key, so it is
                            // saved beyond this view.
                            WCoreData.get().saveBoolean(StringKeys.decode("", ""), signed);

                            List<WSignInItem> items = signInInfo.getItems();
                            // Cells are filled only when the item count equals the cell count.
                            // Seven items fill days 1 to 7, while six, eight or zero items leave
                            // every cell as it was.
                            if (items.size() > 0 && items.size() == dayViews.size()) {
                                for (int index = 0; index < items.size(); index++) {
                                    WSignInItem item = items.get(index);
                                    dayViews.get(index).setDay(index + 1);
                                    dayViews.get(index).setData(item);
                                }
                            }

                            for (int index = 0; index < items.size(); index++) {
                                // result is not used
                                signId.equals(items.get(index).getId());
                            }

                            // Exactly one of the two buttons is shown. INVISIBLE rather than GONE
                            // keeps the hidden button's space, so the layout does not shift when
                            // they swap.
                            if (signed) {
                                doubleRewardButton.setVisibility(INVISIBLE);
                                signButton.setVisibility(VISIBLE);
                            } else {
                                doubleRewardButton.setVisibility(VISIBLE);
                                signButton.setVisibility(INVISIBLE);
                            }

                        }
                    }
                });
    }

    /**
     * Requests the reward through RewardFetcher on the io scheduler and handles the result on the
     * main thread. An error shows the ErrorMessages text as a toast. Success shows the reward
     * items, fetches the panel data again and may close the dialog.
     */
    public final void claimReward() {
        if (signed) {
            ToastUtils.show(StringKeys.decode("", ""));
            return;
        }
        Flowable<Object> flowable = Flowable.create(new RewardFetcher(), BackpressureStrategy.DROP);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object o) {
                        ApiResult apiResult = (ApiResult) o;
                        if (apiResult.error != null) {
                            ToastUtils.show(ErrorMessages.errorMessage(apiResult.error));
                        } else {
                            WRewardResult result = (WRewardResult) apiResult.data;
                            List<WRewardItem> items = result.getItems();
                            RewardDialog.showRewardDialog(getContext(), items);
                            // Fetching again lets signed become true, which blocks repeat claims
                            // once the new data arrives.
                            refresh(MusicStyle2SIgnView.this);
                            if (listener != null) {
                                Dialog dialog = ListenerHolder.listener;
                                if (dialog != null && dialog.isShowing()) {
                                    ListenerHolder.listener.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows a loading indicator, then requests a rewarded-video ad whose reward target is
     * WGAME_SIGN_AMOUNT2. Both callbacks hide the indicator first.
     */
    public final void watchAdForReward() {
        if (signed) {
            ToastUtils.show(StringKeys.decode("", ""));
            return;
        }
        AdUtils.showLoading(getContext());
        AdManager manager = AdManager.getInstance();
        AdType type = AdType.REWARDED_VIDEO;
        String adType = type.getValue();
        // The ad unit id is looked up from the platform constant and the ad type.
        String adUnitId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, type);
        String target = WRewardTarget.WGAME_SIGN_AMOUNT2.name();
        AdRequest request = new AdRequest();
        request.target = target;
        request.adType = adType;
        request.adUnitId = adUnitId;
        request.extra = null;
        manager.loadRewardAd(request, new AdManager.ResultCallback() {
            @Override
            public final void onSuccess(WRewardResult result) {
                // Loading is hidden before the reward dialog opens, so the indicator does not stay
                // over it.
                AdUtils.hideLoading();
                List<WRewardItem> items = result.getItems();
                RewardDialog.showRewardDialog(getContext(), items);
                refresh(MusicStyle2SIgnView.this);
                if (listener != null) {
                    Dialog dialog = ListenerHolder.listener;
                    if (dialog != null && dialog.isShowing()) {
                        ListenerHolder.listener.dismiss();
                    }
                }
            }

            @Override
            public final void onError(ErrorInfo errorInfo) {
                AdUtils.hideLoading();
                ToastUtils.show(errorInfo.message);
            }
        });
    }

    /**
     * Every click first reports an event to AppStateManager, then branches on the view id. Ids not
     * listed here do nothing further.
     */
    @Override
    public final void onClick(View v) {
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        if (v.getId() == R.id.view_music_style_2_sign_close) {
            // Close dismisses the shared dialog only when a listener was set and the dialog is
            // showing.
            if (listener != null) {
                Dialog dialog = ListenerHolder.listener;
                if (dialog != null && dialog.isShowing()) {
                    ListenerHolder.listener.dismiss();
                }
            }
        } else if (v.getId() == R.id.view_music_style_2_sign_double) {
            watchAdForReward();
        } else if (v.getId() == R.id.view_music_style_2_sign_info) {
            claimReward();
        }
    }

    public void setListener(SignListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; this view uses it only as a non-null marker.
     */
    public interface SignListener {

    }

}
