package app.ad;

public final class DismissLoadingRunnable implements Runnable {

    @Override
    public final void run() {
        if (AdUtils.config != null) {
            AdUtils.config.dismiss();
        }
    }
}
