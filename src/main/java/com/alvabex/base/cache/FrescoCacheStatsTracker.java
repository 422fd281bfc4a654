/*
 * Counts Fresco image pipeline cache hits and misses in atomic counters and sends them as one
 * analytics event, together with the current size of two registered memory caches. Fresco calls
 * the ImageCacheStatsTracker callbacks during image loads. The register methods keep the caches
 * whose byte sizes and entry counts are read later. uploadImageQualityLog then combines the
 * counters, the cache sizes and the process memory class into a JSON payload. One shared instance
 * comes from inst(). Each non-empty method first offers the call to the static IFixer hook, and a
 * non-null result from it replaces the method body.
 */
package com.alvabex.base.cache;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.android.standard.tools.logger.Logger;
import com.bytedance.common.utility.StringUtils;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class FrescoCacheStatsTracker implements ImageCacheStatsTracker {
    /**
     * Static hook checked at the start of each non-empty method; while it is null, the code below
     * runs as written.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Lazily created shared instance; volatile so the double-checked creation in inst() publishes
     * a fully built object to other threads.
     */
    private static volatile FrescoCacheStatsTracker instance;
    /**
     * Process memory class in MB, cached across calls; -1 means not read yet, and it stays -1 if
     * the activity service is unavailable.
     */
    private static int maxMemoryClass = -1;
    /**
     * Set through registerBitmapMemoryCache and null until then, in which case the size read in
     * uploadImageQualityLog throws and memory usage is reported as -1.
     */
    private CountingMemoryCache<?, ?> bitmapCache;
    /**
     * Counters are atomic so concurrent callbacks do not lose increments; they only grow and are
     * never reset.
     */
    private AtomicInteger bitmapHits = new AtomicInteger(0);
    private AtomicInteger bitmapMisses = new AtomicInteger(0);
    private AtomicInteger diskHits = new AtomicInteger(0);
    private AtomicInteger diskMisses = new AtomicInteger(0);
    private CountingMemoryCache<?, ?> encodedCache;
    /**
     * The encoded counters are fed by onMemoryCacheHit and onMemoryCacheMiss.
     */
    private AtomicInteger encodedHits = new AtomicInteger(0);
    private AtomicInteger encodedMisses = new AtomicInteger(0);

    private FrescoCacheStatsTracker() {
    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from
     * building two instances.
     */
    public static FrescoCacheStatsTracker inst() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("inst", "()Lcom/alvabex/base/image/FrescoMemoryCacheTracker;", null, new Object[0]);
            if (fix != null) {
                return (FrescoCacheStatsTracker) fix.value;
            }
        }
        if (instance == null) {
            synchronized (FrescoCacheStatsTracker.class) {
                if (instance == null) {
                    instance = new FrescoCacheStatsTracker();
                }
            }
        }
        return instance;
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void registerBitmapMemoryCache(CountingMemoryCache<?, ?> countingMemoryCache) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("registerBitmapMemoryCache", "(Lcom/facebook/imagepipeline/cache/CountingMemoryCache;)V", this, new Object[]{countingMemoryCache}) == null) {
            this.bitmapCache = countingMemoryCache;
        }
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void registerEncodedMemoryCache(CountingMemoryCache<?, ?> countingMemoryCache) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("registerEncodedMemoryCache", "(Lcom/facebook/imagepipeline/cache/CountingMemoryCache;)V", this, new Object[]{countingMemoryCache}) == null) {
            this.encodedCache = countingMemoryCache;
        }
    }

    /**
     * Builds and sends one quality_image_occupy event for the given scene; an empty scene sends
     * nothing.
     */
    public void uploadImageQualityLog(String scene) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("uploadImageQualityLog", "(Ljava/lang/String;)V", this, new Object[]{scene}) == null) && !StringUtils.isEmpty(scene)) {
            // Memory used by both caches in MB; -1 when a cache is not registered yet
            int memoryUsage = -1;
            try {
                // Each size is floored to whole MB before adding, so 3.5 MB and 2.7 MB give 3 + 2
                // = 5; a null cache throws here, which leaves memoryUsage at -1.
                memoryUsage = (this.bitmapCache.getSizeInBytes() / 1048576) + (this.encodedCache.getSizeInBytes() / 1048576);
            } catch (Exception unused) {
                Logger.log("fresco", "cache null");
            }
            // The memory class is read once per process and reused by later reports.
            if (maxMemoryClass == -1) {
                ActivityManager activityManager = (ActivityManager) AbsApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    maxMemoryClass = activityManager.getMemoryClass();
                }
            }
            int maxMemory = maxMemoryClass;
            JSONObject params = new JSONObject();
            try {
                params.put("memory_usage", memoryUsage);
                // Usage divided by the memory class, for example 5 MB of a 256 MB class gives
                // about 0.0195; a usage of -1 makes the rate negative.
                params.put("memory_usage_rate", (memoryUsage * 1.0d) / maxMemory);
                params.put("max_memory", maxMemory);
                params.put("disk_cache_hit_ratio", getDiskCacheHitRatio());
                params.put("bitmap_cache_hit_ratio", getBitmapCacheHitRatio());
                params.put("encoded_cache_hit_ratio", getEncodedCacheHitRatio());
                // The bitmap and encoded *_hit_count values are current entry counts of the
                // caches, while the disk value is the running disk hit counter.
                params.put("bitmap_cache_hit_count", getBitmapCacheCount());
                params.put("encoded_cache_hit_count", getEncodedCacheCount());
                params.put("disk_cache_hit_count", this.diskHits.get());
                params.put("scene", scene);
            } catch (JSONException unused2) {
            }
            // The event is sent even if a put failed above, and it carries the keys written before
            // the failure.
            AppLogCompat.onEventV3("quality_image_occupy", params);
        }
    }

    /**
     * Hits over hits plus misses, for example 3 hits and 1 miss give 0.75; with no lookups yet it
     * returns 0 rather than dividing by zero.
     */
    public double getBitmapCacheHitRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBitmapCacheHitRatio", "()D", this, new Object[0]);
            if (fix != null) {
                return ((Double) fix.value).doubleValue();
            }
        }
        int total = this.bitmapHits.get() + this.bitmapMisses.get();
        if (total <= 0) {
            return 0.0d;
        }
        return (this.bitmapHits.get() * 1.0d) / total;
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onBitmapCacheHit(CacheKey cacheKey) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onBitmapCacheHit", "(Lcom/facebook/cache/common/CacheKey;)V", this, new Object[]{cacheKey}) != null) {
            return;
        }
        this.bitmapHits.getAndIncrement();
    }

    /**
     * Puts are not counted.
     */
    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onBitmapCachePut() {
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onBitmapCacheMiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBitmapCacheMiss", "()V", this, new Object[0]) == null) {
            this.bitmapMisses.getAndIncrement();
        }
    }

    /**
     * Current number of entries in the registered bitmap cache, or 0 when none is registered.
     */
    public int getBitmapCacheCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBitmapCacheCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        CountingMemoryCache<?, ?> countingMemoryCache = this.bitmapCache;
        if (countingMemoryCache == null) {
            return 0;
        }
        return countingMemoryCache.getCount();
    }

    /**
     * Same ratio as the bitmap one, over the counters that memory cache hits and misses increment.
     */
    public double getEncodedCacheHitRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEncodedCacheHitRatio", "()D", this, new Object[0]);
            if (fix != null) {
                return ((Double) fix.value).doubleValue();
            }
        }
        int total = this.encodedHits.get() + this.encodedMisses.get();
        if (total <= 0) {
            return 0.0d;
        }
        return (this.encodedHits.get() * 1.0d) / total;
    }

    /**
     * Entry count of the registered encoded cache, or 0 when none is registered.
     */
    public int getEncodedCacheCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEncodedCacheCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        CountingMemoryCache<?, ?> countingMemoryCache = this.encodedCache;
        if (countingMemoryCache == null) {
            return 0;
        }
        return countingMemoryCache.getCount();
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onMemoryCachePut() {
    }

    /**
     * Disk hits over disk lookups, and 0 before any disk lookup has been reported.
     */
    public double getDiskCacheHitRatio() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDiskCacheHitRatio", "()D", this, new Object[0]);
            if (fix != null) {
                return ((Double) fix.value).doubleValue();
            }
        }
        int total = this.diskHits.get() + this.diskMisses.get();
        if (total <= 0) {
            return 0.0d;
        }
        return (this.diskHits.get() * 1.0d) / total;
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onMemoryCacheHit(CacheKey cacheKey) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onMemoryCacheHit", "(Lcom/facebook/cache/common/CacheKey;)V", this, new Object[]{cacheKey}) != null) {
            return;
        }
        this.encodedHits.getAndIncrement();
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onMemoryCacheMiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMemoryCacheMiss", "()V", this, new Object[0]) == null) {
            this.encodedMisses.getAndIncrement();
        }
    }

    /**
     * Staging area lookups are not counted, so they change no ratio.
     */
    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onStagingAreaHit(CacheKey cacheKey) {
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onStagingAreaMiss() {
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onDiskCacheHit(CacheKey cacheKey) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onDiskCacheHit", "(Lcom/facebook/cache/common/CacheKey;)V", this, new Object[]{cacheKey}) != null) {
            return;
        }
        this.diskHits.getAndIncrement();
    }

    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onDiskCacheMiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDiskCacheMiss", "()V", this, new Object[0]) == null) {
            this.diskMisses.getAndIncrement();
        }
    }

    /**
     * Disk read failures count as neither hit nor miss.
     */
    @Override // com.facebook.imagepipeline.cache.ImageCacheStatsTracker
    public void onDiskCacheGetFail() {
    }
}
