// Stands in for the share SDK's settings (com.bytedance.ug.sdk.share.impl.d.a): read from the extra
// settings the host's app-info bridge gives (ShareSdk.init); p() whether the download dialog may be
// cancelled, q() whether a touch outside cancels it.
package com.bytedance.ug.sdk.share.impl.d;

import com.bytedance.ug.sdk.share.ShareSdk;

import org.json.JSONObject;

public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    private JSONObject settings() {
        JSONObject extra = ShareSdk.config() != null && ShareSdk.config().appInfo != null ? ShareSdk.config().appInfo.c() : null;
        return extra != null ? extra : new JSONObject();
    }

    public boolean p() {
        return settings().optBoolean("enable_download_dialog_cancel");
    }

    public boolean q() {
        return settings().optBoolean("enable_download_dialog_cancel_touch_outside");
    }
}
