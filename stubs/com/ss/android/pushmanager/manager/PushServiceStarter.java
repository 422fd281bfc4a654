// Stands in for the push SDK's service starter: the push process and its connection are the
// push SDK's; here a start is only recorded.
package com.ss.android.pushmanager.manager;

import android.content.Context;

public final class PushServiceStarter {
    private static volatile boolean sStarted;

    private PushServiceStarter() {
    }

    public static void start(Context context) {
        if (context != null) {
            sStarted = true;
        }
    }

    public static boolean isStarted() {
        return sStarted;
    }
}
