package com.alvabex.framework.ui.permission;

import android.content.pm.PackageManager;

/**
 * Told once when all permissions of a request are granted (onGranted) or at the first one that
 * is denied (onDenied).
 */
public abstract class PermissionsResultAction {
    private boolean done;

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    /**
     * One permission's result; true when the action is finished with.
     */
    synchronized boolean onResult(String permission, int result, boolean last) {
        if (done) {
            return true;
        }
        if (result != PackageManager.PERMISSION_GRANTED) {
            done = true;
            onDenied(permission);
        } else if (last) {
            done = true;
            onGranted();
        }
        return done;
    }
}
