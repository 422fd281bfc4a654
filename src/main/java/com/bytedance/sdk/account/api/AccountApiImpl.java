/*
 * Runs the profile and OAuth calls of AccountApi by building a request object with the stored
 * Context and starting it straight away. Every method first offers its name, JVM signature and
 * arguments to the static fixer, and the built-in body runs only when no fixer is set or its fix
 * call returns null. The four-argument updateUserInfo is the one that creates the update request,
 * and the interface overload delegates to it with uploadIcon set to false.
 */
package com.bytedance.sdk.account.api;

import android.content.Context;

import com.bytedance.sdk.account.information.method.check_default_info.CheckDefaultInfoCallback;
import com.bytedance.sdk.account.api.base.CheckDefaultInfoRequest;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileCallback;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileRequest;
import com.bytedance.sdk.account.information.method.update_user_info.UpdateUserInfoCallback;
import com.bytedance.sdk.account.information.method.update_user_info.UpdateUserInfoRequest;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

import org.json.JSONObject;

public class AccountApiImpl implements AccountApi {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Kept for the lifetime of this object and handed to each request it creates.
     */
    private Context context;

    public AccountApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public void updateUserInfo(Map<String, String> params, JSONObject jsonData, UpdateUserInfoCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateUserInfo", "(Ljava/util/Map;Lorg/json/JSONObject;Lcom/bytedance/sdk/account/information/method/update_user_info/UpdateUserInfoCallback;)V", this, new Object[]{params, jsonData, callback}) == null) {
            // Interface callers never upload an icon; the public overload below is the way to set
            // uploadIcon.
            updateUserInfo(params, jsonData, false, callback);
        }
    }

    public void updateUserInfo(Map<String, String> params, JSONObject jsonData, boolean uploadIcon, UpdateUserInfoCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateUserInfo", "(Ljava/util/Map;Lorg/json/JSONObject;ZLcom/bytedance/sdk/account/information/method/update_user_info/UpdateUserInfoCallback;)V", this, new Object[]{params, jsonData, uploadIcon, callback}) == null) {
            UpdateUserInfoRequest.create(context, params, jsonData, uploadIcon, callback).start();
        }
    }

    @Override
    public void checkDefaultInfo(int infoType, CheckDefaultInfoCallback callback) {
        IFixer fixer = __fixer_ly06__;
        // The int is boxed because the fixer receives its arguments as an Object array.
        if (fixer == null || fixer.fix("checkDefaultInfo", "(ILcom/bytedance/sdk/account/information/method/check_default_info/CheckDefaultInfoCallback;)V", this, new Object[]{Integer.valueOf(infoType), callback}) == null) {
            CheckDefaultInfoRequest.create(context, infoType, callback).start();
        }
    }

    @Override
    public void getOauthProfileByCode(String loginAppId, String code, String state, long timeout, Map<String, String> params, OauthProfileCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("getOauthProfileByCode", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/util/Map;Lcom/bytedance/sdk/account/information/method/oauth_profile/OauthProfileCallback;)V", this, new Object[]{loginAppId, code, state, timeout, params, callback}) == null) {
            // Null goes in the two positions between state and the timeout, and timeout is
            // converted with String.valueOf, so 5000 becomes "5000".
            OauthProfileRequest.create(context, loginAppId, code, state, null, null, String.valueOf(timeout), params, callback).start();
        }
    }
}
