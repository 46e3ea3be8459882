/*
 * Runs on the main thread after the WeChat user-info fetch started by ResultConsumer emits. It
 * shows a toast whose key pair is chosen by whether a stored string has text, then closes
 * LoginDialog if it is still open.
 */
package app.dialog;

import app.report.StringKeys;
import app.util.ToastUtils;
import util.StringUtils;

import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.functions.Consumer;

public final class DismissConsumer implements Consumer<Object> {
    public final ResultConsumer resultConsumer;

    public DismissConsumer(ResultConsumer resultConsumer) {
        this.resultConsumer = resultConsumer;
    }

    @Override
    public void accept(Object o) {
        String e;
        String w;
        if (!StringUtils.hasText(WCoreData.get().getString(StringKeys.resolve("", "")))) {
            w = "";
            e = "";
        } else {
            w = "";
            e = "";
        }
        ToastUtils.show(StringKeys.resolve(w, e));
        // The checks skip dismiss when the login dialog was never created or is already closed.
        if (LoginDialog.dialog != null && LoginDialog.dialog.isShowing()) {
            LoginDialog.dialog.dismiss();
        }
    }
}
