package app.security;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;

import app.dialog.ErrorDialog;
import app.dialog.SplashDialog;
import app.error.ErrorCode;

/** Shown at start on a device the app has shut out (banned or unsafe): its one button closes the app. */
public final class PrivacyGuard {

    public interface Callback {
        void onDismiss();
    }

    public static void show(SplashActivity activity, Callback callback) {
        SplashDialog.showSplashDialog(activity, ErrorCode.DEVICE_BAN.info, new ErrorDialog.ErrorCallback() {
            @Override
            public void onConfirm() {
                callback.onDismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
