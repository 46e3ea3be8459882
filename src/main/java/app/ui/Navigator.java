/*
 * Maps a string key to an action and runs it from the given context. Each call first records the
 * key as an analytics event when analytics is enabled. It then tests the key against a chain of
 * keys from StringKeys, and the first match wins, so branch order matters. Matches open a shared
 * sign-out dialog held in PopupHolder, start one of several activities, or run a background update
 * check whose result opens UpdateActivity or shows a toast. A key that matches no branch only
 * produces the analytics event.
 */
package app.ui;

import app.util.ToastUtils;

import app.report.StringKeys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.logout.LogOutActivity;
import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.sdk.feedback.WFeedbackActivity;
import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.app.ui.activity.about.AboutActivity;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.app.ui.activity.update.UpdateActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.api.GcApiClient;

import app.analytics.AnalyticsManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import app.api.ApiResult;

import app.dialog.CloseAndResetClickListener;
import app.dialog.CloseDialogClickListener;
import app.dialog.PopupHolder;

/**
 * Static utilities: navigate
 */
public final class Navigator {

    /**
     * The context inflates and shows a dialog and starts activities without
     * FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity.
     */
    public static void navigate(final Context context, final String key) {
        AnalyticsManager.getInstance().getClass();
        if (AnalyticsManager.isEnabled()) {
            // The event map is built only when analytics is on and holds one entry, whose value is
            // a prefix string followed by the key.
            final HashMap event = new HashMap();
            event.put(StringKeys.get("", ""), StringKeys.get("", "") + key);
            AnalyticsManager.getInstance().track(event);
        }

        // Either of two keys opens the dialog. The guard on PopupHolder.dialog keeps a second
        // dialog from stacking on one that is still showing, while a dialog that was dismissed
        // gets replaced.
        if (StringKeys.get("", "").equalsIgnoreCase(key) || StringKeys.get("", "").equalsIgnoreCase(key)) {
            Dialog ttLicWarnDialog = PopupHolder.dialog;
            if (ttLicWarnDialog == null || !ttLicWarnDialog.isShowing()) {
                final View ttLicWarnView = View.inflate(context, R.layout.dialog_sign_out, null);
                // The new dialog is stored in the shared static field so the next call's guard can
                // see whether it is still showing.
                PopupHolder.dialog = new Dialog(context, R.style.LoginDialog);
                // Outside taps and the back key are both disabled, so the dialog can be closed
                // only through the views wired below.
                PopupHolder.dialog.setCanceledOnTouchOutside(false);
                PopupHolder.dialog.setContentView(ttLicWarnView);
                PopupHolder.dialog.setCancelable(false);
                final WindowManager.LayoutParams params = PopupHolder.dialog.getWindow().getAttributes();
                // The window is made as wide as the screen and as tall as its content.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                PopupHolder.dialog.getWindow().setAttributes(params);
                PopupHolder.dialog.show();
                final View.OnClickListener closeListener = new CloseDialogClickListener();
                final View.OnClickListener closeAndResetListener = new CloseAndResetClickListener();
                final ImageView closeImageViewTop = ttLicWarnView.findViewById(R.id._ImageViewClose);
                final ImageView closeImageViewBottom = ttLicWarnView.findViewById(R.id._ImageViewDisagree);
                final View closeViewTop = ttLicWarnView.findViewById(R.id._TextViewDisagree);
                final View resetViewBg = ttLicWarnView.findViewById(R.id._TextViewAgree);
                final View resetImageViewBottom = ttLicWarnView.findViewById(R.id._ImageViewAgree);
                // The three close and disagree views share one listener, and the two agree views
                // share the other.
                closeImageViewTop.setOnClickListener(closeListener);
                closeViewTop.setOnClickListener(closeListener);
                closeImageViewBottom.setOnClickListener(closeListener);
                resetViewBg.setOnClickListener(closeAndResetListener);
                resetImageViewBottom.setOnClickListener(closeAndResetListener);
            }
        } else if (StringKeys.get("", "").equalsIgnoreCase(key)) {
            final Intent redBagIntent = new Intent(context, LogOutActivity.class);
            context.startActivity(redBagIntent);
        } else if (StringKeys.get("", "").equalsIgnoreCase(key)) {
            // no action for this key
        } else if (StringKeys.get("", "").equalsIgnoreCase(key)) {
            // The H5 intents carry a fixed extra plus a URL read from WCoreData under a stored
            // key. If that lookup returns null, the extra is stored as null.
            final Intent redBagIntent = new Intent(context, H5Activity.class);
            redBagIntent.putExtra(StringKeys.get("", ""), StringKeys.get("", ""));
            final String callBackUrl = WCoreData.get().getString(StringKeys.get("", ""));
            redBagIntent.putExtra(StringKeys.get("", ""), callBackUrl);
            context.startActivity(redBagIntent);
        } else if (StringKeys.get("", "").equalsIgnoreCase(key)) {
            final Intent redBagIntent = new Intent(context, H5Activity.class);
            redBagIntent.putExtra(StringKeys.get("", ""), StringKeys.get("", ""));
            final String callBackUrl = WCoreData.get().getString(StringKeys.get("", ""));
            redBagIntent.putExtra(StringKeys.get("", ""), callBackUrl);
            context.startActivity(redBagIntent);
        } else if (StringKeys.get("", "").equalsIgnoreCase(key)) {
            final Intent redBagIntent = new Intent(context, AboutActivity.class);
            context.startActivity(redBagIntent);
        } else if (StringKeys.get("", "").equals(key)) {
            final Intent wFeedbackIntent = new Intent(context, WFeedbackActivity.class);
            context.startActivity(wFeedbackIntent);
        } else if (StringKeys.get("", "").equals(key)) {
            final Intent h5Intent = new Intent(context, H5Activity.class);
            h5Intent.putExtra(StringKeys.get("", ""), StringKeys.get("", ""));
            final String callBackUrl = WCoreData.get().getString(StringKeys.get("", ""));
            h5Intent.putExtra(StringKeys.get("", ""), callBackUrl);
            context.startActivity(h5Intent);
        } else if (StringKeys.get("", "").equals(key)) {
            final Intent h5Intent = new Intent(context, H5Activity.class);
            h5Intent.putExtra(StringKeys.get("", ""), StringKeys.get("", ""));
            final String callBackUrl = WCoreData.get().getString(StringKeys.get("", ""));
            h5Intent.putExtra(StringKeys.get("", ""), callBackUrl);
            context.startActivity(h5Intent);
        } else if (StringKeys.get("", "").equalsIgnoreCase(key)) {
            // Query the client update off the main thread, then open the update screen or show a toast
            Flowable.create(new FlowableOnSubscribe<ApiResult<GCClientUpdate>>() {
                @Override
                public void subscribe(@NonNull FlowableEmitter<ApiResult<GCClientUpdate>> emitter) {
                    GcApi.getInstance().getClass();
                    // The single ApiResult from the update check is emitted as one item.
                    emitter.onNext(GcApiClient.getInstance().checkClientUpdate());
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResult<GCClientUpdate>>() {
                        @Override
                        public void accept(ApiResult<GCClientUpdate> r) {
                            String msg;
                            // An error takes precedence: when error is set, the failure message is
                            // shown even if data is also present.
                            if (r.error != null) {
                                msg = StringKeys.get("", "");
                            } else {
                                final GCClientUpdate info = (GCClientUpdate) r.data;
                                // Only a non-null update whose category is set and is not
                                // NO_UPDATE counts. A null category is handled like NO_UPDATE and
                                // falls through to the toast.
                                if (info != null && info.getCategory() != null && info.getCategory() != GCUpdateCategory.NO_UPDATE) {
                                    // Both static fields are set before startActivity, so they are
                                    // already in place when the activity is created.
                                    UpdateActivity.listener = new UpdateListener();
                                    UpdateActivity.pendingUpdate = info;
                                    context.startActivity(new Intent(context, UpdateActivity.class));
                                    // Returning here skips the toast, so each check ends in either
                                    // the update screen or a single toast, never both.
                                    return;
                                } else {
                                    msg = StringKeys.get("", "");
                                }
                            }
                            ToastUtils.show(msg);
                        }
                    });
        }
    }
}
