// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the Douyin authorisation service. With
// no Douyin app installed it can't authorise: a request is answered on the main thread with a
// "not available" error, as the SDK reports a request no app can take.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

public class d {
    static final String PACKAGE = "com.ss.android.ugc.aweme";
    /** The error code of a request no app can take. */
    static final String NOT_AVAILABLE = "-1";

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
        if (a(activity) || callback == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new AuthorizeErrorResponse(NOT_AVAILABLE, "Douyin is not installed")));
        return true;
    }
}
