/*
 * Shows a consent dialog and calls back only when the agree button is pressed; the static dialog
 * field keeps a second call from stacking another dialog while one is showing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elrerex.cgjnz.R;

/** Asks the user to accept the user agreement and privacy policy before signing in. */
public final class AgreementChecker {
    public static Dialog dialog;

    public interface AgreementCallback {
        void onAgree();
    }

    public static void check(Context context, AgreementCallback callback) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_proto_hint, null);
        Dialog shown = new Dialog(context, R.style.TransparentDialog);
        shown.setContentView(view);
        dialog = shown;
        view.findViewById(R.id._ButtonProtoHint).setOnClickListener(v -> {
            shown.dismiss();
            callback.onAgree();
        });
        // Closing only dismisses, so onAgree never runs and the caller hears nothing.
        view.findViewById(R.id._ImageViewClose).setOnClickListener(v -> shown.dismiss());
        shown.show();
    }
}
