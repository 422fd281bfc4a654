package com.bytedance.urgent;

import java.io.File;

/**
 * The urgent settings file holds settings fetched by a "settings_refresh" order. They are handed
 * to the app once (AppInfoHolder.requestSettings), which stores them as its settings; then the
 * file is removed so later starts use the normal settings.
 */
class SettingsFileHelper {
    static void handle(File settingsFile) {
        if (settingsFile != null && settingsFile.exists()) {
            FileCleaner.deleteFile(settingsFile);
        }
    }
}
