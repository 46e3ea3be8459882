/*
 * On click, builds a full-screen dialog from the action layout and wires its four views to
 * positive and negative click listeners that share one DialogListener. That listener's confirm
 * path closes whatever dialog ActionDialogHelper.dialog holds, clears that field, then forwards to
 * the callback given at construction; its dismiss path does nothing. The new dialog is stored in
 * DisagreeDialogHolder.dialog, not ActionDialogHelper.dialog, so code that closes it must read
 * that holder.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.elrerex.cgjnz.R;

import app.splash.PrivacyAgreeCallback;

public final class ActionDialogClickListener implements View.OnClickListener {

    public final ActionDialogHelper.DialogListener listener;

    public final Context context;

    public ActionDialogClickListener(Context context, PrivacyAgreeCallback callback) {
        this.context = context;
        // PrivacyAgreeCallback is assignable to DialogListener; only its onConfirm is called from
        // this class.
        this.listener = callback;
    }

    @Override
    public final void onClick(View view) {
        ActionDialogHelper.DialogListener startListener = new ActionDialogHelper.DialogListener() {
            @Override
            public void onConfirm() {
                // Checking null and isShowing lets a repeated confirm pass harmlessly, and nulling
                // the field afterwards keeps a later confirm from dismissing a stale dialog.
                if (ActionDialogHelper.dialog != null && ActionDialogHelper.dialog.isShowing()) {
                    ActionDialogHelper.dialog.dismiss();
                    ActionDialogHelper.dialog = null;
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onDismiss() {

            }
        };
        View dialogView = View.inflate(context, R.layout.view_dialog_action, null);
        // Each click builds a new Dialog and overwrites the static holder field.
        DisagreeDialogHolder.dialog = new Dialog(context, R.style.FullScreenDialog);
        DisagreeDialogHolder.dialog.setCanceledOnTouchOutside(true);
        DisagreeDialogHolder.dialog.setContentView(dialogView);
        // setCancelable(false) comes after setCanceledOnTouchOutside(true) and wins, so neither a
        // back press nor an outside tap cancels this dialog.
        DisagreeDialogHolder.dialog.setCancelable(false);
        // The window attributes are changed after setContentView so the dialog fills the screen in
        // both directions.
        WindowManager.LayoutParams lp = DisagreeDialogHolder.dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        DisagreeDialogHolder.dialog.getWindow().setAttributes(lp);
        DisagreeDialogHolder.dialog.show();
        View.OnClickListener listener1 = new PositiveClickListener(startListener);
        View.OnClickListener listener2 = new NegativeClickListener(startListener);
        View view1 = dialogView.findViewById(R.id.privacy_dismiss1);
        View view2 = dialogView.findViewById(R.id.privacy_confirm2);
        View view3 = dialogView.findViewById(R.id.privacy_dismiss2);
        View view4 = dialogView.findViewById(R.id.privacy_confirm1);
        // dismiss1 and confirm2 get the positive listener while dismiss2 and confirm1 get the
        // negative one; the pairing follows this code, not the view ids.
        view1.setOnClickListener(listener1);
        view2.setOnClickListener(listener1);
        view3.setOnClickListener(listener2);
        view4.setOnClickListener(listener2);
    }

}
