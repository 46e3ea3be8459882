/*
 * Shows a toast for the token refresh started by ErrorDialog, choosing the key pair by whether the
 * ApiResult carries an error.
 */
package app.dialog;

import app.api.ApiResult;
import app.report.StringKeys;
import app.util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class ToastConsumer implements Consumer {
    @Override
    public void accept(Object o) {
        String e;
        String w;
        // Input that is not an ApiResult throws ClassCastException.
        ApiResult result = (ApiResult) o;
        if (result.error != null) {
            w = "";
            e = "";
        } else {
            w = "";
            e = "";
        }
        ToastUtils.show(StringKeys.resolve(w, e));
    }
}
