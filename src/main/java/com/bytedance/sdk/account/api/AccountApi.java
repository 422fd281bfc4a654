/*
 * Declares the account operations a caller can start: updating profile fields, checking default
 * info, exchanging an OAuth code for a profile, a generic path request and two SSO calls that bind
 * a mobile number. Every method returns void and passes its outcome to the callback given as its
 * last argument.
 */
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.information.method.check_default_info.CheckDefaultInfoCallback;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileCallback;
import com.bytedance.sdk.account.information.method.update_user_info.UpdateUserInfoCallback;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.model.AccountResponse;
import com.bytedance.sdk.account.api.model.ApiCallback;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.ss.android.account.UserBindCallback;

import java.util.Map;

import org.json.JSONObject;

public interface AccountApi {
    void updateUserInfo(Map<String, String> params, JSONObject jsonData, UpdateUserInfoCallback callback);

    void checkDefaultInfo(int infoType, CheckDefaultInfoCallback callback);

    /**
     * timeout is a long here; the implementation turns it into its decimal string before building
     * the request.
     */
    void getOauthProfileByCode(String loginAppId, String code, String state, long timeout, Map<String, String> params, OauthProfileCallback callback);

    void request(String path, Map<String, String> params, long cacheMillis, ApiCallback<CommonRequestResponse> callback);

    void ssoWithAuthCodeBindMobile(String code, String ticket, String mobile, String platformAppId, String platform, String followerData,
                                   String expiresIn, long uid, String openId, String accessToken, Map<String, String> extra, UserBindCallback callback);

    /**
     * Unlike the other methods, this one takes a raw Map and an AbsApiCall instead of a typed
     * callback interface.
     */
    void ssoWithAuthCodeBindMobileLogin(String code, String loginToken, String mobile, String captcha, boolean verify, boolean captchaVerify,
                                        Map map, AbsApiCall<AccountResponse> callback);
}
