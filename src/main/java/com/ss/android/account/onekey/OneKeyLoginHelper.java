/*
 * Prefetches the device's phone number info for one-key login through a carrier SDK and caches it
 * in a static Bundle for later login screens. initOneKeyLogin registers per-carrier app ids and
 * keys and a platform config once, then starts a prefetch. getPhoneInfo checks settings, login
 * state and network, reuses the cached Bundle when present, and otherwise issues a request guarded
 * by the requesting flag and a request counter. Results reach the caller through
 * IGetPhoneInfoCallBack and are reported as quality events by slardarFetchOperatorNum. Every
 * method first offers its call to an installed IFixer, whose non-null result replaces the method
 * body, and OnceCallback reduces the several callbacks one request can trigger to the first.
 */
package com.ss.android.account.onekey;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.account.controller.e;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.platform.onekey.c;
import com.bytedance.sdk.account.platform.onekey.d;
import com.bytedance.sdk.account.platform.onekey.f;
import com.alvabex.account.IAccountService;
import com.alvabex.account.ISpipeData;
import com.alvabex.account.protocol.IGetPhoneInfoCallBack;
import com.alvabex.accountquality.AccountQualityEvent;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.lib.AppLogNewUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class OneKeyLoginHelper {

    /**
     * Static fixer slot; when it is set and its fix call returns non-null, the calling method
     * returns that result, or just returns if it is void, instead of running its own code.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Main-looper handler used only to post the 3000 ms timeout runnable, so onTimeOut is always
     * delivered on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set once by initOneKeyLogin before any SDK setup; getPhoneInfo reads it to decide whether to
     * initialize lazily.
     */
    private static volatile boolean initialized = false;
    /**
     * True while a carrier request is in flight; cleared by the success or error callback, by the
     * timeout only if no newer request started, or when the SDK call throws.
     */
    static boolean requesting = false;
    /**
     * Incremented for each issued request so a timeout can tell whether it belongs to the latest
     * one. Example: request 1 times out after request 2 started, so its captured id 1 differs from
     * requestCount 2 and requesting stays true for request 2.
     */
    private static int requestCount = 0;
    /**
     * Copy of the last SDK bundle that had both security_phone and net_type; nothing here clears
     * it, so once set it answers every later getPhoneInfo caller that passes a callback.
     */
    static Bundle resultBundle;

    /**
     * Returns the shared cached bundle itself, or null if no prefetch has succeeded yet.
     */
    public static Bundle getResultBundle() {
        return resultBundle;
    }

    /**
     * Maps a carrier index to an app id: aid 265343 selects the first set of ids, any other aid
     * the second, and index 2 also switches to its test id on a test channel. Any index outside 0
     * to 2 yields an empty string.
     */
    private static String getAppId(int index) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAppId", "(I)Ljava/lang/String;", null,
                new Object[]{index});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (GlobalContext.getBuildConfig().getAid() == 265343) {
            if (index == 0) { // 移动
                return "MOBILE_APP_ID_PLACEHOLDER_1";
            } else if (index == 1) { // 联通
                return "UNICOM_APP_ID_PLACEHOLDER_1";
            } else if (index == 2) { // 电信
                if (SettingDebugUtils.isTestChannel()) {
                    return "TELECOM_TEST_APP_ID_PLACEHOLDER_1";
                } else {
                    return "TELECOM_APP_ID_PLACEHOLDER_1";
                }
            }
            return "";
        } else {
            if (index == 0) { // 移动
                return "MOBILE_APP_ID_PLACEHOLDER_2";
            } else if (index == 1) { // 联通
                return "UNICOM_APP_ID_PLACEHOLDER_2";
            } else if (index == 2) { // 电信
                if (SettingDebugUtils.isTestChannel()) {
                    return "TELECOM_TEST_APP_ID_PLACEHOLDER_2";
                } else {
                    return "TELECOM_APP_ID_PLACEHOLDER_2";
                }
            }
            return "";
        }
    }

    /**
     * Uses the same branching as getAppId and returns the key paired with that id, so both must be
     * called with the same index to form a matching pair.
     */
    private static String getAppKey(int index) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAppKey", "(I)Ljava/lang/String;", null,
                new Object[]{index});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (GlobalContext.getBuildConfig().getAid() == 265343) {
            if (index == 0) { // 移动
                return "MOBILE_APP_KEY_PLACEHOLDER_1";
            } else if (index == 1) { // 联通
                return "UNICOM_APP_KEY_PLACEHOLDER_1";
            } else if (index == 2) { // 电信
                if (SettingDebugUtils.isTestChannel()) {
                    return "TELECOM_TEST_APP_KEY_PLACEHOLDER_1";
                } else {
                    return "TELECOM_APP_KEY_PLACEHOLDER_1";
                }
            }
            return "";
        } else {
            if (index == 0) { // 移动
                return "MOBILE_APP_KEY_PLACEHOLDER_2";
            } else if (index == 1) { // 联通
                return "UNICOM_APP_KEY_PLACEHOLDER_2";
            } else if (index == 2) { // 电信
                if (SettingDebugUtils.isTestChannel()) {
                    return "TELECOM_TEST_APP_KEY_PLACEHOLDER_2";
                } else {
                    return "TELECOM_APP_KEY_PLACEHOLDER_2";
                }
            }
            return "";
        }
    }

    /**
     * Returns the agreement page address for a platform name. Telecom is matched with contains, so
     * any name containing it qualifies, while mobile and unicom need an exact match; a null
     * context, an empty name or an unknown name gives an empty string.
     */
    public static String getMobilePlatformAgreementURL(Context context, String platformName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMobilePlatformAgreementURL",
                "(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;", null,
                new Object[]{context, platformName});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (context == null || TextUtils.isEmpty(platformName)) {
            return "";
        }

        if (platformName.equals("mobile")) {
            return "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (platformName.contains("telecom")) {
            return "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
        } else if (platformName.equals("unicom")) {
            return "http://m.client.10010.com/mobileService/tuwenhunpai/notice_1527478459203.html";
        }
        return "";
    }

    /**
     * Emits one login_fetch_carrier_one_key quality event; code 0 is sent with no reason, any
     * other code carries errorMsg as the reason parameter. getPhoneInfo passes -1 with its own
     * c-codes, while the SDK error path passes the parsed SDK code.
     */
    static void slardarFetchOperatorNum(int resultCode, String errorMsg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("slardarFetchOperatorNum", "(ILjava/lang/String;)V", null,
            new Object[]{resultCode, errorMsg}) != null) {
            return;
        }
        AccountQualityEvent event;
        if (resultCode == 0) {
            event = AccountQualityEvent.INSTANCE
                .addModule("Login")
                .addEvent("login_fetch_carrier_one_key")
                .addResultCode(resultCode);
        } else {
            event = AccountQualityEvent.INSTANCE
                .addModule("Login")
                .addEvent("login_fetch_carrier_one_key")
                .addResultCode(resultCode)
                .addCategoryParams("reason", errorMsg);
        }
        event.emitResult();
    }

    /**
     * Returns the localized display name for a platform, using the same matching rules and
     * empty-string fallbacks as getMobilePlatformAgreementURL.
     */
    public static String getShowingPlatformName(Context context, String platformName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShowingPlatformName",
                "(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;", null,
                new Object[]{context, platformName});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (context == null || TextUtils.isEmpty(platformName)) {
            return "";
        }
        if (platformName.equals("mobile")) {
            return context.getString(R.string.a2f);
        } else if (platformName.contains("telecom")) {
            return context.getString(R.string.a2g);
        } else if (platformName.equals("unicom")) {
            return context.getString(R.string.a2h);
        }
        return "";
    }

    /**
     * Sets up the carrier SDK once per process unless settings disable one-key login, then starts
     * a background prefetch with no callback.
     */
    public static void initOneKeyLogin(Application application) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initOneKeyLogin", "(Landroid/app/Application;)V", null,
            new Object[]{application}) != null) {
            return;
        }
        if (AppSettings.inst().mDisableOneKeyLogin.enable()) {
            return;
        }
        // initialized is set before setup, so if an SDK call below throws, the flag still stays
        // true and later calls never retry initialization.
        if (!initialized && application != null) {
            initialized = true;
            //初始化sdk account
            final d builder = new d(
                new c() {
                    private static volatile IFixer __fixer_ly06__;

                    // Forwards SDK analytics events to the app's event logger unchanged.
                    @Override
                    public void a(String s, JSONObject jsonObject) {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null && fixer.fix("onEvent",
                            "(Ljava/lang/String;Lorg/json/JSONObject;)V", this,
                            new Object[]{s, jsonObject}) != null) {
                            return;
                        }
                        AppLogNewUtils.onEventV3(s, jsonObject);
                    }
                }
            ).b(getAppId(0), getAppKey(0))
                .a(getAppId(2), getAppKey(2))
                .c(getAppId(1), getAppKey(1));
            // The builder received index 0 through b, index 2 through a and index 1 through c,
            // matching the carrier order used in getAppId and getAppKey.
            new f(builder).a(application);
            //设置平台配置
            com.bytedance.sdk.account.platform.api.a accountApi = e.c(application);
            // The platform config from settings is parsed as JSON and handed to the SDK; a null
            // API or a malformed config is skipped silently, so the prefetch below still runs.
            if (accountApi != null) {
                try {
                    accountApi.a(
                        new JSONObject(AppSettings.inst().mOneKeyLoginPlatformConfig.get()));
                } catch (Throwable ignored) {
                }
            }

            //提前预取信息
            getPhoneInfo(null);
        }
    }

    /**
     * Runs a fixed order of checks, each failing with its own code: c101 when disabled, c103 when
     * logged in with mobile bound, c102 with no network, then lazy init, the cache hit, c303 while
     * a request runs, c302 with no SDK API and c105 when the SDK call throws. c101, c103, c102 and
     * c303 are also sent as quality events; c302 and c105 are not.
     */
    public static void getPhoneInfo(final IGetPhoneInfoCallBack callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("getPhoneInfo",
            "(Lcom/alvabex/account/protocol/IGetPhoneInfoCallBack;)V", null,
            new Object[]{callback}) != null) {
            return;
        }
        IAccountService iAccountService = ServiceManager.getService(
            IAccountService.class);
        ISpipeData spipeData = iAccountService.getISpipeData();
        if (AppSettings.inst().mDisableOneKeyLogin.enable()) {
            if (callback != null) {
                callback.onFailed("c101");
            }
            slardarFetchOperatorNum(-1, "c101");
            return;
        }
        // Logged-in users who already have the mobile platform bound are refused with c103 before
        // any network or SDK work.
        if (spipeData.isLogin() && spipeData.isPlatformBinded("mobile")) {
            if (callback != null) {
                callback.onFailed("c103");
            }
            slardarFetchOperatorNum(-1, "c103");
            return;
        }

        if (!NetworkUtilsCompat.isNetworkOn()) {
            if (callback != null) {
                callback.onFailed("c102");
            }
            slardarFetchOperatorNum(-1, "c102");
            return;
        }

        // Lazy init calls getPhoneInfo(null) itself; when that nested call starts a request,
        // requesting is already true on return, so this call falls through to c303 unless the
        // cache was filled in the meantime.
        if (!initialized) {
            initOneKeyLogin(AbsApplication.getInst());
        }
        // A cached bundle answers the caller at once, and a nested call with no callback refreshes
        // the cache; that call skips this branch because its callback is null, so it either issues
        // a new request or stops at c303.
        if (resultBundle != null && callback != null) {
            callback.onSuccess();
            // 使用缓存的手机号信息后，重新预取一次
            getPhoneInfo(null);
            slardarFetchOperatorNum(0, null);
            return;
        }
        // Only one request runs at a time; a concurrent caller gets c303 and is not attached to
        // the running request.
        if (requesting) {
            if (callback != null) {
                callback.onFailed("c303");
            }
            slardarFetchOperatorNum(-1, "c303");
            return;
        }
        com.bytedance.sdk.account.platform.api.f api =
            com.bytedance.sdk.account.platform.a.c.a(com.bytedance.sdk.account.platform.api.f.class);
        if (api != null) {
            try {
                // A request is issued only when the SDK reports a non-empty network type.
                String networkInfo = api.a();
                if (!TextUtils.isEmpty(networkInfo)) {
                    Logger.d("OneKeyLoginHelper", "networkType:" + networkInfo);
                    // The id is captured per request so the timeout below can check whether it
                    // still matches the latest request before clearing requesting.
                    final int requestId = ++requestCount;
                    requesting = true;
                    api.a(new com.bytedance.sdk.account.platform.a.a() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void a(Bundle bundle) {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null && fixer.fix("onSuccess", "(Landroid/os/Bundle;)V",
                                this, new Object[]{bundle}) != null) {
                                return;
                            }
                            // Caches a copy only when both security_phone and net_type are
                            // non-empty; an incomplete bundle leaves any earlier cache untouched,
                            // so the caller can still get onSuccess from a previous result.
                            Logger.d("OneKeyLoginHelper", "onSuccess!");
                            // requesting is cleared before the callback runs, so a callback that
                            // calls getPhoneInfo again is not refused with c303.
                            requesting = false;
                            if (bundle != null) {
                                String securityPhone = bundle.getString("security_phone");
                                String netType = bundle.getString("net_type");
                                if (!TextUtils.isEmpty(securityPhone) && !TextUtils.isEmpty(netType)) {
                                    //获取成功
                                    resultBundle = new Bundle(bundle);
                                }
                            }
                            if (callback != null) {
                                // 如果成功获取到手机号信息，则回调onSuccess方法
                                // 如果没能获取到手机号信息，则需要回调onFailed（这里我们需要做一层兜底，防止出现无数据的情况）
                                if (resultBundle != null) { // 获取到手机号信息
                                    callback.onSuccess();
                                } else { // 没能获取到手机号信息
                                    callback.onFailed("c304");
                                }
                            }
                            if (resultBundle != null) { // 获取到手机号信息
                                slardarFetchOperatorNum(0, null);
                            } else {
                                slardarFetchOperatorNum(-1, "c304");
                            }
                        }

                        // Passes the SDK's c field to the caller as the failure code, while the
                        // quality event uses it parsed as an integer. Example: c of "abc" makes
                        // parseInt throw before errMsg is assigned, so the event goes out as -1
                        // with an empty reason.
                        @Override
                        public void a(AuthorizeErrorResponse authorizeErrorResponse) {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null && fixer.fix("onError",
                                "(Lcom/bytedance/sdk/account/platform/base/AuthorizeErrorResponse;)V",
                                this, new Object[]{authorizeErrorResponse}) != null) {
                                return;
                            }
                            requesting = false;
                            if (callback != null && authorizeErrorResponse != null) {
                                callback.onFailed(authorizeErrorResponse.c);
                            }
                            int errCode = -1;
                            String errMsg = "";
                            if (authorizeErrorResponse != null) {
                                try {
                                    errCode = Integer.parseInt(authorizeErrorResponse.c);
                                    errMsg = authorizeErrorResponse.d;
                                } catch (Exception ignored) {
                                }
                                Logger.d("OneKeyLoginHelper",
                                    "onError:code:" + authorizeErrorResponse.c + " msg:"
                                        + authorizeErrorResponse.d);
                            }
                            slardarFetchOperatorNum(errCode, errMsg);
                        }
                    });
                    // This timer is never cancelled, so 3000 ms after every request it clears
                    // requesting (unless a newer request has started) and calls onTimeOut even
                    // if onSuccess or onFailed already fired.
                    // Callers that need a single outcome wrap their callback in OnceCallback.
                    mainHandler.postDelayed(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null
                                && fixer.fix("run", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            if (requestId == requestCount) {
                                requesting = false;
                            }
                            if (callback != null) {
                                callback.onTimeOut();
                            }
                        }
                    }, 3000);
                }
            } catch (Throwable throwable) {// 调用出错
                // An exception from the SDK lookup or from registering the request skips posting
                // the timer, so c105 is the only callback the caller receives, and requesting is
                // cleared so later calls are not blocked.
                Logger.e("OneKeyLoginHelper", StackTraces.getStackTraceString(throwable));
                requesting = false;
                if (callback != null) {
                    callback.onFailed("c105");
                }
            }
        } else {// API获取失败
            // The SDK service lookup returned null; the caller gets c302 and no quality event is
            // sent.
            if (callback != null) {
                callback.onFailed("c302");
            }
        }

    }

    /**
     * Forwards only the first of onFailed, onSuccess or onTimeOut to the wrapped callback and
     * drops the rest, so the timer's extra onTimeOut after a result is ignored. The target is held
     * weakly, so if it has been collected the outcome is dropped while finished is still set.
     */
    public static class OnceCallback implements IGetPhoneInfoCallBack {

        private static volatile IFixer __fixer_ly06__;

        /**
         * Set by whichever callback arrives first; after that every call on this wrapper does
         * nothing.
         */
        private boolean finished;
        private WeakReference<IGetPhoneInfoCallBack> callbackRef;

        public OnceCallback(IGetPhoneInfoCallBack callback) {
            // The caller must keep its own strong reference to the callback, or it may be
            // collected before the result arrives.
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onFailed(String s) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onFailed", "(Ljava/lang/String;)V", this,
                new Object[]{s}) != null) {
                return;
            }
            if (!finished) {
                finished = true;
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onFailed(s);
                }
            }
        }

        @Override
        public void onSuccess() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onSuccess", "()V", this, new Object[0]) != null) {
                return;
            }
            if (!finished) {
                finished = true;
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onSuccess();
                }
            }
        }

        @Override
        public void onTimeOut() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onTimeOut", "()V", this, new Object[0]) != null) {
                return;
            }
            // A timeout counts as an outcome too: if it arrives first, a later success or failure
            // from the SDK is dropped.
            if (!finished) {
                finished = true;
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onTimeOut();
                }
            }
        }
    }
}
