/*
 * Click handler for an error screen. It dismisses the shared splash dialog, tells the error
 * callback the dialog was cancelled, and for an unauthorized error starts a token refresh stream
 * off the main thread.
 */
package app.click;

import android.view.View;

import app.dialog.ErrorConsumer;
import app.dialog.ErrorDialog;
import app.dialog.SplashDialog;
import app.error.ErrorCode;
import app.error.ErrorInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LogoutClickListener implements View.OnClickListener {
    public final Object callback;
    public final Object error;

    public LogoutClickListener(Object callback, Object error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void onClick(View view) {
        // callback must be an ErrorCallback or null. error must be a non-null ErrorInfo, because
        // its code is read below; any other type fails the cast.
        ErrorDialog.ErrorCallback errorCallback = (ErrorDialog.ErrorCallback) this.callback;
        ErrorInfo errorInfo = (ErrorInfo) this.error;
        // The splash dialog is closed before the callback runs, so it is not left showing over
        // whatever the callback opens.
        if (SplashDialog.splashDialog != null && SplashDialog.splashDialog.isShowing()) {
            SplashDialog.splashDialog.dismiss();
        }
        if (errorCallback != null) {
            errorCallback.onCancel();
        }
        // Only the unauthorized error code starts the refresh. Other codes stop after the cancel
        // callback.
        if (errorInfo.code == ErrorCode.UNAUTHORIZED.info.code) {
            // The stream is subscribed on an io thread, and its results are delivered on the main
            // thread to an ErrorConsumer. DROP discards items the subscriber has not requested.
            Flowable.create(new login.UserTokenRefreshSource(8), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorConsumer());
        }
    }
}
