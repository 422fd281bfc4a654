/*
 * Static service locator with three registries: ready instances per class, factories that become
 * instances on first lookup, and values keyed by class plus a category name. Plain lookups read
 * lock-free concurrent maps and take a lock only to run a factory. Category lookups and
 * registrations all share the ServiceManager class lock.
 */
package com.bytedance.frameworks.runtime.decouplingframework;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
    private static final ConcurrentHashMap<Class, Object> sServices;
    private static final ConcurrentHashMap<Class, ServiceFactory<?>> sServiceCreators;
    /**
     * Category registry, created on the first category registration and guarded by the
     * ServiceManager class lock.
     */
    private static HashMap<Class, HashMap<String, ?>> gServices;

    static {
        sServices = new ConcurrentHashMap<>();
        sServiceCreators = new ConcurrentHashMap<>();
    }

    public ServiceManager() {
    }

    /**
     * Checks twice, first without a lock and then under the sServices lock, so concurrent callers
     * run the factory only once; the factory is dropped after use. Returns null when neither an
     * instance nor a factory is registered.
     */
    public static <T> T getService(Class<T> service) {
        Object result = sServices.get(service);

        if (result == null) {
            synchronized (sServices) {
                result = sServices.get(service);
                if (result == null) {
                    ServiceFactory<?> factory = sServiceCreators.get(service);
                    if (factory != null) {
                        result = factory.create();
                        sServices.put(service, result);
                        sServiceCreators.remove(service);
                    }
                }
            }
        }
        return (T) result;
    }

    /**
     * A null or empty category falls back to the plain lookup; an unknown class or category yields
     * null.
     */
    public static <T> T getService(Class<T> service, String catg) {
        if (catg == null || "".equals(catg))
            return getService(service);

        synchronized (ServiceManager.class) {
            if (gServices == null || !gServices.containsKey(service))
                return null;

            HashMap<String, ?> serviceValue = gServices.get(service);
            if (serviceValue == null || serviceValue.size() == 0)
                return null;
            return (T) serviceValue.get(catg);
        }
    }

    /**
     * Replaces any earlier factory. It has no effect while an instance is registered, because
     * getService returns that instance first.
     */
    public static <T> void registerService(Class<T> service, ServiceFactory<T> factory) {
        sServiceCreators.put(service, factory);
    }

    public static <T> void registerService(Class<T> service, T value) {
        sServices.put(service, value);
    }

    public static synchronized <T> void registerService(Class<T> service, T value, String catg) {
        if (catg == null || "".equals(catg)) {
            registerService(service, value);
            return;
        }
        if (gServices == null)
            gServices = new HashMap<>();

        HashMap<String, ?> serviceValue = gServices.get(service);
        if (serviceValue == null) {
            serviceValue = new HashMap<>();
            gServices.put(service, serviceValue);
        }
        ((HashMap<String, T>) serviceValue).put(catg, value);
    }

    /**
     * Removes the entry only if it still maps to an equal value.
     */
    public static <T> void unRegisterService(Class<T> service, T value) {
        sServices.remove(service, value);
    }

    /**
     * A null value returns without removing anything; otherwise the category entry is removed
     * whatever value it holds.
     */
    public static synchronized <T> void unRegisterService(Class<T> service, T value, String catg) {
        if (gServices == null || value == null)
            return;
        HashMap<String, ?> serviceValue = gServices.get(service);
        if (serviceValue != null) {
            ((HashMap<String, T>) serviceValue).remove(catg);
        }
    }

}
