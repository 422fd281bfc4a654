/*
 * Looks up implementations of a given type through ServiceLoader and caches the resulting set per
 * type in a process-wide singleton. getServices first offers the call to __fixer_ly06__. Otherwise
 * it returns the cached set, or loads, caches and returns a new one, and logs the set each time.
 */
package com.bytedance.geckox.service;

import com.bytedance.geckox.logger.GeckoLogger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GeckoServiceManager implements ServiceRegistry {
    private static volatile IFixer __fixer_ly06__;
    final ConcurrentHashMap<Class<?>, Set<?>> serviceCache = new ConcurrentHashMap();

    // Lazily initialized singleton holder.
    private static class ServiceManagerHolder {
        static GeckoServiceManager INSTANCE = new GeckoServiceManager();
    }

    /**
     * The holder class, and with it the instance, is initialized on the first call, exactly once,
     * under the JVM's class-initialization guarantee.
     */
    public static GeckoServiceManager getInstance() {
        return ServiceManagerHolder.INSTANCE;
    }

    @Override
    public <T> Set<T> getServices(Class<T> type) {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getServices", "(Ljava/lang/Class;)Ljava/util/Set;", this, new Object[]{type})) != null) {
            return (Set) fix.value;
        }
        Set services = this.serviceCache.get(type);
        // An empty set is cached too, so a type with no providers is not reloaded later; on a
        // miss, every provider found is instantiated.
        if (services == null) {
            Iterator iterator = ServiceLoader.load(type).iterator();
            services = new HashSet();
            while (iterator.hasNext()) {
                services.add(iterator.next());
            }
            this.serviceCache.put(type, services);
        }
        GeckoLogger.d("gecko-debug-tag", "GeckoServiceManager get services", services);
        return services;
    }

    private GeckoServiceManager() {
    }
}
