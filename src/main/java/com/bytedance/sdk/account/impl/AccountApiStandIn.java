// Stand-in for the account SDK (outside code): the requests of its AccountApi — profile update and
// default-info check, third-party profile, plain cached requests, binding a mobile to a
// third-party login — sent to the passport server.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.AccountApi;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.api.model.AccountResponse;
import com.bytedance.sdk.account.api.model.ApiCallback;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.bytedance.sdk.account.information.InformationApi;
import com.bytedance.sdk.account.information.method.check_default_info.CheckDefaultInfoCallback;
import com.bytedance.sdk.account.information.method.check_default_info.CheckDefaultInfoResponse;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileCallback;
import com.bytedance.sdk.account.information.method.update_user_info.UpdateUserInfoCallback;
import com.bytedance.sdk.account.information.method.update_user_info.UpdateUserInfoResponse;
import com.bytedance.sdk.account.profile.UserProfile;
import com.ss.android.account.UserBindCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AccountApiStandIn implements AccountApi {
    public static final AccountApiStandIn INSTANCE = new AccountApiStandIn();
    private final Map<String, Object[]> cache = new HashMap<>();

    @Override
    public void updateUserInfo(Map<String, String> params, JSONObject jsonData, final UpdateUserInfoCallback callback) {
        final Map<String, String> fields = params == null ? new HashMap<>() : new HashMap<>(params);
        if (jsonData != null) {
            for (Iterator<String> keys = jsonData.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, jsonData.optString(key));
            }
        }
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/user/update_info/", fields);
            UpdateUserInfoResponse response = new UpdateUserInfoResponse();
            response.fill(json);
            response.errorMsg = response.errorMessage;
            JSONObject data = Passport.data(json);
            if (!response.success && data.has("recommend_name_list")) {
                // A refused name: the profile editor reads the free names the server offers.
                response.data = data;
                response.extraJson = data;
            }
            if (response.success) {
                response.data = data;
                UserProfile profile = new UserProfile();
                profile.setName(data.optString("name", null));
                profile.setAvatarUrl(data.optString("avatar_url", null));
                profile.setDescription(data.optString("description", null));
                response.userProfile = profile;
            }
            if (callback != null) {
                callback.post(response);
            }
        });
    }

    @Override
    public void checkDefaultInfo(final int infoType, final CheckDefaultInfoCallback callback) {
        Passport.async(() -> {
            JSONObject json = Passport.get("/passport/user/check_default_info/", Passport.fields("scene", String.valueOf(infoType)));
            CheckDefaultInfoResponse response = new CheckDefaultInfoResponse();
            response.fill(json);
            JSONObject data = Passport.data(json);
            response.isDefault = !(infoType == 4 ? data.optBoolean("is_default_avatar", true) && data.optBoolean("is_default_name", true)
                    : data.optBoolean("is_default_name", true));
            if (callback != null) {
                callback.post(response);
            }
        });
    }

    @Override
    public void getOauthProfileByCode(String loginAppId, String code, String state, long timeout, Map<String, String> params, OauthProfileCallback callback) {
        InformationApi.INSTANCE.getOauthProfileByCode(loginAppId, code, state, timeout, params, callback);
    }

    /** A GET whose answer is kept for cacheMillis; a kept answer is handed on without asking again. */
    @Override
    public void request(final String path, final Map<String, String> params, final long cacheMillis, final ApiCallback<CommonRequestResponse> callback) {
        Object[] kept;
        final String key = path + "?" + params;
        synchronized (cache) {
            kept = cache.get(key);
        }
        if (kept != null && System.currentTimeMillis() - (Long) kept[0] < cacheMillis) {
            callback.post((CommonRequestResponse) kept[1]);
            return;
        }
        Passport.async(() -> {
            JSONObject json = Passport.get(path, params);
            CommonRequestResponse response = new CommonRequestResponse();
            response.fill(json);
            response.data = json == null ? null : json.optJSONObject("data");
            if (response.c) {
                synchronized (cache) {
                    cache.put(key, new Object[]{System.currentTimeMillis(), response});
                }
            }
            if (callback != null) {
                callback.post(response);
            }
        });
    }

    @Override
    public void ssoWithAuthCodeBindMobile(String code, String ticket, String mobile, String platformAppId, String platform, String followerData,
                                          String expiresIn, long uid, String openId, String accessToken, Map<String, String> extra,
                                          final UserBindCallback callback) {
        final Map<String, String> fields = extra == null ? new HashMap<>() : new HashMap<>(extra);
        fields.putAll(Passport.fields("code", code, "ticket", ticket, "mobile", mobile, "platform", platform));
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/auth/bind_mobile_login/", fields);
            final UserApiResponse response = new UserApiResponse();
            response.fill(json);
            if (response.c && response.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(response.k);
            }
            if (callback != null) {
                Callbacks.post(() -> callback.onResponse(response));
            }
        });
    }

    @Override
    public void ssoWithAuthCodeBindMobileLogin(String code, String loginToken, String mobile, String captcha, boolean verify, boolean captchaVerify,
                                               Map map, final AbsApiCall<AccountResponse> callback) {
        final Map<String, String> fields = Passport.fields("code", code, "login_token", loginToken, "mobile", mobile, "captcha", captcha);
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/auth/bind_mobile_login/", fields);
            AccountResponse response = new AccountResponse(false, 0);
            response.fill(json);
            com.bytedance.sdk.account.h.b user = Requests.user(json);
            if (response.success && user != null) {
                response.userEntity = new com.bytedance.sdk.account.user.UserEntity(user.a());
                com.bytedance.sdk.account.controller.e.a(null).onLogin(user);
            }
            if (callback != null) {
                callback.post(response);
            }
        });
    }
}
