// Stands in for the plugin framework's timing trace of one load.
package com.bytedance.mira.log;

import android.os.SystemClock;

public class LoadTrace {
    private final String tag;
    private final String name;
    private final long start = SystemClock.elapsedRealtime();
    private long duration;

    private LoadTrace(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public static LoadTrace begin(String tag, String module, String name) {
        return new LoadTrace(tag, module + " " + name);
    }

    public void step(String step) {
        MiraLogger.debug(tag, name + " " + step + " +" + (SystemClock.elapsedRealtime() - start) + "ms");
    }

    public void end(String step) {
        duration = SystemClock.elapsedRealtime() - start;
        MiraLogger.debug(tag, name + " " + step + " total " + duration + "ms");
    }

    public long getDuration() { return duration; }
}
