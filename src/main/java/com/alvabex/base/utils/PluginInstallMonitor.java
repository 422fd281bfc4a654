/*
 * Checks an installed plugin's directory for at least one .dex file under dalvik-cache and then
 * one .so file under lib, reporting the first missing kind to a monitoring call. It runs only
 * before load, for a non-empty plugin name, and when the application channel is "update". Every
 * exception is swallowed, so the check never disturbs the caller.
 */
package com.alvabex.base.utils;

import android.text.TextUtils;

import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.mira.helper.PluginDirHelper;
import com.bytedance.mira.pm.PluginPackageManager;
import com.alvabex.framework.ui.AbsApplication;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONException;
import org.json.JSONObject;

public final class PluginInstallMonitor {
    /**
     * Packs reason, package and version with a fixed owner tag; a JSONException silently drops the
     * report.
     */
    private static void reportInstallError(String reason, String pluginName, int version) {
        try {
            JSONObject json = new JSONObject();
            json.put("plugin_install_error", reason);
            json.put("owner", "alex.sample");
            json.put("package", pluginName);
            json.put("version", version);

            reportFeedbackLog(json);
        } catch (JSONException e) {
            // Do nothing
        }
    }

    public static void checkPluginInstall(String pluginName, boolean beforeLoad) {
        if (TextUtils.isEmpty(pluginName) || !beforeLoad) {
            return;
        }
        String channel = AbsApplication.getInst().getChannel();
        if (!"update".equals(channel)) {
            return;
        }

        try {
            int version = PluginPackageManager.getInstalledPluginVersion(pluginName);
            String path = PluginDirHelper.getSourceFile(pluginName, version);

            // File.listFiles returns null when the directory is absent or unreadable, so null and
            // an empty result are both counted as missing.
            File[] dexFiles = new File(path, "dalvik-cache").listFiles(dexFilter);
            if (dexFiles == null || dexFiles.length == 0) {
                reportInstallError("dex not found", pluginName, version);
                return;
            }

            // Reached only once dex files exist, so a call sends at most one report.
            File[] soFiles = new File(path, "lib").listFiles(soFilter);
            if (soFiles == null || soFiles.length == 0) {
                reportInstallError("so not found", pluginName, version);
                return;
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * isFile excludes directories whose names happen to end in ".dex".
     */
    private static final FileFilter dexFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return pathname.isFile() && pathname.getName().endsWith(".dex");
        }
    };

    private static final FileFilter soFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return pathname.isFile() && pathname.getName().endsWith(".so");
        }
    };

    private static void reportFeedbackLog(JSONObject jsonObject) {
        // Sent under the "general_feedback_log" key with status 0.
        MonitorUtils.monitorStatusRate("general_feedback_log", 0, jsonObject);
    }
}
