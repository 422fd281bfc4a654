// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); finds the service of a platform API type.
package com.bytedance.sdk.account.platform.a;

import java.util.HashMap;
import java.util.Map;

public final class c {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        com.bytedance.sdk.account.platform.onekey.OneKeyService oneKey = new com.bytedance.sdk.account.platform.onekey.OneKeyService();
        SERVICES.put(com.bytedance.sdk.account.platform.api.f.class, oneKey);
        SERVICES.put(com.bytedance.sdk.account.platform.api.AuthMobileApi.class, oneKey);
        SERVICES.put(com.bytedance.sdk.account.platform.api.d.class, new com.bytedance.sdk.account.platform.api.d());
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> type) {
        synchronized (SERVICES) {
            return (T) SERVICES.get(type);
        }
    }
}
