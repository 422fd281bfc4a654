// Stands in for the push SDK's websocket channel service: a plain service with no connection behind it.
package com.bytedance.common.wschannel.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WsChannelService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
