package com.bytedance.ug.sdk.deeplink.settings;

/** Told once the SDK's settings have returned. */
public interface SettingsListener {
    void onSettingsUpdate();
}
