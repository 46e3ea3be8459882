/*
 * Lists the package names of the installed packages that the application context's package manager
 * reports.
 */
package app.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dravator.common.data.WCoreData;

import java.util.ArrayList;
import java.util.List;

public final class InstalledApps {
    public static ArrayList getInstalledPackageNames() {
        PackageManager packageManager = WCoreData.get().getContext().getApplicationContext().getPackageManager();
        List<PackageInfo> list = new ArrayList<>();
        try {
            // If the query throws, list stays the empty list it was given, so the method returns
            // an empty list instead of failing.
            list = packageManager.getInstalledPackages(0);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        ArrayList arrayList = new ArrayList();
        for (PackageInfo packageInfo : list) {
            arrayList.add(packageInfo.applicationInfo.packageName);
        }
        return arrayList;
    }
}
