// Stand-in for the account SDK (outside code, no registry serves it); the plain POST the account settings make.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonResponse;
import com.bytedance.sdk.account.impl.Passport;

import org.json.JSONObject;

import java.util.Map;

public class AccountSettings {
    public static final AccountSettings INSTANCE = new AccountSettings();

    public void commonPostRequest(final String path, final Map<String, String> params, final AbsApiCall<CommonResponse> callback) {
        Passport.async(() -> {
            JSONObject json = Passport.post(path, params);
            CommonResponse response = new CommonResponse();
            response.fill(json);
            if (callback != null) {
                callback.post(response);
            }
        });
    }

    /** A plain POST to a passport URL whose whole answer goes to the callback. */
    public void commonRequest(final String url, final Map<String, String> params,
                              final com.bytedance.sdk.account.api.a.a<com.bytedance.sdk.account.api.response.CommonRequestResponse> callback) {
        com.bytedance.sdk.account.impl.Requests.call(url, params, json -> {
            com.bytedance.sdk.account.api.response.CommonRequestResponse r = new com.bytedance.sdk.account.api.response.CommonRequestResponse();
            r.data = Passport.data(json);
            return r;
        }, callback);
    }
}
