package com.bytedance.ug.sdk.deeplink.utils;

import com.bytedance.ug.sdk.deeplink.DeepLinkGlobals;

/** The SDK's debug log, written through the host's depend while debug is on. */
public class LogUtils {
    private static volatile boolean sDebug;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void log(String message) {
        if (sDebug) {
            DeepLinkGlobals.logI("DeepLinkApi", message);
        }
    }
}
