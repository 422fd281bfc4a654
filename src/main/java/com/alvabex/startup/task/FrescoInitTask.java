/*
 * Initialises the Fresco image library at startup and links it to Android memory callbacks. In the
 * main process run sets the content check, may pick a lower-memory bitmap strategy, sets the image
 * network route and calls initFrescoLib with a MemoryTrimCallbacks; other processes only close the
 * startup trace. MemoryTrimCallbacks maps each system memory event to a Fresco MemoryTrimType and,
 * in a submitted task, clears Fresco memory caches for the low-memory types before trimming every
 * registered MemoryTrimmable.
 */
package com.alvabex.startup.task;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.startup.ProcessUtils;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.common.ImageDecodeBitmapConfigStrategy;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.cache.FrescoCacheStatsTracker;
import com.alvabex.base.cache.ImageCacheKeyFactory;
import com.alvabex.base.monitor.AppLaunchMonitor;
import com.alvabex.base.monitor.StartupTrace;
import com.alvabex.base.monitor.Trace2;
import com.alvabex.base.network.BypassConfig;
import com.alvabex.catower.protocol.ICatowerService;
import com.alvabex.image.FrescoUtils;
import com.alvabex.base.extension.error.ErrorReporter;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

class FrescoInitTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;
    private BaseApplication application = (BaseApplication) BaseApplication.getInst();
    /**
     * Process check cached when the task is built; the trace branch in run uses this, while the
     * Fresco branch asks ProcessUtils again at run time.
     */
    private boolean mainProcess = ProcessUtils.isMainProcess();

    public FrescoInitTask(boolean preCall) {
        super(preCall);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        // Any Throwable from the init steps goes to ErrorReporter, so a Fresco failure does not
        // escape the task.
        try {
            if (ProcessUtils.isMainProcess()) {
                FrescoUtils.setContentCheck(LandscapeSettings.Companion.getInstance().getQualitySettings().getConfig().enable());
                boolean lowerBitmapConfig = false;
                // The lower config is chosen only when this is not a new user's first launch and
                // Catower demotion is on; e.g. a first launch keeps the default strategy and never
                // queries the Catower service.
                if (!AppLaunchMonitor.isNewUserFirstLaunch() && ServiceManager.getService(ICatowerService.class).isDemotionEnable()) {
                    lowerBitmapConfig = true;
                }
                if (lowerBitmapConfig) {
                    ImageDecodeBitmapConfigStrategy.setStrategy(ImageDecodeBitmapConfigStrategy.MEMORY_AT_LEAST);
                }
                FrescoUtils.setIsImgPassTTnet(BypassConfig.isImgPassTTnet());
                // Passes null as the second argument and a new MemoryTrimCallbacks, which
                // registers itself with the application in its constructor.
                FrescoUtils.initFrescoLib(this.application, null, new MemoryTrimCallbacks(this.application), new ImageCacheKeyFactory(), FrescoCacheStatsTracker.inst());
            }
            // Outside the main process Fresco is not initialised here; the task ends trace group
            // 10000 and reports the cold boot instead.
            if (!this.mainProcess) {
                Trace2.traceEndGroup(10000);
                StartupTrace.reportColdBoot();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    /**
     * Bridges Android memory callbacks to Fresco's MemoryTrimmableRegistry: Fresco components
     * register here and each trim event is fanned out to them.
     */
    public static class MemoryTrimCallbacks implements ComponentCallbacks2, MemoryTrimmableRegistry {
        private static volatile IFixer fixerRef;
        /**
         * Copy-on-write set: a dispatch iterates a snapshot, so register or unregister during a
         * trim cannot throw ConcurrentModificationException, and adding the same trimmable twice
         * keeps one entry.
         */
        Set<MemoryTrimmable> trimmables = new CopyOnWriteArraySet();

        public MemoryTrimCallbacks(Application app) {
            app.registerComponentCallbacks(this);
        }

        @Override // android.content.ComponentCallbacks2, android.content.ComponentCallbacks
        public void onConfigurationChanged(Configuration config) {
        }

        @Override // android.content.ComponentCallbacks
        public void onLowMemory() {
            IFixer iFixer = fixerRef;
            if (iFixer == null || iFixer.fix("onLowMemory", "()V", this, new Object[0]) == null) {
                // Mapped to the foreground critical type, so Fresco memory caches are cleared as
                // well as the trimmables notified.
                dispatchTrim(MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground);
            }
        }

        @Override // android.content.ComponentCallbacks2
        public void onTrimMemory(int level) {
            IFixer iFixer = fixerRef;
            if (iFixer == null || iFixer.fix("onTrimMemory", "(I)V", this, new Object[]{Integer.valueOf(level)}) == null) {
                MemoryTrimType trimType = null;
                // Levels follow the ComponentCallbacks2 values: 5, 10 and 15 (running moderate,
                // low, critical) map to OnCloseToDalvikHeapLimit, 20 (UI hidden) to
                // OnAppBackgrounded, and 40, 60, 80 (background, moderate, complete) to
                // OnSystemLowMemoryWhileAppInBackground. Any other level leaves trimType null and
                // nothing is dispatched; e.g. 20 only notifies trimmables, while 60 also clears
                // caches.
                if (!(level == 5 || level == 10)) {
                    if (level == 15) {
                        trimType = MemoryTrimType.OnCloseToDalvikHeapLimit;
                    } else if (level != 20) {
                        switch (level) {
                            case 40:
                                trimType = MemoryTrimType.OnSystemLowMemoryWhileAppInBackground;
                                break;
                            case 60:
                                trimType = MemoryTrimType.OnSystemLowMemoryWhileAppInBackground;
                                break;
                            case 80:
                                trimType = MemoryTrimType.OnSystemLowMemoryWhileAppInBackground;
                                break;
                        }
                    } else {
                        trimType = MemoryTrimType.OnAppBackgrounded;
                    }
                } else {
                    trimType = MemoryTrimType.OnCloseToDalvikHeapLimit;
                }
                if (trimType != null) {
                    dispatchTrim(trimType);
                }
            }
        }

        /**
         * The lock is held only while submitting; the clearing and trimming happen inside the
         * Runnable handed to ThreadPlus.submitRunnable.
         */
        synchronized void dispatchTrim(final MemoryTrimType trimType) {
            IFixer iFixer = fixerRef;
            if (iFixer == null || iFixer.fix("trimMemory", "(Lcom/facebook/common/memory/MemoryTrimType;)V", this, new Object[]{trimType}) == null) {
                ThreadPlus.submitRunnable(new Runnable() {
                    private static volatile IFixer fixerRef;

                    public void run() {
                        IFixer iFixer = fixerRef;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            // Caches are cleared only for these three types; others, such as
                            // OnAppBackgrounded, go straight to the trimmables. Errors from
                            // clearing are swallowed so the trimmables are still notified.
                            if (trimType == MemoryTrimType.OnCloseToDalvikHeapLimit || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInBackground || trimType == MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground) {
                                try {
                                    FrescoUtils.clearMemoryCaches(null);
                                } catch (Throwable th) {
                                }
                            }
                            for (MemoryTrimmable trimmable : MemoryTrimCallbacks.this.trimmables) {
                                trimmable.trim(trimType);
                            }
                        }
                    }
                });
            }
        }

        @Override // com.facebook.common.memory.MemoryTrimmableRegistry
        public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
            IFixer iFixer = fixerRef;
            // Null is ignored, and a trimmable already in the set is not added again.
            if ((iFixer == null || iFixer.fix("registerMemoryTrimmable", "(Lcom/facebook/common/memory/MemoryTrimmable;)V", this, new Object[]{trimmable}) == null) && trimmable != null) {
                this.trimmables.add(trimmable);
            }
        }

        @Override // com.facebook.common.memory.MemoryTrimmableRegistry
        public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
            IFixer iFixer = fixerRef;
            // Removing null or one never registered changes nothing.
            if ((iFixer == null || iFixer.fix("unregisterMemoryTrimmable", "(Lcom/facebook/common/memory/MemoryTrimmable;)V", this, new Object[]{trimmable}) == null) && trimmable != null) {
                this.trimmables.remove(trimmable);
            }
        }
    }
}
