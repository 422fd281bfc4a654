/*
 * Hands MsgDistributeService's onStartCommand to ExecutorHolder's default pool. The override
 * queues a task that calls the inherited method with the received intent, flags and start id, and
 * it reports START_NOT_STICKY without waiting for the task.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.taobao.accs.data.MsgDistributeService;

public class MainProcessMsgDistributeService extends MsgDistributeService {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A non-null fixer result is returned as the start mode, and the inherited handling is
        // then never queued.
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
                // The qualified super call runs the parent's onStartCommand for the outer service
                // rather than this override.
                MainProcessMsgDistributeService.super.onStartCommand(intent, flags, startId);
            }
        });
        // The parent's start mode is never seen, because it is produced after this method has
        // returned.
        return START_NOT_STICKY;
    }
}
