package com.alvabex.framework.ui.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Requests permissions on every API level: below 23 the results (granted as installed) go straight
 * back to the activity.
 */
public class PermissionActivityCompat {
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompatApi23.requestPermissions(activity, permissions, requestCode);
        } else if (activity instanceof OnRequestPermissionsResultCallback) {
            int[] results = new int[permissions.length];
            PackageManager pm = activity.getPackageManager();
            for (int i = 0; i < permissions.length; i++) {
                results[i] = pm.checkPermission(permissions[i], activity.getPackageName());
            }
            ((OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, results);
        }
    }
}
