/*
 * Creates service proxies through RetrofitUtils for a given interface and base URL and memoises
 * them, so repeated calls with the same pair return the same object. Loading the class registers
 * two global interceptors, TestEnvInterceptor and a, before any service can be built. add and
 * remove manage further interceptors on that same global list.
 */
package com.alvabex.base.network;

import androidx.collection.SimpleArrayMap;

import com.bytedance.apm.j.a;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ServiceFactory {

    // Services cached per interface class, then per base URL
    private static SimpleArrayMap<Class<?>, SimpleArrayMap<String, Object>> serviceCache;
    private static volatile IFixer __fixer_ly06__;

    static {
        // Runs once at class load, so these interceptors are in place before the first
        // createService call.
        RetrofitUtils.addInterceptor(new TestEnvInterceptor());
        RetrofitUtils.addInterceptor(new a());
        serviceCache = new SimpleArrayMap<>(4);
    }

    /**
     * synchronized because the two-level SimpleArrayMap cache is not thread-aware. Entries are
     * keyed first by interface, then by baseUrl. For example, ICommonApi requested with two base
     * URLs gives two entries under one class key.
     */
    public static synchronized <S> S createService(String baseUrl, Class<S> cls) {
        S service;
        FixerResult fix;
        if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("createSsService", "(Ljava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;", null, new Object[]{baseUrl, cls})) == null) {
            SimpleArrayMap<String, Object> services = serviceCache.get(cls);
            if (services == null) {
                services = new SimpleArrayMap<>();
                serviceCache.put(cls, services);
            }
            service = (S) services.get(baseUrl);
            if (service == null) {
                service = RetrofitUtils.createSsService(baseUrl, cls);
                services.put(baseUrl, service);
            }
        } else {
            service = (S) fix.value;
        }
        return service;
    }

    public static void add(Interceptor interceptor) {
        FixerResult fix;
        if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("add", "(Lcom/bytedance/retrofit2/intercept/Interceptor;)V", null, new Object[]{interceptor})) == null) {
            // Removing before adding lets add be called repeatedly with the same interceptor
            // without stacking copies, provided removeInterceptor matches that instance.
            RetrofitUtils.removeInterceptor(interceptor);
            RetrofitUtils.addInterceptor(interceptor);
        }
    }

    public static void remove(Interceptor interceptor) {
        FixerResult fix;
        if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("remove", "(Lcom/bytedance/retrofit2/intercept/Interceptor;)V", null, new Object[]{interceptor})) == null) {
            RetrofitUtils.removeInterceptor(interceptor);
        }
    }
}
