/*
 * Runs CrossProcessServiceForPushService's onStartCommand on ExecutorHolder's default pool instead
 * of the calling thread. The override queues a task that later calls the inherited method with the
 * same intent, flags and start id, and it returns START_NOT_STICKY without waiting for that task.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;

import com.bytedance.common.process.service.CrossProcessServiceForPushService;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class MainProcessCrossProcessServiceForPushService extends CrossProcessServiceForPushService {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A non-null fixer result replaces the whole method, including the queued work, and is
        // unboxed as the start mode.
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
                // The task checks its own fixer first, and a non-null result means the inherited
                // call is skipped.
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                MainProcessCrossProcessServiceForPushService.super.onStartCommand(intent, flags, startId);
            }
        });
        // Whatever start mode the parent would have chosen is discarded, because the parent runs
        // only after this value has been returned.
        return START_NOT_STICKY;
    }

}
