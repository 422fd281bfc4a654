package com.bytedance.article.depend.gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's dependency objects, registered at startup and looked up by the type they implement.
 */
public final class CallbackRegistry {
    private static final CallbackRegistry sInstance = new CallbackRegistry();
    private final List<Object> mCallbacks = new CopyOnWriteArrayList<>();

    private CallbackRegistry() {
    }

    public static CallbackRegistry getInstance() {
        return sInstance;
    }

    public void register(Object callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unregister(Object callback) {
        mCallbacks.remove(callback);
    }

    /** The last registered object of the type, or null. */
    public <T> T getCallback(Class<T> type) {
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            Object callback = mCallbacks.get(i);
            if (type.isInstance(callback)) {
                return type.cast(callback);
            }
        }
        return null;
    }
}
