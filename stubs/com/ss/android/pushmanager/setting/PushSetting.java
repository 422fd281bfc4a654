// Stands in for the push SDK's settings store: whether the server allows the notify switch,
// the app's notify switch and the device id push started with, kept in the app's push preferences.
package com.ss.android.pushmanager.setting;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.message.PlayListViewContext;

public class PushSetting {
    private static final String SP_NAME = "push_multi_process_config";
    private static volatile PushSetting sInstance;

    public static PushSetting getInstance() {
        if (sInstance == null) {
            synchronized (PushSetting.class) {
                if (sInstance == null) {
                    sInstance = new PushSetting();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        Application app = PlayListViewContext.getApp();
        return app == null ? null : app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAllowSettingsNotifyEnable() {
        SharedPreferences sp = sp();
        return sp == null || sp.getBoolean("allow_settings_notify_enable", true);
    }

    public void setNotifyEnabled(boolean enabled) {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().putBoolean("notify_enabled", enabled).apply();
        }
    }

    /** Whether an activity of the app is started (the push SDK's foreground watcher). */
    public boolean isAppForeground() {
        return !com.bytedance.push.lifecycle.ActivityLifecycleObserver.getInstance().isInBackGround();
    }

    /** The device id the push SDK was started with (written by PushManager.start). */
    public String getDid() {
        SharedPreferences sp = sp();
        return sp == null ? null : sp.getString("device_id", null);
    }

    public void setDid(String did) {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().putString("device_id", did).apply();
        }
    }
}
