package app.transfer;

import app.ad.AdUtils;

/** Hides the loading dialog of an ad-score video after 15 s, should the ad never answer. */
public final class ScoringTask implements Runnable {
    @Override
    public void run() {
        try {
            Thread.sleep(15000L);
            AdUtils.hideLoading();
        } catch (InterruptedException ignored) {
        }
    }
}
