package com.ss.android.article.video;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.functions.Function0;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The host's part of the start, as a device does it: Robolectric creates this (its name is the
 * manifest's Application with "Test" in front) in place of ArticleApplication.
 * <ul>
 * <li>A device gives every app a native library directory; Robolectric leaves
 * ApplicationInfo.nativeLibraryDir unset, and Fresco's SoLoader reads it when the app initialises
 * Fresco. The directory is empty: no native library is found, so the app takes its own path for
 * that case.</li>
 * <li>The app wraps system service fetchers in proxies (its keep-alive audit hook); a device drops
 * them with the process, Robolectric resets the fetchers between tests and knows no proxy, so after
 * each test the wrapped fetchers are put back.</li>
 * <li>Each test starts on a fresh data directory, as a fresh install does; the urgent-mode start
 * counter (com.bytedance.urgent.AppInfoHolder: last start, failed starts, its cached files
 * directory) sits in statics that a device drops with the process and Robolectric keeps, so three
 * tests within 10 s looked like a crash loop and the third started in urgent mode, skipping the
 * app's start. After each test they go back to a new process's values.</li>
 * <li>Likewise for the rest of the start's process-wide state, which Robolectric keeps from one
 * test's start to the next (see {@link #endProcess()}): the crash SDK's ANR watchdog thread, whose
 * SystemClock.sleep loop moves Robolectric's virtual clock on at full speed, is stopped as the
 * process's death stops it; the main thread's holds of the device id locks (every start takes one,
 * only the first app-data init releases it, so later feed requests waited for ever) are released;
 * the app data, the preferences caches and the app's settings, teen mode's switch, lock dialogs,
 * once-per-process start and its change listeners, the launch's new-user reading, the home page's
 * dialog queue, the startup task events and graphs' once-flags, the video preloader and play-info
 * cache, the process lifecycle (whether the app is in the foreground), the feed's category model,
 * the login session,
 * the player's shared volume receiver, the permission requests left unanswered and the app-wide
 * click throttles (a click's re-enable posted to an ended test's looper never ran, so no throttled
 * click passed again) go back to a new process's values.</li>
 * </ul>
 */
