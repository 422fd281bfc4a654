// Stand-in for the account SDK (outside code): a plain POST to a passport URL whose answer logs a
// user in (a chained login of a shared account).
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.a.a;
import com.bytedance.sdk.account.api.d.f;

import org.json.JSONObject;

import java.util.Map;

public final class CommonRequests {
    public static final CommonRequests INSTANCE = new CommonRequests();

    public void a(final String url, final Map<String, String> params, final a<f> callback) {
        Passport.async(() -> {
            JSONObject json = Passport.post(url, params);
            f response = new f();
            response.fill(json);
            response.k = Requests.user(json);
            if (response.c && response.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(response.k);
            }
            if (callback != null) {
                callback.dispatch(response);
            }
        });
    }
}
