// Stands in for the web-bridge SDK's BridgeMethodInfo: a registered bridge method (its name,
// privilege, call mode, the object and the reflected method).
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

public class BridgeMethodInfo {
    private final String name;
    private final String privilege;
    private final String sync;
    private final Object subscriber;
    private final Method method;

    public BridgeMethodInfo(String name, String privilege, String sync, Object subscriber, Method method) {
        this.name = name;
        this.privilege = privilege;
        this.sync = sync;
        this.subscriber = subscriber;
        this.method = method;
    }

    public String getName() {
        return name;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getSync() {
        return sync;
    }

    public Object getSubscriber() {
        return subscriber;
    }

    public Method getMethod() {
        return method;
    }
}
