// Stand-in for the captcha SDK (com.bytedance.bdturing, outside code no registry serves); the check client. The verification service
// can't be had here, so a check can't be passed: it reports the failure "service unavailable" to
// the callback (and its event sink), and shows nothing.
package com.bytedance.bdturing;

import android.app.Activity;

import org.json.JSONObject;

public class a_2 {
    public static final int SERVICE_UNAVAILABLE = 998;
    private static final a_2 INSTANCE = new a_2();
    private volatile BdTuringConfig config;

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 a(BdTuringConfig config) {
        this.config = config;
        return this;
    }

    public BdTuringConfig c() {
        return config;
    }

    public void a(Activity activity, com.bytedance.bdturing.sms.j request, b_2 callback) {
        JSONObject result = new JSONObject();
        try {
            result.put("error", "service unavailable");
        } catch (Exception ignored) {
        }
        BdTuringConfig c = config;
        if (c != null && c.events != null) {
            c.events.a("turing_verify_result", result);
        }
        if (callback != null) {
            callback.a(SERVICE_UNAVAILABLE, result);
        }
    }

    /** Closes a shown check (none is shown here). */
    public void b() {
    }
}
