// Stand-in for the account SDK (outside code, no registry serves it); the profile requests: a(type, callback)
// checks which profile fields are still the defaults, a(params, fields, callback) updates them.
package com.bytedance.sdk.account.c;

import com.bytedance.sdk.account.impl.Passport;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class c {
    public static final c INSTANCE = new c();

    public void a(final int scene, final com.bytedance.sdk.account.c.a.a.a callback) {
        Passport.async(() -> {
            JSONObject json = Passport.get("/passport/user/check_default_info/", Passport.fields("scene", String.valueOf(scene)));
            com.bytedance.sdk.account.c.a.a.c response = new com.bytedance.sdk.account.c.a.a.c();
            response.fill(json);
            JSONObject data = Passport.data(json);
            response.k = !data.optBoolean("is_default_name", true);
            response.l = !data.optBoolean("is_default_avatar", true);
            response.m = !data.optBoolean("is_default_description", true);
            callback.dispatch(response);
        });
    }

    public void a(Map<String, String> params, final JSONObject fields, final com.bytedance.sdk.account.c.a.c.a_2 callback) {
        final Map<String, String> form = new HashMap<>(params);
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            form.put(key, fields.optString(key));
        }
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/user/update_info/", form);
            com.bytedance.sdk.account.c.a.c.c response = new com.bytedance.sdk.account.c.a.c.c();
            response.fill(json);
            com.bytedance.sdk.account.impl.Callbacks.post(() -> {
                if (response.c) {
                    callback.a(response);
                } else {
                    callback.a(response, response.e);
                }
            });
        });
    }
}
