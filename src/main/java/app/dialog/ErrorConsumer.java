/*
 * RxJava consumer that toasts one of two looked-up messages, picked by whether the result carries
 * data.
 */
package app.dialog;

import app.api.ApiResult;
import app.report.StringKeys;
import app.util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer<ApiResult> {

    @Override
    public void accept(ApiResult result) {
        String message;
        if (result.data != null) {
            message = StringKeys.get("", "");
        } else {
            message = StringKeys.get("", "");
        }

        ToastUtils.show(message);
    }

}
