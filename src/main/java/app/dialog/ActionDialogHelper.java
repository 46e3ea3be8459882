/*
 * Holds the static dialog that ActionDialogClickListener's confirm handler dismisses and clears.
 */
package app.dialog;

import android.app.Dialog;

/**
 * app.dialog.ActionDialogHelper
 * 操作弹窗及其回调接口
 */
public final class ActionDialogHelper {

    public static Dialog dialog;

    public interface DialogListener {
        void onConfirm();
        void onDismiss();
    }

}
