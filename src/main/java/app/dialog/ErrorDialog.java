/*
 * Shows one blocking error dialog at a time for an ErrorInfo, applies side effects chosen by the
 * error code, and routes its buttons to an ErrorCallback. show inflates the layout, sizes the
 * window to full width, displays it, then checks the code: timestamp and unauthorized errors
 * toast, a device ban saves a flag and finishes activities, and a log-out saves a flag. Three
 * confirm views share one listener and three cancel views share another. Cancelling an
 * unauthorized error also starts a token refresh on the io scheduler, and its result is toasted on
 * the main thread.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.dravator.app.sdk.ErrorMessages;
import com.dravator.common.data.WCoreData;

import app.ad.MainApplication;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.report.StringKeys;
import app.ui.transfer.DebouncedClickListener;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ErrorDialog {
    /**
     * Lazily created shared instance; volatile so a write on one thread is visible to readers on
     * others.
     */
    public static volatile ErrorDialog instance;
    /**
     * The most recently built dialog; show only reads it to decide whether one is still visible.
     */
    public Dialog dialog;

    public static synchronized ErrorDialog getInstance() {
        if (instance == null) {
            synchronized (ErrorDialog.class) {
                instance = new ErrorDialog();
            }
        }

        return instance;
    }

    public void show(Context context, ErrorInfo error, ErrorCallback callback) {
        // Returns early while a dialog is visible, so an error arriving meanwhile is dropped and
        // its callback never runs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View contentView = View.inflate(context, R.layout.dialog_exception, null);
        dialog = new Dialog(context, R.style.LoginDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        // Neither back press nor an outside touch closes the dialog, so only the button listeners
        // below dismiss it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        if (error != null) {
            if (error.code == ErrorCode.SYSTEM_TIMESTAMP_ERROR.info.code) {
                ToastUtils.show(StringKeys.resolve("", ""));
            } else {
                // A device ban stores a boolean flag and then finishes the application's
                // activities, right after the dialog was shown.
                if (error.code == ErrorCode.DEVICE_BAN.info.code) {
                    WCoreData.get().saveBoolean(StringKeys.resolve("", ""), true);
                    MainApplication.instance.finishActivities();
                } else if (error.code == ErrorCode.USER_LOG_OUT.info.code) {
                    WCoreData.get().saveBoolean(StringKeys.resolve("", ""), true);
                } else if (error.code == ErrorCode.UNAUTHORIZED.info.code) {
                    ToastUtils.show(StringKeys.resolve("", ""));
                }
            }
        }

        TextView errorMessageTextView = contentView.findViewById(R.id.view_error_message);
        // The text comes from ErrorMessages for the error that was passed in, apart from the code
        // branches above.
        String message = ErrorMessages.errorMessage(error);
        errorMessageTextView.setText(message);
        View confirmButton1 = contentView.findViewById(R.id.intbtn_1);
        View confirmButton2 = contentView.findViewById(R.id.intbtn_2);
        View confirmButton3 = contentView.findViewById(R.id.txtbtn_1);
        View cancelButton1 = contentView.findViewById(R.id.txtbtn_2);
        View cancelButton2 = contentView.findViewById(R.id.txtbtn_3);
        View cancelButton3 = contentView.findViewById(R.id.txtbtn_4);
        // Dismissing before the callback means the callback can call show again without being
        // stopped by the isShowing guard.
        DebouncedClickListener confirmButtonClick = new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        };
        DebouncedClickListener cancelButtonClick = new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }

                // error is captured from show's parameter, so this check uses the error this
                // dialog was built for, not a later one.
                if (error != null && error.code == ErrorCode.UNAUTHORIZED.info.code) {
                    // The refresh source is built with 9 and its result is handed to ToastConsumer
                    // on the main thread.
                    Flowable.create(new login.UserTokenRefreshSource(9), BackpressureStrategy.DROP)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ToastConsumer());
                }
            }
        };

        confirmButton1.setOnClickListener(confirmButtonClick);
        confirmButton2.setOnClickListener(confirmButtonClick);
        confirmButton3.setOnClickListener(confirmButtonClick);
        cancelButton1.setOnClickListener(cancelButtonClick);
        cancelButton2.setOnClickListener(cancelButtonClick);
        cancelButton3.setOnClickListener(cancelButtonClick);
        cancelButton1.setVisibility(View.VISIBLE);
        // Only for a log-out error is the first cancel view hidden; the other two cancel views
        // keep the same listener.
        if (error != null && error.code == ErrorCode.USER_LOG_OUT.info.code) {
            cancelButton1.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the dialog is dismissed; onConfirm from any confirm view, onCancel from any
     * cancel view.
     */
    public interface ErrorCallback {
        void onConfirm();

        void onCancel();
    }
}
