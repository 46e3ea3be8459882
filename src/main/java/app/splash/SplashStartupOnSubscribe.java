/*
 * Flowable source that ensures a usable token before the splash flow goes on. subscribe emits true
 * when the stored token passes the format check and the server check. Otherwise prepareStartup
 * polls for two stored values and refreshes the token. A good refresh saves the token and emits
 * true. A failed refresh shows an error dialog on the UI thread. Cancelling the dialog reruns the
 * startup task, and confirming finishes the activities. No path calls onComplete.
 */
package app.splash;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.api.GcApiClient;
import com.dravator.sdk.api.WCoreApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import app.report.StringKeys;
import app.ad.MainApplication;
import device.DeviceInfo;
import device.SdkHolder;
import app.dialog.ErrorDialog;
import app.error.ErrorInfo;
import app.device.DeviceIdProvider;
import json.JsonResponse;
import logging.Logger2;
import app.api.ApiResult;
import util.StringUtils;

public final class SplashStartupOnSubscribe implements FlowableOnSubscribe<Boolean> {

    public final SplashActivity activity;

    public SplashStartupOnSubscribe(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Sleeps for up to six seconds in total while blocking the calling thread, so it should not
     * run on the main thread.
     */
    public final void prepareStartup(FlowableEmitter<Boolean> emitter) {
        String token = WCoreData.get().getString(StringKeys.decode("", ""));
        WCoreData.get().getString("");
        WCoreData.get().getAndroidId();

        // wait up to three seconds for the value to become available
        int count = 0;
        // When the value never appears, count runs 1, 2, 3 with a one-second sleep each, and count
        // 4 breaks the loop. Each pass asks DeviceIdProvider for an id and then reads the value
        // again.
        while (StringUtils.isBlank(token)) {
            count++;
            if (count > 3) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            DeviceIdProvider.getInstance().getId();
            token = WCoreData.get().getString(StringKeys.decode("", ""));
        }

        String osid = WCoreData.get().getString(StringKeys.decode("", ""));
        int retries = 0;
        // The limit is again three waits. Here the sleep sits inside the try, so any exception,
        // including one from the device-id read, is printed and the count still advances.
        while (StringUtils.isBlank(osid)) {
            retries++;
            if (retries > 3) {
                break;
            }
            try {
                Thread.sleep(1000);
                DeviceInfo deviceInfo = SdkHolder.getInstance().deviceInfo;
                if (deviceInfo != null) {
                    deviceInfo.getDid();
                }
                osid = WCoreData.get().getString(StringKeys.decode("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both values are logged even if they are still blank after the waits, and the refresh
        // below runs either way.
        Logger2.log(StringKeys.decode("", ""), StringKeys.decode("", "") + token);
        Logger2.log(StringKeys.decode("", ""), StringKeys.decode("", "") + osid);

        // The refresh runs on this thread. Its error field alone decides the branch, and the
        // result is dereferenced without a null check.
        ApiResult apiResult = WCoreApi.getInstance().refreshUserToken();
        if (null != apiResult.error) {
            final ErrorInfo errorInfo = apiResult.error;
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    ErrorDialog.getInstance().show(activity, errorInfo, new ErrorDialog.ErrorCallback() {
                        @Override
                        public final void onConfirm() {
                            activity.finish();
                            MainApplication.instance.finishActivities();
                        }

                        @Override
                        public final void onCancel() {
                            SplashActivity.runStartupTask(activity);
                        }
                    });
                }
            };
            // The dialog must be shown from the UI thread. On this path the emitter gets nothing,
            // so the subscriber waits until the dialog's callbacks act.
            activity.runOnUiThread(runnable);
        } else {
            // On success, data holds the new token. It replaces the stored value before true is
            // emitted.
            String newToken = (String) apiResult.data;
            WCoreData.get().saveString(StringKeys.decode("", ""), newToken);
            emitter.onNext(true);
        }
    }

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Boolean> emitter) {
        String token = WCoreData.get().getString(StringKeys.decode("", ""));
        // Only a null token skips the checks. Any other stored value goes through the format check
        // and then the server check.
        if (null == token) {
            prepareStartup(emitter);
        } else {
            try {
                JsonResponse formatted = new JsonResponse(token, 1);
                if (formatted.isValid()) {
                    GcApi.getInstance();
                    boolean verified = GcApiClient.getInstance().isTokenValid(token);
                    if (!verified) {
                        prepareStartup(emitter);
                    } else {
                        emitter.onNext(true);
                    }
                } else {
                    prepareStartup(emitter);
                }
            } catch (Exception e) {
                e.printStackTrace();
                prepareStartup(emitter);
            }
        }
    }
}
