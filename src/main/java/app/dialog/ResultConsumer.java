/*
 * Handles the bind result on the main thread. It hides the loading indicator and toasts any error,
 * and for a true result it starts a WeChat user-info fetch whose emission goes to DismissConsumer.
 * When analytics is enabled it tracks a map that marks a failure along with the error text, or
 * marks a success; a false result tracks nothing.
 */
package app.dialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import app.ad.AdUtils;
import app.analytics.AnalyticsManager;
import app.api.ApiResult;
import app.error.ErrorInfo;
import app.report.StringKeys;
import app.util.ToastUtils;
import com.dravator.app.sdk.ErrorMessages;

public final class ResultConsumer implements Consumer {
    public final LoginListener listener;

    public ResultConsumer(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object t) {
        // The raw Object is cast to ApiResult<Boolean>, so any other type throws
        // ClassCastException.
        ApiResult<Boolean> result = (ApiResult<Boolean>) t;
        AdUtils.hideLoading();
        ErrorInfo error = result.error;
        HashMap<String, Object> map = new HashMap<>();
        if (error != null) {
            String message = ErrorMessages.errorMessage(error);
            ToastUtils.show(message);
            // Returning here skips tracking, but the error toast has already been shown.
            if (!AnalyticsManager.getInstance().isEnabled()) {
                return;
            }
            map.put(StringKeys.resolve("", ""), StringKeys.resolve("", ""));
            map.put(StringKeys.resolve("", ""), error.toString());
        } else {
            // Unboxing a null data value throws NullPointerException, and a false value returns
            // before any fetch or tracking.
            boolean data = result.data;
            if (!data) {
                return;
            }
            // The fetch runs on the io scheduler, and DismissConsumer receives this consumer and
            // runs on the main thread.
            Flowable.create(new SessionSubscriber(), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DismissConsumer(this));
            if (!AnalyticsManager.getInstance().isEnabled()) {
                return;
            }
            map.put(StringKeys.resolve("", ""), StringKeys.resolve("", ""));
        }
        AnalyticsManager.getInstance().track(map);
    }
}
