// Stands in for the push SDK's service starter: the push process and its connection are the
// push SDK's, which can't be had here, so a start does nothing.
package com.ss.android.pushmanager.manager;

import android.content.Context;

public final class PushServiceStarter {
    public static void start(Context context) {
    }
}
