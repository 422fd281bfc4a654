package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.information.method.check_default_info.CheckDefaultInfoCallback;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileCallback;
import com.bytedance.sdk.account.information.method.update_user_info.UpdateUserInfoCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * Account operations. Each one reports its outcome only through the callback passed in; none of
 * them returns a value.
 */
public interface AccountApi {
    void updateUserInfo(Map<String, String> params, JSONObject jsonData, UpdateUserInfoCallback callback);

    void checkDefaultInfo(int infoType, CheckDefaultInfoCallback callback);

    void getOauthProfileByCode(String loginAppId, String code, String state, long timeout, Map<String, String> params, OauthProfileCallback callback);
}
