// Stands in for the push SDK's click reporter (obfuscated b_2): a click on a push would be
// reported to the push server with its message id, which can't be had, so nothing is sent.
package com.bytedance.push;

import android.content.Context;

import org.json.JSONObject;

public class b_2 {
    private static final b_2 sInstance = new b_2();

    public static b_2 a() {
        return sInstance;
    }

    public void a(Context context, PushBody body, boolean fromNotification, JSONObject extra) {
        a(context, body == null ? -1L : body.id, "", null, fromNotification, extra);
    }

    public void a(Context context, long msgId, String extraStr, String channel, boolean fromNotification, JSONObject extra) {
    }
}
