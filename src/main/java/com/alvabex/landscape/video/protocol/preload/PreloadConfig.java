/*
 * Holds a process-wide maximum preload count in a static field that stays 0 until set; the setter
 * accepts any int, negatives included.
 */
package com.alvabex.landscape.video.protocol.preload;

public final class PreloadConfig {

    private static int maxPreloadCount;

    public static final int getMaxPreloadCount() {
        return maxPreloadCount;
    }

    public static final void setMaxPreloadCount(int count) {
        maxPreloadCount = count;
    }
}
