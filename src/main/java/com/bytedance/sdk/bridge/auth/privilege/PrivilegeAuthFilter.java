/*
 * Decides whether a JavaScript bridge call from a page may run. auth first asks newJsAuth, which
 * applies any configured privilege override and maps the page URL's host to a list of AuthRule
 * entries. It then checks the first rule whose pattern matches at the start of the URL against the
 * method's privilege and include/exclude lists. TRUE passes and FALSE falls back to checkConfig;
 * every other result falls back to oldJsAuth, which relies on the AuthCallback. The rule map, the
 * enable flag and the local URL prefix are re-read from JsBridgeAuthManager on each newJsAuth call
 * and kept in fields.
 */
package com.bytedance.sdk.bridge.auth.privilege;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.bridge.BridgeManager;
import com.bytedance.sdk.bridge.BridgeMethodInfo;
import com.bytedance.sdk.bridge.Logger;
import com.bytedance.sdk.bridge.auth.PlayListViewContext;
import com.bytedance.sdk.bridge.auth.model.AuthRule;
import com.bytedance.sdk.bridge.monitor.BridgeMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the call argument, which the new check uses only when it is a String URL; B is only carried
 * into the AuthCallback type.
 */
public class PrivilegeAuthFilter<T, B> extends PlayListViewContext<T> {


    /**
     * May be null: then onBeforeAuth is skipped, checkConfig returns false and oldJsAuth denies
     * every non-public method.
     */
    private AuthCallback<T, B> callback;


    public PrivilegeAuthFilter(AuthCallback<T, B> apiCallback) {
        super();
        callback = apiCallback;
    }


    /**
     * Turns the rule decision into TRUE or FALSE so auth can tell it apart from the EXCEPTION_*
     * results, which take the old path instead.
     */
    private NewPrivilegeAuthResult newAuthCheckWrapper(String uri, String bridgeName, String bridgePrivilege, List<AuthRule> authRules) {
        if (newAuthCheck(uri, bridgeName, bridgePrivilege, authRules)) {
            return NewPrivilegeAuthResult.TRUE;
        }
        return NewPrivilegeAuthResult.FALSE;
    }


    /**
     * Keyed by registrable domain or host suffix; overwritten on every newJsAuth call.
     */
    private Map<String, List<AuthRule>> privilegeGroups;

    private boolean enabled;

    private String urlPrefix;

