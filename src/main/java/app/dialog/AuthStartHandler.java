/*
 * Main-thread consumer of the auth info fetched by ProductInfoSource. It hides the loader first;
 * on error it shows ErrorDialog, whose cancel path retries through AuthRetryCallback, plus a
 * toast. On success it starts an interval watched by DurationChecker and runs AuthTaskEmitter on
 * an io thread with the received data, sending its results to AuthResponseHandler. The stored
 * activity and callback are read by those helpers.
 */
package app.dialog;

import android.app.Activity;

import com.dravator.app.sdk.ErrorMessages;

import app.ad.AdUtils;
import app.api.ApiResult;
import app.error.ErrorInfo;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * app.dialog.AuthStartHandler
 * 下游线程接收信息，并做校验
 */
public final class AuthStartHandler implements Consumer {

     public final AuthHelper.AuthCallback callback;
     public final Activity activity;

     public AuthStartHandler(Activity activity, AuthHelper.AuthCallback authCallback) {
        this.activity = activity;
        this.callback = authCallback;
    }

    @Override
    public final void accept(Object o) {
        ApiResult<String> result = (ApiResult<String>) o;
        // Hidden before branching, so both the error and the success path start with no loader.
        AdUtils.hideLoading();
        ErrorInfo error = result.error;
        if (error != null) {
            ErrorDialog errorDialog = ErrorDialog.getInstance();
            AuthRetryCallback retryAuth = new AuthRetryCallback(this);
            errorDialog.show(activity, error, retryAuth);
            ToastUtils.show(ErrorMessages.errorMessage(error));
        } else {
            // The first value 0 arrives after 10 s, so DurationChecker's time > 15 is first true
            // at value 16, 170 s after subscribing.
            Observable.interval(
                    10,
                    TimeUnit.SECONDS
            )
                    .subscribeOn(Schedulers.io()) // 上游线程
                    .observeOn(AndroidSchedulers.mainThread()) // 下游线程
                    .subscribe(
                            new DurationChecker()
                    );
            // The emitter makes the blocking authV2 call and a network request, so it runs on the
            // io scheduler, not the main thread.
            Flowable.create(new AuthTaskEmitter(this, result), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io()) // 上游线程
                    .observeOn(AndroidSchedulers.mainThread()) // 下游线程
                    .subscribe(
                            new AuthResponseHandler(this)
                    );
        }
    }

}
