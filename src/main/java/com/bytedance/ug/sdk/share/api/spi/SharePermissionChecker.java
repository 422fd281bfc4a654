package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.callback.PermissionCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

/**
 * Permission checking and requesting callback.
 */
public interface SharePermissionChecker {

    /**
     * Check if the permission is granted
     * @param context Context
     * @param permission Permission to check
     * @return true if permission is granted, false otherwise
     */
    boolean hasPermission(Context context, String permission);

    /**
     * Request permissions from user
     * @param activity Activity to request permissions from
     * @param permissions Array of permissions to request
     * @param shareContent Share content that requires permissions
     * @param callback Callback to receive permission results
     */
    void requestPermissions(Activity activity, String[] permissions,
                          ShareContent shareContent, PermissionCallback callback);
}
