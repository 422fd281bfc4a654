package com.bytedance.alliance.base.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bytedance.alliance.push.AllianceLog;

/**
 * The connection a service is bound with when it can't be started from the background (API 26+).
 * Binding is only there to start the service; with unbind set the binding is dropped once it
 * connected.
 */
public class WakeUpServiceConnection implements ServiceConnection {
    private final Intent intent;
    private final boolean unbind;
    private final Context context;

    public WakeUpServiceConnection(Intent intent, boolean unbind, Context context) {
        this.intent = intent;
        this.unbind = unbind;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AllianceLog.logDebug("BDAlliance", "WakeUpServiceConnection connected " + intent);
        if (unbind) {
            try {
                context.unbindService(this);
            } catch (Throwable th) {
                AllianceLog.logError("BDAlliance", "WakeUpServiceConnection unbind error", th);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AllianceLog.logDebug("BDAlliance", "WakeUpServiceConnection disconnected " + intent);
    }
}
