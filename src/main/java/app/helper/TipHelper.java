package app.helper;

import app.util.ToastUtils;

/** Shows a short tip to the user. */
public final class TipHelper {
    public static void showTip(String text) {
        ToastUtils.show(text);
    }
}
