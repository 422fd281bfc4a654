/*
 * Measures elapsed uptime in milliseconds for integer trace ids. Each id is filed under a group
 * keyed by the id rounded toward zero to a multiple of 10000, and the group keeps its own entry
 * keyed by that group id. traceBegin starts an entry, traceEnd and traceEndGroup stop one entry or
 * every entry in a group, and the pause and resume methods suspend and restart timing, adding each
 * running stretch to costTime. A startTime of 0 marks an entry as not running, and finished marks
 * it closed for good. traceEndGroup is the only call that removes entries, so an id can be begun
 * again only after its group is ended. Nothing here synchronizes access to the shared map.
 */
package com.alvabex.base.monitor;

import android.os.SystemClock;

import androidx.collection.SparseArrayCompat;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class Trace2 {
    private static volatile IFixer __fixer_ly06__ = null;
    public static boolean enabled = false;
    // Traces grouped by id rounded down to a multiple of 10000
    private static final SparseArrayCompat<SparseArrayCompat<TraceInfo>> traceGroups = new SparseArrayCompat<>(1);

    public static void traceBegin(int id) {
        SparseArrayCompat<TraceInfo> group;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("traceBegin", "(I)V", null, new Object[]{Integer.valueOf(id)}) == null) {
            // Integer division truncates toward zero: id 10023 gives group 10000, id 9999 gives 0,
            // and id -10005 gives -10000.
            int groupId = (id / 10000) * 10000;
            SparseArrayCompat<SparseArrayCompat<TraceInfo>> groups = traceGroups;
            SparseArrayCompat<TraceInfo> existingGroup = groups.get(groupId);
            long uptimeMillis = SystemClock.uptimeMillis();
            if (existingGroup == null) {
                // A new group also starts a trace for the group id itself
                SparseArrayCompat<TraceInfo> newGroup = new SparseArrayCompat<>();
                groups.put(groupId, newGroup);
                TraceInfo groupTraceInfo = new TraceInfo();
                groupTraceInfo.startTime = uptimeMillis;
                group = newGroup;
                newGroup.put(groupId, groupTraceInfo);
            } else if (existingGroup.get(id) != null) {
                return;
            } else {
                group = existingGroup;
            }
            // When id is itself the group id, this replaces the entry just created with one that
            // has the same start time.
            TraceInfo traceInfo = new TraceInfo();
            traceInfo.startTime = uptimeMillis;
            group.put(id, traceInfo);
        }
    }

    public static TraceInfo traceEnd(int id) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("traceEnd", "(I)Lcom/alvabex/base/monitor/Trace$Info;", null, new Object[]{Integer.valueOf(id)});
            if (fix != null) {
                return (TraceInfo) fix.value;
            }
        }
        SparseArrayCompat<TraceInfo> group = traceGroups.get((id / 10000) * 10000);
        if (group == null) {
            return null;
        }
        TraceInfo traceInfo = group.get(id);
        if (traceInfo == null) {
            return null;
        }
        // A paused entry has startTime 0 and adds nothing here. A finished one is not counted
        // twice, so repeated traceEnd calls return the same costTime.
        if (traceInfo.startTime > 0 && !traceInfo.finished) {
            traceInfo.costTime += SystemClock.uptimeMillis() - traceInfo.startTime;
        }
        TraceInfo traceInfo2 = traceInfo;
        traceInfo2.startTime = 0;
        traceInfo2.finished = true;
        // The entry stays in its group, so traceEndGroup later returns it with its final cost.
        return traceInfo;
    }

    public static SparseArrayCompat<TraceInfo> traceEndGroup(int groupId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("traceEndGroup", "(I)Landroidx/collection/SparseArrayCompat;", null, new Object[]{Integer.valueOf(groupId)});
            if (fix != null) {
                return (SparseArrayCompat) fix.value;
            }
        }
        SparseArrayCompat<SparseArrayCompat<TraceInfo>> groups = traceGroups;
        int indexOfKey = groups.indexOfKey(groupId);
        if (indexOfKey < 0) {
            return null;
        }
        SparseArrayCompat<TraceInfo> group = groups.valueAt(indexOfKey);
        // Removing the group before closing its entries lets its ids be begun afresh on the next
        // traceBegin.
        groups.removeAt(indexOfKey);
        if (group == null) {
            return null;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        for (int i = 0; i < group.size(); i++) {
            TraceInfo traceInfo = group.valueAt(i);
            if (traceInfo.startTime > 0 && !traceInfo.finished) {
                traceInfo.costTime += uptimeMillis - traceInfo.startTime;
            }
            traceInfo.startTime = 0;
            traceInfo.finished = true;
        }
        return group;
    }

    /**
     * Example: an entry begun at 1000, paused at 1300, resumed at 2000 and ended at 2100 gets
     * costTime 300 + 100 = 400.
     */
    public static void tracePauseGroup(int groupId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("tracePauseGroup", "(I)V", null, new Object[]{Integer.valueOf(groupId)}) == null) {
            SparseArrayCompat<SparseArrayCompat<TraceInfo>> groups = traceGroups;
            int indexOfKey = groups.indexOfKey(groupId);
            if (indexOfKey >= 0) {
                SparseArrayCompat<TraceInfo> group = groups.valueAt(indexOfKey);
                if (group != null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    for (int i = 0; i < group.size(); i++) {
                        TraceInfo traceInfo = group.valueAt(i);
                        // Only running entries are charged. Setting startTime to 0 without setting
                        // finished lets traceResumeGroup restart them.
                        if (traceInfo.startTime > 0 && !traceInfo.finished) {
                            traceInfo.costTime += uptimeMillis - traceInfo.startTime;
                            traceInfo.startTime = 0;
                        }
                    }
                }
            }
        }
    }

    public static void traceResumeGroup(int groupId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("traceResumeGroup", "(I)V", null, new Object[]{Integer.valueOf(groupId)}) == null) {
            SparseArrayCompat<SparseArrayCompat<TraceInfo>> groups = traceGroups;
            int indexOfKey = groups.indexOfKey(groupId);
            if (indexOfKey >= 0) {
                SparseArrayCompat<TraceInfo> group = groups.valueAt(indexOfKey);
                if (group != null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    for (int i = 0; i < group.size(); i++) {
                        TraceInfo traceInfo = group.valueAt(i);
                        // Finished entries also have startTime 0, so the finished check keeps
                        // ended traces from restarting.
                        if (traceInfo.startTime == 0 && !traceInfo.finished) {
                            traceInfo.startTime = uptimeMillis;
                        }
                    }
                }
            }
        }
    }

    public static TraceInfo traceResume(int id) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("traceResume", "(I)Lcom/alvabex/base/monitor/Trace$Info;", null, new Object[]{Integer.valueOf(id)});
            if (fix != null) {
                return (TraceInfo) fix.value;
            }
        }
        SparseArrayCompat<TraceInfo> group = traceGroups.get((id / 10000) * 10000);
        if (group == null) {
            return null;
        }
        TraceInfo traceInfo = group.get(id);
        if (traceInfo == null) {
            return null;
        }
        // Applies the same rule as traceResumeGroup to one id. Returns null when the id or its
        // group was never begun or the group was already ended.
        if (traceInfo.startTime == 0 && !traceInfo.finished) {
            traceInfo.startTime = SystemClock.uptimeMillis();
        }
        return traceInfo;
    }

    /**
     * Timing record for one id. startTime is the uptime when the current running stretch began, or
     * 0 when paused or ended, and costTime sums all completed stretches.
     */
    public static final class TraceInfo {
        boolean finished;
        public long startTime;
        public long costTime;
    }
}
