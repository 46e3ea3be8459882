/*
 * Shows a full-screen, non-cancelable dialog that displays a text value and plays a
 * scale-and-rotate animation on its image. The static dialog field serves two purposes: it guards
 * against showing the dialog twice, and it is the handle the close listener uses. Back presses and
 * outside taps are disabled, so the three close buttons are the only way out here, and they reset
 * the field to null.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.view.AvatarView;

import app.report.StringKeys;
import app.sound.SoundPlayer;

/**
 * 头像对话框。
 */
public final class AvatarDialog {

    // 之前的对话框。
    public static Dialog dialog;

    /**
     * 显示头像对话框。此方法需要在UI线程调用。
     *
     * @param context Context
     * @param value   显示的文字
     */
    public static void showAvatarDialog(Context context, String value) {
        // A second call while the dialog is up does nothing, so the first dialog's text stays as
        // it was and the new value is dropped.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // 获取布局Layout。
        View view = View.inflate(context, R.layout.dialog_avatar, null);

        // 设置背景色通明，初始化Dialog、布局等。
        dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        // 禁用AvatarView。
        AvatarView ava = view.findViewById(R.id.hud_avatar);
        ava.setEnableMy(false);

        TextView textView = view.findViewById(R.id._TextViewAmount);
        // If the value already contains the looked-up marker, only a prefix is added; otherwise a
        // prefix and a suffix both wrap it.
        if (value.contains(StringKeys.get("", ""))) {
            textView.setText(StringKeys.get("", "") + value);
        } else {
            textView.setText(StringKeys.get("", "") + value + StringKeys.get("", ""));
        }

        // 关闭按钮的点击监听器。
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 播放音效。
                SoundPlayer.playDefaultSound();

                // Setting the field to null drops the reference to the closed dialog; the guard in
                // showAvatarDialog treats null and not-showing alike.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        };

        View button1 = view.findViewById(R.id.hud_completion_ratio4);
        View button2 = view.findViewById(R.id.hud_common_song_genre);
        View button3 = view.findViewById(R.id.hud_featured_playlist_name7);

        button1.setOnClickListener(listener);
        button2.setOnClickListener(listener);
        button3.setOnClickListener(listener);

        // 图片动画。
        ImageView imageView = view.findViewById(R.id.hud_featured_playlist_image);

        // The first two animators take their properties from 3 down to 0.9, while the third turns
        // from 180 to 360. None is chained with before or after, so all three start together and
        // share the 600 ms decelerating timing.
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(imageView, StringKeys.get("", ""), 3f, 0.9f);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(imageView, StringKeys.get("", ""), 3f, 0.9f);
        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(imageView, StringKeys.get("", ""), 180f, 360f);

        set.setDuration(600);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(firstAnimator).with(secondAnimator);
        set.play(thirdAnimator);
        set.start();
    }


}
