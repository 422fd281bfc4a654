/*
 * Defers LogService's start handling to ExecutorHolder's default pool. Each onStartCommand queues
 * one task that later invokes the inherited onStartCommand with the original arguments, while the
 * caller receives START_NOT_STICKY at once.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.log.LogService;

public class MainProcessLogService extends LogService {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // When a fixer is present and returns a result, that integer is returned and no background
        // task is created.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("onStartCommand", "(Landroid/content/Intent;II)I", this,
                    new Object[]{intent, flags, startId});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        ExecutorHolder.getInstance().getDefaultThreadPoolExecutor().execute(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                // The qualified super targets the parent implementation of the enclosing service,
                // so this task does not call back into the override.
                MainProcessLogService.super.onStartCommand(intent, flags, startId);
            }
        });
        // The parent runs only later on the pool, so its return value cannot be used here.
        return START_NOT_STICKY;
    }

}
