// Stands in for the video engine SDK's clock: local time, or a time server it is pointed at.
package com.ss.ttvideoengine.utils;

public class TimeService {
    private static boolean forceLocalTime = true;
    private static String host;

    public static void setForceUseLocalTime(boolean forceLocal, String timeHost) {
        forceLocalTime = forceLocal;
        host = timeHost;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
