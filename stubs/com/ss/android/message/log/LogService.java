// Stands in for the push SDK's log upload service: a plain service that uploads nothing.
package com.ss.android.message.log;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LogService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
