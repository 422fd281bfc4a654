// Stand-in for the account SDK (outside code): runs one passport request off the main thread and
// hands its answer to the callback (on the main thread). A request that logged a user in is
// recorded in the SDK's account state.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.a.a;
import com.bytedance.sdk.account.api.a.b;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.MobileQueryObj;

import org.json.JSONObject;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public final class Requests {
    /** A mobile request: the answer becomes a MobileApiResponse holding a query object. */
    public static <T extends MobileQueryObj> void mobile(final String path, final Map<String, String> fields,
                                                         final Supplier<T> query, final a<MobileApiResponse<T>> callback) {
        Passport.async(() -> {
            JSONObject json = Passport.post(path, fields);
            T obj = query.get();
            obj.fill(json);
            MobileApiResponse<T> response = new MobileApiResponse<>(false, 0, obj);
            response.fill(json);
            response.errorCode = response.e;
            response.errorMessage = response.g;
            if (response.c && obj.user != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(obj.user);
            }
            if (callback != null) {
                callback.dispatch(response);
            }
        });
    }

    /** Any other request: the answer is read into the response the factory builds. */
    public static <R extends b> void call(final String path, final Map<String, String> fields,
                                          final Function<JSONObject, R> reader, final a<? super R> callback) {
        Passport.async(() -> {
            JSONObject json = Passport.post(path, fields);
            R response = reader.apply(json);
            response.fill(json);
            if (callback != null) {
                callback.dispatch(response);
            }
        });
    }

    public static com.bytedance.sdk.account.h.b user(JSONObject json) {
        JSONObject data = Passport.data(json);
        return data.has("user_id") ? new com.bytedance.sdk.account.h.b(data) : null;
    }
}
