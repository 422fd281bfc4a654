package com.alvabex.landscape.main.protocol;

/**
 * One no-argument callback for a granted permission.
 */
public interface PermissionCallback {
    void onGranted();
}
