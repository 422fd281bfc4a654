package com.bytedance.ug.sdk.deeplink.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own preferences (invitation codes, attribution flag, settings). */
public class PreferenceStore {
    private static volatile PreferenceStore sInstance;
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("ug_deeplink_sdk", Context.MODE_PRIVATE);
    }

    /** Null when there is no context to open the preferences with. */
    public static PreferenceStore getInstance(Context context) {
        if (sInstance == null && context != null) {
            synchronized (PreferenceStore.class) {
                if (sInstance == null) {
                    sInstance = new PreferenceStore(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
