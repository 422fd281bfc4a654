/*
 * Gives screens one object for account work: phone codes, logins, password and mobile changes, QR
 * code checks, shared-account lookup and third-party binding. The constructor starts the account
 * SDK and fetches its API handles once. Most methods then pass their arguments and callback
 * straight to one handle, so results come back through the callback rather than a return value.
 * Most methods first offer the call to the static IFixer hook, keyed by method name and
 * descriptor, and skip their own body when it answers. Two helpers turn a failed query into text
 * to show, and the three boolean request-code methods return whether the network was on.
 */
package com.ss.android.account.v2.model;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.AccountApi;
import com.bytedance.sdk.account.api.AccountBaseApi;
import com.bytedance.sdk.account.api.AccountSdkHelper;
import com.bytedance.sdk.account.api.AccountSettings;
import com.bytedance.sdk.account.api.OnShareAccountListener;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.model.AccountResponse;
import com.bytedance.sdk.account.api.callback.CanAwemeQuickLoginCallback;
import com.bytedance.sdk.account.api.callback.CanDeviceOneLoginCallback;
import com.bytedance.sdk.account.api.callback.CancelCloseAccountCallback;
import com.bytedance.sdk.account.api.callback.CheckMobileUnusableCallback;
import com.bytedance.sdk.account.api.callback.CheckQRCodeStatusCallback;
import com.bytedance.sdk.account.api.callback.GetQRCodeCallback;
import com.bytedance.sdk.account.api.callback.SafeVerifyCallback;
import com.bytedance.sdk.account.api.response.CommonResponse;
import com.bytedance.sdk.account.controller.AccountController;
import com.bytedance.sdk.account.information.InformationApi;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileCallback;
import com.bytedance.sdk.account.mobile.query.MobileQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.BindLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.BindMobileCallback;
import com.bytedance.sdk.account.mobile.thread.call.ChangeMobileNumCallback;
import com.bytedance.sdk.account.mobile.thread.call.ChangePasswordCallback;
import com.bytedance.sdk.account.mobile.thread.call.LoginQueryCallback;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.RecentOneLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.ResetPasswordCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.bytedance.sdk.account.mobile.thread.call.ValidateCodeCallBack;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.AccountSdkInitializer;
import com.ss.android.account.UserBindCallback;
import com.ss.android.account.activity.mobile.MobileApi;
import com.ss.android.article.video.landscape.R;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * data model for account
 */
public class AccountModel {

    /**
     * Shared by every instance and read once per call into a local, so one call sees a single hook
     * value even if another thread swaps it; while it is null, each method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * This is the application context, so the model never holds an Activity; error strings are
     * loaded from it.
     */
    Context appContext;
    /**
     * Main handle for phone, password, QR and login requests; fetched once in the constructor and
     * never reassigned.
     */
    private AccountBaseApi accountApi;
    /**
     * Used only by the two ssoWithAuthCodeBindMobile methods.
     */
    private AccountApi shareApi;
    /**
     * Built from the context as passed, not from the application context.
     */
    private MobileApi activityApi;
    /**
     * Used only by commonPostRequest and commonRequest.
     */
    private AccountSettings sdkSettings;
    /**
     * Used only by queryShareAccount.
     */
    private AccountSdkHelper sdkHelper;
    /**
     * Used only by getOauthProfileByCode.
     */
    private InformationApi oauthApi;


    public AccountModel(Context context) {
        // Must come before initAccountSdkIfNeed, which passes appContext to the initializer; in
        // the other order the initializer would get null.
        appContext = context.getApplicationContext();
        initAccountSdkIfNeed();
        // The handles are fetched only after the initializer has run; the three lookups that take
        // a context get the application context, not the one passed in.
        accountApi = AccountController.getAccountApi(context.getApplicationContext());
        shareApi = AccountController.getShareApi(context.getApplicationContext());
        oauthApi = AccountController.getOauthApi(context.getApplicationContext());
        sdkHelper = AccountController.getSdkHelper();
        // The one handle built here rather than fetched, and the only one given the raw context.
        activityApi = new MobileApi(context);
        sdkSettings = AccountController.getSdkSettings();
    }

    /**
     * Makes no check of its own: unless the hook answers, it calls the initializer each time a
     * model is built, so the cost of repeat calls rests with the initializer.
     */
    private void initAccountSdkIfNeed() {
        IFixer iFixer = __fixer_ly06__;
        // Void methods use only whether the hook's answer is non-null; its value is ignored.
        if (iFixer != null && iFixer.fix("initAccountSdkIfNeed", "()V", this, new Object[0]) != null) {
            return;
        }
        AccountSdkInitializer.initAccountSDK(appContext);
    }


