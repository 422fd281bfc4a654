/*
 * Keeps a process-wide registry of plugins, built lazily from the bundled plugins.json asset into
 * a map keyed by package name. Each lookup method first calls the synchronized parse while the
 * volatile flag is still false, then reads the current map, so callers never parse explicitly.
 * Installs run either inline through PluginInstaller.install or on an executor that exists only
 * after scheduleScan has run in the main process. Loads go to the PluginLoader built in the
 * constructor, which shares the main-thread Handler with every parsed Plugin.
 */
package com.bytedance.mira.plugin;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.mira.Mira;
import com.bytedance.mira.MiraConfigHolder;
import com.bytedance.mira.core.OfflineFlagManager;
import com.bytedance.mira.helper.AppStateHelper;
import com.bytedance.mira.helper.ExecutorHelper;
import com.bytedance.mira.log.MiraLogger;
import com.bytedance.mira.util.IOUtils;
import com.bytedance.mira.util.MetaDataUtils;
import com.bytedance.mira.util.TraceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Title: Component manager.<br>
 * Description: Component manager.<br>
 */
public final class PluginManager {

    /**
     * Created by scheduleScan; until then asyncInstall submits nothing.
     */
    private ExecutorService mExecutor;
    /**
     * Empty until a parse of plugins.json succeeds, then replaced as a whole by a fully built map.
     */
    private volatile Map<String, Plugin> mPlugins = new ConcurrentHashMap<>();
    /**
     * Set once the asset was read, even when its JSON failed to parse, so lookups stop triggering
     * the parse; volatile so the unsynchronized checks in lookup methods see the update.
     */
    private volatile boolean pluginsParsed;
    private PluginLoader mPluginLoader;
    /**
     * Stays -1 when the manifest meta-data UPDATE_VERSION_CODE is absent.
     */
    private int mUpdateVersionCode = -1;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private PluginManager() {
        mPluginLoader = new PluginLoader(mHandler);
        Object versionCode = MetaDataUtils.getMetaData(Mira.getAppContext(), "UPDATE_VERSION_CODE");
        if (versionCode != null) {
            // The cast unboxes, so a meta-data value that is not an Integer throws
            // ClassCastException from the constructor.
            mUpdateVersionCode = (int) versionCode;
        }
    }

