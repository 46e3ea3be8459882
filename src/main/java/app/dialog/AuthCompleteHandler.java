/*
 * Final step of the auth chain: runs on the main thread with the user info fetched by
 * SdkKeySource.
 */
package app.dialog;

import com.dravator.common.data.WCoreData;

import app.ad.AdUtils;
import app.report.StringKeys;
import util.StringUtils;
import app.util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * app.dialog.AuthCompleteHandler
 * 处理授权成功后的结果
 */
public final class AuthCompleteHandler implements Consumer<Object> {
    public final AuthResponseHandler owner;

    public AuthCompleteHandler(AuthResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object taoUserInfo) {
        String code1;
        String message1;
        // The received value is not read; success is judged by whether WCoreData holds a non-empty
        // string under the decrypted key, which picks one of two toast texts.
        String sdkAuthCode = WCoreData.get().getString(
                StringKeys.decrypt(
                        "",
                        ""
                )
        );
        if (!StringUtils.isEmpty(sdkAuthCode)) {
            code1 = "";
            message1 = "";
        } else {
            code1 = "";
            message1 = "";
        }
        ToastUtils.show(StringKeys.decrypt(code1, message1));
        // Whichever toast was chosen, the loader is hidden and the login dialog is closed if it is
        // still showing.
        AdUtils.hideLoading();
        if (AuthHelper.dialog != null && AuthHelper.dialog.isShowing()) {
            AuthHelper.dialog.dismiss();
        }
        AuthHelper.AuthCallback authCallback = owner.owner.callback;
    }
}
