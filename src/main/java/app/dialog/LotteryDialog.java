/*
 * Shows a single non-cancelable lottery dialog at full width and content height, and attaches a
 * listener to its LotteryView.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.view.LotteryView;

import app.report.StringKeys;

public final class LotteryDialog {
    static {
        StringKeys.resolve("", "");
    }

    /**
     * Holds the latest dialog, so a call made while it is showing returns without building
     * another.
     */
    public static Dialog dialog;

    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View contentView = View.inflate(context, R.layout.dialog_lottery, null);
        dialog = new Dialog(context, R.style.LoginDialog);
        // Neither an outside touch nor back press closes it; it closes only through a dismiss call
        // on this static dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        LotteryView view = contentView.findViewById(R.id.view_lottery);
        view.setListener(new LotteryView.Listener() {
        });
    }
}
