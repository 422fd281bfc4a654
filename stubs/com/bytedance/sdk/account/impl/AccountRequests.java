// Stand-in for the account SDK (outside code): the account requests of its main API — log out,
// and the carrier one-key login by masked number (which no carrier answers here, so the passport
// server refuses it).
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.a.a;
import com.bytedance.sdk.account.api.a.c;
import com.bytedance.sdk.account.api.call.UserApiResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class AccountRequests {
    /** Logs the user out (scene: why); the SDK's account state is cleared once the server agreed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void a(final String scene, Map<String, String> extra, final a callback) {
        final Map<String, String> fields = extra == null ? new HashMap<>() : new HashMap<>(extra);
        fields.put("logout_from", scene);
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/user/logout/", fields);
            c response = new c();
            response.fill(json);
            response.result = Passport.data(json).optString("result", response.c ? "success" : null);
            if (response.c) {
                com.bytedance.sdk.account.controller.e.a(null).onLogout();
            }
            if (callback != null) {
                callback.dispatch(response);
            }
        });
    }

    /** Logs in with the number the carrier masked (phone) and its token. */
    public void a(final String phone, Map<String, String> extra, final com.bytedance.sdk.account.b_2<UserApiResponse> callback) {
        final Map<String, String> fields = extra == null ? new HashMap<>() : new HashMap<>(extra);
        fields.put("mask_mobile", phone);
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/mobile/one_login/", fields);
            UserApiResponse response = new UserApiResponse();
            response.fill(json);
            if (response.c && response.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(response.k);
            }
            if (callback != null) {
                callback.dispatch(response);
            }
        });
    }
}
