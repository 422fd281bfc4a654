// Stands in for the vendor push channel's (Umeng) message intent service: a plain service with no push connection.
package com.umeng.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UmengIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
