package com.bytedance.mira.plugin;

import android.content.pm.PackageInfo;

import com.bytedance.mira.helper.PluginDirHelper;
import com.bytedance.mira.log.MiraLogger;
import com.bytedance.mira.pm.packageinfo.StaticLayoutBuilder;
import com.bytedance.mira.util.IOUtils;

import java.io.File;

/**
 * Installs one plugin apk: the plugin named in its manifest takes it through Plugin.install, which
 * copies it into the plugin's version directory.
 */
class PluginInstaller implements Runnable {
    private final File mApk;

    PluginInstaller(File apk) {
        mApk = apk;
    }

    @Override
    public void run() {
        install(mApk, true);
    }

    static boolean install(File apk, boolean async) {
        PackageInfo info = StaticLayoutBuilder.parsePackageInfo(apk);
        if (info == null) {
            MiraLogger.warn("mira/install", "PluginInstaller parse failed, " + apk);
            return false;
        }
        Plugin plugin = PluginManager.getInstance().getPlugin(info.packageName);
        if (plugin == null) {
            MiraLogger.warn("mira/install", "PluginInstaller no such plugin, " + info.packageName);
            return false;
        }
        return plugin.install(apk, info, true);
    }

    /** Copies the apk to its source file; the version's lib directory is made beside it. */
    static boolean install(File apk, String pkg, int ver, String classToVerify) {
        try {
            IOUtils.copyFile(apk.getAbsolutePath(), PluginDirHelper.getSourceFile(pkg, ver));
            PluginDirHelper.getNativeLibraryDir(pkg, ver);
            return true;
        } catch (Exception e) {
            MiraLogger.error("mira/install", "PluginInstaller copy failed, " + pkg + ":" + ver, e);
            return false;
        }
    }
}
