/*
 * Reads the sticky battery broadcast to tell whether the device is charging from a computer's USB
 * port, and combines that with the ADB setting read by NetworkHelper.
 */
package app.device;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.dravator.common.data.WCoreData;

public final class AppVersionHelper {

    /** Plugged into a computer's USB port. */
    public static boolean isUsbConnected() {
        // A null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent and registers
        // nothing; AC or wireless charging gives other EXTRA_PLUGGED values and so false.
        Intent battery = WCoreData.get().getContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null
                && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_USB;
    }

    /** Connected over USB with USB debugging on. */
    public static boolean isUsbDebugEnabled() {
        // Both must hold: ADB switched on while charging from a wall plug still gives false.
        return isUsbConnected() && NetworkHelper.isAdbEnabled(WCoreData.get().getContext());
    }
}
