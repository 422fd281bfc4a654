/*
 * Holds one process-wide ANRManager behind a lazily created singleton and forwards monitor start,
 * monitor stop and callback registration to it. getInstance must be called before the other
 * methods, and the Context from the first call that builds the instance is the only one used, with
 * later contexts ignored. Each method first checks the static __fixer_ly06__ hook and, when it
 * returns a non-null result, uses that result instead of running its body.
 */
package com.bytedance.crash.anr;

import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class CrashANRHandler {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile CrashANRHandler sIns;
    private final ANRManager mAnrManager;

    public static CrashANRHandler getInstance(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getInstance", "(Landroid/content/Context;)Lcom/bytedance/crash/anr/CrashANRHandler;", null, new Object[]{context});
            if (result != null) {
                // The hook's value is cast and returned, bypassing the singleton entirely.
                return (CrashANRHandler) result.value;
            }
        }
        if (sIns == null) {
            synchronized (CrashANRHandler.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (sIns == null) {
                    sIns = new CrashANRHandler(context);
                }
            }
        }
        return sIns;
    }

    private CrashANRHandler(Context context) {
        this.mAnrManager = new ANRManager(context);
    }

    public void startAnrMonitor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startAnrMonitor", "()V", this, new Object[0]) == null) {
            this.mAnrManager.startMonitorAnr();
        }
    }

    public void addAnrDataCallback(AnrDataCallback anrDataCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addAnrDataCallback", "(Lcom/bytedance/crash/anr/AnrDataCallback;)V", this, new Object[]{anrDataCallback}) == null) {
            // Delegates to ANRManager, whose handling of duplicates or null is not decided here.
            this.mAnrManager.addAnrDataCallback(anrDataCallback);
        }
    }

    public ANRManager getAnrManager() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getAnrManager", "()Lcom/bytedance/crash/anr/ANRManager;", this, new Object[0]);
            if (result != null) {
                return (ANRManager) result.value;
            }
        }
        return this.mAnrManager;
    }

    public void stopMonitorANR() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stopMonitorANR", "()V", this, new Object[0]) == null) {
            this.mAnrManager.endMonitorAnr();
        }
    }
}
