/*
 * Obtains and caches the process's android.app.ActivityThread object by calling its static
 * currentActivityThread method through reflection. The first non-null result is kept in a static
 * field and returned by later calls without another lookup. If the direct call yields null and the
 * caller is not on the main thread, the lookup is retried on the main looper, and the caller
 * blocks up to five seconds for it. Exceptions are swallowed, so callers must handle a null
 * result.
 */
package com.bytedance.platform.godzilla.common;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.platform.godzilla.utils.MethodUtils;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * @hide
 */
public final class ActivityThreadFinder {
    /**
     * When set, a non-null fix result for currentActivityThread is returned in place of the whole
     * lookup, including the cache.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * The class and the instance are filled lazily under the class lock, and neither is ever
     * cleared.
     */
    static Class activityThreadClass;
    static Object activityThread = null;

    private ActivityThreadFinder() {

    }

    /**
     * description => 获取当前进程可用的活动线程
     */
    public static Object currentActivityThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("currentActivityThread", "()Ljava/lang/Object;", null, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        // This check runs outside the lock, and a second check inside the lock keeps concurrent
        // first callers from each doing the reflective lookup.
        if (activityThread == null) {
            try {
                synchronized (ActivityThreadFinder.class) {
                    if (activityThread == null) {
                        if (activityThreadClass == null) {
                            activityThreadClass = ClassLoaderHelper.forName("android.app.ActivityThread");
                        }

                        activityThread = MethodUtils.invokeStaticMethod(activityThreadClass, "currentActivityThread");
                    }

                    // The main-thread retry is skipped when the caller is already on the main
                    // looper. Blocking there would keep the posted task from ever running.
                    if (activityThread == null &&
                            Looper.myLooper() != Looper.getMainLooper()) {
                        // try to query activity thread in the main thread.
                        final Object lock = new Object();
                        // The done flag covers a task that finishes before the caller reaches
                        // wait. Without it the caller would sit out the full timeout for a notify
                        // it already missed.
                        final boolean[] done = new boolean[1];
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void run() {
                                IFixer fixer = __fixer_ly06__;
                                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                                    return;
                                }
                                try {
                                    activityThread = MethodUtils.invokeStaticMethod(activityThreadClass, "currentActivityThread");
                                } catch (Exception e) {
                                    // ignore it;
                                } finally {
                                    synchronized (lock) {
                                        done[0] = true;
                                        lock.notify();
                                    }
                                }
                            }
                        });

                        if (activityThread == null) {
                            // let's wait for max 5 seconds.
                            synchronized (lock) {
                                try {
                                    if (!done[0]) {
                                        // The wait releases only this lock. The class lock stays
                                        // held, so other callers queue behind this wait of at most
                                        // 5000 ms, then see whatever value the task stored.
                                        lock.wait(5 * 1000);
                                    }
                                } catch (InterruptedException e) {
                                    // ignore.
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Ignore the exception.
            }
        }

        return activityThread;
    }
}
