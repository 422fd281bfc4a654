// Stands in for the web-bridge SDK's BridgeManager: the table of global bridge methods, filled by
// registering objects whose methods carry @BridgeMethod.
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BridgeManager {
    public static final BridgeManager INSTANCE = new BridgeManager();

    private final Map<String, BridgeMethodInfo> methods = new ConcurrentHashMap<>();

    private BridgeManager() {
    }

    /** Registers every @BridgeMethod of the object; a later object takes over a name. */
    public void registerGlobalBridge(Object bridge) {
        if (bridge == null) {
            return;
        }
        for (Method method : bridge.getClass().getMethods()) {
            BridgeMethod annotation = method.getAnnotation(BridgeMethod.class);
            if (annotation != null) {
                methods.put(annotation.value(), new BridgeMethodInfo(annotation.privilege(), bridge, method));
            }
        }
    }

    /** Stands in: the SDK's start settings are read by nothing here. */
    public void config(BridgeConfig config) { }

    /** Drops the methods the object registered. */
    public void unregisterGlobalBridge(Object bridge) {
        if (bridge == null) {
            return;
        }
        methods.values().removeIf(info -> info.getSubscriber() == bridge);
    }

    public BridgeMethodInfo getMethodInfo(String name) {
        return name == null ? null : methods.get(name);
    }
}
