package com.ss.android.videoshop.api;

import android.content.Context;

/**
 * Global switches of the player library.
 */
public class VideoShop {
    private static Context appContext;
    private static boolean debug;
    private static boolean playerAsync;
    private static boolean notifyEventOpt;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isPlayerAsync() {
        return playerAsync;
    }

    public static boolean isNotifyEventOpt() {
        return notifyEventOpt;
    }
}
