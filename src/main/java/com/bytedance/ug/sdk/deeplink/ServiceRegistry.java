package com.bytedance.ug.sdk.deeplink;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The services the host hands the SDK through DeepLinkDependAbility.Builder.withService. */
public class ServiceRegistry {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> cls, T service) {
        if (cls != null && service != null) {
            SERVICES.put(cls, service);
        }
    }

    public static <T> T get(Class<T> cls) {
        return cls == null ? null : cls.cast(SERVICES.get(cls));
    }
}
