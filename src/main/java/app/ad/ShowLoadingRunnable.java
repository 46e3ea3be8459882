/*
 * Shows a loading dialog and stores it in the shared AdUtils.loadingDialog field so that
 * DismissLoadingRunnable can close it.
 */
package app.ad;

import android.content.Context;

import app.widget.LoadingDialog;

import com.dravator.sdk.base.R;

public final class ShowLoadingRunnable implements Runnable {
    public final Context context;

    public ShowLoadingRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // A new dialog is built only when none exists or the stored one is hidden. A showing
        // dialog is left alone, so dialogs never stack.
        if (AdUtils.loadingDialog == null || !AdUtils.loadingDialog.isShowing()) {
            LoadingDialog dialog = new LoadingDialog(this.context, R.style.WBaseAppLoadingStyle);
            AdUtils.loadingDialog = dialog;
            dialog.show();
        }
    }
}
