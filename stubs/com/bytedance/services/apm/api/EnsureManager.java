// Stands in for the monitoring SDK's EnsureManager (com.bytedance.services.apm.api): the "should
// not happen" report. It hands each case to the ensure service the crash SDK installs at its
// start (setEnsure); before that the case goes to android.util.Log.
package com.bytedance.services.apm.api;

import android.util.Log;

public final class EnsureManager {
    /** The service that records a case: a throwable (or null) and a message (or null). */
    public interface IEnsure {
        void ensureNotReachHere(Throwable throwable, String message);
    }

    private static volatile IEnsure sEnsure;

    public static void setEnsure(IEnsure ensure) {
        sEnsure = ensure;
    }

    public static void ensureNotReachHere(String message) {
        report(null, message);
    }

    public static void ensureNotReachHere(Throwable throwable) {
        report(throwable, throwable == null ? null : throwable.getMessage());
    }

    public static void ensureNotReachHere(Throwable throwable, String message) {
        report(throwable, message);
    }

    private static void report(Throwable throwable, String message) {
        IEnsure ensure = sEnsure;
        if (ensure != null) {
            ensure.ensureNotReachHere(throwable, message);
        } else {
            Log.w("EnsureManager", String.valueOf(message), throwable);
        }
    }
}
