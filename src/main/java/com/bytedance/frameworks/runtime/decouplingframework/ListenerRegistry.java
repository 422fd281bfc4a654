/*
 * Keeps weak references to listeners, grouped by interface name, and fans calls out to them.
 * addListener appends under a lock on the shared map, and getAll returns the listeners still
 * alive. createProxy builds an object of the interface that forwards each method call to the
 * listeners current at that moment.
 */
package com.bytedance.frameworks.runtime.decouplingframework;

import com.alvabex.jupiter.ProxyHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ListenerRegistry {
    /**
     * Keyed by Class.getName(). Cleared references stay in the lists and are only skipped when
     * read.
     */
    private static HashMap<String, LinkedList<WeakReference<?>>> sListeners;

    static {
        sListeners = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getAll(Class<T> key) {
        synchronized (sListeners) {
            if (sListeners == null) {
                return null;
            }
            // Returns a new list on each call, empty when nothing was registered under the key.
            List<WeakReference<?>> refs = sListeners.get(key.getName());
            List<T> result = new LinkedList<T>();
            if (refs != null && refs.size() > 0) {
                for (WeakReference<?> ref : refs) {
                    Object o = ref.get();
                    if (o != null) {
                        result.add((T) o);
                    }
                }
            }
            return result;
        }
    }

    /**
     * A null key or listener is ignored. The same listener added twice is kept twice and called
     * twice.
     */
    public static <T, K extends T> void addListener(Class<T> key, K listener) {
        if (listener == null || key == null) return;
        synchronized (sListeners) {
            if (sListeners == null) {
                sListeners = new HashMap();
            }
            String className = key.getName();
            LinkedList<WeakReference<?>> refs = sListeners.get(className);
            if (refs == null) {
                refs = new LinkedList<WeakReference<?>>();
                sListeners.put(className, refs);
            }
            WeakReference<K> ref = new WeakReference<K>(listener);
            refs.add(ref);
        }
    }

    /**
     * Each call re-reads the listeners, invokes them in registration order and always returns
     * null. An exception from one listener propagates, and the remaining listeners are not called.
     */
    public static <T> T createProxy(final Class<T> key) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args)
                    throws Throwable {
                List<T> listeners = getAll(key);
                if (listeners == null) {
                    return null;
                }
                for (T listener : listeners) {
                    method.invoke(listener, args);
                }
                return null;
            }
        };
        return (T) ProxyHelper.newProxyInstance(key.getClassLoader(), new Class[]{key}, handler);
    }
}
