/*
 * Shows a full-screen WeChat binding dialog and starts the WeChat authorization request when a
 * login view is tapped. A login tap first requires the agreement checkbox to be selected;
 * otherwise AgreementChecker is asked and AgreementAcceptor ticks the box on agreement. Once the
 * box is selected, the tap reads the app id from WCoreData, stores it and a LoginListener in
 * ConfigHolder, checks that WeChat is installed and recent enough, and then sends a SendAuth
 * request. The close view dismisses the dialog and two link views open resolved URLs.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.common.data.WCoreData;

import app.error.ErrorCode;
import logging.Logger2;
import app.report.StringKeys;
import app.ui.Navigator;
import app.ui.transfer.DebouncedClickListener;
import app.util.ToastUtils;
import app.wx.ConfigHolder;

public final class LoginDialog {
    static {
        // Class initialization calls resolve once and discards the result.
        StringKeys.resolve("", "");
    }

    /**
     * Shared with DismissConsumer, which closes it after a successful bind; it always holds the
     * most recent dialog.
     */
    public static Dialog dialog;

    public static void show(Context context, LoginCallback callback) {
        // A second show while the dialog is visible is ignored, including its context and
        // callback.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View contentView = View.inflate(context, R.layout.dialog_bind_wechat, null);
        dialog = new Dialog(context, R.style.LoginDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        ImageView checkBox = contentView.findViewById(R.id.view_check_box);
        checkBox.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                // Each tap toggles the selection, and the selected state is what the login
                // listener reads as agreement.
                checkBox.setSelected(!checkBox.isSelected());
            }
        });
        DebouncedClickListener closeListener = new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        DebouncedClickListener loginListener = new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                // Without agreement no WeChat call is made; after agreeing, the user must tap a
                // login view again.
                if (!checkBox.isSelected()) {
                    AgreementChecker.check(context, new AgreementAcceptor(checkBox));
                } else {
                    // This static flag on SplashActivity is set before any WeChat check, so it is
                    // set even when no request is sent below.
                    SplashActivity.skipNextCheck = true;
                    LoginListener listener = new LoginListener(this);
                    String appId = WCoreData.get().getString("wechat_appid");
                    Logger2.log("==>WXEntryActivity", "login:" + context.getPackageName() + " " + appId);
                    // ConfigHolder keeps the id and listener in static fields for code outside
                    // this dialog; a later tap overwrites them.
                    ConfigHolder.appId = appId;
                    ConfigHolder.listener = listener;
                    WCoreData.get().init(context);
                    // A null or blank app id skips the SDK entirely and only toasts the
                    // not-configured message.
                    if (appId != null && !"".equals(appId.trim())) {
                        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
                        api.registerApp(appId);
                        // Each failure path shows a fixed text toast, and then a second ErrorCode
                        // toast, because listener was assigned just above and is not null.
                        if (!api.isWXAppInstalled()) {
                            ToastUtils.show("您的手机未安装微信");
                            if (ConfigHolder.listener != null) {
                                ToastUtils.show(ErrorCode.NOT_INSTALL_WECHAT.info.message);
                            }
                        } else if (api.getWXAppSupportAPI() >= 570425345) {
                            SendAuth.Req req = new SendAuth.Req();
                            // Transaction and state both carry the fixed text wechat_login, and
                            // the scope asks for user info.
                            req.transaction = "wechat_login";
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_login";
                            api.sendReq(req);
                        } else {
                            ToastUtils.show("您的手机暂不支持微信登录，请下载最新版本的微信");
                            if (ConfigHolder.listener != null) {
                                ToastUtils.show(ErrorCode.WECHAT_VERSION_NOT_SUPPORTED.info.message);
                            }
                        }
                    } else if (ConfigHolder.listener != null) {
                        ToastUtils.show(ErrorCode.NOT_CONFIG_WECHAT_APPID.info.message);
                    }
                }
            }
        };
        // Five views act as login buttons and share one listener, so tapping any of them runs the
        // same checks.
        View loginButton1 = contentView.findViewById(R.id.intbtn_wx);
        View loginButton2 = contentView.findViewById(R.id.view_login1);
        View loginButton3 = contentView.findViewById(R.id.txtbtn_wx);
        View loginButton4 = contentView.findViewById(R.id.cvbtn_wx);
        View loginButton5 = contentView.findViewById(R.id.tvbtn_wx);

        loginButton1.setOnClickListener(loginListener);
        loginButton2.setOnClickListener(loginListener);
        loginButton3.setOnClickListener(loginListener);
        loginButton4.setOnClickListener(loginListener);
        loginButton5.setOnClickListener(loginListener);

        contentView.findViewById(R.id.view_close).setOnClickListener(closeListener);

        // Each link view resolves its URL at tap time and opens it through Navigator with the
        // dialog's context.
        View.OnClickListener openUrlListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = StringKeys.resolve("", "");
                Navigator.navigate(context, url);
            }
        };

        View.OnClickListener openUrlListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = StringKeys.resolve("", "");
                Navigator.navigate(context, url);
            }
        };

        View v1 = contentView.findViewById(R.id.txtbtn_open_url_1);
        View v2 = contentView.findViewById(R.id.txtbtn_open_url_2);

        v1.setOnClickListener(openUrlListener1);
        v2.setOnClickListener(openUrlListener2);
    }

    public interface LoginCallback {
    }
}
