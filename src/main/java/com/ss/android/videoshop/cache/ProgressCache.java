/*
 * Remembers the last playback progress of up to ten video ids in one process-wide map.
 * pushVideoProgress stores a position with an optional timestamp. tryGetVideoProgress reads it
 * back and can reject entries older than five minutes through isVideoCacheValid and
 * tryGetVideoPushTime. popVideoPos forgets an id. Every method first calls __fixer_ly06__ when it
 * is set, and returns that call's non-null result instead of running its own body.
 */
package com.ss.android.videoshop.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProgressCache {
    private static volatile IFixer __fixer_ly06__;
    // Access-ordered, so the least recently used entry is the first one
    private static final LinkedHashMap<String, Pair<Long, Long>> progressMap =
            new LinkedHashMap<>(10, 0.75f, true);
    private static final LinkedHashMap<String, Boolean> validMap = new LinkedHashMap<>(10, 0.75f, true);

    public static Long tryGetVideoProgress(String videoId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("tryGetVideoProgress", "(Ljava/lang/String;)Ljava/lang/Long;", null, new Object[]{videoId});
            if(r != null) return (Long) r.value;
        }
        return tryGetVideoProgress(videoId, false);
    }

    /**
     * Returns null for a null id or when nothing is stored, and the stored progress otherwise.
     * With checkValid set, an id whose push time is too old or was never recorded yields -1
     * instead. Example: pushed with its time recorded at 1,000,000 ms and read at 1,200,000 ms, it
     * gives the progress; read at 1,400,000 ms, the gap is 400,000 and it gives -1.
     */
    public static Long tryGetVideoProgress(String videoId, boolean checkValid) {
        Long progress = null;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("tryGetVideoProgress", "(Ljava/lang/String;Z)Ljava/lang/Long;", null, new Object[]{videoId, checkValid});
            if(r != null) return (Long) r.value;
        }
        if (videoId == null) {
            return progress;
        }
        if ((checkValid) && (!isVideoCacheValid(videoId))) {
            return Long.valueOf(-1L);
        }
        synchronized (progressMap) {
            Pair p = progressMap.get(videoId);
            if ((p != null) && (p.first != null)) {
                progress = (Long) p.first;
            }
            return progress;
        }
    }

    public static void pushVideoProgress(String videoId, long progress, boolean recordTime) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("pushVideoProgress", "(Ljava/lang/String;JZ)V", null, new Object[]{videoId, progress, recordTime});
            if(r != null) return;
        }
        // Empty ids and progress values of zero or below are ignored, so a zero position never
        // replaces an older one; popVideoPos is the way to clear an entry.
        if ((TextUtils.isEmpty(videoId)) || (progress <= 0L)) {
            return;
        }
        synchronized (progressMap) {
            // The time is 0 when recordTime is false, which isVideoCacheValid later treats as
            // expired.
            Pair p = new Pair(Long.valueOf(progress), Long.valueOf(recordTime ? System.currentTimeMillis() : 0L));
            progressMap.put(videoId, p);
            progressMap.get(videoId);
            // Keep at most ten entries by evicting the least recently used one
            if (progressMap.size() > 10) {
                // Each push adds at most one key, so the size is at most eleven here and one
                // removal brings it back to ten. The first entry is never the key just put,
                // because that key sits last.
                Iterator<Map.Entry<String, Pair<Long, Long>>> iterator = progressMap.entrySet().iterator();
                iterator.next();
                iterator.remove();
            }
        }
    }

    public static void popVideoPos(String videoId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("popVideoPos", "(Ljava/lang/String;)V", null, new Object[]{videoId});
            if(r != null) return;
        }
        if (videoId == null) {
            return;
        }
        synchronized (progressMap) {
            progressMap.remove(videoId);
        }
        synchronized (validMap) {
            validMap.remove(videoId);
        }
    }

    private static Long tryGetVideoPushTime(String videoId) {
        Long time = (long)0;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("tryGetVideoPushTime", "(Ljava/lang/String;)Ljava/lang/Long;", null, new Object[]{videoId});
            if(r != null) return (Long) r.value;
        }
        if (TextUtils.isEmpty(videoId)) {
            return time;
        }
        synchronized (progressMap) {
            Pair p = progressMap.get(videoId);
            if ((p != null) && (p.second != null)) {
                time = (Long) p.second;
            }
        }
        return time;
    }

    // A pushed progress stays valid for five minutes
    private static boolean isVideoCacheValid(String videoId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("isVideoCacheValid", "(Ljava/lang/String;)Z", null, new Object[]{videoId});
            if(r != null) return (boolean) r.value;
        }
        if (TextUtils.isEmpty(videoId)) {
            return false;
        }
        // A push time of 0 makes the difference the whole current epoch time, far above 300000, so
        // untimed or missing entries count as invalid.
        return System.currentTimeMillis() - tryGetVideoPushTime(videoId).longValue() <= 300000L;
    }
}
