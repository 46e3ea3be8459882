/*
 * Runnable for a background thread: it waits 15 seconds, ending early if interrupted, then hides
 * the ad loading view.
 */
package app.dialog;

import app.ad.AdUtils;

public final class ReleaseTask implements Runnable {

    @Override
    public void run() {
        try {
            Thread.sleep(15_000L);
        } catch (InterruptedException e) {
            // 忽略。
        }

        AdUtils.hideLoading();
    }

}
