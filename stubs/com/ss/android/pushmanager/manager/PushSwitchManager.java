// Stands in for the push SDK's switch manager: the push switch and the notification switch the
// app hands to the push service, kept in the push preferences.
package com.ss.android.pushmanager.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PushSwitchManager {
    private static final String SP_NAME = "push_multi_process_config";
    private static volatile PushSwitchManager sInstance;

    public static PushSwitchManager getInstance() {
        if (sInstance == null) {
            synchronized (PushSwitchManager.class) {
                if (sInstance == null) {
                    sInstance = new PushSwitchManager();
                }
            }
        }
        return sInstance;
    }

    private static SharedPreferences sp(Context context) {
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void setPushEnabled(Context context, boolean enabled) {
        SharedPreferences sp = sp(context);
        if (sp != null) {
            sp.edit().putBoolean("push_enabled", enabled).apply();
        }
    }

    public boolean isPushEnabled(Context context) {
        SharedPreferences sp = sp(context);
        return sp == null || sp.getBoolean("push_enabled", true);
    }

    public void setNotificationEnabled(Context context, boolean enabled) {
        SharedPreferences sp = sp(context);
        if (sp != null) {
            sp.edit().putBoolean("notification_enabled", enabled).apply();
        }
    }
}
