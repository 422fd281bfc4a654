/*
 * Moves NotifyService's creation and start handling off the calling thread, using ExecutorHolder's
 * single-thread executor. onCreate submits the inherited onCreate and keeps its Future in
 * preloadFuture. onBind blocks on that Future before calling the inherited onBind, so binding
 * waits until creation has run. onStartCommand queues the inherited onStartCommand on the same
 * executor and returns START_NOT_STICKY at once.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;
import android.os.IBinder;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.NotifyService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class MainProcessNotifyService extends NotifyService {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Static, so it is shared by every instance: each onCreate overwrites it, and onBind waits on
     * whichever Future was stored last.
     */
    public static Future<?> preloadFuture;

    @Override
    public void onCreate() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCreate", "()V", this, new Object[0]) != null) {
            return;
        }
        // onCreate returns before the parent's onCreate has run, and callers that need it finished
        // must wait on preloadFuture.
        preloadFuture = ExecutorHolder.getInstance().getSingleThreadPoolExecutor().submit(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                // The qualified super reaches the parent's onCreate, not this override, which
                // would otherwise submit again.
                MainProcessNotifyService.super.onCreate();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("onBind", "(Landroid/content/Intent;)Landroid/os/IBinder;", this,
                    new Object[]{intent});
            if (result != null) {
                return (IBinder) result.value;
            }
        }
        // wait until the deferred onCreate has finished
        try {
            // Relies on onCreate having set preloadFuture. A failure in the deferred onCreate, or
            // an interruption while waiting, is ignored and binding proceeds.
            preloadFuture.get();
        } catch (ExecutionException | InterruptedException e) {
        }
        return super.onBind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onStart", "(Landroid/content/Intent;I)V", this, new Object[]{intent, startId}) != null) {
            return;
        }
        // Apart from the fixer check this simply delegates to the parent, with nothing deferred.
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("onStartCommand", "(Landroid/content/Intent;II)I", this,
                    new Object[]{intent, flags, startId});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // It uses the same executor that runs the deferred onCreate, not the default pool that the
        // other services in this package use.
        ExecutorHolder.getInstance().getSingleThreadPoolExecutor().execute(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                MainProcessNotifyService.super.onStartCommand(intent, flags, startId);
            }
        });
        // The parent's return value is lost because it runs asynchronously, so the mode is always
        // START_NOT_STICKY unless a fixer supplies one.
        return START_NOT_STICKY;
    }
}
