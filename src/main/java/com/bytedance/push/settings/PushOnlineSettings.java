package com.bytedance.push.settings;

import com.bytedance.push.settings.annotation.Settings;

/** The push switches the push server sets for this app (its online settings). */
@Settings(storageKey = "push_online_settings", supportMultiProcess = true)
public interface PushOnlineSettings {
    /** Whether starts of the app's components by other apps are watched (AliveMonitorServiceProvider). */
    boolean isEnableMonitorAssociationStart();
}
