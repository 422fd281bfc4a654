// Stands in for the image SDK's disk cache event listener (com.ss.android.image.TTCacheEventListener):
// the listener the app sets on Fresco's main disk cache; the SDK's cache statistics have no
// reader here, so the events are heard and dropped.
package com.ss.android.image;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

public class TTCacheEventListener implements CacheEventListener {
    private static final TTCacheEventListener INSTANCE = new TTCacheEventListener();

    public static TTCacheEventListener getInstance() {
        return INSTANCE;
    }

    @Override public void onHit(CacheEvent event) { }
    @Override public void onMiss(CacheEvent event) { }
    @Override public void onWriteAttempt(CacheEvent event) { }
    @Override public void onWriteSuccess(CacheEvent event) { }
    @Override public void onReadException(CacheEvent event) { }
    @Override public void onWriteException(CacheEvent event) { }
    @Override public void onEviction(CacheEvent event) { }
    @Override public void onCleared() { }
}
