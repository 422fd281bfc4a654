package com.alvabex.share;

/**
 * The answer to a permission request made through the share depend.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
