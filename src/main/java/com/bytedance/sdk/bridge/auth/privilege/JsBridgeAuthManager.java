/*
 * Keeps the JsBridge permission rules in one process-wide instance. It parses an access-key JSON
 * array, picks the entry whose channel is "_jsb_auth" and whose package_type is 3, and fills a
 * shared AuthRuleStore with two maps: AuthRule lists per group and overridden method names per
 * group. saveAuthRuleContent writes the raw content on a background thread to the
 * "JsBridgeAuthStore" preferences under "accessKeyContent". The two map getters reparse that
 * stored content whenever the in-memory store looks empty. The auth switch and local file URL come
 * from BridgeService once, at construction.
 */
package com.bytedance.sdk.bridge.auth.privilege;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.sdk.bridge.BridgeLazyConfig;
import com.bytedance.sdk.bridge.BridgeManager;
import com.bytedance.sdk.bridge.Logger;
import com.bytedance.sdk.bridge.api.BridgeService;
import com.bytedance.sdk.bridge.auth.model.AuthRule;
import com.bytedance.sdk.bridge.auth.model.AuthRuleStore;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsBridge 权限管理类
 */
public class JsBridgeAuthManager {
    /**
     * Checked at the top of most methods and of the save Runnable. When it is non-null and its fix
     * call returns a non-null FixerResult, the method returns that result's value (cast where
     * needed) and skips its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Holder idiom: the instance is built on the first getInstance call. JVM class initialization
     * ensures it is built once, with no explicit locking.
     */
    private final static class SingletonHolder {
        static final JsBridgeAuthManager instance = new JsBridgeAuthManager();
    }

    public static JsBridgeAuthManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * authRuleStore 管理 JSBridge 权限
     */
    private AuthRuleStore authRuleStore = new AuthRuleStore();

    /**
     * Auth 的开关（来自宿主 App 配置）
     */
    private boolean newAuthRequestEnabled;

    /**
     * LocalFile 的地址（来自宿主 App 配置）
     */
    private String localFileUrl;

    /**
     * When ServiceManager returns no BridgeService, newAuthRequestEnabled stays false and
     * localFileUrl stays null. The config is read only here, so later changes to it are not seen.
     */
    private JsBridgeAuthManager() {
        BridgeService service = ServiceManager.getService(BridgeService.class);
        if (service != null) {
            BridgeLazyConfig config = service.initBridgeLazyConfig();
            newAuthRequestEnabled = config.isNewAuthRequestEnabled();
            localFileUrl = config.getLocalFileUrl();
        }
    }

