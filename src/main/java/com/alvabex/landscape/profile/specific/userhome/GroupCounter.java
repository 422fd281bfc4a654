/*
 * Keeps one static group count behind a singleton: setGroupCnt stores a value and getGroupCnt
 * reads it back. Each method first defers to __fixer_ly06__ when that field is set.
 */
package com.alvabex.landscape.profile.specific.userhome;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class GroupCounter {
    private static volatile IFixer __fixer_ly06__;
    public static final GroupCounter INSTANCE = new GroupCounter();

    private GroupCounter() {
    }

    public final int getGroupCnt() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getGroupCnt", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return groupCnt;
    }

    public final void setGroupCnt(int count) {
        IFixer iFixer = __fixer_ly06__;
        // The store is skipped when the fix call returns a non-null result, so the count keeps its
        // old value in that case.
        if (iFixer == null || iFixer.fix("setGroupCnt", "(I)V", this, new Object[]{Integer.valueOf(count)}) == null) {
            groupCnt = count;
        }
    }

    /**
     * Static, so every caller of INSTANCE shares this value; it reads 0 until setGroupCnt runs.
     */
    private static int groupCnt;
}
