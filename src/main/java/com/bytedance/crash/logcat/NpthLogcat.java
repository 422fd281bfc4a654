/*
 * Unless a fixer handles init, checks the component's bundled native library and registers its SDK
 * version with NpthApi.
 */
package com.bytedance.crash.logcat;

import com.bytedance.crash.NpthApi;
import com.veldavia.builddependencies.fixer.IFixer;

public class NpthLogcat {
    private static volatile IFixer __fixer_ly06__;

    public static void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "()V", null, new Object[0]) == null) {
            NpthApi.checkInnerSoFile("npth_logcat");
            NpthApi.registerSDKVersion("npth_logcat", "0.0.1");
        }
    }
}
