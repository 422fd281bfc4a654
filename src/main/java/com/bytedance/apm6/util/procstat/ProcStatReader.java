/*
 * Reports whether /proc/stat exists and is readable, checking the file system once and caching the
 * answer for later calls.
 */
package com.bytedance.apm6.util.procstat;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;

public class ProcStatReader {
    private static volatile IFixer __fixer_ly06__;
    private static long lastCheckTime = -1;
    /**
     * 0 means not yet checked, 1 readable, 2 not readable; once set to 1 or 2 it is never reset,
     * so a file that becomes readable later still reports false.
     */
    private static int readState = 0;

    public static boolean isProcStatCanRead() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isProcStatCanRead", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        if (readState == 0) {
            File file = new File("/proc/stat");
            if (!file.exists() || !file.canRead()) {
                readState = 2;
                return false;
            } else {
                readState = 1;
                return true;
            }
        } else if (readState == 1) {
            return true;
        }
        return false;
    }
}
