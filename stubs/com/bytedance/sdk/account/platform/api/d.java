// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the Douyin authorisation service. The Douyin
// app is not installed on this device: it can't authorise, and a request to it fails to start.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;
import android.content.pm.PackageManager;

public class d {
    static final String PACKAGE = "com.ss.android.ugc.aweme";

    /** Releases the service. */
    public void a() {
    }

    /** Whether the Douyin app is installed. */
    public boolean a(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the installed Douyin app can authorise this app. */
    public boolean b(Activity activity) {
        return a(activity);
    }

    /** Starts the authorisation in the Douyin app; false when it can't be started. */
    public boolean a(Activity activity, com.bytedance.sdk.account.platform.a.g request, com.bytedance.sdk.account.platform.a.a callback) {
        return false;
    }
}