    /**
     * Picks the text for a failed MobileApi query: the server's errorMessage if non-empty, else
     * its prompt, else a local string chosen by errorCode. resultCallbackData must not be null,
     * since it is read without a check. Example: errorMessage "", prompt null and errorCode 21
     * give R.string.s0; errorCode 12 gives R.string.l5; any other code, say 0, gives R.string.s1.
     */
    String validateErrorMsg(MobileApi.MobileQueryObj resultCallbackData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The hook's value is cast to String and returned as is, so a hook answer skips the
            // whole fallback chain below.
            FixerResult fix = iFixer.fix("validateErrorMsg", "(Lcom/ss/android/account/activity/mobile/MobileApi$MobileQueryObj;)Ljava/lang/String;", this, new Object[]{resultCallbackData});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String errorMsg = resultCallbackData.errorMessage;
        // TextUtils.isEmpty treats null and "" alike, so either one falls through to the prompt.
        if (TextUtils.isEmpty(errorMsg)) {
            if (!TextUtils.isEmpty(resultCallbackData.prompt)) {
                errorMsg = resultCallbackData.prompt;
            } else {
                // Codes 12 and 21 have their own strings; every other code shares R.string.s1.
                errorMsg = appContext.getString(resultCallbackData.errorCode == 12 ? R.string.l5 : (resultCallbackData.errorCode == 21 ? R.string.s0 : R.string.s1));
            }
        }
        return errorMsg;
    }

    /**
     * Static counterpart for the SDK's MobileQueryObj, usable without a model. Unlike
     * validateErrorMsg it accepts null: with a null context or null data it returns "" rather than
     * throwing. Only errorCode -1005 maps to R.string.l5; every other code, including 12 and 21,
     * falls to R.string.s1.
     */
    public static String getErrorMessage(Context context, @Nullable MobileQueryObj resultCallbackData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The method is static, so the hook gets null as its target; the key sent is
            // "validateAccountSDKErrorMsg", not this method's name, so a hook must answer to that
            // key.
            FixerResult fix = iFixer.fix("validateAccountSDKErrorMsg", "(Landroid/content/Context;Lcom/bytedance/sdk/account/mobile/query/MobileQueryObj;)Ljava/lang/String;", null, new Object[]{context, resultCallbackData});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // The value returned when either context or data is missing.
        String errorMsg = "";
        if (context != null && resultCallbackData != null) {
            errorMsg = resultCallbackData.errorMessage;
            if (TextUtils.isEmpty(errorMsg)) {
                if (!TextUtils.isEmpty(resultCallbackData.prompt)) {
                    errorMsg = resultCallbackData.prompt;
                } else {
                    errorMsg = context.getString(resultCallbackData.errorCode == -1005 ? R.string.l5 : R.string.s1);
                }
            }
        }
        return errorMsg;
    }

