package app.ui;

import com.dravator.app.ui.activity.update.UpdateActivity;

import app.ad.MainApplication;

public final class UpdateListener implements UpdateActivity.Callback {

    @Override
    public final void onExit() {
        MainApplication.instance.finishActivities();
    }

    @Override
    public final void onCancel() {
    }
}
