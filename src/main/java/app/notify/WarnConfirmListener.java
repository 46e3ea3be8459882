/*
 * Click handler that closes the non-Wi-Fi warning screen without an exit animation and reports
 * true to NonWifiWarnAnswer.
 */
package app.notify;

import android.view.View;

import com.fc.tjcpl.sdk.apploader.NonWifiWarnActivity;

import app.util.NonWifiWarnAnswer;

public final class WarnConfirmListener implements View.OnClickListener {

    public final NonWifiWarnActivity activity;

    public WarnConfirmListener(NonWifiWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        // Resource ids of 0 turn off the transition, and the call has to come right after finish()
        // to apply to this exit.
        activity.overridePendingTransition(0, 0);
        NonWifiWarnAnswer.onNonWifiWarnResult(true);
    }
}
