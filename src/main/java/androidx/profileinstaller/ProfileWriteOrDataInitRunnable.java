/*
 * Runnable that, when run, uses its stored context either to install the profile or to initialize
 * the WCoreData singleton, chosen by the kind fixed at construction, so the same class can be
 * posted for either job.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.dravator.common.data.WCoreData;

import logging.Logger2;

public final class ProfileWriteOrDataInitRunnable implements Runnable {

    public final int kind;

    public final Context context;

    /**
     * Selector 0 writes the app's baseline profile; any other value runs WCoreData init.
     */
    public ProfileWriteOrDataInitRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public final void run() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                ProfileInstaller.writeProfile(context);
                return;
            // Any kind other than 0 reaches this branch.
            default:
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
