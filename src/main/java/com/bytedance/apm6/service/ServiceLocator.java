/*
 * Keeps a process-wide registry of service instances keyed by Class and built lazily from
 * registered creators. registerService stores a creator, the first getService for that class runs
 * it under the class lock and caches the result, and putService then hands the new instance to any
 * listener waiting on that class. Each method first offers the call to the __fixer_ly06__ hook and
 * uses its result when that is non-null.
 */
package com.bytedance.apm6.service;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {
    private static volatile IFixer __fixer_ly06__;

    private final static ConcurrentHashMap<Class, Object> services = new ConcurrentHashMap<>();
    private final static ConcurrentHashMap<Class, ServiceCreator<?>> serviceCreators = new ConcurrentHashMap<>();
    private final static ConcurrentHashMap<Class, ServiceListener> pendingListeners = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> clazz) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getService", "(Ljava/lang/Class;)Ljava/lang/Object;", null, new Object[]{clazz});
            if (result != null) {
                return (T) result.value;
            }
        }
        // Fast path: a lock-free read of the concurrent map. Only a miss takes the class lock,
        // where the map is read again so that racing callers create the service at most once.
        Object service = services.get(clazz);
        if (service == null) {
            synchronized (ServiceLocator.class) {
                service = services.get(clazz);
                ServiceCreator<?> creator = serviceCreators.get(clazz);
                if (service == null && creator != null) {
                    service = creator.create();
                    // The creator is dropped even when it returns null, so that class stays
                    // unresolved and later calls return null until a creator is registered again.
                    serviceCreators.remove(clazz);
                    if (service != null) {
                        putService(clazz, (T) service);
                    }
                }
            }
        }
        return (T) service;
    }

    public static <T> void registerService(Class<T> clazz, ServiceCreator<T> creator) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("registerService",
                "(Ljava/lang/Class;Lcom/bytedance/apm6/service/ServiceCreator;)V", null, new Object[]{clazz, creator}) != null) {
            return;
        }
        // Replaces any earlier creator for the class, but leaves alone an instance that is already
        // cached in services.
        serviceCreators.put(clazz, creator);
    }

    private static <T> void putService(Class<T> clazz, T service) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("putService", "(Ljava/lang/Class;Ljava/lang/Object;)V", null, new Object[]{clazz, service}) != null) {
            return;
        }
        services.put(clazz, service);
        ServiceListener listener = pendingListeners.get(clazz);
        if (listener != null) {
            listener.onServiceCreated(service);
            pendingListeners.remove(clazz);
        }
    }
}
