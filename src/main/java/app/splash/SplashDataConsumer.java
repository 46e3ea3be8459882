package app.splash;

import com.dravator.app.sdk.SplashController;
import com.dravator.app.sdk.SplashDismissTask;
import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;

/** The user's data is in: wait (on a thread of its own) for the ad SDK, then take the next step. */
public final class SplashDataConsumer implements Consumer<Object> {

    public final SplashActivity activity;

    public SplashDataConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object loaded) {
        SplashController controller = SplashController.getInstance();
        controller.pendingTasks[0] = new SplashNextStepCallback(activity);
        new Thread(new SplashDismissTask(controller)).start();
    }
}
