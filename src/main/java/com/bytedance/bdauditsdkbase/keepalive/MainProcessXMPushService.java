/*
 * Runs XMPushService's onStartCommand on ExecutorHolder's default pool. The override queues one
 * task that calls the inherited method with the received intent, flags and start id, and it
 * returns START_NOT_STICKY without waiting.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.xiaomi.push.service.XMPushService;

public class MainProcessXMPushService extends XMPushService {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // When the fixer returns a result, that integer becomes the start mode and nothing is
        // queued.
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
                // The qualified super reaches the parent's onStartCommand for the outer service,
                // so the task does not loop back into this override.
                MainProcessXMPushService.super.onStartCommand(intent, flags, startId);
            }
        });
        // The parent's return value is unavailable here because the parent runs only after this
        // method returns.
        return START_NOT_STICKY;
    }

}
