/*
 * Starts the event reporter when a connectivity-change broadcast arrives and the network is
 * available; null intents, other actions and offline states are ignored.
 */
package com.bytedance.alliance.event.netreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bytedance.alliance.crypto.AllianceUtils;

public class NetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && AllianceUtils.isNetworkAvailable(context)) {
            NetReporter.getInstance(context).start();
        }
    }
}
