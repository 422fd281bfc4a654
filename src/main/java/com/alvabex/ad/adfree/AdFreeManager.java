/*
 * Decides whether ad-free mode is active by comparing the current time with a start time read from
 * AdSpHelper key "d_t" and an end time derived from the dependency's free duration. Both times are
 * computed on the first call and cached in static fields for later calls. A non-null fixer result
 * replaces the check.
 */
package com.alvabex.ad.adfree;

import com.alvabex.ad.AdDependHolder;
import com.alvabex.ad.depend.AdInfo;
import com.alvabex.ad.log.AdSpHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AdFreeManager {
    private static volatile IFixer __fixer_ly06__;
    public static final AdFreeManager INSTANCE = new AdFreeManager();
    /**
     * -1 marks the times as not yet loaded, which triggers the first-call read.
     */
    private static long startTime = -1;
    private static long endTime = -1;

    private AdFreeManager() {
    }

    public final boolean isAdFreeType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAdFreeType", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }

        long currentTime = System.currentTimeMillis();

        // 首次调用时从存储中读取时间并计算结束时间
        if (startTime < 0 || endTime < 0) {
            startTime = AdSpHelper.INSTANCE.getLong("d_t", 0L);
            AdInfo depend = AdDependHolder.Companion.getAdDepend();
            if (depend != null) {
                // The duration is in seconds, so 60 puts the end 60000 ms after now.
                endTime = currentTime + depend.getFreeDuration() * 1000;
            } else {
                endTime = startTime;
            }
        }

        // True only when now is at or before the start and the end is not before it. A stored 0
        // always gives false, because now exceeds 0.
        if (currentTime > startTime || endTime < startTime) {
            if (startTime > endTime) {
                AdSpHelper.INSTANCE.setLong("d_t", 0L);
                startTime = 0;
            }
            return false;
        }
        return true;
    }
}
