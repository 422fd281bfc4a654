/*
 * Wraps a platform authorization service and an AccountModel so a user can sign in through another
 * installed app. It builds authorization requests from the caller's flags and the top activity,
 * reads the returned auth code, and checks whether a one-key quick login is possible. getInstance
 * creates a single instance lazily, and its constructor runs the one-time client setup before it
 * obtains the service and account objects. Most methods first ask the static __fixer_ly06__ hook,
 * and when that returns a non-null result its value is used and the body is skipped. The
 * quick-login check shares canQuickLogin and lastCheckTime with its response listener so that a
 * recent answer can be reused.
 */
package com.ss.android.account.auth;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.account.api.a.b;
import com.bytedance.sdk.account.platform.a.c;
import com.bytedance.sdk.account.platform.a.g;
import com.bytedance.sdk.account.platform.api.d;
import com.alvabex.account.protocol.IAwemeQuickLoginCallBack;
import com.alvabex.base.monitor.UserQualityReport;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.PremiumUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.account.activity.DouyinEntryActivity;
import com.ss.android.account.v2.model.AccountModel;
import com.ss.android.agilelogger.ALog;
import com.ss.android.article.video.landscape.R;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DouyinAuthHelper {
    /**
     * Hook consulted at the top of most methods; while it is null, every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction has finished.
     */
    private static volatile DouyinAuthHelper instance;
    /**
     * Static, so the client setup in initDouyinService happens once per process even if the
     * instance were rebuilt.
     */
    private static boolean clientInitialized = false;

    private final d douyinService;
    private final AccountModel quickLoginApi;
    private final SpipeData spipeData;
    /**
     * Last quick-login answer, written by the listener in canDouyinQuickLogin and read only within
     * five minutes of lastCheckTime.
     */
    boolean canQuickLogin = false;
    /**
     * Epoch millis of the last listener result; 0 until then, so the first check always goes to
     * the network.
     */
    long lastCheckTime = 0L;

    /**
     * Kept so onDestroy can reach the listener of the last quick-login request and drop it.
     */
    private com.bytedance.sdk.account.api.b.a quickLoginListener = null;

    /**
     * initDouyinService runs before the service lookup, so the client key is registered by the
     * time douyinService is assigned.
     */
    private DouyinAuthHelper() {
        initDouyinService();
        douyinService = c.a(d.class);
        quickLoginApi = new AccountModel(AbsApplication.getAppContext());
        spipeData = SpipeData.instance();
    }

    public static DouyinAuthHelper getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            // A non-null hook result replaces the singleton entirely and is cast without a check.
            FixerResult _ret = iFixer.fix("getInstance", "()Lcom/ss/android/account/auth/DouyinAuthHelper;", null, new Object[0]);
            if(_ret != null) {
                return (DouyinAuthHelper) _ret.value;
            }
        }
        // The first null test skips locking once the instance exists; the second stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DouyinAuthHelper.class) {
                if (instance == null) {
                    instance = new DouyinAuthHelper();
                }
            }
        }
        return instance;
    }

    private void initDouyinService() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initDouyinService", "()V", this, new Object[0]) != null) {
            return;
        }
        // Only the constructor calls this method, and it runs under the class lock in getInstance,
        // so the unsynchronized flag is read and written by one thread at a time.
        if (!clientInitialized) {
            new com.bytedance.sdk.account.platform.b.c(getDouyinClientKey()).a(AbsApplication.getAppContext());
            clientInitialized = true;
        }
    }

    public String getDouyinClientKey() {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("getDouyinClientKey", "()Ljava/lang/String;", this, new Object[0]);
            if(_ret != null) {
                return (String) _ret.value;
            }
        }
        // The premium build flag picks which of the two client keys is registered.
        return PremiumUtils.isPremium() ? "YOUR_DOUYIN_PREMIUM_CLIENT_KEY" : "YOUR_DOUYIN_CLIENT_KEY";
    }

    /**
     * After this runs, the next canDouyinQuickLogin call that reaches the network creates a new
     * listener.
     */
    public void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onDestroy", "()V", this, new Object[0]) != null) {
            return;
        }
        if (douyinService != null) {
            douyinService.a();
        }
        if (quickLoginListener != null) {
            quickLoginListener.b();
            quickLoginListener = null;
        }
    }

    public boolean isDouyinAppInstalled() {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("isDouyinAppInstalled", "()Z", this, new Object[0]);
            if(_ret != null) {
                return (Boolean) _ret.value;
            }
        }
        // Returns false when there is no service or no valid top activity; otherwise it returns
        // the service's answer for that activity.
        Activity topActivity = ActivityStack.getValidTopActivity();
        return douyinService != null
                && topActivity != null
                && douyinService.a(topActivity);
    }

    public boolean isAppSupportAuthorization() {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("isAppSupportAuthorization", "()Z", this, new Object[0]);
            if(_ret != null) {
                return (Boolean) _ret.value;
            }
        }
        // Same guards as isDouyinAppInstalled, but it asks a different service method.
        Activity topActivity = ActivityStack.getValidTopActivity();
        return douyinService != null
                && topActivity != null
                && douyinService.b(topActivity);
    }

    /**
     * Shortcut that always passes reauth as false.
     */
    public boolean authorize(boolean requireTelBind, boolean requireTelPhone, com.bytedance.sdk.account.platform.a.a authCallback) {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("authorize", "(ZZLcom/bytedance/sdk/account/platform/base/AuthorizeCallback;)Z", this, new Object[]{Boolean.valueOf(requireTelBind), Boolean.valueOf(requireTelPhone), authCallback});
            if(_ret != null) {
                return ((Boolean) _ret.value).booleanValue();
            }
        }
        return authorize(requireTelBind, requireTelPhone, false, authCallback);
    }

    public boolean authorize(boolean requireTelBind, boolean requireTelPhone,
                             boolean reauth, com.bytedance.sdk.account.platform.a.a authCallback) {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("authorize", "(ZZZLcom/bytedance/sdk/account/platform/base/AuthorizeCallback;)Z", this, new Object[]{Boolean.valueOf(requireTelBind), Boolean.valueOf(requireTelPhone), Boolean.valueOf(reauth), authCallback});
            if(_ret != null) {
                return ((Boolean) _ret.value).booleanValue();
            }
        }
        Activity topActivity = ActivityStack.getValidTopActivity();
        // The scope comes from the "why_auth" extra of the top activity's intent, or null when
        // there is no service or activity; getScopeSet treats null as "user_info".
        String scope = (douyinService != null && topActivity != null)
                ? SafeIntentUtils.getStringExtraSafe(topActivity.getIntent(), "why_auth") : null;
        return authorize(requireTelBind, requireTelPhone, reauth, scope, authCallback);
    }

    public boolean authorize(boolean requireTelBind, boolean requireTelPhone,
                             boolean reauth, String scope, com.bytedance.sdk.account.platform.a.a authCallback) {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("authorize", "(ZZZLjava/lang/String;Lcom/bytedance/sdk/account/platform/base/AuthorizeCallback;)Z", this, new Object[]{Boolean.valueOf(requireTelBind), Boolean.valueOf(requireTelPhone), Boolean.valueOf(reauth), scope, authCallback});
            if(_ret != null) {
                return ((Boolean) _ret.value).booleanValue();
            }
        }
        // Returns false without building a request when either the service or the top activity is
        // missing; otherwise it returns the service's result for the request and callback.
        Activity topActivity = ActivityStack.getValidTopActivity();
        if (douyinService != null && topActivity != null) {
            g request = buildAuthRequest(requireTelBind, requireTelPhone, reauth, scope);
            return douyinService.a(topActivity, request, authCallback);
        } else {
            return false;
        }
    }

    private g buildAuthRequest(boolean requireTelBind, boolean requireTelPhone,
                               boolean reauth, String scope) {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("getRequest", "(ZZZLjava/lang/String;)Lcom/bytedance/sdk/account/platform/base/Request;", this, new Object[]{Boolean.valueOf(requireTelBind), Boolean.valueOf(requireTelPhone), Boolean.valueOf(reauth), scope});
            if(_ret != null) {
                return (g) _ret.value;
            }
        }
        // Required scopes come from the scope string, and optional ones from requireTelPhone.
        Set<String> scopeSet = getScopeSet(scope);
        Set<String> optionalSet = new HashSet<>();
        Bundle params = new Bundle();

        if (requireTelPhone) {
            optionalSet.add("mobile");
        }
        // Always stored, so the request carries an explicit false when binding is not required.
        params.putBoolean("require_tel_num_bind", requireTelBind);
        // Left out of the bundle when building the JSON fails and null is returned.
        String privacyAgreements = getPrivacyAgreements();
        if (privacyAgreements != null) {
            params.putString("privacy_agreements", privacyAgreements);
        }

        // The fixed state string and this activity's class name go to the builder along with the
        // sets and bundle, in this order.
        String state = "dy_authorize";
        String redirectActivity = DouyinEntryActivity.class.getName();

        g.a builder = new g().new a()
                .a(scopeSet)
                .b(optionalSet)
                .a(params)
                .a(state)
                .b(redirectActivity);

        return builder.a();
    }

    private Set<String> getScopeSet(String scope) {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("getScopeSet", "(Ljava/lang/String;)Ljava/util/Set;", this, new Object[]{scope});
            if(_ret != null) {
                return (Set) _ret.value;
            }
        }
        Set<String> scopeSet = new HashSet<>();
        // Example: "bg" gives an empty set, while null, "", "login", "userinfo" or any unlisted
        // value such as "share" all give {"user_info"}.
        if (scope != null && scope.length() != 0) {
            switch (scope) {
                case "bg":
                    // The "bg" scope requests no user info
                    return scopeSet;
                case "login":
                case "userinfo":
                default:
                    scopeSet.add("user_info");
                    break;
            }
        } else {
            scopeSet.add("user_info");
        }
        return scopeSet;
    }

    private String getPrivacyAgreements() {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("getPrivacyAgreements", "()Ljava/lang/String;", this, new Object[0]);
            if(_ret != null) {
                return (String) _ret.value;
            }
        }
        // The JSON holds a "content" string resource and a "parts" array. Each part pairs a start
        // and end offset with a url, for example start 11 and end 17 for the first.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", AbsApplication.getAppContext().getString(R.string.di));
            JSONArray parts = new JSONArray();
            jsonObject.put("parts", parts);

            JSONObject part1 = new JSONObject();
            part1.put("end", 17);
            part1.put("start", 11);
            part1.put("url", "https://www.videoapp.example/user_agreement/");

            JSONObject part2 = new JSONObject();
            part2.put("end", 24);
            part2.put("start", 18);
            part2.put("url", "https://www.videoapp.example/privacy_policy/");

            JSONObject part3 = new JSONObject();
            part3.put("end", 35);
            part3.put("start", 27);
            part3.put("url", "https://static.videoapp.example/obj/ies-fe-bee/bee_prod/biz_167/bee_prod_167_bee_publish_915.html");

            // The parts are added after they are built, and in this order, so the array lists them
            // first to third.
            parts.put(part1);
            parts.put(part2);
            parts.put(part3);
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return null;
        }
        return jsonObject.toString();
    }

    public String getAuthCode(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if(iFixer != null) {
            FixerResult _ret = iFixer.fix("getAuthCode", "(Landroid/os/Bundle;)Ljava/lang/String;", this, new Object[]{bundle});
            if(_ret != null) {
                return (String) _ret.value;
            }
        }
        // Returns null for a null bundle, and also when the bundle has no "auth_code" entry.
        if (bundle != null) {
            return bundle.getString("auth_code");
        }

        return null;
    }

    /**
     * Checks run in a fixed order, each with its own failure code: not installed (c401), already
     * logged in (c103), cached answer, no account model (c402) or no network (c102), then the
     * async request, where any thrown exception reports c105.
     */
    public void canDouyinQuickLogin(final IAwemeQuickLoginCallBack callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("canDouyinQuickLogin", "(Lcom/alvabex/account/protocol/IAwemeQuickLoginCallBack;)V", this, new Object[]{callback}) != null) {
            return;
        }
        if (!isDouyinAppInstalled()) {
            if (callback != null) {
                callback.onFailed("c401");
            }
            return;
        }
        if (spipeData != null && spipeData.isLogin()) {
            if (callback != null) {
                callback.onFailed("c103");
            }
            return;
        }
        // Answer from the cached result for five minutes, then refresh it in the background
        if (System.currentTimeMillis() <= lastCheckTime + 300000L && callback != null) {
            if (canQuickLogin) {
                callback.onSuccess();
            } else {
                callback.onFailed("c404");
            }
            // This background refresh passes a null callback, so it only updates canQuickLogin and
            // lastCheckTime, and it cannot loop back into this branch.
            canDouyinQuickLogin(null);
            return;
        }
        try {
            // Each failed condition reports its own code and stops before any request is made.
            if (quickLoginApi == null || !NetworkUtilsCompat.isNetworkOn()) {
                if (callback != null && quickLoginApi == null) {
                    callback.onFailed("c402");
                }
                if (callback != null && !NetworkUtilsCompat.isNetworkOn()) {
                    callback.onFailed("c102");
                    return;
                }
                return;
            }

            // Replaces any earlier listener reference, so onDestroy only reaches the most recent
            // one.
            quickLoginListener = new com.bytedance.sdk.account.api.b.a() {
                private static volatile IFixer __fixer_ly06__;

                public void onSuccess(com.bytedance.sdk.account.api.d.a response) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/response/CanAwemeQuickLoginResponse;)V", this, new Object[]{response}) == null) {
                        // A null response counts as not allowed, which gives c403 rather than an
                        // exception.
                        canQuickLogin = (response != null && response.k);
                        lastCheckTime = System.currentTimeMillis();
                        if (response != null && response.k) {
                            if (callback != null) {
                                callback.onSuccess();
                                return;
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onFailed("c403");
                        }
                    }
                }

                @Override
                public void a(com.bytedance.sdk.account.api.d.a response, int code) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onError", "(Lcom/bytedance/sdk/account/api/response/CanAwemeQuickLoginResponse;I)V", this, new Object[]{response, Integer.valueOf(code)}) == null) {
                        try {
                            JSONObject json = new JSONObject();
                            if (response != null) {
                                json.put("reason", response.g);
                            }
                            UserQualityReport.result("Login", "login_fetch_aweme_one_key", code, json);
                        } catch (Exception ex) {
                            ALog.i("login_fetch_aweme_one_key", "json exception");
                        }
                        canQuickLogin = false;
                        lastCheckTime = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onFailed(code + "");
                        }
                    }
                }

                @Override
                public void e(b response) {
                    // Delegates to onSuccess and assumes the response is of the quick-login
                    // response type; any other type throws ClassCastException here.
                    onSuccess((com.bytedance.sdk.account.api.d.a) response);
                }
            };
            // The result arrives later through the listener, so this method returns before the
            // callback is notified.
            quickLoginApi.canAwemeQuickLogin(quickLoginListener);

        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed("c105");
            }
        }
    }
}
