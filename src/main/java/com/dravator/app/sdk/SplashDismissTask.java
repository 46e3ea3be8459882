/*
 * Runs on a background thread and waits for the ad factory to report it is initialised. Before
 * each one-second wait it re-runs the owner's SDK init, for at most five rounds. On success, the
 * owner's first pending task is executed on the main-thread handler. Otherwise that task's
 * activity is told of the timeout. Slot 0 of the owner's pendingTasks is the shared state, read
 * and cleared only inside the posted runnables.
 */
package com.dravator.app.sdk;

import com.dravator.common.data.WCoreData;
import app.device.AppHandlers;
import app.splash.SplashNextStepCallback;

/**
 * 闪屏页等待 SDK 初始化完成, 最多检测 5 次, 再在主线程通知下一步
 */
public final class SplashDismissTask implements Runnable {
    public final SplashController owner;

    public SplashDismissTask(SplashController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Five rounds of init plus a one-second sleep, so the wait is at least about five seconds
        // when init never succeeds.
        for (int i = 0; i < 5; i++) {
            try {
                // Called on every round, so initSdk must cope with being called again after an
                // earlier call.
                owner.initSdk(WCoreData.get().getContext());
                Thread.sleep(1000);
                if (AdFactory.getInstance().isInit()) {
                    AppHandlers.getInstance();
                    AppHandlers.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            final SplashDismissTask dismissTask = SplashDismissTask.this;
                            PendingTask task = dismissTask.owner.pendingTasks[0];
                            // The null check makes a second post a no-op once an earlier one has
                            // run and cleared the slot.
                            if (task != null) {
                                task.execute();
                                dismissTask.owner.pendingTasks[0] = null;
                            }
                        }
                    });
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        // Reached after the loop in every case. An early success therefore leads to a second post,
        // and since both go to the same handler in order, that second one finds slot 0 cleared.
        if (AdFactory.getInstance().isInit()) {
            AppHandlers.getInstance();
            AppHandlers.handler.post(new Runnable() {
                @Override
                public final void run() {
                    final SplashDismissTask dismissTask = SplashDismissTask.this;
                    PendingTask task = dismissTask.owner.pendingTasks[0];
                    if (task != null) {
                        task.execute();
                        dismissTask.owner.pendingTasks[0] = null;
                    }
                }
            });
        } else {
            AppHandlers.getInstance();
            AppHandlers.handler.post(new Runnable() {
                @Override
                public final void run() {
                    // Requires the pending task to be a SplashNextStepCallback; any other
                    // PendingTask type would throw ClassCastException on the handler thread.
                    final SplashDismissTask dismissTask = SplashDismissTask.this;
                    PendingTask task = dismissTask.owner.pendingTasks[0];
                    if (task != null) {
                        ((SplashNextStepCallback) task).activity.onSdkInitTimeout();
                        dismissTask.owner.pendingTasks[0] = null;
                    }
                }
            });
        }
    }
}
