/*
 * Close-button handler that plays the click sound and hides PopupHolder's dialog if it is showing,
 * without clearing the field.
 */
package app.dialog;

import android.view.View;

import app.sound.SoundPlayer;

public final class CloseDialogClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // 播放音效。
        SoundPlayer.playDefaultSound();

        if (PopupHolder.dialog != null && PopupHolder.dialog.isShowing()) {
            PopupHolder.dialog.dismiss();
        }
    }

}