public class TestArticleApplication extends ArticleApplication implements TestLifecycleApplication {
    @Override
    public void attachBaseContext(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info != null && info.nativeLibraryDir == null) {
            File dir = new File(context.getFilesDir().getParentFile(), "lib");
            dir.mkdirs();
            info.nativeLibraryDir = dir.getAbsolutePath();
        }
        super.attachBaseContext(context);
    }

    /**
     * A device creates the manifest's content providers between attachBaseContext and onCreate;
     * Robolectric creates none (so the process lifecycle, whose provider starts it, never told the
     * app it had come to the foreground).
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        try {
            // A new process has none of the last one's state: an ended test's background task (the
            // network set-up StartupProvider begins) can open the preferences, build the settings or
            // the update helper on its application, after that test's reset.
            endProcess();
            setStatic("com.alvabex.landscape.update.dialog.UpdateDialogHelper", "instance", null);
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo provider : providers != null ? providers : new ProviderInfo[0]) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("could not create the manifest's content providers", e);
        }
        super.onCreate();
    }

    /**
     * The main thread's animation clock (AnimationUtils) keeps the last time it reported, and in a
     * frame it reports no earlier time than that. Robolectric sets its clock back for each test, so
     * after a test that moved the clock far on, every scroll and animation of the next one stood
     * still (a smooth scroll stayed settling 1 px from where it began). A new process starts it at
     * the clock's time.
     */
    @Override
    public void beforeTest(Method method) {
        android.view.animation.AnimationUtils.currentAnimationTimeMillis();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void afterTest(Method method) {
        try {
            Class<?> registry = Class.forName("android.app.SystemServiceRegistry");
            Class<?> fetcherType = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
            Field field = registry.getDeclaredField("SYSTEM_SERVICE_FETCHERS");
            field.setAccessible(true);
            Map<String, Object> fetchers = (Map<String, Object>) field.get(null);
            for (Map.Entry<String, Object> entry : fetchers.entrySet()) {
                Object fetcher = entry.getValue();
                if (!Proxy.isProxyClass(fetcher.getClass())) {
                    continue;
                }
                InvocationHandler handler = Proxy.getInvocationHandler(fetcher);
                for (Field f : handler.getClass().getDeclaredFields()) {
                    f.setAccessible(true);
                    Object wrapped = f.get(handler);
                    if (fetcherType.isInstance(wrapped) && !Proxy.isProxyClass(wrapped.getClass())) {
                        entry.setValue(wrapped);
                        break;
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("could not put the system service fetchers back", e);
        }
        try {
            Class<?> holder = Class.forName("com.bytedance.urgent.AppInfoHolder");
            for (String name : new String[]{"lastStart", "failCount", "urgentDir"}) {
                Field field = holder.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, field.getType() == long.class ? (Object) 0L : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not reset the urgent-mode start counter", e);
        }
        try {
            endProcess();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not reset the process-wide state", e);
        }
    }

    /** Runs on the main thread, as the test did. */
    private static void endProcess() throws ReflectiveOperationException {
        Object anr = staticField("com.bytedance.crash.anr.CrashANRHandler", "sIns").get(null);
        if (anr != null) {
            anr.getClass().getMethod("stopMonitorANR").invoke(anr);
            setStatic("com.bytedance.crash.anr.CrashANRHandler", "sIns", null);
        }
        String lockHelper = "com.alvabex.base.helper.DeviceIdLockHelper";
        for (String name : new String[]{"tryLockMutex", "firstFeedLock"}) {
            ReentrantLock lock = (ReentrantLock) staticField(lockHelper, name).get(null);
            while (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        setStatic(lockHelper, "deviceIdTimeout", 4000L);
        setStatic(lockHelper, "permissionOkTime", -1L);
        setStatic(lockHelper, "deviceIdsReady", false);
        setStatic("com.alvabex.base.appdata.BaseAppData", "sInstance", null);
        setStatic("com.alvabex.base.opt.TaskScheduler", "feedDrawn", false);
        setStatic("com.alvabex.base.opt.TaskScheduler", "mainVisible", false);
        // A screen other than splash or main resumed before the launch finished (a test opening one
        // directly) marks the user as having acted, after which no feed draw reports the launch.
        setStatic("com.alvabex.base.monitor.AppLaunchMonitor", "userOperated", false);
        String taskManager = "com.alvabex.startup.task.TaskManager";
        setStatic(taskManager, "didConfirmed", false);
        Class<?> dispatcher = Class.forName("com.alvabex.base.opt.BasicDispatcher");
        Field dispatched = dispatcher.getDeclaredField("dispatched");
        Field taskMap = dispatcher.getDeclaredField("taskMap");
        dispatched.setAccessible(true);
        taskMap.setAccessible(true);
        for (Field field : Class.forName(taskManager).getDeclaredFields()) {
            field.setAccessible(true);
            if (Modifier.isStatic(field.getModifiers()) && dispatcher.isAssignableFrom(field.getType())) {
                Object events = field.get(null);
                dispatched.set(events, false);
                ((Map<?, ?>) taskMap.get(events)).clear();
            }
        }
        setStatic("com.alvabex.startup.task.base.FeedTaskGraphProvider", "sFirstTime", new AtomicBoolean(true));
        // The preferences cache (per name, in memory, on the first start's data directory) and
        // the app's settings, a lazy singleton built from those preferences: the next start opens
        // its own data directory's preferences and builds the settings anew.
        String pluto = "com.ralvovio.Pluto";
        ((Map<?, ?>) staticField(pluto, "instances").get(null)).clear();
        ((Map<?, ?>) staticField("com.ss.android.videoshop.cache.ProgressCache", "progressMap").get(null)).clear();
        ((Map<?, ?>) staticField(pluto, "shouldReplaceCache").get(null)).clear();
        setStatic(pluto, "dirConfig", null);
        setStatic(pluto, "deviceProtectedDirConfig", null);
        renewLazy("com.alvabex.base.appsetting.LandscapeSettings", "instance$delegate",
                "com.alvabex.base.appsetting.LandscapeSettings");
        // The video preloader, one per process: its vids in flight wait for callbacks posted to an
        // ended test's looper (never run, so those vids were never preloaded again), and its
        // cache and listeners are the earlier screens'.
        renewLazy("com.alvabex.landscape.video.specific.preload.VideoPreloadManager", "innerPreloaderLazy",
                "com.alvabex.landscape.video.specific.preload.preloader.ShortVideoPreloader");
        setStatic("com.alvabex.base.utils.SharedPrefHelper", "sHelper", null);
        // The play infos an earlier start parsed, kept by vid: a later start played such a video
        // without asking the server for it.
        ((android.util.LruCache<?, ?>) staticField("com.alvabex.base.video.VideoModelCache", "modelCache").get(null)).evictAll();
        // The emoji package read from the first start's data directory, and its pictures.
        setStatic("com.alvabex.feature.emoticon.manager.EmojiManager", "instance", null);
        setStatic("com.alvabex.feature.emoticon.manager.EmojiManager", "geckoDir", null);
        ((Map<?, ?>) staticField("com.alvabex.feature.emoticon.manager.EmojiManager", "drawableCache").get(null)).clear();
        setStatic("com.alvabex.base.utils.ThrottledClickListener", "clickAllowed", true);
        // The permission requests an ended test's screens left unanswered: the next start's answer
        // reached that test's splash, whose finish took the link the new start had saved.
        Object permissions = Class.forName("com.alvabex.framework.ui.permission.PermissionsManager").getMethod("getInstance").invoke(null);
        for (String name : new String[]{"pending", "neverAskAgain"}) {
            Field field = permissions.getClass().getDeclaredField(name);
            field.setAccessible(true);
            ((java.util.Collection<?>) field.get(permissions)).clear();
        }
        // The clarity the viewer picked, which the process keeps in memory only
        setStatic("com.alvabex.landscape.video.specific.clarity.ClarityManager", "userChooseClarity", -1);
        setStatic("com.alvabex.commonui.utils.OnSingleTapUtils", "lastTapTime", 0L);
        setStatic("com.ss.android.account.SpipeData", "sInstance", null);
        String receivers = "com.alvabex.landscape.video.specific.receiver.VideoReceiverHelper";
        setStatic(receivers, "registered", false);
        ((java.util.Set<?>) staticField(receivers, "callbacks").get(null)).clear();
        String teenMode = "com.alvabex.landscape.antiaddiction.specific.AntiAddictionManager";
        setStatic(teenMode, "antiAddictionEnabled", false);
        // Teen mode's once-per-process start (config, guide dialog), the launch's cached reading of
        // whether this is a new user's first launch, and the home-page dialog queue.
        setStatic(teenMode, "initialized", false);
        setStatic(teenMode, "antiAddictionConf", null);
        setStatic(teenMode, "showingGuideDialog", false);
        // Its lock dialogs, shown by an earlier start and never dismissed there: while one counts
        // as showing, the next start's feed never plays its first item (AutoPlayBlock waits).
        setStatic(teenMode, "showingTimeLimitDialog", false);
        setStatic(teenMode, "showingCurfewDialog", false);
        setStatic(teenMode, "timeLimitStarted", false);
        setStatic(teenMode, "curfewStarted", false);
        setStatic("com.alvabex.base.monitor.AppLaunchMonitor", "newUserCache", null);
        setStatic("com.alvabex.base.monitor.AppLaunchMonitor", "newOrUpgradeUserCache", null);
        Object dialogs = Class.forName("com.alvabex.utility.taskqueue.TaskScheduler").getMethod("getInstance").invoke(null);
        for (String name : new String[]{"taskQueue", "executor", "launched"}) {
            Field field = dialogs.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(dialogs, name.equals("taskQueue") ? new java.util.PriorityQueue<>() : name.equals("launched") ? (Object) false : null);
        }
        // The screens a test opened stay alive in Robolectric, with their teen-mode listeners in
        // the hub: a later test's mode change reloaded those old feeds' tab pagers.
        ((java.util.Collection<?>) staticField("com.alvabex.landscape.antiaddiction.specific.AntiAddictionListenerHub",
                "listeners").get(null)).clear();
        // The process lifecycle (whether the app is in the foreground): the next start's provider
        // attaches it to the next application, with no screen started yet.
        setStatic("androidx.lifecycle.LifecycleDispatcher", "sInitialized", new AtomicBoolean(false));
        Object process = staticField("androidx.lifecycle.ProcessLifecycleOwner", "sInstance").get(null);
        for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent", "mRegistry"}) {
            Field field = process.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(process, name.endsWith("Counter") ? (Object) 0
                    : name.endsWith("Sent") ? (Object) true : new LifecycleRegistry((LifecycleOwner) process));
        }
        setStatic("com.alvabex.framework.ui.ActivityStack", "sAppBackGround", true);
        // The file provider's roots, read once per process from the first start's data directory
        ((Map<?, ?>) staticField("androidx.core.content.FileProvider", "sCache").get(null)).clear();
        String categories = "com.alvabex.landscape.feed.specific.category.model.CategoryListManager";
        setStatic(categories, "categoryMgr", null);
        setStatic(categories, "categoryListModel", null);
        setStatic(categories, "dataLoadedListener", null);
        setStatic(categories, "dataHasFetchFromRemote", false);
        setStatic("com.bytedance.platform.godzilla.common.ActivityThreadFinder", "activityThread", null);
        // The push SDK's start runs once per process (AppHook) on that process's application, its
        // helpers keep the process's name and its settings stores the preferences they opened.
        setStatic("com.bytedance.push.p.AppHook", "hooked", false);
        setStatic("com.ss.android.message.util.MessageUtils", "sProcessName", null);
        ((Map<?, ?>) staticField("com.bytedance.push.settings.SettingsFactory", "STORES").get(null)).clear();
        // The alliance's services hold the process's context, its helpers the process's name and
        // whether the smp process started.
        String alliance = "com.bytedance.alliance.service.AllianceManager";
        for (String name : new String[]{"eventSenderService", "wakeUpService", "composeService", "basicConfigService",
                "settingService", "activityWakeupService", "passThroughService"}) {
            setStatic(alliance, name, null);
        }
        setStatic(alliance + "$InstanceHolder", "instance", Class.forName(alliance).getDeclaredConstructor().newInstance());
        String allianceUtils = "com.bytedance.alliance.crypto.AllianceUtils";
        setStatic(allianceUtils, "processName", null);
        setStatic(allianceUtils, "mainProcessCache", null);
        setStatic(allianceUtils, "started", false);
        setStatic("com.bytedance.alliance.base.component.BaseProvider", "initialized", false);
        String netReporter = "com.bytedance.alliance.event.netreport.NetReporter";
        setStatic(netReporter, "instance", null);
        setStatic(netReporter, "batchSize", -1);
        setStatic(netReporter, "retryDelaySeconds", -1);
        setStatic("com.bytedance.alliance.push.DatabaseHelper", "instance", null);
        setStatic("com.bytedance.common.lifecycle.ActivityLifecycleMonitor", "sInstance", null);
    }

    /** Makes a static Kotlin lazy build its value anew, with the named class's constructor. */
    private static void renewLazy(String className, String name, String valueClass) throws ReflectiveOperationException {
        Constructor<?> create = Class.forName(valueClass).getDeclaredConstructor();
        create.setAccessible(true);
        Object lazy = staticField(className, name).get(null);
        Field initializer = lazy.getClass().getDeclaredField("initializer");
        Field value = lazy.getClass().getDeclaredField("_value");
        initializer.setAccessible(true);
        value.setAccessible(true);
        // Under the lazy's own lock, so an ended test's thread can't build a value between the
        // two sets and leave no initializer for a value that reads as unset.
        synchronized (lazy) {
            initializer.set(lazy, (Function0<Object>) () -> {
                try {
                    return create.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            value.set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        }
    }

    private static Field staticField(String className, String name) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void setStatic(String className, String name, Object value) throws ReflectiveOperationException {
        staticField(className, name).set(null, value);
    }
}
