/*
 * Runs background startup work: it registers a memory callback on the application, does
 * main-process-only service setup, and installs an HTTP response cache. The application and the
 * main-process flag are read once by field initializers when the task is built. asyncInit and
 * initDemotion then use those stored values. Each method first reads its class's static
 * __fixer_ly06__; when that is set and its fix call returns non-null, the method body is skipped.
 */
package com.alvabex.startup.task;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.http.HttpResponseCache;
import android.os.Build;

import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.alvabex.account.IAccountService;
import com.alvabex.catower.protocol.ICatowerService;
import com.alvabex.commonui.view.like.LikeButton;
import com.alvabex.commonui.view.pullrefresh.FeedDarkFeedFlashMaskView;
import com.alvabex.commonui.view.pullrefresh.FeedFlashMaskView;
import com.alvabex.commonui.view.pullrefresh.FlashEmptyView;
import com.alvabex.nestedswiperefreshlayout.NestedSwipeRefreshLayout;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.common.util.ToolUtils;

import java.io.File;
import java.io.IOException;

class AsyncInitTask extends Task2 {
    /**
     * Each method reads this into a local once, so the null check and the fix call see the same
     * value even if the volatile field changes in between.
     */
    private static volatile IFixer __fixer_ly06__;
    private BaseApplication application = (BaseApplication) BaseApplication.getInst();
    private boolean mainProcess = ProcessUtils.isMainProcess();

    private void asyncInit() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("asyncInit", "()V", this, new Object[0]) != null) {
            return;
        }
        // Only onTrimMemory does anything, printing the trim level to standard output;
        // configuration changes and low-memory calls are ignored.
        this.application.registerComponentCallbacks(new ComponentCallbacks2() {
            private static volatile IFixer __fixer_ly06__;

            public void onTrimMemory(int level) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onTrimMemory", "(I)V", this, new Object[]{Integer.valueOf(level)}) == null) {
                    System.out.println("onTrimMemory-" + level);
                }
            }

            public void onConfigurationChanged(Configuration configuration) {
            }

            public void onLowMemory() {
            }
        });
        // initDemotion runs after initCatower, so the demotion query goes to a service that has
        // already been initialized in this process.
        if (this.mainProcess) {
            ServiceManager.getService(IAccountService.class).initAndStartAuthTokenInitHelper(this.application);
            ServiceManager.getService(ICatowerService.class).initCatower();
            initDemotion();
        }
        // Any exception from building the path or installing the cache is caught and dropped, so
        // it never escapes run.
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                // 10485760 bytes is a 10 MiB size limit for the cache kept in the
                // "ss-http-cache-v2" folder under the app's cache dir path.
                HttpCacheInstaller.install(new File(ToolUtils.getCacheDirPath(this.application), "ss-http-cache-v2"), 10485760L);
            }
        } catch (Exception unused) {
        }
    }

    private void initDemotion() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initDemotion", "()V", this, new Object[0]) != null) {
            return;
        }
        // Only a stored value of exactly 1 sets both static useReflection flags to true; the
        // default 0 or any other value leaves them untouched.
        if (1 == Pluto.openPreferences(this.application, "app_setting", Context.MODE_PRIVATE).getInt("feed_mask_animator_opt", 0)) {
            FeedFlashMaskView.useReflection = true;
            FeedDarkFeedFlashMaskView.useReflection = true;
        }
        // One flag drives three views: with demotion on, the refresh layout enters demotion mode
        // and like-button and empty-view animation are turned off, and the reverse holds with it
        // off.
        boolean isDemotionEnable = ServiceManager.getService(ICatowerService.class).isDemotionEnable();
        NestedSwipeRefreshLayout.setDemotionEnable(isDemotionEnable);
        LikeButton.setAnimateEnable(!isDemotionEnable);
        FlashEmptyView.setAnimateAble(!isDemotionEnable);
    }

    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            asyncInit();
        }
    }

    static class HttpCacheInstaller {
        private static volatile IFixer __fixer_ly06__;

        public static void install(File directory, long maxSize) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("install", "(Ljava/io/File;J)V", null, new Object[]{directory, Long.valueOf(maxSize)}) == null) {
                HttpResponseCache.install(directory, maxSize);
            }
        }
    }
}
