/*
 * Receives AuthTaskEmitter's Boolean result on the main thread and splits it three ways: error,
 * granted or refused. An error hides the loader, shows the error text and logs an event carrying
 * the error; otherwise a success event is logged, and a true flag starts the SdkKeySource fetch
 * that AuthCompleteHandler finishes, while false shows a toast and hides the loader. Analytics
 * events are sent only when AnalyticsManager is enabled.
 */
package app.dialog;

import com.dravator.app.sdk.ErrorMessages;

import app.ad.AdUtils;
import app.analytics.AnalyticsManager;
import app.api.ApiResult;
import app.error.ErrorInfo;
import app.report.StringKeys;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * app.dialog.AuthResponseHandler
 * 处理授权获取结果
 */
public final class AuthResponseHandler implements Consumer {

     public final AuthStartHandler owner;

     public AuthResponseHandler(AuthStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        // Unchecked cast; the upstream Flowable is typed ApiResult<Boolean>, so only that shape
        // arrives here.
        ApiResult<Boolean> result = (ApiResult<Boolean>) o;
        ErrorInfo error = result.error;
        // An error wins over data: data is not read at all on this path.
        if (error != null) {
            AdUtils.hideLoading();
            ToastUtils.show(ErrorMessages.errorMessage(error));
            // Two entries are tracked: a fixed decrypted event value and the error's toString.
            if (AnalyticsManager.getInstance().isEnabled()) {
                HashMap<String, Object> props = new HashMap<>();
                props.put(
                        StringKeys.decrypt(
                                "",
                                ""
                        ),
                        StringKeys.decrypt(
                                "",
                                ""
                        )
                );
                props.put(
                        StringKeys.decrypt(
                                "",
                                ""
                        ),
                        error.toString()
                );
                AnalyticsManager.getInstance().track(props);
            }
        } else {
            if (AnalyticsManager.getInstance().isEnabled()) {
                HashMap<String, Object> props = new HashMap<>();
                props.put(
                        StringKeys.decrypt(
                                "",
                                ""
                        ),
                        StringKeys.decrypt(
                                "",
                                ""
                        )
                );
                AnalyticsManager.getInstance().track(props);
            }
            boolean data = result.data;
            if (data) {
                // Passes this handler so AuthCompleteHandler can reach AuthStartHandler's callback
                // through owner.owner.
                Flowable.create(new SdkKeySource(), BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.io()) // 上游线程
                        .observeOn(AndroidSchedulers.mainThread()) // 下游线程
                        .subscribe(
                                new AuthCompleteHandler(this)
                        );
            } else {
                // A false flag ends the flow here with a toast; the loader is hidden because no
                // later stage will run.
                ToastUtils.show(StringKeys.decrypt(
                        "",
                        ""
                ));
                AdUtils.hideLoading();
                AuthHelper.AuthCallback authCallback = owner.callback;
            }
        }
    }

}
