package app.dialog;

import android.view.View;

import app.ad.AppStateManager;
import app.report.StringKeys;

public final class ConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        AppStateManager.getInstance().handleEvent(StringKeys.get("", ""));

        if (DialogHolder2.dialog != null && DialogHolder2.dialog.isShowing()) {
            DialogHolder2.dialog.dismiss();
        }
    }

}
