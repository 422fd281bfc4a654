/*
 * Runs a periodic ANR check on a background thread. The constructor posts a runnable to the
 * default handler with a five-second delay. That runnable starts a thread that sleeps for the
 * configured interval, calls startCheck on the manager, and stores the time in a static field,
 * looping until stop sets the disable flag. isRunning reads that shared timestamp.
 */
package com.bytedance.crash.anr;

import android.os.SystemClock;

import com.bytedance.crash.NpthBus;
import com.bytedance.crash.runtime.NpthHandlerThread;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ANRThread {

    private static volatile IFixer __fixer_ly06__;
    final ANRManager mANRMonitorManager;
    static long sLastCheckTime;
    /**
     * Volatile so the value written by stop is seen by the loop thread, which checks it only after
     * each sleep.
     */
    volatile boolean mDisable;

    private final Runnable mManuelOnceAnr = new Runnable() {

        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {

            FixerResult fixerResult = null;
            // When the static fixer is set and returns a result, the method returns without
            // running its own body.
            if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("run", "()V", this, new Object[0])) != null) {
                return;
            }

            if (mDisable) {
                return ;
            }
            Thread childThread = new Thread(){

                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {

                    FixerResult fixerResult = null;
                    if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("run", "()V", this, new Object[0])) != null) {
                        return;
                    }
                    super.run();

                    while (true) {
                        // The sleep comes before the check, so the first check runs one interval
                        // after the thread starts.
                        SystemClock.sleep(NpthBus.getConfigManager().getDefaultAnrCheckInterval());

                        if (mDisable) {
                            break;
                        }

                        mANRMonitorManager.startCheck();
                        sLastCheckTime = SystemClock.uptimeMillis();
                    }

                }
            };
            childThread.start();

        }
    };

    ANRThread(ANRManager anrManager) {
        mANRMonitorManager = anrManager;
        // The periodic check thread is started after a short delay.
        NpthHandlerThread.getDefaultHandler().postDelayed(mManuelOnceAnr, 5 * 1000);
    }

    public static boolean isRunning() {

        FixerResult fixerResult = null;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("isRunning", "()Z", null, new Object[0])) != null) {
            return (boolean) fixerResult.value;
        }

        // Example: last check at 100000 ms and now 114000 gives 14000, so true; at 116000 it is
        // false. Before any check the timestamp is 0.
        return SystemClock.uptimeMillis() - sLastCheckTime <= 15 * 1000;
    }

    public void rePostWhenCrash() {

        FixerResult fixerResult = null;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("rePostWhenCrash", "()V", this, new Object[0])) != null) {
            return;
        }

        if (mDisable) {
            return ;
        }


    }

    public void stop() {

        FixerResult fixerResult = null;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("stop", "()V", this, new Object[0])) != null) {
            return;
        }

        // If the delayed runnable has not run yet, it sees this flag and starts no thread.
        mDisable = true;

    }
}
