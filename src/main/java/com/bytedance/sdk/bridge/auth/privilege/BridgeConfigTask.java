/*
 * Serves config items per request key from a small cache and hands each available item to
 * onItemAvailable. getConfig builds a key from the request map; a cached item younger than ten
 * minutes is passed on and returned at once. Otherwise it fills the handler with key, parameter
 * and task, calls the subclass's fetchConfig and returns null. The subclass later calls doResult
 * on that handler, which stamps the item and goes through addConfigItemAndCache to cache it and
 * call onItemAvailable.
 */
package com.bytedance.sdk.bridge.auth.privilege;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BridgeConfigTask<T, B extends AbsConfigItem> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Holds at most 16 keys, with room for 16 at first.
     */
    protected final Map<String, B> cache = new MaxSizeLinkedHashMap(16, 16);
    // Cached config items expire after ten minutes
    protected final long expireMillis = 600000;

    protected abstract void fetchConfig(Map<String, String> map, ConfigResultHandler<T, B> configResultHandler);

    protected abstract void onItemAvailable(T t, B item);

    /**
     * Carries key, parameter and owning task from getConfig to the later result; only getConfig
     * sets these fields, so doResult must follow it on the same handler.
     */
    public static class ConfigResultHandler<T, B extends AbsConfigItem> {
        private static volatile IFixer __fixer_ly06__;
        BridgeConfigTask<T, B> task;
        T param;
        String key;

        public void doResult(B item) {
            IFixer iFixer = __fixer_ly06__;
            // A null item is ignored: nothing is cached and onItemAvailable is not called.
            if ((iFixer == null || iFixer.fix("doResult", "(Lcom/bytedance/sdk/bridge/auth/privilege/AbsConfigItem;)V", this, new Object[]{item}) == null) && item != null) {
                // The stamp is taken when the result arrives, so the ten minutes count from then.
                item.updateTime = System.currentTimeMillis();
                this.task.addConfigItemAndCache(this.key, this.param, item);
            }
        }
    }

    public B getConfig(T t, Map<String, String> map, ConfigResultHandler<T, B> configResultHandler) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getConfig", "(Ljava/lang/Object;Ljava/util/Map;Lcom/bytedance/sdk/bridge/auth/privilege/BridgeConfigTask$ConfigResultHandler;)Lcom/bytedance/sdk/bridge/auth/privilege/AbsConfigItem;", this, new Object[]{t, map, configResultHandler});
            if (fix != null) {
                return (B) fix.value;
            }
        }
        String buildKey = buildKey(map);
        B item = this.cache.get(buildKey);
        // An item stamped at 1,000,000 ms is served up to 1,599,999 ms; at 1,600,000 the
        // difference equals 600000, fails the check, and a fetch starts. Stale entries stay until
        // a new result overwrites them.
        if (item != null && System.currentTimeMillis() - item.updateTime < this.expireMillis) {
            onItemAvailable(t, item);
            return item;
        }
        configResultHandler.key = buildKey;
        configResultHandler.param = t;
        configResultHandler.task = this;
        fetchConfig(map, configResultHandler);
        // Null means the item comes later through the handler, and onItemAvailable is called then.
        return null;
    }

    /**
     * Joins the map's values in its iteration order with "_": values "a" and "b" give "a_b_",
     * trimmed to "a_b". An empty map gives null, which the cache accepts as a key, so all empty
     * requests share one entry.
     */
    protected String buildKey(Map<String, String> map) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("buildKey", "(Ljava/util/Map;)Ljava/lang/String;", this, new Object[]{map});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String str : map.values()) {
            sb.append(str);
            sb.append("_");
        }
        if (map.size() > 0) {
            return sb.toString().substring(0, sb.length() - 1);
        }
        return null;
    }

    void addConfigItemAndCache(String key, T t, B item) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addConfigItemAndCache", "(Ljava/lang/String;Ljava/lang/Object;Lcom/bytedance/sdk/bridge/auth/privilege/AbsConfigItem;)V", this, new Object[]{key, t, item}) == null) {
            // A put into the access-ordered cache may evict the least recently used key.
            this.cache.put(key, item);
            onItemAvailable(t, item);
        }
    }

    // Access-ordered map that drops the least recently used entry beyond mMaxSize
    private static class MaxSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
        private static volatile IFixer __fixer_ly06__;
        final int mMaxSize;

        public MaxSizeLinkedHashMap(int maxSize, int initialCapacity) {
            this(maxSize, initialCapacity, false);
        }

        public MaxSizeLinkedHashMap(int maxSize, int initialCapacity, boolean flag) {
            // The true flag orders entries by access, so each get refreshes an entry's place.
            super(initialCapacity, 0.75f, true);
            this.mMaxSize = maxSize;
            if (maxSize <= 0) {
                throw new IllegalArgumentException("maxSize <= 0");
            }
        }

        @Override // java.util.LinkedHashMap
        protected boolean removeEldestEntry(Map.Entry<K, V> entry) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("removeEldestEntry", "(Ljava/util/Map$Entry;)Z", this, new Object[]{entry});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            // Runs after each put; at the 17th distinct key, size 17 exceeds 16 and the entry
            // untouched longest is dropped.
            return size() > this.mMaxSize;
        }
    }
}
