package com.bytedance.mira.plugin;

import com.bytedance.mira.helper.PluginDirHelper;

import java.io.File;

/**
 * Installs the apks waiting in the plugin download directory.
 */
class PluginScanTask implements Runnable {
    @Override
    public void run() {
        PluginManager.getInstance().getInitializedPlugins();
        File[] apks = new File(PluginDirHelper.getDownloadDir()).listFiles((dir, name) -> name.endsWith(".apk"));
        if (apks != null) {
            for (File apk : apks) {
                PluginManager.getInstance().asyncInstall(apk);
            }
        }
    }
}
