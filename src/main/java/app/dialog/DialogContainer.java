package app.dialog;

import android.app.Dialog;

/**
 * 就是个Holder而已。
 */
public final class DialogContainer {

    // 之前的对话框。
    public static Dialog dialog;

    // 回调。
    public interface ActionListener {

        // 处理。
        void onAction();

    }

}
