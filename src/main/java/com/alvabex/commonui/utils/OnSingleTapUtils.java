package com.alvabex.commonui.utils;

import android.os.SystemClock;

/**
 * Tells a single tap from the repeats of a quick double tap: a tap counts only when the last
 * counted tap, anywhere in the app, was at least the interval ago.
 */
public final class OnSingleTapUtils {
    private static final long INTERVAL_MS = 500;
    private static long lastTapTime;

    private OnSingleTapUtils() {
    }

    public static synchronized boolean isSingleTap() {
        long now = SystemClock.elapsedRealtime();
        if (lastTapTime != 0 && now - lastTapTime < INTERVAL_MS) {
            return false;
        }
        lastTapTime = now;
        return true;
    }
}
