package com.bytedance.push.settings;

import com.bytedance.push.settings.annotation.Settings;

/** The push switches the push server sets for this app (its online settings). */
@Settings(storageKey = "push_online_settings", supportMultiProcess = true)
public interface PushOnlineSettings {
    /** Whether starts of the app's components by other apps are watched (AliveMonitorServiceProvider). */
    boolean isEnableMonitorAssociationStart();

    /** Which pull APIs are on (bits: 1 online red badge, 16 online local push, 256 and 4096 alliance); 0 off. */
    int getApiStrategy();

    void setApiStrategy(int apiStrategy);

    String getRedBadgeStrategy();

    void setRedBadgeStrategy(String redBadgeStrategy);

    /** The pull API's url from the alliance's compose data, if any. */
    String getApiUrl();
}
