/*
 * Static entry point that forwards each call to the managers it imports. Install, uninstall and
 * lookup go to PluginPackageManager; loading goes to PluginManager and PluginLoader; ABI checks go
 * to NativeLibHelper; offline flags go to OfflineFlagManager; callbacks, listeners and startup go
 * to the MiraConfigHolder singleton. Only the application context and two option flags are held
 * here, as plain static fields with no synchronization. init stores the context before handing
 * over to the holder, so getAppContext already returns it while the holder's init runs.
 */
package com.bytedance.mira;

import android.app.Application;
import android.content.Context;

import com.bytedance.mira.core.OfflineFlagManager;
import com.bytedance.mira.helper.NativeLibHelper;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginLoader;
import com.bytedance.mira.plugin.PluginManager;
import com.bytedance.mira.pm.PluginPackageManager;

import java.io.File;
import java.util.List;

public class Mira {
    public static final int GET_ONLY_FROM_ANDROID = 16777216;
    public static final String START_ONLY_FOR_ANDROID = "start_only_for_android";

    /**
     * Null until init or setAppContext is called; any later setAppContext call replaces it.
     */
    private static Context sAppContext;
    /**
     * Both flags default to false and are only stored and returned here.
     */
    private static boolean useDex2oatOpt;
    private static boolean useOptFindClass;

    /**
     * Same as init with a null callback.
     */
    public static void init(Application app) {
        init(app, null);
    }

    public static void init(Application app, IInitCallback callback) {
        setAppContext(app);
        MiraConfigHolder.getInstance().init(app, callback);
    }

    public static Plugin getPlugin(String pkg) {
        return PluginPackageManager.getPlugin(pkg);
    }

    public static List<String> getInstalledPackageNames() {
        return PluginPackageManager.getInstalledPackageNames();
    }

    public static List<Plugin> listPlugins() {
        return PluginPackageManager.getPluginList();
    }

    public static boolean loadPlugin(String pkg) {
        return PluginManager.getInstance().loadPlugin(pkg);
    }

    public static boolean isPluginLoaded(String pkg) {
        return PluginManager.getInstance().isLoaded(pkg);
    }

    public static boolean isPluginInstalled(String pkg) {
        return PluginPackageManager.checkPluginInstalled(pkg);
    }

    /**
     * Returns exactly what asyncInstallPlugin returns.
     */
    @Deprecated
    public static int installPlugin(File apk) {
        return asyncInstallPlugin(apk);
    }

    /**
     * Passes the absolute path with true and 0 and returns the int from installPackage unchanged;
     * apk must not be null, or getAbsolutePath throws.
     */
    public static int asyncInstallPlugin(File apk) {
        return PluginPackageManager.installPackage(apk.getAbsolutePath(), true, 0);
    }

    public static int getInstalledPluginVersion(String pkg) {
        return PluginPackageManager.getInstalledPluginVersion(pkg);
    }

    /**
     * Uses the same arguments as asyncInstallPlugin but returns the boolean from
     * syncInstallPackage.
     */
    public static boolean syncInstallPlugin(File apk) {
        return PluginPackageManager.syncInstallPackage(apk.getAbsolutePath(), true, 0);
    }

    /**
     * True only when deletePackage returns 0; any other code becomes false.
     */
    public static boolean unInstallPlugin(String pkg) {
        return PluginPackageManager.deletePackage(pkg, 0) == 0;
    }

    @Deprecated
    public static void setErrorReporter(IErrorReporter reporter) {
        MiraConfigHolder.getInstance().setErrorReporter(reporter);
    }

    public static int getPluginStatus(String pkg) {
        return PluginPackageManager.getPluginStatus(pkg);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void registerMiraProxyActivityCallback(IProxyActivityCallback callback) {
        MiraConfigHolder.getInstance().registerProxyActivityCallback(callback);
    }

    public static void unregisterMiraProxyActivityCallback(IProxyActivityCallback callback) {
        MiraConfigHolder.getInstance().unregisterProxyActivityCallback(callback);
    }

    public static void registerMiraProxyReceiverCallback(IProxyReceiverCallback callback) {
        MiraConfigHolder.getInstance().registerProxyReceiverCallback(callback);
    }

    public static void unregisterMiraProxyReceiverCallback(IProxyReceiverCallback callback) {
        MiraConfigHolder.getInstance().unregisterProxyReceiverCallback(callback);
    }

    public static void registerPluginEventListener(IPluginEventListener listener) {
        MiraConfigHolder.getInstance().registerPluginEventListener(listener);
    }

    public static void unregisterPluginEventListener(IPluginEventListener listener) {
        MiraConfigHolder.getInstance().unregisterPluginEventListener(listener);
    }

    public static boolean isPluginApkMatchHostAbi(File apkFile) {
        return NativeLibHelper.isPluginApkMatchHostAbi(apkFile);
    }

    public static int getHostAbiBit() {
        return NativeLibHelper.getHostAbiBit();
    }

    public static String getHostAbi() {
        return NativeLibHelper.getHostAbi();
    }

    /**
     * No null check, so passing null makes getAppContext return null.
     */
    public static void setAppContext(Context context) {
        sAppContext = context;
    }

    public static boolean isUseDex2oatOpt() {
        return useDex2oatOpt;
    }

    public static void setUseDex2oatOpt(boolean useDex2oatOpt) {
        Mira.useDex2oatOpt = useDex2oatOpt;
    }

    public static boolean isUseOptFindClass() {
        return useOptFindClass;
    }

    public static void setUseOptFindClass(boolean useOptFindClass) {
        Mira.useOptFindClass = useOptFindClass;
    }

    public static ClassLoader getPluginClassLoader(String pkg) {
        return PluginLoader.getPluginClassLoader(pkg);
    }

    public static void markOfflineFlag(String pkg) {
        OfflineFlagManager.getInstance().markOfflineFlag(pkg);
    }

    public static void clearOfflineFlag(String pkg) {
        OfflineFlagManager.getInstance().clearOfflineFlag(pkg);
    }

    public static boolean hasOfflineFlag(String pkg) {
        return OfflineFlagManager.getInstance().hasOfflineFlag(pkg);
    }

    public static void setInstrumentationCallback(MiraInstrumentationCallback callback) {
        MiraConfigHolder.getInstance().setInstrumentationCallback(callback);
    }

    public static void setActivityThreadHInterceptor(IActivityThreadHInterceptor callback) {
        MiraConfigHolder.getInstance().setActivityThreadHInterceptor(callback);
    }

    /**
     * Forwards to the holder's start; nothing here checks that init ran first.
     */
    public static void start() {
        MiraConfigHolder.getInstance().start();
    }
}
