/*
 * Shows the splash screen's error dialog: a full-width, non-cancelable panel with the error
 * message and two actions. One text view calls back through CallbackAction with code 1. The other
 * is wired to LogoutClickListener with the same error data but is hidden, so only the first is
 * reachable. The static field guards against stacking a second dialog while one is showing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;

import app.action.CallbackAction;
import app.click.LogoutClickListener;
import app.error.ErrorInfo;
import app.listener.WrappedClickListener;

/**
 * 启动页错误对话框。
 */
public final class SplashDialog {

    // 之前的对话框。
    public static Dialog splashDialog;

    /**
     * 显示错误对话框。此方法需要在UI线程调用。
     *
     * @param activity 父对象
     * @param data     数据
     * @param listener 回调
     */
    public static void showSplashDialog(SplashActivity activity, ErrorInfo data, ErrorDialog.ErrorCallback listener) {
        if (splashDialog != null && splashDialog.isShowing()) {
            return;
        }

        // 获取布局Layout。
        View view = View.inflate(activity, R.layout.dialog_splash, null);

        // 设置背景色通明，初始化Dialog、布局等。
        splashDialog = new Dialog(activity, R.style.TransparentDialog);
        splashDialog.setCanceledOnTouchOutside(false);
        splashDialog.setContentView(view);
        splashDialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = splashDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height wraps the content, so unlike the reward dialog this one does not fill the screen
        // vertically.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        splashDialog.getWindow().setAttributes(layoutParams);
        splashDialog.show();

        // 初始化错误信息显示。
        TextView textView1 = view.findViewById(R.id.hud_featured_playlist_name8);

        textView1.setText(data.message);

        TextView textView2 = view.findViewById(R.id.hud_featured_playlist_name9);
        textView2.setOnClickListener(new WrappedClickListener(new CallbackAction(listener, 1)));

        TextView textView3 = view.findViewById(R.id.hud_featured_playlist_name7);
        textView3.setOnClickListener(new LogoutClickListener(listener, data));
        // The listener is attached before the view is hidden, so making the view visible again is
        // enough to enable logout.
        textView3.setVisibility(View.GONE);
    }

}
