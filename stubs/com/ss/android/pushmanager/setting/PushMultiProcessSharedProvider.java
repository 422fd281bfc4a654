// Stands in for the push SDK's preferences shared between its processes
// (com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider): one multi-process
// SharedPreferences file; an edit is written when it is applied.
package com.ss.android.pushmanager.setting;

import android.content.Context;
import android.content.SharedPreferences;

public final class PushMultiProcessSharedProvider {
    private static volatile PushMultiProcessSharedProvider sInstance;
    private final SharedPreferences prefs;

    private PushMultiProcessSharedProvider(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences("push_multi_process_config", Context.MODE_MULTI_PROCESS);
    }

    public static PushMultiProcessSharedProvider getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushMultiProcessSharedProvider.class) {
                if (sInstance == null) {
                    sInstance = new PushMultiProcessSharedProvider(context);
                }
            }
        }
        return sInstance;
    }

    // The alliance may start the app's other processes (kept in the shared preferences).
    public static void setAllowStartOthersProcess(boolean allow) {
        android.app.Application app = com.ss.android.message.AppProvider.getApp();
        if (app != null) {
            getInstance(app).edit().putBoolean("allow_start_others_process", allow).apply();
        }
    }

    // The uri of one shared value (key, type) in the push process's provider.
    public static android.net.Uri getContentUri(Context context, String key, String type) {
        return android.net.Uri.parse("content://" + context.getPackageName() + ".push.SHARE_PROVIDER_AUTHORITY/" + key + "/" + type);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public Editor edit() {
        return new Editor();
    }

    /** The puts are written when apply is called. */
    public final class Editor {
        private final SharedPreferences.Editor editor = prefs.edit();

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
