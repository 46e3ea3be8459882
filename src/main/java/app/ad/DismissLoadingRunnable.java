/*
 * When run, dismisses the loading dialog stored in AdUtils.loadingDialog, and does nothing if none
 * was ever created.
 */
package app.ad;

public final class DismissLoadingRunnable implements Runnable {

    @Override
    public final void run() {
        if (AdUtils.loadingDialog != null) {
            AdUtils.loadingDialog.dismiss();
        }
    }
}
