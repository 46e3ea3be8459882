/*
 * Reads facts about the running app from the package manager of the context that WCoreData holds:
 * its label, package name, version code and name, and signing-certificate digest. A lookup failure
 * is printed and becomes null, or 0 for the version code. getInstance lazily creates one shared
 * DeviceInfo under the class lock.
 */
package app.device;

import android.content.pm.PackageManager;

import com.dravator.common.data.WCoreData;

public final class DeviceInfo {
    public static volatile DeviceInfo instance;

    public static String getAppName() {
        try {
            // Loads package info for the app's own package and resolves its labelRes through the
            // resources. Any exception, including a missing label resource, returns null.
            return WCoreData.get().getContext().getResources().getString(WCoreData.get().getContext().getPackageManager().getPackageInfo(WCoreData.get().getContext().getPackageName(), 0).applicationInfo.labelRes);
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static synchronized DeviceInfo getInstance() {
        DeviceInfo deviceInfo;

        synchronized (DeviceInfo.class) {
            if (instance == null) {
                instance = new DeviceInfo();
            }
            deviceInfo = instance;
        }
        return deviceInfo;
    }

    public static String getPackageName() {
        try {
            return WCoreData.get().getContext().getPackageManager().getApplicationInfo(WCoreData.get().getContext().getPackageName(), 128).packageName;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();

            return null;
        }
    }

    public static String getSignatureHash(String str) {
        // The package name comes from getPackageName, and str is passed on unchanged as the digest
        // choice that SignatureUtils.getSignatureDigest checks.
        return SignatureUtils.getSignatureDigest(WCoreData.get().getContext(), getPackageName(), str);
    }

    public static int getVersionCode() {
        try {
            return WCoreData.get().getContext().getPackageManager().getPackageInfo(WCoreData.get().getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            // 0 is the failure value, so a caller cannot tell a failed lookup from a real version
            // code of 0.
            return 0;
        }
    }

    public static String getVersionName() {
        try {
            return WCoreData.get().getContext().getPackageManager().getPackageInfo(WCoreData.get().getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();

            return null;
        }
    }
}
