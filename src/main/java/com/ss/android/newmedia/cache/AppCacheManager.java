/*
 * Measures and clears the app's on-disk caches, either on demand from the UI or automatically when
 * the app leaves the foreground. One shared instance comes lazily from the factory and, as a
 * SimpleActivityLifecycleCallbacks, counts started activities. When that count drops to zero it
 * starts a background thread that checks needToClearCache and runs a partial cleanCacheInner. A
 * manual clean runs the full cleanCacheInner on its own thread, then reports to a listener on the
 * main thread and posts a CacheClearedEvent on the bus. Most methods first offer the call to the
 * static __fixer_ly06__ hook and run their own body only when that hook is absent or returns null.
 */
package com.ss.android.newmedia.cache;

import android.app.Activity;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.common.utility.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.imagecache.ImageCache;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.FileUtils;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.storage.cache.CacheDirs;
import com.alvabex.utility.LazyValue;
import com.alvabex.utility.SimpleActivityLifecycleCallbacks;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.MobClickCombiner;
import com.ss.android.common.util.ToolUtils;
import com.ss.android.messagebus.BusProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AppCacheManager extends SimpleActivityLifecycleCallbacks
{
    /**
     * Creates the instance on the first get(); if this class's own hook returns a non-null result,
     * that value becomes the instance instead of a new AppCacheManager.
     */
    private static LazyValue<AppCacheManager> factory = new LazyValue<AppCacheManager>()
    {
        private static volatile IFixer __fixer_ly06__;

        @Override // com.alvabex.utility.LazyValue
        protected AppCacheManager create(Object... objArr) {
            IFixer iFixer = __fixer_ly06__;
            FixerResult result;
            return (AppCacheManager) ((iFixer == null || (result = iFixer.fix("create", "([Ljava/lang/Object;)Lcom/ss/android/newmedia/cache/AppCacheManager;", this, new Object[]{objArr})) == null) ? new AppCacheManager() : result.value);
        }
    };

    /**
     * Last measured cache size in bytes, -1 until getAppCacheSize first runs; atomic because
     * worker threads write it and getDisplayCacheSize reads it from any caller.
     */
    private AtomicLong cacheSizeBytes;
    /**
     * Count of started but not yet stopped activities; reaching zero in onActivityStopped starts
     * the automatic clean.
     */
    private AtomicInteger activeActivityCount;
    /**
     * Time of the last manual clean request, set before that work starts; 0 means none, so the
     * 30-second window in getDisplayCacheSize has already passed.
     */
    private long lastCleanTime;

    /**
     * Called on the main thread after a manual clean; the shown code always passes 0 as the size.
     */
    public interface CacheListener {
        void onCleared(long size);
    }

    /**
     * Bus event posted after a manual clean; the shown code always sends 0 as value.
     */
    public static class CacheClearedEvent
    {
        public final long value;

        public CacheClearedEvent(long value) {
            this.value = value;
        }
    }

    public AppCacheManager()
    {
        cacheSizeBytes = new AtomicLong(-1);
        activeActivityCount = new AtomicInteger(0);
        lastCleanTime = 0L;
    }

    private static volatile IFixer __fixer_ly06__;

    /**
     * Returns the hook's value when it gives one, otherwise the lazily created shared instance.
     */
    public static AppCacheManager getInstance()
    {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;

        return (AppCacheManager) ((iFixer == null || (result = iFixer.fix("inst", "()Lcom/ss/android/newmedia/cache/AppCacheManager;", (Object) null, new Object[0])) == null) ? factory.get() : result.value);
    }

    private void log(String message) {
        IFixer iFixer = __fixer_ly06__;

        if (iFixer == null || iFixer.fix("onLog", "(Ljava/lang/String;)V", this, new Object[]{message}) == null) {
            Logger.d("AppCacheManager", message);
        }
    }

    /**
     * Runs the check and the partial clean on a new thread so the lifecycle callback returns at
     * once; any Throwable from either is swallowed, and a clean that throws never reaches the line
     * that stores mLastCleanCacheTime.
     */
    private synchronized void clearCacheAutomatic() {
        IFixer iFixer = __fixer_ly06__;

        if (iFixer == null || iFixer.fix("clearCacheAutomatic", "()V", this, new Object[0]) == null)
        {
            AbsApiThread clearCacheThread = new AbsApiThread("AppCacheManager")
            {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.base.utils.AbsApiThread
                public void run() {
                    IFixer iFixer = __fixer_ly06__;

                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        try {
                            if (AppCacheManager.this.needToClearCache()) {
                                // true skips the Fresco, SD-card and files-directory steps.
                                AppCacheManager.this.cleanCacheInner(true);
                            }
                        } catch (Throwable ignored) {

                        }
                    }
                }
            };
            clearCacheThread.start();
        }
    }

    /**
     * Total size of the data partition in MB; the int block count times the long block size is a
     * long product, so it does not overflow. For example, 1,000,000 blocks of 4096 bytes give
     * 4,096,000,000 / 1024 / 1024 = 3906 after integer division.
     */
    private int getInternalSpaceInMB() {
        IFixer iFixer = __fixer_ly06__;

        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getInternalSpaceInMB", "()I", this, new Object[0])) == null) {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            return (int) (statFs.getBlockCount() * blockSize / 1024L / 1024L);
        }
        return (Integer) result.value;
    }

    /**
     * Fraction of the data partition still available, from 0 to 1; total is a float so the
     * division is not integer division.
     */
    private float getInternalSpaceFreeRate() {
        IFixer iFixer = __fixer_ly06__;

        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getInternalSpaceFreeRate", "()F", this, new Object[0])) == null) {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            float total = statFs.getBlockCount();
            return statFs.getAvailableBlocks() / total;
        }
        return (Float) result.value;
    }

    /**
     * Stores the time first so getDisplayCacheSize returns 0 at once, and holds the listener only
     * weakly so it can be collected while the thread runs.
     */
    public void cleanCacheManual(final CacheListener listener) {
        IFixer iFixer = __fixer_ly06__;

        if (iFixer == null || iFixer.fix("cleanCacheManual", "(Lcom/ss/android/newmedia/cache/AppCacheManager$ICacheListener;)V", this, new Object[]{listener}) == null) {
            this.lastCleanTime = System.currentTimeMillis();
            final WeakReference<AppCacheManager.CacheListener> listenerRef = new WeakReference<AppCacheManager.CacheListener>(listener);
            AbsApiThread clearCacheThread = new AbsApiThread("AppCacheManager") {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.base.utils.AbsApiThread
                public void run() {
                    IFixer iFixer = __fixer_ly06__;

                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        // Any Throwable in this block, including an interrupted sleep, ends the
                        // run silently, so neither the listener nor the bus is notified.
                        try {
                            // Measured before cleaning and sent in whole MB as the cache_size
                            // analytics parameter.
                            int s = (int) (AppCacheManager.this.getAppCacheSize() / 1024L / 1024L);
                            MobClickCombiner.onEvent(AbsApplication.getAppContext(), "more_tab", "clear_cache", 0L, 0L, JsonUtil.getJsonObject("cache_size", String.valueOf(s)));

                            AppCacheManager.this.cleanCacheInner(false);
                            // Re-measures after the clean so cacheSizeBytes holds the new size
                            // once the 30-second window of getDisplayCacheSize ends.
                            AppCacheManager.this.getAppCacheSize();

                            // 稍作停顿后再通知监听者
                            Thread.sleep(500);
                            AbsApplication.getMainHandler().post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer iFixer = __fixer_ly06__;

                                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                        // Skipped if the listener has been collected.
                                        CacheListener listener = listenerRef.get();
                                        if (listener != null) {
                                            listener.onCleared(0L);
                                        }
                                    }
                                }
                            });
                            BusProvider.post(new AppCacheManager.CacheClearedEvent(0L));
                        } catch (Throwable ignored) {

                        }
                    }
                }
            };
            clearCacheThread.start();
        }
    }

    /**
     * Every mode clears the image cache plus the HTTP and WebView folders under the cache
     * directory. A non-background run also empties Fresco's disk caches, the SD-card cache, the
     * mediattmp folder and each .cach file directly inside the files directory. The clean time is
     * stored last, so an exception in any step propagates and leaves it unchanged.
     */
    void cleanCacheInner(boolean background) throws Exception {
        IFixer iFixer = __fixer_ly06__;

        if (iFixer == null || iFixer.fix("cleanCacheInner", "(Z)V", this, new Object[]{Boolean.valueOf(background)}) == null) {
            ImageCache imageCache = new ImageCache(AbsApplication.getAppContext());
            imageCache.clearAllCache();
            String cachePath = ToolUtils.getCacheDirPath(AbsApplication.getAppContext());
            ToolUtils.clearDir(cachePath + "/ss-http-cache-v2/");
            ToolUtils.clearDir(cachePath + "/org.chromium.android_webview/");
            if (!background) {
                Fresco.getImagePipeline().clearDiskCaches();

                FileUtils.clearDir(CacheDirs.getSDCardCachePath(AbsApplication.getInst()));
                File filesDir = AbsApplication.getInst().getFilesDir();
                if (filesDir != null) {
                    ToolUtils.removeDir(filesDir.getAbsolutePath() + "/mediattmp");
                    // listFiles returns null when the directory cannot be read, and the loop is
                    // then skipped.
                    File[] files = filesDir.listFiles();
                    if (files != null) {
                        int length = files.length;
                        for (int i = 0; i < length; i++) {
                            File item = files[i];
                            if (item != null && item.getName().endsWith(".cach")) {
                                item.delete();
                            }
                        }
                    }
                }
            }
            AppSettings.inst().mLastCleanCacheTime.set(System.currentTimeMillis());
        }
    }

    /**
     * 获取展示的缓存大小，手动清理后30秒内返回0
     */
    public long getDisplayCacheSize() {
        IFixer iFixer = __fixer_ly06__;

        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getDisplayCacheSize", "()J", this, new Object[0])) == null) {
            // Only a manual clean within the last 30 seconds makes this true; otherwise the last
            // measured size is returned, which is -1 if nothing has measured yet.
            if (System.currentTimeMillis() - lastCleanTime <= 30000L) {
                return 0L;
            }

            return cacheSizeBytes.get();
        }
        return (Long) result.value;
    }

    /**
     * return bytes
     */
    long getAppCacheSize() {
        IFixer iFixer = __fixer_ly06__;

        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getAppCacheSize", "()J", this, new Object[0])) == null) {
            File file = AbsApplication.getAppContext().getCacheDir();
            // Set first, then add, so a failure on the SD-card path still leaves the internal size
            // stored and returned.
            cacheSizeBytes.set(ToolUtils.getDirectorySize(file, true));
            try {
                cacheSizeBytes.addAndGet(ToolUtils.getDirectorySize(new File(CacheDirs.getSDCardCachePath(AbsApplication.getInst())), true));
            } catch (Exception ignored) {
            }
            return cacheSizeBytes.get();
        }
        return (Long) result.value;
    }

    boolean needToClearCache() {
        IFixer iFixer = __fixer_ly06__;

        FixerResult result;
        // True when no clean is recorded (-1) or the last one is 24 hours old or more. Within 24
        // hours it needs a cache over 300 MB, over 1% of the partition, or free space under 10%.
        // For example, on a 64,000 MB partition 1% is 640 MB, so a 400 MB cache triggers through
        // the 300 MB rule.
        if (iFixer == null || (result = iFixer.fix("needToClearCache", "()Z", this, new Object[0])) == null) {
            long cleanCacheTime = (Long) AppSettings.inst().mLastCleanCacheTime.get();
            long now = System.currentTimeMillis();
            if (cleanCacheTime != -1L && now - cleanCacheTime < 86400000L) {
                // Integer division truncates, so 300.9 MB counts as 300 and fails the s > 300
                // test; this call also refreshes cacheSizeBytes as a side effect.
                int s = (int) (AppCacheManager.this.getAppCacheSize() / 1024L / 1024L);
                //上一次清理的时间离现在小于24小时
                if (s > 300) {
                    //缓存超过300M
                    log("触发了自动清理缓存：缓存文件超过300M");
                    return true;
                }
                if (s > getInternalSpaceInMB() * 0.01f) {
                    //缓存总大小超过当前设备空间总大小的1/100
                    log("触发了自动清理缓存：缓存总大小超过设备空间总大小的1%");
                    return true;
                }
                if (getInternalSpaceFreeRate() < 0.1f) {
                    //触发清理，机身内部剩余内存很少（<10%）
                    log("触发了自动清理缓存：当前设备空间不足（小于10%）");
                    return true;
                }
            } else {
                log("触发了自动清理缓存：距离上次清理超过24小时");
                return true;
            }
            return false;
        }
        return (Boolean) result.value;
    }

    @Override // com.alvabex.utility.SimpleActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        IFixer iFixer = __fixer_ly06__;

        // Each start adds one; paired with onActivityStopped to tell whether any activity is still
        // started.
        if (iFixer == null || iFixer.fix("onActivityStarted", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
            super.onActivityStarted(activity);
            AppCacheManager.this.activeActivityCount.incrementAndGet();
        }
    }

    @Override // com.alvabex.utility.SimpleActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        IFixer iFixer = __fixer_ly06__;

        if (iFixer == null || iFixer.fix("onActivityStopped", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
            super.onActivityPaused(activity);
            // Each time the count returns to zero another automatic clean thread starts.
            if (AppCacheManager.this.activeActivityCount.decrementAndGet() == 0) {
                clearCacheAutomatic();
            }
        }
    }
}
