// Stands in for the web-bridge SDK's BridgeMethodInfo: a registered bridge method (its privilege,
// the object and the reflected method).
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

public class BridgeMethodInfo {
    private final String privilege;
    private final Object subscriber;
    private final Method method;

    public BridgeMethodInfo(String privilege, Object subscriber, Method method) {
        this.privilege = privilege;
        this.subscriber = subscriber;
        this.method = method;
    }

    public String getPrivilege() {
        return privilege;
    }

    public Object getSubscriber() {
        return subscriber;
    }

    public Method getMethod() {
        return method;
    }
}
