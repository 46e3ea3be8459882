/*
 * Shows the full-screen login dialog and starts the authorization chain. startAuth fetches auth
 * info on an io thread through ProductInfoSource and hands it to AuthStartHandler on the main
 * thread; that handler runs AuthTaskEmitter, whose result goes to AuthResponseHandler and, on
 * success, to AuthCompleteHandler. The static dialog is shared: showLoginDialog refuses to open a
 * second one while it shows, and AuthCompleteHandler dismisses it when auth completes. authChecked
 * is set when an auth attempt finishes, and DurationChecker reads it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elrerex.cgjnz.R;

import app.report.StringKeys;
import app.ui.Navigator;
import app.ui.transfer.DebouncedClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * app.dialog.AuthHelper
 * 授权弹窗
 */
public final class AuthHelper {
    /**
     * Set true at the end of AuthTaskEmitter.subscribe whatever the outcome; nothing shown here
     * sets it back to false, so once it is true DurationChecker no longer hides the loader.
     */
    public static boolean authChecked;
    /**
     * Reused across calls; a showing instance blocks showLoginDialog from building another.
     */
    public static Dialog dialog;

    public interface AuthCallback {
    }

    /**
     * Each call starts a new pipeline; ProductInfoSource emits a single item, so DROP backpressure
     * has little to discard.
     */
    public static void startAuth(Activity activity, AuthCallback authCallback) {
        Flowable.create(new ProductInfoSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()) // 上游线程
                .observeOn(AndroidSchedulers.mainThread()) // 下游线程
                .subscribe(
                        new AuthStartHandler(activity, authCallback) // 下游消费
                );
    }

    /**
     * Compares resultCode against five codes in order and takes the first match; a null or
     * unmatched code falls to the final branch. Each branch picks a code and message pair that
     * StringKeys.decrypt turns into the text returned for a toast.
     */
    public static String resolveCode(String resultCode) {
        String code;
        String message;
        if (StringKeys.decrypt(
                "",
                ""
        ).equals(resultCode)) {
            code = "";
            message = "";
        } else if (
                "".equals(resultCode)) {
            code = "";
            message = "";
        } else if (StringKeys.decrypt(
                "",
                ""
        ).equals(resultCode)) {
            code = "";
            message = "";
        } else if (StringKeys.decrypt(
                "",
                ""
        ).equals(resultCode)) {
            code = "";
            message = "";
        } else if (StringKeys.decrypt(
                "",
                ""
        ).equals(resultCode)) {
            code = "";
            message = "";
        } else {
            code = "";
            message = "";
        }
        return StringKeys.decrypt(code, message);
    }

    /**
     * Returns at once while a previous login dialog is showing, so repeated taps do not stack
     * dialogs.
     */
    public static void showLoginDialog(Context context, AuthCallback authCallback) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View dialogView = View.inflate(context, R.layout.view_dialog_login, null);
        dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        // Cancelable false overrides the outside-touch flag set just before, so the dialog stays
        // until close_btn or AuthCompleteHandler dismisses it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        ImageView agreeIcon = dialogView.findViewById(R.id.agree_icon);
        // The icon's selected state is the only agreement flag: tapping toggles it and
        // confirmAction reads it.
        agreeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                agreeIcon.setSelected(!agreeIcon.isSelected());
            }
        });
        DebouncedClickListener dismissAction = new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        DebouncedClickListener confirmAction = new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                // Auth starts only with the icon selected; otherwise AgreementChecker is shown
                // and, if the user agrees, AgreementToggleListener selects the icon, so the user
                // then taps an auth button again to start.
                if (agreeIcon.isSelected()) {
                    // Casts context to Activity, so showLoginDialog must be given an Activity
                    // context or this click throws ClassCastException.
                    startAuth((Activity) context, authCallback);
                } else {
                    AgreementChecker.check(context, new AgreementToggleListener(agreeIcon));
                }
            }
        };
        View authBtn1 = dialogView.findViewById(R.id.auth_btn_1);
        View authBtn2 = dialogView.findViewById(R.id.auth_btn_2);
        View authBtn3 = dialogView.findViewById(R.id.auth_btn_3);
        View authBtn4 = dialogView.findViewById(R.id.auth_btn_4);
        View authBtn5 = dialogView.findViewById(R.id.auth_btn_5);
        // All five auth buttons share the one confirmAction instance.
        authBtn1.setOnClickListener(confirmAction);
        authBtn2.setOnClickListener(confirmAction);
        authBtn3.setOnClickListener(confirmAction);
        authBtn4.setOnClickListener(confirmAction);
        authBtn5.setOnClickListener(confirmAction);
        dialogView.findViewById(R.id.close_btn).setOnClickListener(dismissAction);
        // The terms and privacy links use plain listeners with no debounce; each navigates to its
        // own decrypted target.
        View.OnClickListener termsClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.navigate(
                        context,
                        StringKeys.decrypt(
                                "",
                                ""
                        )
                );
            }
        };
        View.OnClickListener privacyClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.navigate(
                        context,
                        StringKeys.decrypt(
                                "",
                                ""
                        )
                );
            }
        };
        View agreeText1 = dialogView.findViewById(R.id.agree_text1);
        View agreeText2 = dialogView.findViewById(R.id.agree_text2);
        agreeText1.setOnClickListener(termsClick);
        agreeText2.setOnClickListener(privacyClick);
    }

}
