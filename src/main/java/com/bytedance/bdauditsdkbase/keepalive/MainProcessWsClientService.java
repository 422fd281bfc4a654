/*
 * Defers WsClientService's creation and start handling to ExecutorHolder's single-thread executor.
 * onCreate submits the inherited onCreate and keeps its Future in initFuture. onBind blocks on
 * that Future before returning the parent's binder, and onStartCommand queues the inherited
 * onStartCommand on the same executor while answering START_NOT_STICKY at once.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;
import android.os.IBinder;

import com.bytedance.common.wschannel.client.WsClientService;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class MainProcessWsClientService extends WsClientService {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Holds the Future of the deferred parent onCreate for this instance, and onBind requires that
     * onCreate has assigned it.
     */
    Future<?> initFuture;

    @Override
    public void onCreate() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCreate", "()V", this, new Object[0]) != null) {
            return;
        }
        // This method returns before the parent's onCreate runs, so creation finishes later on the
        // executor thread.
        initFuture = ExecutorHolder.getInstance().getSingleThreadPoolExecutor().submit(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                // The qualified super call runs the parent's onCreate rather than this override.
                MainProcessWsClientService.super.onCreate();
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
        // It shares the executor with the deferred onCreate, unlike the services that use the
        // default pool.
        ExecutorHolder.getInstance().getSingleThreadPoolExecutor().execute(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                MainProcessWsClientService.super.onStartCommand(intent, flags, startId);
            }
        });
        // The parent's own start mode is dropped because it runs asynchronously.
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
            // Binding waits for the deferred creation, and an ExecutionException or interruption
            // is ignored before the parent's onBind is called.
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
        // Apart from the fixer check, this hands the call straight to the parent.
        super.onStart(intent, startId);
    }
}
