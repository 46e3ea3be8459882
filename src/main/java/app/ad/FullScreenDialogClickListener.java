/*
 * Click handler that opens a full-screen reminder dialog over the activity it was built with. The
 * dialog lives in the static DialogContainer.dialog field, which other code shares. One button
 * finishes the activity through an action listener, and the other only dismisses the dialog.
 */
package app.ad;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.DialogContainer;
import app.dialog.DismissClickListener;
import app.dialog.FinishActivityClickListener;

import com.elrerex.cgjnz.R;

public final class FullScreenDialogClickListener implements View.OnClickListener {
    public final Activity activity;

    public FullScreenDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // This listener is handed to the finish button below, so pressing that button closes the
        // activity this click handler holds.
        DialogContainer.ActionListener actionListener = new DialogContainer.ActionListener() {
            @Override
            public void onAction() {
                activity.finish();
            }
        };
        // A missing or hidden dialog is replaced by a new one. While one is showing, further
        // clicks build nothing, so dialogs never stack.
        if (DialogContainer.dialog == null || !DialogContainer.dialog.isShowing()) {
            View inflate = View.inflate(activity, R.layout.dialog_mutual_exclusion_reminder, null);
            DialogContainer.dialog = new Dialog(activity, R.style.dialog_soft_input);
            DialogContainer.dialog.setCanceledOnTouchOutside(true);
            DialogContainer.dialog.setContentView(inflate);
            // With cancel disabled the back key cannot close it, and the window fills the screen,
            // so its two buttons are the way out.
            DialogContainer.dialog.setCancelable(false);
            WindowManager.LayoutParams attributes = DialogContainer.dialog.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            DialogContainer.dialog.getWindow().setAttributes(attributes);
            DialogContainer.dialog.show();
            ((TextView) inflate.findViewById(R.id.tv_im_think)).setOnClickListener(new FinishActivityClickListener(actionListener));
            ((TextView) inflate.findViewById(R.id.tv_i_know)).setOnClickListener(new DismissClickListener());
        }
    }
}
