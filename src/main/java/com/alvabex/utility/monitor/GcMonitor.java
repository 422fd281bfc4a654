/*
 * Reports garbage collections through a GcWatcher that is held only by a weak reference. When the
 * collector clears it, its finalizer records the time, runs every registered Runnable and arms a
 * fresh watcher for the next cycle. sGcWatchers is shared between callers and the finalizer thread
 * and is guarded by locking on itself. Each method first offers the call to __fixer_ly06__ and
 * runs its own body only when that is unset or returns null.
 */
package com.alvabex.utility.monitor;

import android.os.SystemClock;

import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class GcMonitor {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Uptime in milliseconds of the last observed collection; it stays 0 until the first watcher
     * is finalized.
     */
    static long sLastGcTime;
    /**
     * Nothing else holds this GcWatcher, so it becomes collectable at once.
     */
    static WeakReference<GcWatcher> sGcWatcher = new WeakReference<>(new GcWatcher());
    static final ArrayList<Runnable> sGcWatchers = new ArrayList<>();

    // Only weakly reachable; its finalizer runs on each GC and re-arms itself
    static final class GcWatcher {
        private static volatile IFixer __fixer_ly06__;

        GcWatcher() {
        }

        @Override
        protected void finalize() throws Throwable {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("finalize", "()V", this, new Object[0]) == null) {
                GcMonitor.sLastGcTime = SystemClock.uptimeMillis();
                synchronized (GcMonitor.sGcWatchers) {
                    try {
                        // Iterates over a copy, so a Runnable that adds or removes watchers while
                        // running does not change the list being walked.
                        Iterator<Runnable> it = new ArrayList<>(GcMonitor.sGcWatchers).iterator();
                        while (it.hasNext()) {
                            Runnable next = it.next();
                            if (next != null) {
                                next.run();
                            }
                        }
                    } finally {
                        // Sits in finally so that a throwing Runnable still leaves a watcher armed
                        // for the next collection.
                        GcMonitor.sGcWatcher = new WeakReference<>(new GcWatcher());
                    }
                }
            }
        }
    }

    public static long getLastGcTime() {
        return sLastGcTime;
    }

    /**
     * Empty; calling it forces class initialization, which creates the first watcher.
     */
    public static void loadClass() {
    }

    public static void addGcWatcher(Runnable runnable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addGcWatcher", "(Ljava/lang/Runnable;)V", null, new Object[]{runnable}) == null) {
            synchronized (sGcWatchers) {
                // Null is ignored, so the finalizer's loop never receives one from here.
                if (runnable != null) {
                    sGcWatchers.add(runnable);
                }
            }
        }
    }

    public static void removeGcWatcher(Runnable runnable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("removeGcWatcher", "(Ljava/lang/Runnable;)V", null, new Object[]{runnable}) == null) {
            synchronized (sGcWatchers) {
                // Removes only the first matching entry, so a Runnable added twice needs two
                // removals.
                sGcWatchers.remove(runnable);
            }
        }
    }
}
