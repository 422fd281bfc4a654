/*
 * Loads installed plugin APKs into the running host process. For each plugin it builds a class
 * loader and optional shared Resources, writes them into a framework LoadedApk object obtained
 * through ActivityThreadHelper, and then creates the plugin Application on the main thread.
 * loadPlugin drives the lifecycle: it adjusts the local status from the package manager's record,
 * waits for a running install, resolves the package, calls launchPluginApp, and posts pre-load and
 * loaded events to the handler given at construction. launchPluginApp installs content providers
 * before makeApplication, which registers manifest receivers and then runs the Application's
 * onCreate. Two static concurrent maps keyed by plugin package name keep the class loaders and
 * LoadedApk objects for later lookups.
 */
package com.bytedance.mira.plugin;

import android.app.Application;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.mira.IInitCallback;
import com.bytedance.mira.IPluginEventListener;
import com.bytedance.mira.IPluginPreLoadListener;
import com.bytedance.mira.Mira;
import com.bytedance.mira.MiraConfigHolder;
import com.bytedance.mira.core.HostClassLoader;
import com.bytedance.mira.core.MiraResourcesManager;
import com.bytedance.mira.core.PluginClassLoader;
import com.bytedance.mira.helper.AppStateHelper;
import com.bytedance.mira.helper.ExternalDirsHelper;
import com.bytedance.mira.helper.PluginDirHelper;
import com.bytedance.mira.hook.delegate.MiraInstrumentation;
import com.bytedance.mira.log.LoadTrace;
import com.bytedance.mira.log.MiraLogger;
import com.bytedance.mira.monitor.MiraMonitor;
import com.bytedance.mira.pm.PluginPackageManager;
import com.bytedance.mira.pm.ReceiverInfo;
import com.bytedance.platform.godzilla.utils.ActivityThreadHelper;
import com.bytedance.platform.godzilla.utils.FieldUtils;
import com.bytedance.platform.godzilla.utils.MethodUtils;
import com.bytedance.mira.util.ProcessUtils;
import com.bytedance.mira.util.TraceUtils;
import com.alvabex.jupiter.PluginClassLoaderFactory;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginLoader {
    private static final String TAG = "PluginLoader";
    /**
     * Bound to the main looper; launchPluginApp posts makeApplication here when it is called from
     * any other thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by launchPluginApp only after the LoadedApk fields were replaced without error. It
     * is read by createPluginClassLoader, getPackageName, getPluginClassLoader and
     * registerReceivers. The capacity of 32 is only an initial sizing hint.
     */
    public static Map<String, PluginClassLoader> sCachedPluginClassLoader = new ConcurrentHashMap<>(32);
    /**
     * Filled by launchPluginApp as soon as a LoadedApk is obtained, before the sourceDir, class
     * loader and resources steps, so an entry can exist for a launch that later returned false.
     */
    public static Map<String, Object> sCachedLoadedApk = new ConcurrentHashMap<>(32);

    /**
     * Receives the listener callbacks from loadPlugin, so listeners run on this handler's thread
     * rather than on the loading thread.
     */
    private Handler mHandler;

    PluginLoader(Handler handler) {
        mHandler = handler;
    }

    // 将插件的资源加到宿主资源上
    private static Resources addHostResources(ApplicationInfo pluginAppInfo) {
        // A null result here makes launchPluginApp abort and drop the package entry.
        Resources resources = MiraResourcesManager.getInstance().addPluginPath(pluginAppInfo.sourceDir, pluginAppInfo.packageName);

        // When ProcessUtils asks for it, each later host configuration change is pushed into the
        // returned plugin Resources, paired with the host's current DisplayMetrics so both use the
        // same screen metrics.
        if (ProcessUtils.shouldUpdateResourcesConfiguration()) {
            Mira.getAppContext().registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    resources.updateConfiguration(newConfig, Mira.getAppContext().getResources().getDisplayMetrics());
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        return resources;
    }

    /**
     * Creates the PluginClassLoader.
     *
     * @param pluginAppInfo The application info of plugin.
     * @param dexCacheDir   The dex cache directory.
     * @return The PluginClassLoader
     */
    private static PluginClassLoader createPluginClassLoader(ApplicationInfo pluginAppInfo,
                                                             File dexCacheDir) {
        TraceUtils.beginSection("PluginLoader#createPluginClassLoader");
        // Only reads the cache; storing the new loader is left to launchPluginApp after the
        // LoadedApk has been patched.
        PluginClassLoader pluginClassLoader = sCachedPluginClassLoader.get(pluginAppInfo.packageName);
        if (pluginClassLoader == null) {
            // These five fixed package names always get a HostClassLoader, whatever their
            // mLoadAsHostClass flag says.
            if ("com.ss.android.video".equals(pluginAppInfo.packageName) || "com.ss.android.wenda".equals(pluginAppInfo.packageName)
                    || "com.ss.android.ugc".equals(pluginAppInfo.packageName) || "com.bytedance.concernrelated".equals(pluginAppInfo.packageName)
                    || "com.ss.android.dynamicdocker".equals(pluginAppInfo.packageName)) {
                pluginClassLoader = new HostClassLoader(pluginAppInfo.sourceDir, dexCacheDir.getPath(),
                        pluginAppInfo.nativeLibraryDir, ClassLoader.getSystemClassLoader());
            } else {
                // For every other package, the plugin record's mLoadAsHostClass flag picks between
                // HostClassLoader and the factory loader. Every branch passes the APK path, the
                // dex output directory, the native library directory and the system class loader
                // as parent.
                Plugin plugin = PluginPackageManager.getPlugin(pluginAppInfo.packageName);
                if (plugin != null && plugin.mLoadAsHostClass) {
                    pluginClassLoader = new HostClassLoader(pluginAppInfo.sourceDir, dexCacheDir.getPath(),
                            pluginAppInfo.nativeLibraryDir, ClassLoader.getSystemClassLoader());
                } else {
                    pluginClassLoader = PluginClassLoaderFactory.newPluginClassLoader(pluginAppInfo.sourceDir, dexCacheDir.getPath(),
                            pluginAppInfo.nativeLibraryDir, ClassLoader.getSystemClassLoader());
                }
            }
        }
        MiraLogger.info("mira/load", TAG + " createPluginClassLoader, " + pluginAppInfo.packageName + " >> " + pluginClassLoader);
        TraceUtils.endSection();
        return pluginClassLoader;
    }

    /**
     * Reverse lookup from loader to package name by identity comparison over the cache. It costs
     * one pass per cached plugin and returns null for a loader that was never cached.
     */
    public static String getPackageName(PluginClassLoader classLoader) {
        if (sCachedPluginClassLoader.containsValue(classLoader)) {
            for (Map.Entry<String, PluginClassLoader> entry : sCachedPluginClassLoader.entrySet()) {
                if (entry.getValue() == classLoader) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    public static PluginClassLoader getPluginClassLoader(String pkgName) {
        return sCachedPluginClassLoader.get(pkgName);
    }

    /**
     * Installs the plugin's providers for the given process into the host. A provider whose
     * authority the host PackageManager already resolves is dropped from the list, so it is not
     * installed a second time. The rest are relabelled with the host package name before
     * ActivityThreadHelper installs them. The method returns true in every case, including when
     * the plugin has no providers.
     */
    private static boolean installContentProviders(Context context, String pkgName, String pcsName) {
        List<ProviderInfo> pluginProviders = PluginPackageManager.getProviders(pkgName, pcsName, 0);
        if (pluginProviders != null && pluginProviders.size() > 0) {
            Iterator<ProviderInfo> it = pluginProviders.iterator();
            while (it.hasNext()) {
                ProviderInfo pi = it.next();
                ProviderInfo hostProvider = context.getPackageManager().resolveContentProvider(pi.authority, 16777216);
                if (hostProvider != null) {
                    it.remove();
                }
                // Rewrites the owner package, for example from the plugin's package to the host's.
                // The check uses the host context's package name, so an entry that already carries
                // it is left as is.
                if (pi != null && !TextUtils.equals(pi.applicationInfo.packageName, context.getPackageName())) {
                    pi.applicationInfo.packageName = context.getPackageName();
                }
            }
            ActivityThreadHelper.installProviders(context, pluginProviders);
            MiraLogger.info("mira/load", TAG + " installContentProviders, " + pluginProviders + ", " + pkgName);
        }

        return true;
    }

    /**
     * Synchronized on the class, so two threads never patch LoadedApk objects at the same time.
     * The method returns false on any setup failure. It returns true both for a fresh launch and
     * when the framework already holds a package entry for this name.
     */
    public static synchronized boolean launchPluginApp(String pkgName, final ComponentInfo componentInfo) {
        TraceUtils.beginSection("PluginLoader#launchPluginApp");
        if (TextUtils.isEmpty(pkgName) || !PluginManager.getInstance().hasPlugin(pkgName)) {
            MiraLogger.warn("mira/load", TAG + " launchPluginApp, pkgName[" + pkgName + "] must be valid !!!");
            TraceUtils.endSection();
            return false;
        }

        Plugin plugin = PluginManager.getInstance().getPlugin(pkgName);
        if (plugin == null) {
            MiraLogger.warn("mira/load", TAG + " launchPluginApp, plugin[" + pkgName + "] not exist !!!");
            TraceUtils.endSection();
            return false;
        } else if (!plugin.isInstalled()) {
            MiraLogger.warn("mira/load", TAG + " launchPluginApp, plugin[" + pkgName + "] not installed !!!");
            TraceUtils.endSection();
            return false;
        } else if (!plugin.isResolved()) {
            boolean resolve = PluginPackageManager.resolve(plugin);
            MiraLogger.info("mira/load", TAG + " launchPluginApp, resolve plugin apk[" + resolve + "] " + pkgName);
        }

        final ApplicationInfo pluginAppInfo = PluginPackageManager.getApplicationInfo(pkgName, 0);
        // Both a missing ApplicationInfo and a missing Application class name abort the launch.
        if (pluginAppInfo == null || TextUtils.isEmpty(pluginAppInfo.className)) {
            MiraLogger.warn("mira/load", TAG + " launchPluginApp, pluginAppInfo empty, " + pluginAppInfo);
            TraceUtils.endSection();
            return false;
        } else if (TextUtils.isEmpty(pluginAppInfo.className)) {
            MiraLogger.warn("mira/load", TAG + " launchPluginApp, pluginAppInfo.className empty, " + pluginAppInfo);
            TraceUtils.endSection();
            return false;
        }

        // The framework package map is keyed by package name. A present key is taken as "already
        // launched", and none of the setup below runs again.
        Map<?, ?> mPackages = ActivityThreadHelper.getPackages();
        if (mPackages == null) {
            MiraLogger.error("mira/load", TAG + " launchPluginApp, get ActivityThread.mPackages failed, " + pluginAppInfo.packageName);
            TraceUtils.endSection();
            return false;
        }
        if (mPackages.containsKey(pluginAppInfo.packageName)) {
            MiraLogger.info("mira/load", TAG + " launchPluginApp, already launched, " + pluginAppInfo.packageName);
            TraceUtils.endSection();
            return true;
        }

        // From here on, each failure path calls removePackage for this name, so the containsKey
        // check above does not treat a half-built package as launched on the next call.
        final Object loadedApk = ActivityThreadHelper.getLoadedApk(pluginAppInfo);
        if (loadedApk == null) {
            MiraLogger.error("mira/load", TAG + " launchPluginApp, loadedApk is null, " + pluginAppInfo.packageName);
            TraceUtils.endSection();
            return false;
        }
        sCachedLoadedApk.put(pkgName, loadedApk);

        // When the package manager gave no APK path, it is derived from the installed version
        // through PluginDirHelper. A path that is still empty aborts the launch.
        if (TextUtils.isEmpty(pluginAppInfo.sourceDir)) {
            TraceUtils.beginSection("PluginPackageManager#getInstalledPluginVersion");
            int installedVersion = PluginPackageManager.getInstalledPluginVersion(pluginAppInfo.packageName);
            TraceUtils.endSection();
            pluginAppInfo.sourceDir = PluginDirHelper.getSourceFile(pluginAppInfo.packageName, installedVersion);
            if (TextUtils.isEmpty(pluginAppInfo.sourceDir)) {
                MiraLogger.error("mira/load", TAG + " launchPluginApp, pluginAppInfo.sourceDir is empty, " + pluginAppInfo.packageName);
                ActivityThreadHelper.removePackage(pluginAppInfo.packageName);
                TraceUtils.endSection();
                return false;
            }
        }

        TraceUtils.beginSection("PluginPackageManager#generateContextPackageName");
        // This name is written into LoadedApk.mPackageName. makeApplication later compares it with
        // the host package name to decide whether to patch the external directories.
        final String contextPackageName = PluginPackageManager.generateContextPackageName(pluginAppInfo.packageName);
        TraceUtils.endSection();
        // The dex output directory is a sibling of the native library directory. For example, a
        // nativeLibraryDir of /data/x/lib gives /data/x/dalvik-cache. The result of mkdirs is not
        // checked.
        final File pluginDataDir = new File(pluginAppInfo.nativeLibraryDir);
        final File dexCacheDir = new File(pluginDataDir.getParentFile(), "dalvik-cache");
        if (!dexCacheDir.exists()) {
            dexCacheDir.mkdirs();
        }

        final PluginClassLoader pluginClassLoader = createPluginClassLoader(pluginAppInfo, dexCacheDir);
        if (pluginClassLoader == null) {
            ActivityThreadHelper.removePackage(pluginAppInfo.packageName);
            TraceUtils.endSection();
            return false;
        }
        Resources resources = null;
        // Resources are shared only when there is no init callback or the callback allows it, and
        // the package manager also marks the plugin as sharing. Otherwise resources stays null and
        // LoadedApk.mResources is left untouched.
        IInitCallback initCallback = MiraConfigHolder.getInstance().getInitCallback();
        if ((initCallback == null || initCallback.isShareResourcesEnabled()) && PluginPackageManager.shareResources(pluginAppInfo.packageName)) {
            resources = addHostResources(pluginAppInfo);
            if (resources == null) {
                MiraLogger.error("mira/load", TAG + " launchPluginApp, addHostResources failed, " + pluginAppInfo.packageName);
                ActivityThreadHelper.removePackage(pluginAppInfo.packageName);
                TraceUtils.endSection();
                return false;
            }
        }

        // Reflective writes in this order: package name, class loader, then resources when
        // present. An IllegalAccessException from any of them aborts the launch and removes the
        // package entry.
        try {
            // Hack the application PackageName.
            FieldUtils.writeField(loadedApk, "mPackageName", contextPackageName);
            MiraLogger.info("mira/load", TAG + " launchPluginApp hook replace loadedApk.mPackageName=hostPkgName, " + pluginAppInfo.packageName);
            FieldUtils.writeField(loadedApk, "mClassLoader", pluginClassLoader);
            MiraLogger.info("mira/load", TAG + " launchPluginApp hook replace loadedApk.mClassLoader=hostClassLoader, " + pluginAppInfo.packageName);
            if (resources != null) {
                FieldUtils.writeField(loadedApk, "mResources", resources);
                MiraLogger.info("mira/load", TAG + " launchPluginApp hook replace loadedApk.mResources=" + resources + ", " + pluginAppInfo.packageName);
            }
        } catch (IllegalAccessException e) {
            MiraLogger.error("mira/load", TAG + " launchPluginApp, hook replace loadedApk failed, " + pluginAppInfo.packageName);
            ActivityThreadHelper.removePackage(pluginAppInfo.packageName);
            TraceUtils.endSection();
            return false;
        }
        // Cached only after the patch succeeded; registerReceivers, run from makeApplication,
        // relies on finding this loader.
        sCachedPluginClassLoader.put(pluginAppInfo.packageName, pluginClassLoader);

        // Code that later runs on this same thread and uses the context class loader now resolves
        // classes through the plugin loader.
        Thread.currentThread().setContextClassLoader(pluginClassLoader);
        MiraLogger.info("mira/load", TAG + " launchPluginApp set currentThread ContextClassLoader, " + pluginAppInfo.packageName);

        if (componentInfo != null) {
            AppStateHelper.setArgV0(componentInfo.processName);
            MiraLogger.info("mira/load", TAG + " launchPluginApp Process.setArgV0(" + componentInfo.processName + "), " + pluginAppInfo.packageName);
        }
        // The component's process name wins when a component was given; otherwise the plugin's
        // default process name is used. It selects which providers are installed and is passed on
        // to makeApplication.
        final String processName = componentInfo == null ? pluginAppInfo.processName : componentInfo.processName;
        // Providers are installed before the plugin Application is created.
        installContentProviders(Mira.getAppContext(), pluginAppInfo.packageName, processName);
        // Off the main thread, makeApplication is only posted, so this method can return true
        // before the plugin Application exists.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeApplication(loadedApk, processName, contextPackageName, pluginAppInfo);
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    makeApplication(loadedApk, processName, contextPackageName, pluginAppInfo);
                }
            });
        }
        TraceUtils.endSection();
        return true;
    }

    /**
     * Runs three independent try blocks, so a failure in one is logged and the next still runs.
     * The one exception is the early return when the LoadedApk already has an Application, which
     * skips all three.
     */
    static void makeApplication(Object loadedApk, String processName, CharSequence contextPackageName, ApplicationInfo pluginAppInfo) {
        TraceUtils.beginSection("PluginLoader#makeApplication");
        MiraLogger.debug("mira/load", TAG + " makeApplication, " + pluginAppInfo.packageName);
        Application instrApp = null;
        try {
            // A non-null mApplication means the Application was already made. The method returns
            // before any receiver registration, directory patching or onCreate.
            instrApp = (Application) FieldUtils.readField(loadedApk, "mApplication");
            if (instrApp != null) {
                MiraLogger.warn("mira/load", TAG + " makeApplication, loadedApk.mApplication=null, " + pluginAppInfo.packageName);
                TraceUtils.endSection();
                return;
            }

            MiraLogger.info("mira/load", TAG + " loadedApk.makeApplication(false, null), " + pluginAppInfo.packageName);
            // Calls the framework's makeApplication(boolean, Instrumentation) with false and null.
            // The explicit parameter types select that exact overload by reflection.
            MethodUtils.invokeMethod(loadedApk, "makeApplication", new Object[]{false, null}, new Class[]{boolean.class, Instrumentation.class});
            // Manifest receivers are registered only when the makeApplication call did not throw.
            registerReceivers(pluginAppInfo);
        } catch (Throwable e) {
            MiraLogger.debugWithThrowable("mira/load", TAG + " makeApplication failed, pkg = " + pluginAppInfo.packageName, e);
        }

        try {
            // Read again, because the call above is what fills mApplication. If it is still null
            // and the package names differ, getBaseContext throws and only this block's catch
            // handles it.
            instrApp = (Application) FieldUtils.readField(loadedApk, "mApplication");
            MiraLogger.info("mira/load", TAG + " loadedApk.mApplication = " + instrApp + ", " + pluginAppInfo.packageName);
            if (!TextUtils.equals(contextPackageName, Mira.getAppContext().getPackageName())) {
                MiraLogger.info("mira/load", TAG + " hackExternalDirsInContextImpl, mExternalFilesDir and mExternalCacheDir, " + pluginAppInfo.packageName);
                // Hack calling getExternalFilesDir and getExternalCacheDir
                ExternalDirsHelper.hackExternalDirs(instrApp.getBaseContext());
            }
        } catch (Exception e) {
            MiraLogger.debugWithThrowable("mira/load", TAG + " hackExternalDirsInContextImpl failed.", e);
        }

        try {
            MiraLogger.debug("mira/load", TAG + " ensure MiraInstrumentation hook, " + pluginAppInfo.packageName);
            // Installs the MiraInstrumentation hook before the Application's onCreate is run
            // through ActivityThread.
            new MiraInstrumentation().onHookInstall();

            MiraLogger.info("mira/load", TAG + " callApplicationOnCreate(pluginApplication), " + pluginAppInfo.packageName);
            MethodUtils.invokeMethod(ActivityThreadHelper.currentActivityThread(), "callApplicationOnCreate", new Object[]{instrApp}, new Class[]{Application.class});
        } catch (Exception e) {
            MiraLogger.debugWithThrowable("mira/load", TAG + " callApplicationOnCreate failed, pkg = " + pluginAppInfo.packageName, e);
        }
        TraceUtils.endSection();
    }

    /**
     * Only acts in a non-main process whose local record says uninstalled. If
     * PluginPackageManager's record for the package is installed, the local lifecycle becomes 7
     * when that record is resolved, otherwise 4.
     */
    private void modifyStatusFromMainProcess(Plugin plugin, String pkgName) {
        if (!AppStateHelper.isMainProcess(Mira.getAppContext()) && plugin.isUninstalled()) {
            Plugin pluginInMain = PluginPackageManager.getPlugin(pkgName);
            if (pluginInMain != null && pluginInMain.isInstalled()) {
                plugin.mLifeCycle = pluginInMain.isResolved() ? 7 : 4;
                MiraLogger.info("mira/load", TAG + " modifyStatusFromMainProcess, RESOLVED, pkg = " + pkgName);
            }
        }
    }

    /**
     * Turns the plugin's manifest receivers into dynamically registered ones on the host context.
     * Each receiver is probed with an explicit intent for the host package and the receiver class.
     * If the host PackageManager already resolves it, for example because the host declares the
     * same class, it is skipped. Otherwise it is created through the plugin loader's no-argument
     * constructor. A failure is logged for that receiver alone and the loop goes on.
     */
    private static void registerReceivers(ApplicationInfo pluginAppInfo) {
        List<ReceiverInfo> pluginReceiverList = PluginPackageManager.getReceivers(pluginAppInfo.packageName, 0);
        if (pluginReceiverList != null && pluginReceiverList.size() > 0) {
            // The loader comes from the cache that launchPluginApp filled before makeApplication
            // ran.
            ClassLoader pluginClassLoader = sCachedPluginClassLoader.get(pluginAppInfo.packageName);
            PackageManager pm = Mira.getAppContext().getPackageManager();
            for (ReceiverInfo receiverInfo : pluginReceiverList) {
                String contextPkgName = Mira.getAppContext().getPackageName();
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(contextPkgName, receiverInfo.name));
                List<ResolveInfo> resolveInfos = pm.queryBroadcastReceivers(intent, android.R.attr.theme);
                if (resolveInfos != null && resolveInfos.size() > 0) {
                    continue;
                }
                try {
                    BroadcastReceiver receiver = (BroadcastReceiver) pluginClassLoader.loadClass(receiverInfo.name).newInstance();
                    // One receiver instance is registered once per intent filter, so all of its
                    // filters deliver to the same object.
                    for (IntentFilter filter : receiverInfo.intentFilters) {
                        Mira.getAppContext().registerReceiver(receiver, filter);
                    }
                    MiraLogger.info("mira/load", TAG + " registerReceivers, " + receiver + ", " + pluginAppInfo.packageName);
                } catch (Exception e) {
                    MiraLogger.debugWithThrowable("mira/load", TAG + " registerReceivers failed, " + receiverInfo.name + "pkg = " + pluginAppInfo.packageName, e);
                }
            }
        }
    }

    /**
     * Blocks a caller while the plugin is installing. On the main thread it waits 3000 ms when a
     * short wait is configured, otherwise the callback's wait time. Other threads wait up to 5 *
     * 60 * 1000 = 300000 ms. A notify on waitLock or the timeout ends the wait, and the caller
     * checks the status afterwards either way.
     */
    private void waitInstallIfNeed(Plugin plugin) {
        if (plugin.isInstalling()) {
            try {
                long waitTime;
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    if (MiraConfigHolder.getInstance().useShortInstallWait()) {
                        waitTime = 3 * 1000L;
                    } else {
                        waitTime = MiraConfigHolder.getInstance().getInitCallback().getInstallWaitTime();
                    }
                } else {
                    waitTime = 5 * 60 * 1000L;
                }

                synchronized (plugin.waitLock) {
                    MiraLogger.info("mira/load", TAG + " waitInstallIfNeed, pkg = " + plugin.mPackageName + ", time = " + waitTime);
                    // Checked again under the lock, so an install that has already finished, or
                    // has no installs counted, does not cost a full timeout.
                    if (plugin.isInstalling() && plugin.installingCount.get() > 0) {
                        plugin.waitLock.wait(waitTime);
                    }
                }
            } catch (Throwable t) {
                MiraLogger.debugWithThrowable("mira/load", TAG + " waitInstallIfNeed failed, pkg = " + plugin.mPackageName, t);
            }
        }
    }

    /**
     * load the plugin with package.
     *
     * @param pkgName The package name of plugin.
     * @return true if the plugin was initialized successfully, otherwise false if failed.
     */
    boolean loadPlugin(String pkgName, boolean forceLoad) {
        // Returns true at once for an active plugin and false for an unknown or uninstalled one.
        // Otherwise it resolves and launches under the plugin's own lock, and returns true only if
        // the plugin ends up active.
        MiraLogger.info("mira/load", TAG + " loadPlugin, pkg = " + pkgName);
        TraceUtils.beginSection("PluginLoader#loadPlugin#");
        final Plugin plugin = PluginManager.getInstance().getPlugin(pkgName);
        if (plugin != null) {
            // Fix status error.
            modifyStatusFromMainProcess(plugin, pkgName);
            if (plugin.isActive()) {
                MiraLogger.warn("mira/load", TAG + " loadPlugin, ACTIVE, " + pkgName);
                TraceUtils.endSection();
                return true;
            }

            // Wait until the plugin is installed.
            waitInstallIfNeed(plugin);

            // Checked after the wait because an install that failed or timed out can leave the
            // plugin uninstalled.
            if (plugin.isUninstalled()) {
                MiraLogger.warn("mira/load", TAG + " loadPlugin, UN_INSTALLED, " + pkgName);
                TraceUtils.endSection();
                return false;
            }

            if (!plugin.isActive()) {
                // Locking on the plugin makes concurrent loads of the same package run one after
                // another. The early return for a caller that finds the plugin already active
                // happens only when fast load is enabled.
                synchronized (plugin) {
                    if (MiraConfigHolder.getInstance().getInitCallback().isFastLoadEnabled()) {
                        if (plugin.isActive()) {
                            TraceUtils.endSection();
                            return true;
                        }
                    }

                    // Pre-load listeners run asynchronously on mHandler, so they may run before,
                    // during or after the load below.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            List<IPluginPreLoadListener> listeners = MiraConfigHolder.getInstance().getPreLoadListeners();
                            if (listeners != null && listeners.size() > 0) {
                                for (IPluginPreLoadListener listener : listeners) {
                                    listener.onPluginPreLoad(plugin.mPackageName);
                                }
                            }
                        }
                    });

                    LoadTrace trace = LoadTrace.begin("mira/load", "PluginLoader", "loadPlugin:" + pkgName);
                    MiraMonitor.getInstance().reportEvent(30000, plugin.mPackageName, plugin.mVersionCode, System.currentTimeMillis());

                    // The lifecycle is set to 5 while resolving, then to 7 on success or 6 on
                    // failure. With fast load enabled and forceLoad true, resolve is skipped and
                    // counted as a success.
                    if (plugin.isUnresolved()) {
                        plugin.mLifeCycle = 5;
                        boolean resolveSuc;
                        if (MiraConfigHolder.getInstance().getInitCallback().isFastLoadEnabled()) {
                            resolveSuc = forceLoad || PluginPackageManager.resolve(plugin);
                        } else {
                            resolveSuc = PluginPackageManager.resolve(plugin);
                        }

                        if (resolveSuc) {
                            plugin.mLifeCycle = 7;
                        } else {
                            plugin.mLifeCycle = 6;
                            RuntimeException e = new RuntimeException("plugin:" + plugin.mPackageName + " versionCode:" + plugin.mVersionCode + "resolve failed.");
                            e.setStackTrace(Thread.currentThread().getStackTrace());
                            MiraMonitor.getInstance().reportException(32001, plugin.mPackageName, plugin.mVersionCode, e, System.currentTimeMillis());
                        }
                        trace.step("resolve:" + resolveSuc);
                    }
                    // With forceLoad true, launchPluginApp is not called at all and the lifecycle
                    // goes straight to 8. Otherwise it becomes 8 only when the launch returns
                    // true. On success the duration from the LoadTrace is reported.
                    if (plugin.isResolvedExactly()) {
                        boolean loadSuc = forceLoad || launchPluginApp(pkgName, null);
                        trace.end("launchPluginApp:" + loadSuc);
                        if (loadSuc) {
                            plugin.mLifeCycle = 8;
                            MiraMonitor.getInstance().reportDuration(31000, plugin.mPackageName, plugin.mVersionCode, trace.getDuration(), System.currentTimeMillis());
                        } else {
                            RuntimeException e = new RuntimeException("plugin:" + plugin.mPackageName + " versionCode:" + plugin.mVersionCode + "load failed.");
                            e.setStackTrace(Thread.currentThread().getStackTrace());
                            MiraMonitor.getInstance().reportException(32000, plugin.mPackageName, plugin.mVersionCode, e, System.currentTimeMillis());
                        }
                    }
                }

                MiraLogger.info("mira/load", TAG + " loadFinished, " + plugin);
                // Evaluated after the lock is released; a plugin that did not become active makes
                // the whole call return false.
                if (!plugin.isActive()) {
                    TraceUtils.endSection();
                    return false;
                }

                MiraLogger.debug("mira/load", TAG + " postResult, ACTIVE " + plugin.mPackageName);
                // Loaded listeners are notified only for a plugin that became active, and they run
                // asynchronously on mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<IPluginEventListener> listeners = MiraConfigHolder.getInstance().getPluginEventListeners();
                        if (listeners != null && listeners.size() > 0) {
                            for (IPluginEventListener listener : listeners) {
                                listener.onPluginLoaded(plugin.mPackageName);
                            }
                        }
                    }
                });
            } else {
                // Reached when the plugin became active between the first check and here, for
                // instance during the install wait; the call still returns true.
                MiraLogger.warn("mira/load", TAG + " loadPlugin, ACTIVE, " + pkgName);
            }
            TraceUtils.endSection();
            return true;
        }
        MiraLogger.warn("mira/load", TAG + " loadPlugin, plugin == null, pkg = " + pkgName);
        TraceUtils.endSection();
        return false;
    }

    /**
     * Loads every initialized plugin whose package, or one of its extra packages, is a dotted
     * prefix of the class name. Plugins with lifecycle 8 are skipped. For example, a.b.C matches
     * package a.b, but a.bc.D does not, because a dot must follow the prefix. When several extra
     * packages match, loadPlugin is called once for each match. Each call has forceLoad false.
     */
    void loadPluginsByClassName(final String className) {
        TraceUtils.beginSection("PluginLoader#loadPluginsByClassName");
        for (Plugin plugin : PluginManager.getInstance().getInitializedPlugins()) {
            if (plugin == null || plugin.mLifeCycle == 8) {
                continue;
            }
            final String pluginPkg = plugin.mPackageName;
            if (className.startsWith(pluginPkg + ".")) {
                MiraLogger.info("mira/load", TAG + " loadPluginsByClassName, class = " + className + ", pluginPkg + " + plugin.mPackageName);
                loadPlugin(pluginPkg, false);
            } else {
                for (final String pluginExtraPackage : plugin.mExtraPackages) {
                    if (className.startsWith(pluginExtraPackage + ".")) {
                        MiraLogger.info("mira/load", TAG + " loadPluginsByClassName, class = " + className + ", pluginExtraPackage + " + pluginExtraPackage);
                        loadPlugin(pluginPkg, false);
                    }
                }
            }
        }
        TraceUtils.endSection();
    }

}