    /**
     * Rules are scanned in list order, and the first one whose regex finds a match beginning at
     * index 0 of the URI supplies the group and both method lists. No match leaves groups empty,
     * so the result is false.
     */
    private boolean newAuthCheck(String uri, String bridgeName, String bridgePrivilege, List<AuthRule> authRules) {
        String groups = "";
        List<String> bridgeList = new ArrayList<>();
        List<String> denyBridgeList = new ArrayList<>();

        if (authRules != null && authRules.size() > 0) {
            // 遍历权限组找url
            for (AuthRule groupDomainRule : authRules) {
                if (groupDomainRule == null) {
                    continue;
                }

                // 正则判断权限组
                Matcher matcher = Pattern.compile(groupDomainRule.getPattern()).matcher(uri);
                boolean isFind = false;
                while (matcher.find()) {
                    Logger.INSTANCE.d(
                            "PrivilegeAuthFilter",
                            "match str = " + matcher.group() + " matcher.start() " + matcher.start()
                    );
                    if (matcher.start() == 0) {
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    continue;
                }

                groups = groupDomainRule.getGroup();
                bridgeList = groupDomainRule.getIncludedMethods();
                denyBridgeList = groupDomainRule.getExcludedMethods();
                break;
            }
        }

        // 对于该url权限组判断权限
        if (!TextUtils.isEmpty(groups)) {
            // The group covers the method when its weight is at least the method's, e.g. group
            // "private" (3) covers a "protected" (2) method; even then an excluded name is
            // refused, by exact name or, when namespaces are ignored, by last segment.
            if (isGroupMatchAuth(bridgePrivilege, groups)) {
                if (denyBridgeList.contains(bridgeName)) {
                    return false;
                }
                if (BridgeManager.INSTANCE.getBridgeConfig().isIgnoreNameSpace()) {
                    return !checkListWithoutNamespace(denyBridgeList, getBridgeNameWithoutNamespace(bridgeName));
                }
                return true;
            } else {
                // A group weaker than the method needs the name in the included list; the
                // exclusion list still overrides. If namespaces are not ignored and the exact name
                // is absent, control falls to false.
                if (bridgeList.contains(bridgeName)) {
                    return !denyBridgeList.contains(bridgeName);
                }
                if (BridgeManager.INSTANCE.getBridgeConfig().isIgnoreNameSpace()) {
                    String bridgeNameWithoutNamespace = getBridgeNameWithoutNamespace(bridgeName);
                    return checkListWithoutNamespace(bridgeList, bridgeNameWithoutNamespace) && !checkListWithoutNamespace(denyBridgeList, bridgeNameWithoutNamespace);
                }
            }
        }

        return false;
    }

    /**
     * The override runs before the "public" check, so configuration can raise or lower a method's
     * privilege. EXCEPTION_AUTH_RULE_EMPTY is returned when the feature is disabled, the rule map
     * is empty, arg is not a String, or no map entry fits the host.
     */
    public NewPrivilegeAuthResult newJsAuth(T arg, BridgeMethodInfo bridgeMethodInfo) {
        if (callback != null) {
            callback.onBeforeAuth();
        }
        overrideMethodPrivilege(bridgeMethodInfo);

        String bridgePrivilege = bridgeMethodInfo.getMethodPrivilege();

        // 如果方法内部声明了public 则通过
        if ("public".equals(bridgePrivilege)) {
            return NewPrivilegeAuthResult.TRUE;
        }

        privilegeGroups = JsBridgeAuthManager.getInstance().getAuthRuleMap();

        enabled = JsBridgeAuthManager.getInstance().isNewAuthRequestEnable();

        urlPrefix = JsBridgeAuthManager.getInstance().getLocalFileUrl();
        if (enabled && !privilegeGroups.isEmpty() && arg instanceof String) {
            String uri = (String) arg;
            if (TextUtils.isEmpty(uri)) {
                return NewPrivilegeAuthResult.EXCEPTION_EMPTY_URL;
            }

            // A URL under the local file prefix passes before the http check, so non-http local
            // pages are allowed here.
            if (!TextUtils.isEmpty(urlPrefix) && uri.startsWith(urlPrefix)) {
                // 本地url有URL前缀白名单
                return NewPrivilegeAuthResult.TRUE;
            }

            if (!isHttpUrl(uri)) {
                return NewPrivilegeAuthResult.EXCEPTION_NOT_HTTP;
            }

            // Any RuntimeException from host parsing or rule matching is reported to BridgeMonitor
            // with error_code 3 and yields EXCEPTION_RUNTIME.
            try {
                String host = parseUriHost(uri);
                Logger.INSTANCE.d("PrivilegeAuthFilter", "auth url = " + uri);
                if (TextUtils.isEmpty(host)) {
                    // parseUriHost can return null for a URL it cannot split, which lands here.
                    return NewPrivilegeAuthResult.EXCEPTION_PARSE_HOST_ERROR;
                }
                String bridgeName = bridgeMethodInfo.getBridgeMethodName();
                if (TextUtils.isEmpty(bridgeName)) {
                    JSONObject jsDataObject = new JSONObject();
                    try {
                        jsDataObject.put("error_msg", "newJsAuth error, bridgeName is empty");
                        jsDataObject.put("bridge_name", "bridgeName is empty");
                        jsDataObject.put("error_code", 1);
                        jsDataObject.put("event_type", "newAuth");
                    } catch (JSONException ignored) {
                    }
                    BridgeMonitor.INSTANCE.monitorEvent(1, "newAuth", null, jsDataObject);
                    return NewPrivilegeAuthResult.EXCEPTION_BRIDGE_NAME_EMPTY;
                }
                if (TextUtils.isEmpty(bridgePrivilege)) {
                    JSONObject jsDataObject = new JSONObject();
                    try {
                        jsDataObject.put("error_msg", "bridgePrivilege is empty");
                        jsDataObject.put("bridge_name", bridgeName);
                        jsDataObject.put("error_code", 2);
                        jsDataObject.put("event_type", "newAuth");
                    } catch (JSONException ignored) {
                    }
                    BridgeMonitor.INSTANCE.monitorEvent(2, "newAuth", null, jsDataObject);
                    return NewPrivilegeAuthResult.EXCEPTION_BRIDGE_PRIVILEGE_EMPTY;
                }

                // 目前的规则是  uri -> groups -> url/bridges
                // x.x.x.x.example.com -> example.com -> bridgesList
                // app.example.com -> example.com -> bridgesList

                privilegeGroups = JsBridgeAuthManager.getInstance().getAuthRuleMap();

                // The lookup key is the last two host labels: "x.y.app.example.com" gives
                // "example.com"; a single-label host such as "localhost" is used as is.
                String domain = host;
                String[] split = host.split("\\.");
                if (split != null && split.length > 1) {
                    domain = split[split.length - 2] + "." + split[split.length - 1];
                }
                List<AuthRule> authRules = privilegeGroups.get(domain);

                // 找到权限组就校验
                if (authRules != null) {
                    return newAuthCheckWrapper(
                            uri,
                            bridgeName,
                            bridgePrivilege,
                            authRules
                    );
                }

                // Fallback for keys longer than two labels: host "a.b.co.uk" yields domain
                // "co.uk", and if that is absent, key "b.co.uk" matches through the "." suffix
                // test. The first fitting entry in the map's iteration order decides.
                for (Map.Entry<String, List<AuthRule>> entry : privilegeGroups.entrySet()) {
                    String key = entry.getKey();
                    if (TextUtils.equals(host, key) || host.endsWith("." + key)) {
                        return newAuthCheckWrapper(uri, bridgeName, bridgePrivilege, entry.getValue());
                    }
                }
            } catch (RuntimeException e) {
                JSONObject errorJsonObject = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    errorJsonObject.put("error_msg", "exception : " + e.getMessage());
                    errorJsonObject.put("error_code", 3);
                    errorJsonObject.put("event_type", "newAuth");
                } catch (JSONException ignored) {
                }
                BridgeMonitor.INSTANCE.monitorEvent(3, "newAuth", data, errorJsonObject);
                return NewPrivilegeAuthResult.EXCEPTION_RUNTIME;
            }

        } else {
            return NewPrivilegeAuthResult.EXCEPTION_AUTH_RULE_EMPTY;
        }
        return NewPrivilegeAuthResult.EXCEPTION_AUTH_RULE_EMPTY;
    }

