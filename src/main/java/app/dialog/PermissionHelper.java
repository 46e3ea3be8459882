/*
 * Requests every permission listed in WCoreData in one system dialog and sorts the answer into
 * granted and refused lists for a PermissionCallback. The launcher is registered through the
 * activity's result registry and launched at once, so the result lambda runs only after the user
 * answers.
 */
package app.dialog;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dravator.common.data.WCoreData;

import java.util.ArrayList;
import java.util.Map;

import app.permission.PermissionCallback;

/**
 * Asks for the permissions the config lists (key "permission"); the callback hears once: granted when
 * the user allowed them all, else denied with those refused.
 */
public final class PermissionHelper {

    public static void requestPermissions(ComponentActivity activity, PermissionCallback callback) {
        // Converted to an array because RequestMultiplePermissions takes String[].
        String[] permissions = WCoreData.get().getPermissions().toArray(new String[0]);
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    ArrayList<String> granted = new ArrayList<>();
                    ArrayList<String> denied = new ArrayList<>();
                    // Any value other than Boolean.TRUE, null included, counts as refused.
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        (Boolean.TRUE.equals(entry.getValue()) ? granted : denied).add(entry.getKey());
                    }
                    // An empty result map also lands here, calling onGranted with an empty list.
                    if (denied.isEmpty()) {
                        callback.onGranted(granted, true);
                    } else {
                        boolean rationale = false;
                        for (String permission : denied) {
                            // True when at least one refused permission would still show an
                            // explanation; two refused permissions answering true and false give
                            // true.
                            rationale |= activity.shouldShowRequestPermissionRationale(permission);
                        }
                        callback.onDenied(denied, rationale);
                    }
                });
        launcher.launch(permissions);
    }
}
