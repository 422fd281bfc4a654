/*
 * Reports whether the caller is Android's main thread by comparing its Looper with the main
 * Looper; Task2 and TaskGraph use it to choose scheduling paths and to require that graphs with UI
 * tasks start there.
 */
package com.bytedance.startup;

import android.os.Looper;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ThreadUtils {
    private static volatile IFixer __fixer_ly06__;

    public static boolean isUIThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            String str = "isUIThread";
            FixerResult fix = fixer.fix(str, "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Looper mainLooper = Looper.getMainLooper();
        // Threads without a Looper, such as plain pool threads, get null here and so count as off
        // the main thread.
        Looper myLooper = Looper.myLooper();
        boolean onMainThread = true;
        if (mainLooper != myLooper) {
            onMainThread = false;
        }
        return onMainThread;
    }
}
