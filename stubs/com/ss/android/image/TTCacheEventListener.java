// Stands in for the image SDK's disk cache event listener (com.ss.android.image.TTCacheEventListener):
// counts Fresco disk cache hits, misses, writes and evictions.
package com.ss.android.image;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

import java.util.concurrent.atomic.AtomicLong;

public class TTCacheEventListener implements CacheEventListener {
    private static final TTCacheEventListener INSTANCE = new TTCacheEventListener();
    private final AtomicLong hits = new AtomicLong();
    private final AtomicLong misses = new AtomicLong();
    private final AtomicLong writes = new AtomicLong();
    private final AtomicLong evictions = new AtomicLong();
    private final AtomicLong errors = new AtomicLong();

    public static TTCacheEventListener getInstance() {
        return INSTANCE;
    }

    @Override public void onHit(CacheEvent event) { hits.incrementAndGet(); }
    @Override public void onMiss(CacheEvent event) { misses.incrementAndGet(); }
    @Override public void onWriteAttempt(CacheEvent event) { }
    @Override public void onWriteSuccess(CacheEvent event) { writes.incrementAndGet(); }
    @Override public void onReadException(CacheEvent event) { errors.incrementAndGet(); }
    @Override public void onWriteException(CacheEvent event) { errors.incrementAndGet(); }
    @Override public void onEviction(CacheEvent event) { evictions.incrementAndGet(); }
    @Override public void onCleared() { }

    public long getHitCount() { return hits.get(); }
    public long getMissCount() { return misses.get(); }
}
