/*
 * Moves WsChannelService's creation and start handling onto ExecutorHolder's single-thread
 * executor. onCreate submits the inherited onCreate and stores the Future in initFuture. onBind
 * waits on initFuture before calling the inherited onBind, so a bind never sees the service before
 * its deferred creation has run. onStartCommand queues the inherited onStartCommand on that same
 * executor and returns START_NOT_STICKY.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;
import android.os.IBinder;

import com.bytedance.common.wschannel.server.WsChannelService;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class MainProcessWsChannelService extends WsChannelService {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Per-instance Future of the deferred parent onCreate. It is set only by onCreate, and onBind
     * depends on it.
     */
    Future<?> initFuture;

    @Override
    public void onCreate() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCreate", "()V", this, new Object[0]) != null) {
            return;
        }
        // The parent's onCreate has not necessarily run when this method returns, and anything
        // that needs it finished waits on initFuture.
        initFuture = ExecutorHolder.getInstance().getSingleThreadPoolExecutor().submit(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                // The qualified super targets the parent's onCreate, so the task does not resubmit
                // itself.
                MainProcessWsChannelService.super.onCreate();
            }
        });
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
        ExecutorHolder.getInstance().getSingleThreadPoolExecutor().execute(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                // It runs on the same executor as the deferred onCreate.
                MainProcessWsChannelService.super.onStartCommand(intent, flags, startId);
            }
        });
        // The start mode the parent would return cannot be used, because that call happens later
        // on the executor.
        return START_NOT_STICKY;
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
            // A failure inside the deferred onCreate, or an interruption while waiting, is
            // swallowed, and binding continues with the parent's onBind.
            initFuture.get();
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
        // This only delegates to the parent after the fixer check, and nothing is deferred.
        super.onStart(intent, startId);
    }
}
