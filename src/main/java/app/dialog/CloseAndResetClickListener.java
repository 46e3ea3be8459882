/*
 * Close-button handler that plays the click sound, hides PopupHolder's dialog, stores false under
 * a looked-up WCoreData key and then resets MainApplication.
 */
package app.dialog;

import android.view.View;

import app.ad.MainApplication;
import app.report.StringKeys;
import app.sound.SoundPlayer;

import com.dravator.common.data.WCoreData;

public final class CloseAndResetClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // 播放音效。
        SoundPlayer.playDefaultSound();

        // PopupHolder.dialog is not set to null, so it still refers to the dismissed dialog.
        if (PopupHolder.dialog != null && PopupHolder.dialog.isShowing()) {
            PopupHolder.dialog.dismiss();
        }

        WCoreData.get().saveBoolean(StringKeys.get("", ""), false);

        // 重置MainApplication的状态。
        MainApplication.instance.reset();
    }

}
