// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the receiver the carrier SDK registers to follow
// SIM and connectivity changes (a registers, b unregisters).
package com.bytedance.sdk.account.platform.onekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class SimStateReceive extends BroadcastReceiver {
    private static SimStateReceive registered;

    public static synchronized void a(Context context) {
        if (registered == null && context != null) {
            registered = new SimStateReceive();
            context.registerReceiver(registered, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void b(Context context) {
        if (registered != null && context != null) {
            context.unregisterReceiver(registered);
            registered = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
