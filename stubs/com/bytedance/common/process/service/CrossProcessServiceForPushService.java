// Stands in for the push SDK's cross-process service: a plain service with no connection behind it.
package com.bytedance.common.process.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CrossProcessServiceForPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