    /**
     * 判断当前是否可以一键登录
     */
    public void canAwemeQuickLogin(CanAwemeQuickLoginCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("canAwemeQuickLogin", "(Lcom/bytedance/sdk/account/api/callback/CanAwemeQuickLoginCallback;)V", this, new Object[]{callback}) != null) {
            return;
        }
        accountApi.canAwemeQuickLogin(callback);
    }

    /**
     * 判断能否通过设备一键登录
     */
    public void canDeviceOneLogin(CanDeviceOneLoginCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("canDeviceOneLogin", "(Lcom/bytedance/sdk/account/api/callback/CanDeviceOneLoginCallback;)V", this, new Object[]{callback}) != null) {
            return;
        }
        accountApi.canDeviceOneLogin(callback);
    }


    public void recentOneLogin(RecentOneLoginCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("recentOneLogin", "(Lcom/bytedance/sdk/account/mobile/thread/call/RecentOneLoginCallback;)V", this, new Object[]{callback}) != null) {
            return;
        }
        accountApi.recentOneLogin(callback);
    }

    /**
     * Full form of the code request: every argument goes to accountApi in the same order,
     * unchanged and unchecked here. Unlike the three-argument overload below, it returns nothing,
     * so it does not report network state.
     */
    public void sendAuthCode(String mobile, int captchaType, int countDown, String ticket, int type, int subType,
                             String captcha, String extraData, SendCodeCallback requestCodeCall) {
        IFixer iFixer = __fixer_ly06__;
        // The int arguments are autoboxed into the array given to the hook.
        if (iFixer != null && iFixer.fix("sendAuthCode", "(Ljava/lang/String;IILjava/lang/String;IILjava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/SendCodeCallback;)V", this, new Object[]{mobile, captchaType, countDown, ticket, type, subType, captcha, extraData, requestCodeCall}) != null) {
            return;
        }
        accountApi.sendAuthCode(mobile, captchaType, countDown, ticket, type, subType, captcha, extraData, requestCodeCall);
    }

    /**
     * Asks for a code to bind mobile with; unbindExist lets the number be taken over from the user
     * it is bound to.
     */
    public void sendCode(String mobile, String ticket, int type, boolean unbindExist, SendCodeCallback callback) {
        // Runs without offering the call to the hook, so a hook cannot replace it.
        accountApi.sendCode(mobile, ticket, type, unbindExist, callback);
    }

    /** Trusted-device login: logs in the user this device last logged in, if the server still trusts it. */
    public void trustedLogin(com.bytedance.sdk.account.network.api.callback.UserApiCallback callback) {
        // Forwards to deviceOneLogin with no hook check, like sendCode above.
        accountApi.deviceOneLogin(callback);
    }

    public void requestValidateSMSCode(String mobile, int type, boolean isDefaultCaptcha, ValidateCodeCallBack callBack) {
        IFixer iFixer = __fixer_ly06__;
        // isDefaultCaptcha is boxed with Boolean.valueOf for the hook, but reaches accountApi as a
        // plain boolean.
        if (iFixer != null && iFixer.fix("requestValidateSMSCode", "(Ljava/lang/String;IZLcom/bytedance/sdk/account/mobile/thread/call/ValidateCodeCallBack;)V", this, new Object[]{mobile, type, Boolean.valueOf(isDefaultCaptcha), callBack}) != null) {
            return;
        }
        accountApi.requestValidateSMSCode(mobile, type, isDefaultCaptcha, callBack);
    }

    /**
     * cancelClose account api
     */
    public void cancelCloseAccountWithToken(String code, CancelCloseAccountCallback response) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("cancelCloseAccountWithToken", "(Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/CancelCloseAccountCallback;)V", this, new Object[]{code, response}) != null) {
            return;
        }
        accountApi.cancelCloseAccountWithToken(code, response);
    }

    public void getQRCode(String unionId, GetQRCodeCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("getQRCode", "(Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/GetQRCodeCallback;)V", this, new Object[]{unionId, callback}) != null) {
            return;
        }
        accountApi.getQRCode(unionId, callback);
    }

    public void queryShareAccount(String appKey, OnShareAccountListener response) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("queryShareAccount", "(Ljava/lang/String;Lcom/bytedance/sdk/account/api/OnShareAccountListener;)V", this, new Object[]{appKey, response}) != null) {
            return;
        }
        // The one request sent through sdkHelper rather than accountApi.
        sdkHelper.queryShareAccount(appKey, response);
    }

    public void checkQRCodeStatus(String source, String token, CheckQRCodeStatusCallback response) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("checkQRCodeStatus", "(Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/CheckQRCodeStatusCallback;)V", this, new Object[]{source, token, response}) != null) {
            return;
        }
        accountApi.checkQRCodeStatus(source, token, response);
    }

    public void getOauthProfileByCode(String appId, String code, String method, long timeout, Map<String, String> timeUnit, OauthProfileCallback response) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("getOauthProfileByCode", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/util/Map;Lcom/bytedance/sdk/account/information/method/oauth_profile/OauthProfileCallback;)V", this, new Object[]{appId, code, method, Long.valueOf(timeout), timeUnit, response}) != null) {
            return;
        }
        // timeout is boxed as a Long for the hook; the Map named timeUnit is passed on as is.
        oauthApi.getOauthProfileByCode(appId, code, method, timeout, timeUnit, response);
    }

    public void checkMobileIsUnusable(String appId, String method, String urlPath, CheckMobileUnusableCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("checkMobileIsUnusable", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/CheckMobileUnusableCallback;)V", this, new Object[]{appId, method, urlPath, callback}) != null) {
            return;
        }
        accountApi.checkMobileIsUnusable(appId, method, urlPath, callback);
    }

    public void bindLogin(String mobile, String code, String ticket, BindLoginCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("bindLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/BindLoginCallback;)V", this, new Object[]{mobile, code, ticket, callback}) != null) {
            return;
        }
        // The fourth argument that accountApi takes is always sent as the empty string; callers
        // cannot set it here.
        accountApi.bindLogin(mobile, code, ticket, "", callback);
    }

    public void changePassword(String code, String password, String captcha, ChangePasswordCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("changePassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/ChangePasswordCallback;)V", this, new Object[]{code, password, captcha, callback}) != null) {
            return;
        }
        accountApi.changePassword(code, password, captcha, callback);
    }

    public void loginWithPassword(String appId, String password, String account, LoginQueryCallback func) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("loginWithPassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/LoginQueryCallback;)V", this, new Object[]{appId, password, account, func}) != null) {
            return;
        }
        // appId, password and account reach accountApi in the order received.
        accountApi.loginWithPassword(appId, password, account, func);
    }

    /**
     * 通过验证码登陆
     */
    public void loginWithAuthCode(String mobile, String code, String captcha, QuickLoginCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("loginWithAuthCode", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/QuickLoginCallback;)V", this, new Object[]{mobile, code, captcha, callback}) != null) {
            return;
        }
        accountApi.loginWithAuthCode(mobile, code, captcha, callback);
    }

    public void changeBindMobileTrustVerify(String docID, String doctored, String aspectRatio, String track, SafeVerifyCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("changeBindMobileTrustVerify", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/SafeVerifyCallback;)V", this, new Object[]{docID, doctored, aspectRatio, track, callback}) != null) {
            return;
        }
        // All four strings go to accountApi in order; nothing here checks them.
        accountApi.changeBindMobileTrustVerify(docID, doctored, aspectRatio, track, callback);
    }

    public void changeMobileNum(String mobile, String code, String ticket, String appId, ChangeMobileNumCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("changeMobileNum", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/ChangeMobileNumCallback;)V", this, new Object[]{mobile, code, ticket, appId, callback}) != null) {
            return;
        }
        accountApi.changeMobileNum(mobile, code, ticket, appId, callback);
    }

    public void resetPassword(String mobile, String code, String password, String captcha, ResetPasswordCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("resetPassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/ResetPasswordCallback;)V", this, new Object[]{mobile, code, password, captcha, callback}) != null) {
            return;
        }
        accountApi.resetPassword(mobile, code, password, captcha, callback);
    }

    public void ssoWithAuthCodeBindMobile(String text, String ticket, String an, String followerData,
                                          Map<String, String> followerOnLiveInfo, UserBindCallback dataCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("ssoWithAuthCodeBindMobile", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/ss/android/account/UserBindCallback;)V", this, new Object[]{text, ticket, an, followerData, followerOnLiveInfo, dataCallback}) != null) {
            return;
        }
        // Only text, ticket, an, followerData and followerOnLiveInfo come from the caller, besides
        // the callback; the other six slots are fixed at five nulls and one 0L.
        shareApi.ssoWithAuthCodeBindMobile(text, ticket, an, null, null, followerData, null, 0L, null, null, followerOnLiveInfo, dataCallback);
    }

    public void bindMobile(String mobile, String code, String ticket, String appId, boolean isReTrust, BindMobileCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("bindMobile", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLcom/bytedance/sdk/account/mobile/thread/call/BindMobileCallback;)V", this, new Object[]{mobile, code, ticket, appId, Boolean.valueOf(isReTrust), callback}) != null) {
            return;
        }
        // The boolean is sent as an int flag: true becomes 1 and false becomes 0.
        accountApi.bindMobile(mobile, code, ticket, appId, isReTrust ? 1 : 0, callback);
    }

    public void ssoWithAuthCodeBindMobileLogin(String code, String loginToken, String mobile, String captchaType, boolean verify, boolean captchaVerify, Map map, AbsApiCall<AccountResponse> response) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("ssoWithAuthCodeBindMobileLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZLjava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{code, loginToken, mobile, captchaType, Boolean.valueOf(verify), Boolean.valueOf(captchaVerify), map, response}) != null) {
            return;
        }
        // Unlike the shorter ssoWithAuthCodeBindMobile, every argument goes through to shareApi
        // unchanged, including both booleans and the raw Map.
        shareApi.ssoWithAuthCodeBindMobileLogin(code, loginToken, mobile, captchaType, verify, captchaVerify, map, response);
    }

    public void chainLogin(String mobile, String accessToken, Map<String, String> params, com.bytedance.sdk.account.api.a.a<com.bytedance.sdk.account.api.call.UserApiResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("chainLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{mobile, accessToken, params, apiCallback}) != null) {
            return;
        }
        // params and apiCallback go to accountApi unchanged.
        accountApi.chainLogin(mobile, accessToken, params, apiCallback);
    }

    public void commonPostRequest(String ticket, Map<String, String> url, AbsApiCall<CommonResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("commonPostRequest", "(Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{ticket, url, apiCallback}) != null) {
            return;
        }
        // ticket and the Map named url reach sdkSettings in the order given.
        sdkSettings.commonPostRequest(ticket, url, apiCallback);
    }

    /**
     * 请求验证码，返回当前网络是否可用
     */
    public boolean sendAuthCode(String mobile, int type, SendCodeCallback requestCodeCall) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("sendAuthCode", "(Ljava/lang/String;ILcom/bytedance/sdk/account/mobile/thread/call/SendCodeCallback;)Z", this, new Object[]{mobile, Integer.valueOf(type), requestCodeCall});
            if (fix != null) {
                // The hook's value must be a Boolean; it is unboxed and returned in place of the
                // network check.
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The request is only started here; its outcome arrives through requestCodeCall.
        accountApi.sendAuthCode(mobile, type, requestCodeCall);
        // The flag reflects network state read after the request was handed off, not whether the
        // code was sent; false means no network, even though the request was still passed on.
        return NetworkUtilsCompat.isNetworkOn();
    }

    /**
     * 请求验证码，返回当前网络是否可用
     */
    @Deprecated
    public boolean requestAuthCode(String mobile, String ticket, int type, SendCodeCallback requestCodeCall) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("requestAuthCode", "(Ljava/lang/String;Ljava/lang/String;ILcom/bytedance/sdk/account/mobile/thread/call/SendCodeCallback;)Z", this, new Object[]{mobile, ticket, Integer.valueOf(type), requestCodeCall});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Same pattern as sendAuthCode: hand the request off, then report whether the network is
        // on.
        accountApi.requestAuthCode(mobile, ticket, type, requestCodeCall);
        return NetworkUtilsCompat.isNetworkOn();
    }

    /**
     * 请求验证码，返回当前网络是否可用
     */
    @Deprecated
    public boolean requestAuthCode(String mobile, String ticket, int type, boolean isDefaultCaptcha, SendCodeCallback requestCodeCall) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("requestAuthCode", "(Ljava/lang/String;Ljava/lang/String;IZLcom/bytedance/sdk/account/mobile/thread/call/SendCodeCallback;)Z", this, new Object[]{mobile, ticket, Integer.valueOf(type), Boolean.valueOf(isDefaultCaptcha), requestCodeCall});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // isDefaultCaptcha is sent as an int flag, true as 1 and false as 0. This overload and the
        // one above share the hook key "requestAuthCode" and differ only by descriptor.
        accountApi.requestAuthCode(mobile, ticket, type, isDefaultCaptcha ? 1 : 0, requestCodeCall);
        return NetworkUtilsCompat.isNetworkOn();
    }

    /**
     * A plain POST to a passport URL; the callback is told the answer whether it succeeded or not.
     */
    public void commonRequest(String url, Map<String, String> params,
                              com.bytedance.sdk.account.api.a.a<com.bytedance.sdk.account.api.response.CommonRequestResponse> callback) {
        // No hook check; url, params and callback go straight to sdkSettings.
        sdkSettings.commonRequest(url, params, callback);
    }

    /**
     * Binds a mobile number to a third-party login (platform app id, platform, auth code) while
     * logged out, which logs the user in.
     */
    public void bindMobile(String platformAppId, String platform, String authCode, String mobile, boolean verify, boolean captchaVerify,
                           Map<String, String> extra, AbsApiCall<com.bytedance.sdk.account.api.call.UserApiResponse> callback) {
        // verify and captchaVerify do not reach the request: this overload sends the same six
        // values to bindThirdPartMobile as the one below, and neither checks the hook.
        accountApi.bindThirdPartMobile(platformAppId, platform, authCode, mobile, extra, callback);
    }

    /**
     * Binds a mobile number to the third-party login of the logged-in user.
     */
    public void bindMobile(String platformAppId, String platform, String authCode, String mobile, Map<String, String> extra,
                           AbsApiCall<com.bytedance.sdk.account.api.call.UserApiResponse> callback) {
        // Same call as the eight-argument overload above; which one a caller picks does not change
        // the request sent.
        accountApi.bindThirdPartMobile(platformAppId, platform, authCode, mobile, extra, callback);
    }
}
