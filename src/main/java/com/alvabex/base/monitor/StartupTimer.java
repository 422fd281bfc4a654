/*
 * Holds timings for app start-up phases, the first feed and the first picture in static fields,
 * each starting at -1 until a setter records a value. Most setters are instance methods reached
 * through the single instance, while getTotalTime and setFirstPictureTime are static. All of them
 * read or write the same static fields, so the instance carries no state of its own. Every setter
 * and getTotalTime first offer the call to the __fixer_ly06__ hook and skip their own read or
 * write when it returns non-null. getFirstFeedCostTime does not consult the hook.
 */
package com.alvabex.base.monitor;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class StartupTimer {
    private static volatile IFixer __fixer_ly06__;
    public static final StartupTimer instance = new StartupTimer();
    /**
     * -1 means no value has been recorded yet, and getTotalTime returns it unchanged in that case.
     */
    private static long totalTime = -1;
    private static long periodApplication = -1;
    private static long periodAppToSplash = -1;
    private static long periodSplashMainCreate = -1;
    private static long periodMainActivity = -1;
    private static long periodFeedDrawn = -1;
    private static long firstFeedCostTime = -1;
    private static long firstPictureTime = -1;
    private static String prefix = "";

    /**
     * Private, so the public instance is the only way to reach the instance setters.
     */
    private StartupTimer() {
    }

    public static long getTotalTime() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTotalTime", "()J", null, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return totalTime;
    }

    /**
     * Stores the value as given, with no range check, so a later call overwrites an earlier one.
     */
    public final void setTotalTime(long time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTotalTime", "(J)V", this, new Object[]{Long.valueOf(time)}) == null) {
            totalTime = time;
        }
    }

    public final void setPeriodApplication(long time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPeriodApplication", "(J)V", this, new Object[]{Long.valueOf(time)}) == null) {
            periodApplication = time;
        }
    }

    public final void setPeriodAppToSplash(long time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPeriodAppToSplash", "(J)V", this, new Object[]{Long.valueOf(time)}) == null) {
            periodAppToSplash = time;
        }
    }

    public final void setPeriodSplashMainCreate(long time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPeriodSplashMainCreate", "(J)V", this, new Object[]{Long.valueOf(time)}) == null) {
            periodSplashMainCreate = time;
        }
    }

    public final void setPeriodMainActivity(long time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPeriodMainActivity", "(J)V", this, new Object[]{Long.valueOf(time)}) == null) {
            periodMainActivity = time;
        }
    }

    public final void setPeriodFeedDrawn(long time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPeriodFeedDrawn", "(J)V", this, new Object[]{Long.valueOf(time)}) == null) {
            periodFeedDrawn = time;
        }
    }

    /**
     * Reads the field directly without offering the call to the hook, and returns -1 until
     * setFirstFeedCostTime runs.
     */
    public final long getFirstFeedCostTime() {
        return firstFeedCostTime;
    }

    public final void setFirstFeedCostTime(long time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFirstFeedCostTime", "(J)V", this, new Object[]{Long.valueOf(time)}) == null) {
            firstFeedCostTime = time;
        }
    }

    /**
     * Static, unlike the other setters, but it writes the same kind of shared static field.
     */
    public static void setFirstPictureTime(long time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFirstPictureTime", "(J)V", null, new Object[]{Long.valueOf(time)}) == null) {
            firstPictureTime = time;
        }
    }
}
