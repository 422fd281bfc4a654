package com.tt.android.qualitystat.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a repeat: the same key of a kind again within the interval. The shared instance serves
 * the time axis; the static call serves the error reporter.
 */
public class RepeatFilter {
    public static final RepeatFilter instance = new RepeatFilter();

    private final Map<String, String> mLastKeys = new HashMap<>();
    private final Map<String, Long> mLastTimes = new HashMap<>();

    public static boolean isRepeated(String kind, String key, int intervalMs) {
        return instance.isRepeated(kind, key, (long) intervalMs);
    }

    public synchronized boolean isRepeated(String kind, String key, long intervalMs) {
        long now = System.currentTimeMillis();
        String lastKey = mLastKeys.get(kind);
        Long lastTime = mLastTimes.get(kind);
        boolean repeated = lastKey != null && lastKey.equals(key) && lastTime != null && now - lastTime < intervalMs;
        if (!repeated) {
            mLastKeys.put(kind, key);
            mLastTimes.put(kind, now);
        }
        return repeated;
    }

    public synchronized void reset(String kind) {
        mLastKeys.remove(kind);
        mLastTimes.remove(kind);
    }
}
