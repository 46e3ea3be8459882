package app.account;

import android.app.Activity;

import app.dialog.ErrorDialog;
import app.error.ErrorCode;

/** The "you have been logged out" dialog: its only button ends the session through the callback. */
public final class ForceLogoutHelper {

    public interface Callback {
        void onLogout();
    }

    public static void show(Activity activity, Callback callback) {
        ErrorDialog.getInstance().show(activity, ErrorCode.USER_LOG_OUT.info, new ErrorDialog.ErrorCallback() {
            @Override
            public void onConfirm() {
                callback.onLogout();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
