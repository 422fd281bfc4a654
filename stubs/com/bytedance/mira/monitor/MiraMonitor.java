// Stands in for the plugin framework's event monitor: events go to the log.
package com.bytedance.mira.monitor;

import com.bytedance.mira.log.MiraLogger;

public class MiraMonitor {
    private static final MiraMonitor sInstance = new MiraMonitor();

    public static MiraMonitor getInstance() { return sInstance; }

    public void reportEvent(int code, String pkg, int ver, long time) {
        MiraLogger.info("mira/monitor", code + " " + pkg + ":" + ver);
    }

    public void reportException(int code, String pkg, int ver, Throwable t, long time) {
        MiraLogger.error("mira/monitor", code + " " + pkg + ":" + ver, t);
    }

    public void reportDuration(int code, String pkg, int ver, long duration, long time) {
        MiraLogger.info("mira/monitor", code + " " + pkg + ":" + ver + " " + duration + "ms");
    }
}
