/*
 * Runs invitation-code ("fission") attribution and binding for the deep-link SDK. It tags outgoing
 * share URLs with a zlink_data JSON parameter and reads that parameter back from incoming intents
 * or clipboard handlers. It calls the share API and reports results to the app's
 * CallbackForFission on the main thread. Requests build their URL through getBaseUrl and then
 * buildUrl, and state is shared through PreferenceStore keys: self_invitation_code,
 * invitation_code, attrition_flag and fission_bind_info. Each method except the constructor and
 * getInstance first asks the static IFixer hook, and when that returns a result, the method
 * returns at once without running its own body.
 */
package com.bytedance.ug.sdk.deeplink.fission;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.AttributionHelper;
import com.bytedance.ug.sdk.deeplink.ClipboardChecker;
import com.bytedance.ug.sdk.deeplink.ClipboardTrace;
import com.bytedance.ug.sdk.deeplink.ClipDataHandler;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkGlobals;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.NetworkClient;
import com.bytedance.ug.sdk.deeplink.util.PreferenceStore;
import com.bytedance.ug.sdk.deeplink.util.ThreadUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 裂变管理入口
 */
public class FissionManager {

    /**
     * Each method copies this into a local once, so one call sees a single value even if another
     * thread swaps the hook; volatile makes such a swap visible across threads.
     */
    private static volatile IFixer fixerInstance;

    private FissionManager() {

    }

    /**
     * Lazy-holder singleton: INSTANCE is created when InstanceHolder is first touched, and the
     * JVM's class initialization makes that creation thread-safe.
     */
    public static FissionManager getInstance() {
        return FissionManager.InstanceHolder.INSTANCE;
    }


