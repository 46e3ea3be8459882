/*
 * Confirm handler that sends a looked-up event to AppStateManager, then hides
 * TransferRatioDialogHolder's dialog if it is showing; the event is sent even when no dialog is
 * open.
 */
package app.dialog;

import android.view.View;

import app.ad.AppStateManager;
import app.report.StringKeys;

public final class ConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        AppStateManager.getInstance().handleEvent(StringKeys.get("", ""));

        if (TransferRatioDialogHolder.dialog != null && TransferRatioDialogHolder.dialog.isShowing()) {
            TransferRatioDialogHolder.dialog.dismiss();
        }
    }

}
