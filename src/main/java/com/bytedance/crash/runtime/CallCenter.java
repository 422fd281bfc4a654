package com.bytedance.crash.runtime;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The crash callbacks, attached user data and tags registered with Npth, by crash type. What is
 * registered for ALL is given for every type.
 */
public class CallCenter {
    private final Map<CrashType, List<ICrashCallback>> mCallbacks = new ConcurrentHashMap<>();
    private final Map<CrashType, List<AttachUserData>> mUserData = new ConcurrentHashMap<>();
    private final Map<CrashType, List<AttachUserData>> mLongUserData = new ConcurrentHashMap<>();
    private final Map<String, String> mTags = new ConcurrentHashMap<>();

    public void addCrashCallback(ICrashCallback callback, CrashType type) {
        add(mCallbacks, callback, type);
    }

    public void addAttachUserData(AttachUserData data, CrashType type) {
        add(mUserData, data, type);
    }

    public void addAttachLongUserData(AttachUserData data, CrashType type) {
        add(mLongUserData, data, type);
    }

    public void addTags(Map<? extends String, ? extends String> tags) {
        for (Map.Entry<? extends String, ? extends String> entry : tags.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                mTags.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public Map<String, String> getTags() {
        return mTags;
    }

    public List<ICrashCallback> getCrashCallbacks(CrashType type) {
        return get(mCallbacks, type);
    }

    public List<AttachUserData> getAttachUserData(CrashType type) {
        return get(mUserData, type);
    }

    public List<AttachUserData> getAttachLongUserData(CrashType type) {
        return get(mLongUserData, type);
    }

    private static <T> void add(Map<CrashType, List<T>> map, T item, CrashType type) {
        if (item == null || type == null) {
            return;
        }
        List<T> list;
        synchronized (map) {
            list = map.get(type);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                map.put(type, list);
            }
        }
        list.add(item);
    }

    private static <T> List<T> get(Map<CrashType, List<T>> map, CrashType type) {
        List<T> result = new ArrayList<>();
        List<T> forType = map.get(type);
        if (forType != null) {
            result.addAll(forType);
        }
        if (type != CrashType.ALL) {
            List<T> forAll = map.get(CrashType.ALL);
            if (forAll != null) {
                result.addAll(forAll);
            }
        }
        return result;
    }
}
