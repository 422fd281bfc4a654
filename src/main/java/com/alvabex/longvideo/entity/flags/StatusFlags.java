/*
 * Static bit-mask helpers over a long flags word: one sets or clears bits, and two test them. Each
 * method first offers its arguments to __fixer_ly06__ and returns the fix result if one comes
 * back.
 */
package com.alvabex.longvideo.entity.flags;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class StatusFlags {
    private static volatile IFixer __fixer_ly06__;

    public StatusFlags() {
    }

    public static long setStatus(long flags, long status, boolean set) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setStatus", "(JJZ)J", null, new Object[]{Long.valueOf(flags), Long.valueOf(status), Boolean.valueOf(set)});
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        // status ^ -1 is the bitwise complement, so clearing keeps every other bit: flags 0b1010
        // with status 0b0010 and set false gives 0b1000.
        return set ? flags | status : flags & (status ^ -1);
    }

    public static boolean hasStatus(long flags, long status) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("hasStatus", "(JJ)Z", null, new Object[]{Long.valueOf(flags), Long.valueOf(status)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // True only if every bit of status is set in flags, so a status of 0 always yields true.
        return (flags & status) == status;
    }

    public static boolean isEnable(long flags, long status) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isEnable", "(JJ)Z", null, new Object[]{Long.valueOf(flags), Long.valueOf(status)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // True when none of status's bits are set in flags, which for a single bit is the opposite
        // answer to hasStatus.
        return (flags & status) == 0;
    }
}
