/*
 * Static one-call wrappers for a colour's alpha, the binders of two job engines, the IMEI of a SIM
 * slot and a job storage constraint; nothing is shared between them.
 */
package app.notify;

import android.app.job.JobInfo;
import android.app.job.JobServiceEngine;
import android.graphics.Color;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.umeng.message.proguard.q_2;

public final class ServiceCompat {

    public static float getAlpha(Color color) {
        // Index 3 is alpha only when the colour model has three colour components, as RGB does.
        return color.getComponent(3);
    }

    /**
     * JobServiceEngine.getBinder() (JobIntentService's engine; its own class is not public).
     */
    public static IBinder getJobBinder(JobServiceEngine engine) {
        return engine.getBinder();
    }

    /**
     * Returns the binder of the given Umeng engine.
     */
    public static IBinder getEngineBinder(q_2.f_2 holder) {
        return holder.getBinder();
    }

    /**
     * TelephonyManager.getImei(1).
     */
    public static String getSimImei(TelephonyManager telephonyManager) {
        // SIM slot indexes start at 0, so index 1 reads the second slot.
        return telephonyManager.getImei(1);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        // With this set, the scheduler holds the job back while the device reports low storage.
        builder.setRequiresStorageNotLow(true);
    }
}
