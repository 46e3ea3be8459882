package androidx.profileinstaller;

import android.content.Context;

import com.dravator.common.data.WCoreData;

import logging.Logger2;

public final class ProfileWriteOrDataInitRunnable implements Runnable {

    public final int a;

    public final Context b;

    /**
     * Selector 0 writes the app's baseline profile; any other value runs WCoreData init.
     */
    public ProfileWriteOrDataInitRunnable(Context context, int i) {
        this.a = i;
        this.b = context;
    }

    public final void run() {
        int i = this.a;
        Context context = this.b;
        switch (i) {
            case 0:
                ProfileInstaller.writeProfile(context);
                return;
            default:
                // Any Exception from init is logged and swallowed so the runnable ends normally;
                // Errors still propagate.
                try {
                    WCoreData.get().init(context);
                    return;
                } catch (Exception e) {
                    Logger2.logException(e);
                    return;
                }
        }
    }
}
