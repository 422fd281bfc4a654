package com.alvabex.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.lang.ref.WeakReference;

/**
 * Keeps downloads alive in service mode; the work is DownloadServiceHandler's.
 */
public class DownloadService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager.inst().getDownloadServiceHandler().setDownloadService(new WeakReference<Service>(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager.inst().getDownloadServiceHandler().onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return DownloadManager.inst().getDownloadServiceHandler().onBind(intent);
    }

    @Override
    public void onDestroy() {
        DownloadManager.inst().getDownloadServiceHandler().onDestroy();
        DownloadManager.inst().getDownloadServiceHandler().setDownloadService(null);
        super.onDestroy();
    }
}