    /**
     * Returns the text after the last dot: "app.share" gives "share"; empty input or a name
     * without a dot is returned unchanged.
     */
    private String getBridgeNameWithoutNamespace(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        String[] split = s.split("\\.");
        if (split != null && split.length > 1) {
            return split[split.length - 1];
        }
        return s;
    }

    /**
     * A null list matches nothing; each entry is reduced to its last segment before the
     * comparison.
     */
    private boolean checkListWithoutNamespace(List<String> bridgeList, String bridgeNameWithoutNamespace) {
        if (bridgeList == null) {
            return false;
        }
        for (String bridgeName: bridgeList) {
            if (TextUtils.equals(getBridgeNameWithoutNamespace(bridgeName), bridgeNameWithoutNamespace)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mutates bridgeMethodInfo: the first entry whose list holds the name, exactly or by last
     * segment when namespaces are ignored, sets the privilege to that entry's key. It runs again
     * in oldJsAuth, reapplying the same key.
     */
    private void overrideMethodPrivilege(BridgeMethodInfo bridgeMethodInfo) {
        if (bridgeMethodInfo == null) {
            return;
        }
        String bridgeName = bridgeMethodInfo.getBridgeMethodName();
        if (TextUtils.isEmpty(bridgeName)) {
            return;
        }
        Map<String, List<String>> overriddenMethods = JsBridgeAuthManager.getInstance().getOverriddenMethods();
        if (overriddenMethods == null || overriddenMethods.isEmpty()) {
            return;
        }
        boolean ignoreNameSpace = BridgeManager.INSTANCE.getBridgeConfig().isIgnoreNameSpace();
        String bridgeNameWithoutNamespace = getBridgeNameWithoutNamespace(bridgeName);
        for (Map.Entry<String, List<String>> entry : overriddenMethods.entrySet()) {
            List<String> methodList = entry.getValue();
            if (methodList == null || methodList.isEmpty()) {
                continue;
            }
            if (!methodList.contains(bridgeName) && !(ignoreNameSpace && checkListWithoutNamespace(methodList, bridgeNameWithoutNamespace))) {
                continue;
            }
            bridgeMethodInfo.setMethodPrivilege(entry.getKey());
            return;
        }
    }


    /**
     * True when the group weight is at least the privilege weight. Unknown names weigh -1, so an
     * unknown privilege is covered by any known group, and two unknown names also pass (-1 ≥ -1);
     * an empty value on either side gives false.
     */
    private static boolean isGroupMatchAuth(String bridgePrivilege, String bridgeMethodInfoGroup) {
        if (!TextUtils.isEmpty(bridgePrivilege) && !TextUtils.isEmpty(bridgeMethodInfoGroup)) {
            int bridgePrivilegeWeight = getGroupWeight(bridgePrivilege);
            int bridgeMethodInfoWeight = getGroupWeight(bridgeMethodInfoGroup);
            return !(bridgeMethodInfoWeight < bridgePrivilegeWeight);
        }
        return false;
    }


    private static int getGroupWeight(String group) {
        if (TextUtils.isEmpty(group)) {
            return -1;
        }
        // Lower-casing makes the comparison case-insensitive, unlike the exact "public" checks in
        // newJsAuth and oldJsAuth.
        switch (group.toLowerCase()) {
            case "public":
                return 1;
            case "protected":
                return 2;
            case "private":
                return 3;
        }
        return -1;
    }

    private static boolean isHttpUrl(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return uri.startsWith("http://") || uri.startsWith("https://");
    }

    @Override
    protected boolean auth(T arg, BridgeMethodInfo bridgeMethodInfo) {
        switch (newJsAuth(arg, bridgeMethodInfo)) {
            case TRUE:
                return true;
            case FALSE:
                return checkConfig(arg, bridgeMethodInfo);
            default:
                // newJsAuth has already called onBeforeAuth once when a callback exists; passing
                // the enable flag makes oldJsAuth call it a second time only when the new check
                // was enabled.
                return oldJsAuth(arg, bridgeMethodInfo, JsBridgeAuthManager.getInstance().isNewAuthRequestEnable());
        }
    }


    /**
     * A public method passes; otherwise the callback's isAllowed decides, then checkConfig gets a
     * second chance for protected methods.
     */
    private boolean oldJsAuth(T arg, BridgeMethodInfo bridgeMethodInfo, boolean isCompatibleWithOldAuth) {
        overrideMethodPrivilege(bridgeMethodInfo);
        if (isCompatibleWithOldAuth && callback != null) {
            callback.onBeforeAuth();
        }
        if ("public".equals(bridgeMethodInfo.getMethodPrivilege())) {
            return true;
        }

        if (callback != null) {
            if (callback.isAllowed(arg)) {
                return true;
            }
            return checkConfig(arg, bridgeMethodInfo);
        } else {
            return false;
        }
    }

    /**
     * Only "protected" methods consult callback.isProtected with the method name; "private" and
     * any other value are refused.
     */
    private boolean checkConfig(T arg, BridgeMethodInfo bridgeMethodInfo) {
        if (callback != null && "protected".equals(bridgeMethodInfo.getMethodPrivilege())) {
            return callback.isProtected(arg, bridgeMethodInfo.getBridgeMethodName());
        }
        return false;
    }


    private static String parseUriHost(String uri) {
        // before API 27 a backslash may hide the real host, so cut the url there
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            int index = uri.indexOf('\\');
            if (index == -1) {
                return Uri.parse(uri).getHost();
            }
            String fixedUri = uri.substring(0, index);
            return Uri.parse(fixedUri).getHost();
        }
        return Uri.parse(uri).getHost();
    }
}
