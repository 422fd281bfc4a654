// Stand-in for the account SDK (outside code, no registry serves it); reads the profile a third-party authorisation
// code stands for, from the passport server.
package com.bytedance.sdk.account.information;

import com.bytedance.sdk.account.impl.Passport;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileCallback;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class InformationApi {
    public static final InformationApi INSTANCE = new InformationApi();

    public void getOauthProfileByCode(String platformAppId, String code, String platform, long timeout, Map<String, String> params,
                                      final OauthProfileCallback callback) {
        final Map<String, String> fields = params == null ? new HashMap<>() : new HashMap<>(params);
        fields.put("platform_app_id", platformAppId);
        fields.put("code", code);
        fields.put("platform", platform);
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/auth/get_oauth_profile/", fields);
            OauthProfileResponse response = new OauthProfileResponse();
            response.fill(json);
            JSONObject data = Passport.data(json);
            response.profileJson = data;
            response.avatarUrl = data.optString("avatar_url", null);
            response.userName = data.optString("screen_name", null);
            response.accessToken = data.optString("access_token", null);
            response.openId = data.optString("open_id", null);
            if (callback != null) {
                callback.post(response);
            }
        });
    }
}
