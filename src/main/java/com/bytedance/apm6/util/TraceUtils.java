/*
 * Gates android.os.Trace section calls on production mode and API 18 or later, after the hook
 * check.
 */
package com.bytedance.apm6.util;

import android.os.Build;
import android.os.Trace;

import com.veldavia.builddependencies.fixer.IFixer;

public class TraceUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Both methods use the same gate, so each begin skipped under that gate is matched by a
     * skipped end.
     */
    public static void endSection() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("endSection", "()V", null, new Object[0]) != null) {
            return;
        }
        if (AppEnvironment.isProductionMode() && Build.VERSION.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    public static void beginSection(String sectionName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("beginSection", "(Ljava/lang/String;)V", null, new Object[]{sectionName}) != null) {
            return;
        }
        if (AppEnvironment.isProductionMode() && Build.VERSION.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }
}
