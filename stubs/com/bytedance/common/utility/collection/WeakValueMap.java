// Stands in for the vendor base library's weak-value map: values are held weakly, so a cached
// object that nothing else holds can be collected; a collected value reads as absent.
package com.bytedance.common.utility.collection;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class WeakValueMap<K, V> {
    private final HashMap<K, Entry<K, V>> mMap = new HashMap<>();
    private final ReferenceQueue<V> mQueue = new ReferenceQueue<>();

    private static final class Entry<K, V> extends WeakReference<V> {
        final K key;

        Entry(K key, V value, ReferenceQueue<V> queue) {
            super(value, queue);
            this.key = key;
        }
    }

    @SuppressWarnings("unchecked")
    private void purge() {
        Entry<K, V> e;
        while ((e = (Entry<K, V>) mQueue.poll()) != null) {
            if (mMap.get(e.key) == e) mMap.remove(e.key);
        }
    }

    public synchronized V get(K key) {
        purge();
        Entry<K, V> e = mMap.get(key);
        return e == null ? null : e.get();
    }

    public synchronized void put(K key, V value) {
        purge();
        if (value == null) {
            mMap.remove(key);
        } else {
            mMap.put(key, new Entry<>(key, value, mQueue));
        }
    }

    public synchronized void remove(K key) {
        mMap.remove(key);
    }

    public synchronized void clear() {
        mMap.clear();
        purge();
    }
}
