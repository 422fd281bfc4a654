// Stands in for the share SDK's entry (com.bytedance.ug.sdk.share.ShareSdk): a plain stand-in. It
// keeps the host's configuration; the third-party apps it would hand shares to can't be reached
// here, so a share result coming back to an activity is never one of theirs and is left alone.
package com.bytedance.ug.sdk.share;

import android.app.Application;
import android.content.Intent;

import com.bytedance.ug.sdk.share.api.spi.s;

public final class ShareSdk {
    private static Application sApplication;
    private static s sConfig;

    private ShareSdk() {
    }

    public static void init(Application application, s config) {
        sApplication = application;
        sConfig = config;
    }

    public static s config() {
        return sConfig;
    }

    public static Application application() {
        return sApplication;
    }

    public static boolean handleShareResultOnActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
