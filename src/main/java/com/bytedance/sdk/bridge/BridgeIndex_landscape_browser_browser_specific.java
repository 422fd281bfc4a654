/*
 * Maps bridge names such as "app.logout" to the classes that handle them, and builds reflective
 * method descriptors for a class only when one of its names is looked up. Two static maps are
 * shared by every instance: sClassNameMap holds name to class and is filled by the private
 * no-argument getSubscriberClassMap, and sSubscriberInfoMap holds class to SubscriberInfo and is
 * filled one class at a time by putSubscriberInfoMap. A lookup through getSubscriberInfoMap makes
 * sure the name map is filled, registers the named class's methods, then copies every info built
 * so far into the caller's map. Each method first asks the static fixer and runs its own body only
 * when no fixer is set or it returns null.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.alvabex.landscape.browser.specific.js_bridge.TestBridge;
import com.alvabex.landscape.browser.specific.js_bridge.app.AppBridge;
import com.alvabex.landscape.browser.specific.js_bridge.app.ViewBridge;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BridgeIndex_landscape_browser_browser_specific implements IBridgeIndex {
    private static volatile IFixer __fixer_ly06__;
    private static Map<Class<?>, SubscriberInfo> sSubscriberInfoMap = new HashMap();
    private static Map<String, Class<?>> sClassNameMap = new HashMap();

    /**
     * Registers nine bridge names, several per class. Repeated calls put the same keys again, so
     * the map never grows past these nine entries.
     */
    private void getSubscriberClassMap() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("getSubscriberClassMap", "()V", this, new Object[0]) == null) {
            // Each put has its own try so an exception on one name does not stop the names after
            // it.
            try {
                sClassNameMap.put("app.logout", AppBridge.class);
            } catch (Exception ignored) {
            }
            try {
                sClassNameMap.put("app.thirdAuth", AppBridge.class);
            } catch (Exception ignored) {
            }
            try {
                sClassNameMap.put("app.alert", AppBridge.class);
            } catch (Exception ignored) {
            }
            try {
                sClassNameMap.put("app.fetch", AppBridge.class);
            } catch (Exception ignored) {
            }
            try {
                sClassNameMap.put("app.toast", AppBridge.class);
            } catch (Exception ignored) {
            }
            try {
                sClassNameMap.put("app.getAppInfo", AppBridge.class);
            } catch (Exception ignored) {
            }
            try {
                // This name binds to TestBridge; putSubscriberInfoMap pairs it with that class's
                // close method.
                sClassNameMap.put("app.ypc_test", TestBridge.class);
            } catch (Exception ignored) {
            }
            try {
                sClassNameMap.put("view.open", ViewBridge.class);
            } catch (Exception ignored) {
            }
            try {
                sClassNameMap.put("view.close", ViewBridge.class);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Makes the method accessible so it can be invoked reflectively even when not public, then
     * files a BridgeMethodInfo under the bridge name in the single SubscriberInfo kept for the
     * class.
     */
    private static void putSubscriberInfo(Class<?> cls, Method method, String bridgeName, String privilege, String syncType, BridgeParamInfo[] paramInfos) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("putSubscriberInfo", "(Ljava/lang/Class;Ljava/lang/reflect/Method;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[Lcom/bytedance/sdk/bridge/BridgeParamInfo;)V", null, new Object[]{cls, method, bridgeName, privilege, syncType, paramInfos}) == null) {
            method.setAccessible(true);
            SubscriberInfo subscriberInfo = sSubscriberInfoMap.containsKey(cls) ? sSubscriberInfoMap.get(cls) : null;
            // The first method of a class creates its entry and later ones reuse it; the six
            // AppBridge calls, for example, end up in one SubscriberInfo.
            if (subscriberInfo == null) {
                SubscriberInfo newInfo = new SubscriberInfo();
                sSubscriberInfoMap.put(cls, newInfo);
                subscriberInfo = newInfo;
            }
            subscriberInfo.putMethodInfo(bridgeName, new BridgeMethodInfo(method, bridgeName, privilege, syncType, paramInfos));
        }
    }

    @Override // com.bytedance.sdk.bridge.IBridgeIndex
    public void getSubscriberClassMap(Map<String, Class<?>> map) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("getSubscriberClassMap", "(Ljava/util/Map;)V", this, new Object[]{map}) == null) {
            getSubscriberClassMap();
            map.putAll(sClassNameMap);
        }
    }

    @Override // com.bytedance.sdk.bridge.IBridgeIndex
    public void getSubscriberInfoMap(Map<Class<?>, SubscriberInfo> map, String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("getSubscriberInfoMap", "(Ljava/util/Map;Ljava/lang/String;)V", this, new Object[]{map, str}) == null) {
            // Fills the name map only when it is empty, so a lookup still resolves names when
            // getSubscriberClassMap(Map) was never called.
            if (sClassNameMap.isEmpty()) {
                getSubscriberClassMap();
            }
            // An unknown name registers nothing, yet the caller still receives every info
            // registered by earlier lookups.
            if (sClassNameMap.containsKey(str)) {
                // Registration works per class: looking up "app.toast" resolves AppBridge and
                // registers all six AppBridge methods, not only toast.
                putSubscriberInfoMap(sClassNameMap.get(str));
            }
            map.putAll(sSubscriberInfoMap);
        }
    }

    /**
     * Matches the class by equality against three known classes and registers nothing for any
     * other. Each method is found by name with the parameters (IBridgeContext, JSONObject), and
     * each gets two parameter infos: one built from 1 and one of type JSONObject named
     * "__all_params__".
     */
    public void putSubscriberInfoMap(Class<?> cls) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("putSubscriberInfoMap", "(Ljava/lang/Class;)V", this, new Object[]{cls}) == null) {
            if (cls.equals(AppBridge.class)) {
                try {
                    // Every AppBridge entry is "private"; the first five are "ASYNC".
                    putSubscriberInfo(AppBridge.class, AppBridge.class.getDeclaredMethod("logout", IBridgeContext.class, JSONObject.class), "app.logout", "private", "ASYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(AppBridge.class, AppBridge.class.getDeclaredMethod("thirdAuth", IBridgeContext.class, JSONObject.class), "app.thirdAuth", "private", "ASYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(AppBridge.class, AppBridge.class.getDeclaredMethod("alert", IBridgeContext.class, JSONObject.class), "app.alert", "private", "ASYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(AppBridge.class, AppBridge.class.getDeclaredMethod("fetch", IBridgeContext.class, JSONObject.class), "app.fetch", "private", "ASYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(AppBridge.class, AppBridge.class.getDeclaredMethod("toast", IBridgeContext.class, JSONObject.class), "app.toast", "private", "ASYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    // getAppInfo is the one AppBridge entry registered as "SYNC".
                    putSubscriberInfo(AppBridge.class, AppBridge.class.getDeclaredMethod("getAppInfo", IBridgeContext.class, JSONObject.class), "app.getAppInfo", "private", "SYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    return;
                } catch (NoSuchMethodException ignored) {
                    // Any missing method drops the class's whole entry, including methods
                    // registered before the failure and any entry left by an earlier lookup.
                    sSubscriberInfoMap.remove(AppBridge.class);
                    return;
                }
            }
            if (cls.equals(TestBridge.class)) {
                try {
                    // The test name is registered as "public" and "SYNC".
                    putSubscriberInfo(TestBridge.class, TestBridge.class.getDeclaredMethod("close", IBridgeContext.class, JSONObject.class), "app.ypc_test", "public", "SYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    return;
                } catch (NoSuchMethodException ignored) {
                    sSubscriberInfoMap.remove(TestBridge.class);
                    return;
                }
            }
            if (cls.equals(ViewBridge.class)) {
                try {
                    // Unlike the other branches this one has no return, but nothing follows it, so
                    // the effect is the same.
                    putSubscriberInfo(ViewBridge.class, ViewBridge.class.getDeclaredMethod("open", IBridgeContext.class, JSONObject.class), "view.open", "public", "SYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(ViewBridge.class, ViewBridge.class.getDeclaredMethod("close", IBridgeContext.class, JSONObject.class), "view.close", "public", "SYNC", new BridgeParamInfo[]{new BridgeParamInfo(1), new BridgeParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException ignored) {
                    sSubscriberInfoMap.remove(ViewBridge.class);
                }
            }
        }
    }
}
