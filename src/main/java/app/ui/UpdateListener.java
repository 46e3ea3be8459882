/*
 * Update-screen callback in which cancelling calls MainApplication.instance.finishActivities() and
 * confirming does nothing.
 */
package app.ui;

import com.dravator.app.ui.activity.update.UpdateActivity;

import app.ad.MainApplication;

public final class UpdateListener implements UpdateActivity.UpdateCallback {

    @Override
    public final void onCancel() {
        MainApplication.instance.finishActivities();
    }

    @Override
    public final void onConfirm() {
    }
}