    /**
     * Falls back to the built-in share API root when there is no callback or it supplies an empty
     * URL. Only the path with a callback runs the result through NetworkClient.filterUrl.
     */
    private String getBaseUrl(CallbackForFission callback){
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getBaseUrl", "(Lcom/bytedance/ug/sdk/deeplink/fission/CallbackForFission;)Ljava/lang/String;", this, new Object[]{callback});
            if (fixerResult != null) {
                return (String)fixerResult.value;
            }
        }
        if (callback == null) {
            return "https://fission.example/luckycat/share_api/v1/";
        }
        String baseUrl = callback.getRequestBaseUrlForFission();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://fission.example/luckycat/share_api/v1/";
        }
        return NetworkClient.getInstance().filterUrl(baseUrl);
    }

    private String buildUrl(String url, Map<String, String> params) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("buildUrl", "(Ljava/lang/String;Ljava/util/Map;)Ljava/lang/String;", this, new Object[]{url, params});
            if (fixerResult != null) {
                return (String)fixerResult.value;
            }
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // If parsing throws, the builder stays null, appendQueryParameters returns at once, and
        // the original url is returned.
        Uri.Builder url_buidler = null;
        try {
            url_buidler = Uri.parse(url).buildUpon();
        } catch (Exception e){
        }
        appendQueryParameters(url_buidler,params);
        return url_buidler != null ? url_buidler.toString():url;
    }

    /**
     * Mutates the builder in place. appendQueryParameter adds rather than replaces, so a key
     * present in both the depend ids and params appears twice in the query.
     */
    private void appendQueryParameters(Uri.Builder uri,Map<String, String> params) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("appendQueryParameters", "(Landroid/net/Uri$Builder;Ljava/util/Map;)V", this, new Object[]{uri, params}) != null) {
            return;
        }
        if (uri == null){
            return;
        }
        IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        if (depend != null){
            uri.appendQueryParameter("device_id", depend.getDeviceId());
            uri.appendQueryParameter("aid", depend.getAppId());
        }

        if (params != null){
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uri.appendQueryParameter(entry.getKey(),entry.getValue());
            }
        }
    }


    /**
     * Hands the work to DeepLinkGlobals.executeAsync, so intent parsing returns without waiting
     * for handler lookup or preference writes. Empty input is dropped here and never reaches the
     * executor.
     */
    private void attributeWithScheme(final String scheme) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("attributeWithScheme", "(Ljava/lang/String;)V", this, new Object[]{scheme}) != null) {
            return;
        }
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        DeepLinkGlobals.executeAsync(new Runnable() {

            // Each anonymous Runnable has its own hook, checked before the body of run executes.
            private static volatile IFixer fixerInstance;

            @Override
            public void run() {
                IFixer fixer = fixerInstance;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                doAttritionWithScheme(scheme);
            }
        });
    }


    /**
     * @param url  需要处理的链接
     * @param code 邀请码
     * @param data 自定义的业务数据
     * @return 添加了邀请码的 url
     */
    public String processUrl(String url, String code, Object data) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("processUrl", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;)Ljava/lang/String;", this, new Object[]{url, code, data});
            if (fixerResult != null) {
                return (String)fixerResult.value;
            }
        }
        // Stores the code as the user's own before any URL check, so it is saved even when url is
        // empty. doAttributionOnMainThread then ignores links that carry this same code.
        saveSelfInvitationCodeToSP(code);
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Uri.Builder url_buidler = null;
        try {
            url_buidler = Uri.parse(url).buildUpon();
        } catch (Exception e){
        }
        if (url_buidler == null) {
            return url;
        }
        JSONObject json_data = new JSONObject();
        try {
            json_data.put("ug_code",code);
            json_data.put("extra",data);
        } catch (Exception e){
        }
        url_buidler.appendQueryParameter("zlink_data",json_data.toString());
        return url_buidler.toString();
    }

    /**
     * Turns errno 0 into success and any other value into failure. When called off the main thread
     * it posts to the main thread, so the app callback always runs there.
     */
    public void doCallbackForQueryInvitationCode(final int errno, final String errmsg, final String code) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("doCallbackForQueryInvitationCode", "(ILjava/lang/String;Ljava/lang/String;)V", this, new Object[]{errno, errmsg, code}) != null) {
            return;
        }
        final CallbackForFission callback = DeepLinkGlobals.getCallbackForFission();
        if (callback == null) {
            return;
        }


        if (ThreadUtils.isMainThread()) {
            callback.onResultForInvitationCode(errno == 0, errmsg, code);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {

                private static volatile IFixer fixerInstance;

                @Override
                public void run() {
                    IFixer fixer = fixerInstance;
                    if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    callback.onResultForInvitationCode(errno == 0, errmsg, code);
                }
            });
        }
    }


    /**
     * Applies an incoming ug_code at most once. It stops on a null json, a missing code, a code
     * equal to the user's own, no depend, no store, or attrition_flag already set.
     */
    public void doAttributionOnMainThread(final ClipData clipData, final String fullUrl, final JSONObject json) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("doAttributionOnMainThread", "(Landroid/content/ClipData;Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{clipData, fullUrl, json}) != null) {
            return;
        }
        if (json == null) {
            return;
        }
        String ug_code = json.optString("ug_code");
        if (TextUtils.isEmpty(ug_code)) {
            return;
        }

        String my_ug_code = obtainSelfInvitationCodeFromSP();
        if (!TextUtils.isEmpty(my_ug_code) && my_ug_code.equals(ug_code)) {
            return;
        }
        final IDeepLinkDepend depend = DeepLinkGlobals.getDeepLinkDepend();
        if (depend == null){
            return;
        }
        final PreferenceStore preferenceStore = PreferenceStore.getInstance(DeepLinkApi.getApplication());
        if (preferenceStore == null) {
            return;
        }

        // attrition_flag is the one-shot guard. It is set after processCustomParameter whatever
        // that returns, so a rejected attribution is not retried either.
        boolean attribution = preferenceStore.getBoolean("attrition_flag", false);
        if (attribution) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            boolean result = depend.processCustomParameter(json);
            preferenceStore.putBoolean("attrition_flag", true);
            // The clipboard is cleared only when the depend accepted the data and a source text is
            // known. doAttritionWithScheme passes "", so the intent path never clears it.
            if (result && !TextUtils.isEmpty(fullUrl)) {
                AttributionHelper.clearClipboard(DeepLinkApi.getApplication(), fullUrl, clipData);
            }
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {

                private static volatile IFixer fixerInstance;

                @Override
                public void run() {
                    IFixer fixer = fixerInstance;
                    if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    boolean result = depend.processCustomParameter(json);
                    preferenceStore.putBoolean("attrition_flag", true);

                    if (result && !TextUtils.isEmpty(fullUrl)) {
                        AttributionHelper.clearClipboard(DeepLinkApi.getApplication(), fullUrl, clipData);
                    }
                }
            });

        }
    }


    /**
     * Looks for zlink_data on the intent's data URI first. Failing that, it reads the "scheme"
     * query parameter, which getQueryParameter has already decoded, parses it as a URI of its own
     * and takes that URI's zlink_data.
     */
    public void parseIntentForFission(Intent intent) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("parseIntentForFission", "(Landroid/content/Intent;)V", this, new Object[]{intent}) != null) {
            return;
        }
        if (intent == null){
            return;
        }
        Uri uri = intent.getData();
        if (uri == null){
            return;
        }
        String data = uri.getQueryParameter("zlink_data");
        if (!TextUtils.isEmpty(data)){
            attributeWithScheme(data);
            return;
        }
        String zlink = uri.getQueryParameter("zlink");
        if (!TextUtils.isEmpty(zlink)) {
            data = uri.getQueryParameter("zlink_data");
        }

        // This branch is reached only when no zlink_data was found directly. A missing scheme
        // parameter ends the method with no attribution.
        if (TextUtils.isEmpty(data)){
            String scheme = uri.getQueryParameter("scheme");
            if (TextUtils.isEmpty(scheme)){
                return;
            }
            data = Uri.parse(scheme).getQueryParameter("zlink_data");
        }

        attributeWithScheme(data);
    }


    /**
     * Delegates to the handler registered as "fission" with -1 as the id, whereas the no-argument
     * overload passes the current time and reads the clipboard itself.
     */
    public void doAttribution(ClipboardTrace trace, ClipData clipData) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("doAttribution", "(Lcom/bytedance/ug/sdk/deeplink/ClipboardTrace;Landroid/content/ClipData;)V", this, new Object[]{trace, clipData}) != null) {
            return;
        }
        ClipboardChecker checker = ClipboardChecker.getInstance();
        ClipDataHandler dataHandler = checker.getHandler("fission");
        if (dataHandler == null) {
            return;
        }
        dataHandler.handleClipDataById(trace, -1L, clipData);
    }

    /**
     * NetworkClient.get returns the body directly, so this call blocks until the request ends. An
     * empty token falls back to callback.getAccessToken().
     */
    public void queryInvitationCode(String token) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("queryInvitationCode", "(Ljava/lang/String;)V", this, new Object[]{token}) != null) {
            return;
        }
        // Starts as "" so every callback receives a non-null code, even when the response has no
        // data object.
        String invitation_code = "";
        final CallbackForFission callback = DeepLinkGlobals.getCallbackForFission();
        if (TextUtils.isEmpty(token) && callback != null) {
            token = callback.getAccessToken();
        }
        String result = null;
        String url = null;
        // Any exception while building or sending the request is swallowed. This leaves result
        // null, which is reported below as error -1.
        try {
            String base_url = getBaseUrl(callback);
            // An empty base URL ends the call without invoking any callback.
            if (TextUtils.isEmpty(base_url)) {
                return;
            }
            url = base_url + "share/get_invite_code";
            Map<String, String> headers = new HashMap<>();
            headers.put("luckycat-token", token);
            url = buildUrl(url, null);
            result = NetworkClient.getInstance().get(url, headers, true, 102400L);
        } catch (Throwable e) {
        }

        if (TextUtils.isEmpty(result)){
            doCallbackForQueryInvitationCode(-1, "网络请求异常", "");
            return;
        }

        try {
            JSONObject result_json = new JSONObject(result);
            // A missing err_no defaults to 1, so a response lacking it is reported as failure. The
            // received code is still saved, and saveSelfInvitationCodeToSP ignores an empty one.
            int err_no = result_json.optInt("err_no", 1);
            String err_tips = result_json.optString("err_tips");
            JSONObject data = result_json.optJSONObject("data");
            if (data != null) {
                invitation_code = data.optString("invite_code");
            }
            saveSelfInvitationCodeToSP(invitation_code);
            doCallbackForQueryInvitationCode(err_no, err_tips, invitation_code);
        } catch (Exception e) {
            doCallbackForQueryInvitationCode(-2, "处理响应数据出错", invitation_code);
        }
    }

    /**
     * Fills an empty token from the app callback, then leaves the actual check to
     * ClipboardChecker.checkFission.
     */
    public void checkFission(String token, String ticket) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("checkFission", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{token, ticket}) != null) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            CallbackForFission callback = DeepLinkGlobals.getCallbackForFission();
            if (callback != null) {
                token = callback.getAccessToken();
            }
        }
        ClipboardChecker checker = ClipboardChecker.getInstance();
        checker.checkFission(token, ticket);
    }

    /**
     * Creates a fresh trace, lets AttributionHelper read the clipboard into it, and tags the
     * handler call with the current time in milliseconds.
     */
    public void doAttribution() {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("doAttribution", "()V", this, new Object[0]) != null) {
            return;
        }
        ClipboardChecker checker = ClipboardChecker.getInstance();
        ClipDataHandler dataHandler = checker.getHandler("fission");
        if (dataHandler == null) {
            return;
        }
        ClipboardTrace trace = new ClipboardTrace();
        dataHandler.handleClipDataById(trace, System.currentTimeMillis(), AttributionHelper.getClipData(DeepLinkApi.getApplication(), trace));
    }

    /**
     * Same main-thread delivery as the invitation-code callback, but routed to
     * onResultForCheckFission.
     */
    public void doCallbackForCheckFission(final int errno, final String errmsg, final String extra) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("doCallbackForCheckFission", "(ILjava/lang/String;Ljava/lang/String;)V", this, new Object[]{errno, errmsg, extra}) != null) {
            return;
        }
        final CallbackForFission callback = DeepLinkGlobals.getCallbackForFission();
        if (callback == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            callback.onResultForCheckFission(errno == 0, errmsg, extra);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {

                private static volatile IFixer fixerInstance;

                @Override
                public void run() {
                    IFixer fixer = fixerInstance;
                    if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    callback.onResultForCheckFission(errno == 0, errmsg, extra);
                }
            });
        }
    }

    public void saveSelfInvitationCodeToSP(String code) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("saveSelfInvitationCodeToSP", "(Ljava/lang/String;)V", this, new Object[]{code}) != null) {
            return;
        }
        // Empty codes are ignored, so a failed or empty query never erases a stored code.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        PreferenceStore preferenceStore = PreferenceStore.getInstance(DeepLinkApi.getApplication());
        if (preferenceStore == null) {
            return;
        }
        preferenceStore.putString("self_invitation_code", code);
    }

    /**
     * 裂变绑定关联
     */
    public void bindFissionShip(String token, String ticket) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("bindFissionShip", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{token, ticket}) != null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("luckycat-token", token);

        String base_url = getBaseUrl(DeepLinkGlobals.getCallbackForFission());
        if (TextUtils.isEmpty(base_url)) {
            return;
        }
        base_url = base_url + "share/post_invite_code";
        base_url = buildUrl(base_url, null);

        JSONObject body = new JSONObject();
        JsonUtils.safePut(body, "invite_code", ticket);
        // err_no starts at -1 and a missing err_no also defaults to -1, so only an explicit 0
        // counts as success.
        int err_no = -1;
        String err_msg = "";
        String extra = "";
        String result = NetworkClient.getInstance().post(base_url, headers, body.toString().getBytes(), 0L, null);
        if (TextUtils.isEmpty(result)) {
            doCallbackForCheckFission(-1, "网络请求异常", "");
            return;
        }

        try {
            JSONObject result_json = new JSONObject(result);
            err_no = result_json.optInt("err_no", -1);
            err_msg = result_json.optString("err_tips");
            JSONObject data = result_json.optJSONObject("data");
            // extra is reset to null before reading data, so a response without a data object
            // reports a null extra rather than "".
            extra = null;
            if (data != null) {
                extra = data.optString("extra");
            }

            // The app hears the result before anything is persisted. The stored bind info and
            // clipboard clean-up below happen only on success with a non-empty extra.
            doCallbackForCheckFission(err_no, err_msg, extra);
            if (err_no == 0 && !TextUtils.isEmpty(extra)) {
                PreferenceStore preferenceStore = PreferenceStore.getInstance(DeepLinkApi.getApplication());
                if (preferenceStore != null) {
                    preferenceStore.putString("fission_bind_info", extra);
                }

                // Assumes the "fission" handler is a FissionClipboardHandler. Its original text
                // and clip data identify the clipboard content to clear.
                FissionClipboardHandler clipboardHandler = (FissionClipboardHandler) ClipboardChecker.getInstance().getHandler("fission");
                if (clipboardHandler != null) {
                    AttributionHelper.clearClipboard(DeepLinkApi.getApplication(), clipboardHandler.getOriginText(), clipboardHandler.getClipData());
                }

                // After clearing, the handler's origin text, reserved data, uri and token are
                // nulled.
                if (clipboardHandler != null) {
                    clipboardHandler.setOriginText(null);
                    clipboardHandler.handleReserved(null);
                    clipboardHandler.setUri(null);
                    clipboardHandler.setToken(null);
                }
            }
        } catch (Throwable e) {
            doCallbackForCheckFission(-2, "处理响应数据出错", extra);
        }
    }

    /**
     * Returns the stored inviter code unless it equals the user's own code. Both reads default to
     * "", so with neither stored it returns null. Example: code "A7" and self "B2" gives "A7".
     * Code "A7" and self "A7" gives null. Code "" and self "B2" gives "".
     */
    public String obtainInvitationCodeFromSP() {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("obtainInvitationCodeFromSP", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String)fixerResult.value;
            }
        }
        PreferenceStore preferenceStore = PreferenceStore.getInstance(DeepLinkApi.getApplication());
        if (preferenceStore == null) {
            return null;
        }
        String code = preferenceStore.getString("invitation_code", "");
        String selfCode = preferenceStore.getString("self_invitation_code", "");
        if (selfCode.equals(code)) {
            return null;
        }
        return code;
    }

    /**
     * Receives the zlink_data JSON string. The fission handler extracts the code from it, and the
     * handler's saveInvitationCodeToSP is called before the emptiness check.
     */
    void doAttritionWithScheme(String scheme) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("doAttritionWithScheme", "(Ljava/lang/String;)V", this, new Object[]{scheme}) != null) {
            return;
        }
        if (TextUtils.isEmpty(scheme)) {
            return;
        }

        ClipboardChecker checker = ClipboardChecker.getInstance();
        if (checker == null) {
            return;
        }
        ClipDataHandler dataHandler = checker.getHandler("fission");
        if (dataHandler == null) {
            return;
        }

        // The cast assumes the handler registered under "fission" is a FissionClipboardHandler.
        FissionClipboardHandler handler = (FissionClipboardHandler) dataHandler;
        String ug_code = handler.getInvitationCode(scheme);
        handler.saveInvitationCodeToSP(ug_code);
        if (!TextUtils.isEmpty(ug_code)) {
            JSONObject json = null;
            // If the string is not a JSON object, json stays null and doAttributionOnMainThread
            // returns at its null check.
            try {
                json = new JSONObject(scheme);
            } catch (JSONException e) {
            }
            doAttributionOnMainThread((ClipData)null, "", json);
        }
    }

    public String obtainSelfInvitationCodeFromSP() {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("obtainSelfInvitationCodeFromSP", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String)fixerResult.value;
            }
        }
        PreferenceStore preferenceStore = PreferenceStore.getInstance(DeepLinkApi.getApplication());
        if (preferenceStore == null) {
            return null;
        }
        // Defaults to null, unlike obtainInvitationCodeFromSP, which reads the same key with "" as
        // its default.
        return preferenceStore.getString("self_invitation_code", null);
    }
    /**
     * Holds the single instance. Loading it only on the first getInstance call delays construction
     * until the manager is needed.
     */
    private static class InstanceHolder {
        static FissionManager INSTANCE = new FissionManager();
    }
}
