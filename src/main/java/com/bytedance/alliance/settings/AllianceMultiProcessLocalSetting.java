package com.bytedance.alliance.settings;

import com.bytedance.push.settings.annotation.Settings;

/** The alliance's device-local values shared between its processes. */
@Settings(storageKey = "alliance_multi_process_local_settings", supportMultiProcess = true)
public interface AllianceMultiProcessLocalSetting {
}