    private static volatile PluginManager sInstance;
    public static PluginManager getInstance() {
        if (sInstance == null) {
            synchronized (PluginManager.class) {
                if (sInstance == null) {
                    sInstance = new PluginManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Synchronized and re-checking the flag, so concurrent first callers parse only once while the
     * others wait and then return.
     */
    private synchronized void parsePluginConfig() {
        if (pluginsParsed) {
            return;
        }

        TraceUtils.beginSection("PluginManager#parsePluginConfig");

        String contents;
        try {
            InputStream is = Mira.getAppContext().getAssets().open("plugins.json");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            IOUtils.copyStream(is, baos);
            contents = baos.toString();
            MiraLogger.debug("mira/init", "PluginManager parsePluginsJson, read plugins.json, content=...");
        } catch (Exception e) {
            MiraLogger.error("mira/init", "PluginManager parsePluginsJson read plugins.json failed.", e);
            // Reading failed: leave the config unparsed so a later call can retry
            TraceUtils.endSection();
            return;
        }

        try {
            // Filled locally and published with one assignment below, so readers see either the
            // old empty map or the complete one, never a half-filled map.
            Map<String, Plugin> plugins = new ConcurrentHashMap<>();

            JSONArray array = new JSONArray(contents);
            for (int i=0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    Plugin plugin = new Plugin(object);
                    plugin.setHandler(mHandler);

                    // Entries failing isValid are dropped; a repeated package name overwrites the
                    // earlier entry, so the last one in the array wins.
                    if (plugin.isValid()) {
                        plugins.put(plugin.mPackageName, plugin);
                    }
                }
            }

            mPlugins = plugins;

            MiraLogger.info("mira/init", "PluginManager parsePluginsJson, plugins=[" +
                    (mPlugins != null ? mPlugins.size() : 0) + "]");
        } catch (Exception e) {
            MiraLogger.error("mira/init", "PluginManager parsePluginsJson failed.", e);
        }

        // Reached after a JSON failure too, so the map stays empty for the rest of the process.
        pluginsParsed = true;

        TraceUtils.endSection();
    }

    public Plugin getPlugin(String packageName) {
        if (packageName == null)
            return null;

        if (!pluginsParsed) {
            parsePluginConfig();
        }

        Plugin plugin = mPlugins.get(packageName);
        if (plugin != null) {
            // init runs on every successful lookup, not only the first.
            plugin.init();
            return plugin;
        }

        return null;
    }

    public void asyncInstall(final File apk) {
        if (apk != null) {
            if (mExecutor != null) {
                mExecutor.execute(new PluginInstaller(apk));
            }
            MiraLogger.info("mira/install", "PluginManager asyncInstall, file=" + apk);
        } else {
            MiraLogger.warn("mira/install", "PluginManager asyncInstall apk is null !");
        }
    }

    public int getUpdateVersionCode() {
        return mUpdateVersionCode;
    }

    /**
     * Installs on the calling thread and returns the installer's result; a null file gives false.
     */
    public boolean syncInstall(File apk) {
        if (apk != null) {
            MiraLogger.info("mira/install", "PluginManager syncInstall file=" + apk);
            return PluginInstaller.install(apk, false);
        } else {
            MiraLogger.warn("mira/install", "PluginManager syncInstall apk is null !");
            return false;
        }
    }

    /**
     * 是否支持运行某个插件包名的插件代码
     */
    public boolean hasPlugin(String packageName) {
        if (packageName == null)
            return false;

        if (!pluginsParsed) {
            parsePluginConfig();
        }

        return mPlugins.containsKey(packageName);
    }

    /**
     * Does nothing outside the main process. The scan goes to the shared default executor, while
     * the install executor created here, sized by the configured install thread count, serves
     * later asyncInstall calls.
     */
    public void scheduleScan() {
        if (AppStateHelper.isMainProcess(Mira.getAppContext())) {
            if (mExecutor == null) {
                mExecutor = ExecutorHelper.newExecutor(MiraConfigHolder.getInstance().getMiraParam().getInstallThreadCount());
            }

            ExecutorHelper.defaultExecutor.execute(new PluginScanTask());
        }
    }

    public boolean isInternalPlugin(String packageName) {
        Plugin plugin = getPlugin(packageName);
        return plugin != null ? plugin.isInternalPlugin() : false;
    }

    public List<Plugin> getAllPlugins() {
        if (!pluginsParsed) {
            parsePluginConfig();
        }
        return new ArrayList<>(mPlugins.values());
    }

    public void markDeleted(String packageName) {
        // Only packages present in the registry get the offline deleted flag.
        if (getPlugin(packageName) != null) {
            OfflineFlagManager.getInstance().markDeleted(packageName);
            MiraLogger.warn("mira/install","PluginManager mark deleted : " + packageName);
        }
    }

    public List<Plugin> getInitializedPlugins() {
        if (!pluginsParsed) {
            parsePluginConfig();
        }

        // Each plugin has init called before the copy is taken, so every element of the returned
        // list has been initialized.
        for (Plugin plugin : mPlugins.values()) {
            plugin.init();
        }
        return new ArrayList<>(mPlugins.values());
    }

    public void loadPluginsByClass(String className) {
        mPluginLoader.loadPluginsByClassName(className);
    }

    public boolean loadPlugin(String name) {
        return mPluginLoader.loadPlugin(name, false);
    }

    public boolean isLoaded(String name) {
        Plugin plugin = getPlugin(name);
        if (plugin != null) {
            // Compares the plugin's lifecycle field against 8; a package without a registry entry
            // counts as not loaded.
            return plugin.mLifeCycle == 8;
        }
        return false;
    }
}
