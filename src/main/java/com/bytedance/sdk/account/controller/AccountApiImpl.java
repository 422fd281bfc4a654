/*
 * Implements the account API by turning each call into a request built by BindMobileCallBuilder or
 * LoginCallBuilder and started with execute(), which hands results to the caller's handler or
 * callback. Each method first offers the call to the static IFixer hook, and its own body runs
 * only when no hook is set or the hook's fix returns null. The four login methods record the
 * platform's login type through SaveHelper before sending the request, while bindWithMobile does
 * not. Every request is built with the stored Context.
 */
package com.bytedance.sdk.account.controller;

import android.content.Context;

import com.bytedance.sdk.account.api.AccountApi;
import com.bytedance.sdk.account.api.model.AccountResponse;
import com.bytedance.sdk.account.api.model.ApiCallback;
import com.bytedance.sdk.account.request.BindMobileCallBuilder;
import com.bytedance.sdk.account.request.LoginCallBuilder;
import com.bytedance.sdk.account.save.SaveHelper;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.AccountResponseHandler;

import java.util.Map;

class AccountApiImpl implements AccountApi {
    /**
     * Static hook that every method checks before doing its own work; while it is null, each
     * method runs its default body. Because it is volatile, a hook set on one thread is seen by
     * later calls on other threads.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Package-visible and not final, so it can be replaced after construction; each request uses
     * whatever value the field holds when the method is called.
     */
    Context context;

    public AccountApiImpl(Context context) {
        this.context = context;
    }

    @Override // com.bytedance.sdk.account.api.AccountApi
    public void bindWithMobile(String mobile, String smsCode, String password, String captcha, String platformAppId, String platform, String authToken, long expiresIn, String openId, String profileKey, Map<String, String> map, AccountResponseHandler accountResponseHandler) {
        // The volatile field is read once into a local, so the null check and the fix call use the
        // same hook even if another thread replaces it in between.
        IFixer iFixer = __fixer_ly06__;
        // The hook receives the method name, a JVM method descriptor and the boxed arguments. A
        // non-null return means the hook handled the call, and no request is built. expiresIn is
        // boxed with Long.valueOf so it fits in the Object array.
        if (iFixer == null || iFixer.fix("bindWithMobile", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/ss/android/account/UserBindCallback;)V", this, new Object[]{mobile, smsCode, password, captcha, platformAppId, platform, authToken, Long.valueOf(expiresIn), openId, profileKey, map, accountResponseHandler}) == null) {
            // The builder takes expiresIn as text, so a value of 3600 is sent as "3600".
            BindMobileCallBuilder.bindWithMobile(this.context, mobile, smsCode, password, captcha, platformAppId, platform, authToken, String.valueOf(expiresIn), openId, profileKey, map, accountResponseHandler).execute();
        }
    }

    @Override // com.bytedance.sdk.account.api.AccountApi
    public void ssoWithAuthCodeBindMobileLogin(String appId, String platform, String authCode, String extraParam, boolean firstOption, boolean secondOption, Map map, ApiCallback<AccountResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("ssoWithAuthCodeBindMobileLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZLjava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{appId, platform, authCode, extraParam, Boolean.valueOf(firstOption), Boolean.valueOf(secondOption), map, apiCallback}) == null) {
            // Login type 6 and the platform are saved before the request runs, so they are stored
            // even if the login later fails.
            SaveHelper.saveLoginType((Integer) 6, platform);
            // firstOption and secondOption pass through unchanged, and the builder decides what
            // they mean.
            LoginCallBuilder.authCodeBindMobileLogin(this.context, appId, platform, authCode, extraParam, firstOption, secondOption, map, apiCallback).execute();
        }
    }

    @Override // com.bytedance.sdk.account.api.AccountApi
    public void shareLogin(String appId, String token, String platform, Map map, ApiCallback<AccountResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("shareLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{appId, token, platform, map, apiCallback}) == null) {
            // Saves the same login type value as the SSO methods, before the call is made.
            SaveHelper.saveLoginType((Integer) 6, platform);
            LoginCallBuilder.shareLogin(this.context, appId, token, platform, map, apiCallback).execute();
        }
    }

    @Override // com.bytedance.sdk.account.api.AccountApi
    public void ssoWithAccessTokenLogin(String appId, String platform, String accessToken, long expiresIn, Map map, ApiCallback<AccountResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("ssoWithAccessTokenLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{appId, platform, accessToken, Long.valueOf(expiresIn), map, apiCallback}) == null) {
            SaveHelper.saveLoginType((Integer) 6, platform);
            // Converts expiresIn to a string before handing it to the builder, as bindWithMobile
            // does.
            LoginCallBuilder.accessTokenLogin(this.context, appId, platform, accessToken, String.valueOf(expiresIn), map, apiCallback).execute();
        }
    }

    @Override // com.bytedance.sdk.account.api.AccountApi
    public void ssoWithAuthCodeLogin(String appId, String platform, String authCode, long expiresIn, Map map, ApiCallback<AccountResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("ssoWithAuthCodeLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{appId, platform, authCode, Long.valueOf(expiresIn), map, apiCallback}) == null) {
            SaveHelper.saveLoginType((Integer) 6, platform);
            LoginCallBuilder.authCodeLogin(this.context, appId, platform, authCode, String.valueOf(expiresIn), map, apiCallback).execute();
        }
    }

    /**
     * This overload adds openId and is told apart from the earlier one by its parameter list. It
     * routes to accessTokenLoginWithExtra instead of accessTokenLogin.
     */
    @Override // com.bytedance.sdk.account.api.AccountApi
    public void ssoWithAccessTokenLogin(String appId, String platform, String accessToken, String openId, long expiresIn, Map map, ApiCallback<AccountResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("ssoWithAccessTokenLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{appId, platform, accessToken, openId, Long.valueOf(expiresIn), map, apiCallback}) == null) {
            SaveHelper.saveLoginType((Integer) 6, platform);
            LoginCallBuilder.accessTokenLoginWithExtra(this.context, appId, platform, accessToken, openId, String.valueOf(expiresIn), map, apiCallback).execute();
        }
    }
}
