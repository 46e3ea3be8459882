package app.permission;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** The user's answer to a permission request. */
public interface PermissionCallback {
    void onGranted(@NonNull ArrayList<String> permissions, boolean allGranted);

    void onDenied(@NonNull ArrayList<String> permissions, boolean showRationale);
}
