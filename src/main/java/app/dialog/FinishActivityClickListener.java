/*
 * Hides DialogContainer's dialog, which must already be set, then runs the optional action. Any
 * exception the action throws is swallowed, so the click never fails on it.
 */
package app.dialog;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final DialogContainer.ActionListener listener;

    public FinishActivityClickListener(DialogContainer.ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        DialogContainer.dialog.dismiss();

        if (listener != null) {
            try {
                listener.onAction();
            } catch (Exception e) {
                // 忽略。
            }
        }
    }

}
