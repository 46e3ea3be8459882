/*
 * Hides the loader on every interval tick above 15 while the current auth attempt has not
 * finished.
 */
package app.dialog;

import io.reactivex.rxjava3.functions.Consumer;

import app.ad.AdUtils;

public final class DurationChecker implements Consumer {

    @Override
    public final void accept(Object o) {
        // Interval values arrive boxed as Long; this cast unboxes them.
        long time = (long) o;
        // 计时超过 15 次且授权流程尚未结束
        if (time > 15 && !AuthHelper.authChecked) {
            AdUtils.hideLoading();
        }
    }

}