    /**
     * 将 JSONArray 解析成 String 数组
     *
     * @param jsonArray 待解析的 JSONArray 集合
     * @return 解析后的 String List 集合
     * @throws JSONException 注意捕获异常
     */
    private List<String> parseStringList(JSONArray jsonArray) throws JSONException {
        // A null array yields an empty list rather than null, so a group whose value is not an
        // array still gets an entry. A JSONException from getString propagates to the caller.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("parseJSONArrayToStringArray", "(Lorg/json/JSONArray;)Ljava/util/List;",
                    this, new Object[]{jsonArray});
            if (fix != null) {
                return (List<String>) fix.value;
            }
        }
        List<String> stringArrayList = new ArrayList<>();
        if (jsonArray == null) {
            return stringArrayList;
        }
        for (int j = 0; j < jsonArray.length(); j++) {
            stringArrayList.add(jsonArray.getString(j));
        }
        return stringArrayList;
    }

    private void parseOverriddenMethods(JSONObject overriddenMethodsObject) throws JSONException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getOverriddenMethodsFromJSONObject", "(Lorg/json/JSONObject;)V",
                    this, new Object[]{overriddenMethodsObject});
            if (fix != null) {
                return;
            }
        }

        // A null object returns without touching the store. Unlike the auth rule map, this map is
        // never cleared, so a later parse only replaces keys it contains and keeps the others.
        if (overriddenMethodsObject == null) {
            return;
        }
        Iterator<String> iterator = overriddenMethodsObject.keys();
        while (iterator.hasNext()) {
            String groupName = iterator.next();
            JSONArray jsonArray = overriddenMethodsObject.optJSONArray(groupName);
            // For example {"g1":["a","b"],"g2":1} stores g1 -> [a, b] and g2 -> [].
            authRuleStore.getOverriddenMethods().put(groupName, parseStringList(jsonArray));
        }
    }

    private void parseAuthRuleMap(JSONObject contentJsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getAuthRuleMapFromJSONObject", "(Lorg/json/JSONObject;)V",
                    this, new Object[]{contentJsonObject});
            if (fix != null) {
                return;
            }
        }
        // Clearing first means any group missing from the new content is dropped, so the map
        // always reflects only the latest parse.
        authRuleStore.getAuthRuleMap().clear(); // 先清空之前的规则
        Iterator<String> iterator = contentJsonObject.keys();
        while (iterator.hasNext()) {
            // 每一轮循环一个 group
            String groupName = iterator.next();
            JSONArray authRuleArray = contentJsonObject.optJSONArray(groupName);
            // A group whose value is not an array is skipped and gets no key at all. That differs
            // from an array of zero items, which stores an empty list.
            if (authRuleArray == null) {
                Logger.INSTANCE.w("JsBridgeAuthManager", "auth 请求成功，但是 authRules 为空");
                continue;
            }

            List<AuthRule> authRuleList = new ArrayList<>();
            for (int index = 0; index < authRuleArray.length(); index++) {
                // optJSONObject returns null for a non-object element, and parseAuthRule then
                // returns null. For example [{...}, 5, {...}] yields two rules.
                AuthRule authRule = parseAuthRule(authRuleArray.optJSONObject(index));
                if (authRule != null) {
                    authRuleList.add(authRule);
                }
            }
            authRuleStore.getAuthRuleMap().put(groupName, authRuleList);
        }
    }

    private AuthRule parseAuthRule(JSONObject authRuleJsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getAuthRuleFromJSONObject",
                    "(Lorg/json/JSONObject;)Lcom/bytedance/sdk/bridge/auth/model/AuthRule;", this, new Object[]{authRuleJsonObject});
            if (fix != null) {
                return (AuthRule) fix.value;
            }
        }
        if (authRuleJsonObject == null) {
            return null;
        }

        // Missing "pattern" or "group" becomes an empty string through optString rather than null.
        AuthRule authRule = new AuthRule();
        String pattern = authRuleJsonObject.optString("pattern");
        String group = authRuleJsonObject.optString("group");

        authRule.setPattern(pattern);
        authRule.setGroup(group);

        JSONArray includedMethodArray = authRuleJsonObject.optJSONArray("included_methods");
        // When "included_methods" is absent, the setter is not called and the rule keeps whatever
        // default AuthRule has. The same applies to "excluded_methods" below.
        if (includedMethodArray != null) {
            List<String> includedMethodList = new ArrayList<>();
            for (int j = 0; j < includedMethodArray.length(); j++) {
                String listItem = includedMethodArray.optString(j);
                includedMethodList.add(listItem);
            }
            authRule.setIncludedMethods(includedMethodList);
        } else {
            Logger.INSTANCE.w("JsBridgeAuthManager", "auth 请求成功，但是 includedMethodArray 为空");
        }

        JSONArray excludedMethodArray = authRuleJsonObject.optJSONArray("excluded_methods");
        if (excludedMethodArray != null) {
            List<String> excludedMethodList = new ArrayList<>();
            for (int j = 0; j < excludedMethodArray.length(); j++) {
                String listItem = excludedMethodArray.optString(j);
                excludedMethodList.add(listItem);
            }
            authRule.setExcludedMethods(excludedMethodList);
        } else {
            Logger.INSTANCE.w("JsBridgeAuthManager", "auth 请求成功，但是 excludedMethodArray 为空");
        }

        return authRule;
    }

    /**
     * 从 SP 中读取 AuthRules
     */
    private void loadAuthRulesFromStore() throws JSONException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getJsAuthRuleFromSP", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        // A missing application throws RuntimeException here. The getters that call this method
        // catch it and return the current cache.
        Context context = BridgeManager.INSTANCE.getBridgeConfig().getApplication();
        if (context == null) throw new RuntimeException("BridgeSDK can not get application context");
        SharedPreferences sp = Pluto.openPreferences(context, "JsBridgeAuthStore", Context.MODE_PRIVATE);
        // The empty default stands for "nothing saved", so a first run with no stored content
        // leaves the store as it is.
        String accessKeyContent = sp.getString("accessKeyContent", "");
        if (!accessKeyContent.isEmpty()) {
            parseAccessKeyContent(accessKeyContent);
        }
    }

    /**
     * 保存 AuthRules 到 SP 中
     */
    public void saveAuthRuleContent(final String content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("storeJsAuthRule", "(Ljava/lang/String;)V", this, new Object[]{content});
            if (fix != null) {
                return;
            }
        }
        // The context is checked on the caller's thread, so a missing application fails
        // synchronously rather than inside the worker.
        final Context context = BridgeManager.INSTANCE.getBridgeConfig().getApplication();
        if (context == null) throw new RuntimeException("BridgeSDK can not get application context");
        // This only persists the text and does not update the in-memory store; callers must also
        // call parseAccessKeyContent. Because the write runs on a new thread and apply is
        // asynchronous, an immediate reload may still see the old value.
        new Thread(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult fix = fixer.fix("run", "()V", this, new Object[0]);
                    if (fix != null) {
                        return;
                    }
                }
                SharedPreferences.Editor editor = Pluto.openPreferences(context, "JsBridgeAuthStore", Context.MODE_PRIVATE).edit();
                editor.putString("accessKeyContent", content);
                editor.apply();
            }
        }).start();
    }

    /**
     * 解析 AccessKey 的返回内容，抽取其中的 AuthRule、include 方法列表和 exclude 方法列表
     *
     * @param accessKeyContent AccessKey 的返回内容
     */
    public synchronized void parseAccessKeyContent(String accessKeyContent) throws JSONException {
        // Synchronized on the singleton, so concurrent parses cannot interleave their clear and
        // put steps on the shared maps.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("parseAccessKeyContentToAuthRule", "(Ljava/lang/String;)V",
                    this, new Object[]{accessKeyContent});
            if (fix != null) {
                return;
            }
        }
        if (TextUtils.isEmpty(accessKeyContent)) {
            Logger.INSTANCE.w("JsBridgeAuthManager", "auth 请求成功，但是 accessKeyContent 为空");
            return;
        }

        // Content that is not a JSON array throws JSONException to the caller before the store is
        // changed.
        JSONArray accessKeysArray = new JSONArray(accessKeyContent);

        if (accessKeysArray.length() <= 0) {
            Logger.INSTANCE.w("JsBridgeAuthManager", "auth 请求成功，但是 accessKeys 为空");
            return;
        }

        JSONObject responseContent = null;
        // Entries that are not objects are skipped. The first entry matching both conditions wins,
        // and later matches are ignored.
        for (int i = 0; i < accessKeysArray.length(); i++) { // access key 的数组
            JSONObject accessKeyObject = accessKeysArray.optJSONObject(i);
            if (accessKeyObject == null) {
                continue;
            }
            String channel = accessKeyObject.optString("channel");
            int package_type = accessKeyObject.optInt("package_type");
            if (package_type == 3 && TextUtils.equals(channel, "_jsb_auth")) {
                responseContent = accessKeyObject; // package_type 为 3 且 channel 为 _jsb_auth 的才是 auth 配置
                break;
            }
        }

        // With no matching entry both maps keep their previous contents.
        if (responseContent == null) {
            Logger.INSTANCE.e("JsBridgeAuthManager", "找不到对应channel的responseContent");
            return;
        }
        JSONObject contentJsonObject = responseContent.optJSONObject("content");
        if (contentJsonObject == null) {
            Logger.INSTANCE.w("JsBridgeAuthManager", "请求成功，但 content 为空");
            return;
        }

        // The auth rules are replaced before the overridden methods are parsed. If the overridden
        // section throws, the new rules remain alongside the old overridden map.
        parseAuthRuleMap(contentJsonObject);
        JSONObject overriddenMethodsObject = responseContent.optJSONObject("overridden_methods");
        parseOverriddenMethods(overriddenMethodsObject);
    }

    public boolean isNewAuthRequestEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isNewAuthRequestEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return (boolean) fix.value;
            }
        }
        // Set only in the constructor, so it is false when no BridgeService was found.
        return newAuthRequestEnabled;
    }

    public Map<String, List<AuthRule>> getAuthRuleMap() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("tryGetAuthRuleMap", "()Ljava/util/Map;", this, new Object[0]);
            if (fix != null) {
                return (Map<String, List<AuthRule>>) fix.value;
            }
        }
        try {
            // Only an empty map triggers a reload. If the content parsed into zero groups, every
            // call rereads and reparses the preferences.
            if (authRuleStore.getAuthRuleMap().isEmpty()) {
                // 缓存为空时从 SP 中恢复
                loadAuthRulesFromStore();
            }
        } catch (Exception ignored) {
            // 读取或解析失败时返回当前缓存
        }
        return authRuleStore.getAuthRuleMap();
    }

    public Map<String, List<String>> getOverriddenMethods() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("tryGetOverriddenMethods", "()Ljava/util/Map;", this, new Object[0]);
            if (fix != null) {
                return (Map<String, List<String>>) fix.value;
            }
        }
        try {
            // Reloads only when both maps are empty. With rules present but no overridden methods,
            // it returns the empty map without reading the preferences.
            if (authRuleStore.getAuthRuleMap().isEmpty() && authRuleStore.getOverriddenMethods().isEmpty()) {
                // 缓存为空时从 SP 中恢复
                loadAuthRulesFromStore();
            }
        } catch (Exception ignored) {
            // 读取或解析失败时返回当前缓存
        }
        return authRuleStore.getOverriddenMethods();
    }

    public String getLocalFileUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getLocalFileUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Captured once at construction; null when no BridgeService was available.
        return localFileUrl;
    }

}
