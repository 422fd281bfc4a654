// Stands in for the plugin framework's package manager: answers from the host's PluginManager and the
// installed apk's archive info, in this process (no cross-process service).
package com.bytedance.mira.pm;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import com.bytedance.mira.Mira;
import com.bytedance.mira.helper.PluginDirHelper;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginPackageManager {
    private static final Map<String, PackageInfo> sResolved = new ConcurrentHashMap<>();

    public static Plugin getPlugin(String pkg) {
        return PluginManager.getInstance().getPlugin(pkg);
    }

    public static List<Plugin> getPluginList() {
        return PluginManager.getInstance().getAllPlugins();
    }

    public static List<String> getInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (Plugin plugin : PluginManager.getInstance().getInitializedPlugins()) {
            if (plugin.isInstalled()) {
                names.add(plugin.mPackageName);
            }
        }
        return names;
    }

    public static boolean checkPluginInstalled(String pkg) {
        Plugin plugin = getPlugin(pkg);
        return plugin != null && plugin.isInstalled();
    }

    public static int getInstalledPluginVersion(String pkg) {
        Plugin plugin = getPlugin(pkg);
        return plugin != null && plugin.isInstalled() ? plugin.mVersionCode : -1;
    }

    public static int getPluginStatus(String pkg) {
        Plugin plugin = getPlugin(pkg);
        return plugin != null ? plugin.mLifeCycle : -1;
    }

    /** Queues the install; 0 when queued, -1 for a missing file. */
    public static int installPackage(String path, boolean async, int flags) {
        File apk = new File(path);
        if (!apk.exists()) {
            return -1;
        }
        PluginManager.getInstance().asyncInstall(apk);
        return 0;
    }

    public static boolean syncInstallPackage(String path, boolean async, int flags) {
        return PluginManager.getInstance().syncInstall(new File(path));
    }

    public static int deletePackage(String pkg, int flags) {
        if (getPlugin(pkg) == null) {
            return -1;
        }
        PluginManager.getInstance().markDeleted(pkg);
        sResolved.remove(pkg);
        return 0;
    }

    /** Reads the installed apk's manifest; false when there is none. */
    public static boolean resolve(Plugin plugin) {
        if (plugin == null || plugin.mVersionCode < 0) {
            return false;
        }
        String source = PluginDirHelper.getSourceFile(plugin.mPackageName, plugin.mVersionCode);
        if (!new File(source).exists()) {
            return false;
        }
        PackageInfo info = Mira.getAppContext().getPackageManager().getPackageArchiveInfo(source,
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS
                        | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        if (info == null || info.applicationInfo == null) {
            return false;
        }
        info.applicationInfo.sourceDir = source;
        info.applicationInfo.publicSourceDir = source;
        info.applicationInfo.nativeLibraryDir = plugin.getNativeLibraryDir();
        sResolved.put(plugin.mPackageName, info);
        return true;
    }

    public static ApplicationInfo getApplicationInfo(String pkg, int flags) {
        PackageInfo info = sResolved.get(pkg);
        return info == null ? null : info.applicationInfo;
    }

    public static List<ProviderInfo> getProviders(String pkg, String processName, int flags) {
        List<ProviderInfo> list = new ArrayList<>();
        PackageInfo info = sResolved.get(pkg);
        if (info != null && info.providers != null) {
            for (ProviderInfo p : info.providers) {
                if (processName == null || TextUtils.equals(processName, p.processName)) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    public static List<ReceiverInfo> getReceivers(String pkg, int flags) {
        List<ReceiverInfo> list = new ArrayList<>();
        PackageInfo info = sResolved.get(pkg);
        if (info != null && info.receivers != null) {
            for (ActivityInfo r : info.receivers) {
                list.add(new ReceiverInfo(r.name));
            }
        }
        return list;
    }

    /** A plugin runs under the host's package name. */
    public static String generateContextPackageName(String pkg) {
        return Mira.getAppContext().getPackageName();
    }

    public static boolean shareResources(String pkg) {
        Plugin plugin = getPlugin(pkg);
        return plugin != null && plugin.mShareRes;
    }
}
