package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.umeng.message.UmengIntentService;

/**
 * Defers UmengIntentService's onStartCommand to ExecutorHolder's default pool. The override queues
 * one task that calls the inherited onStartCommand with the original intent, flags and start id,
 * and it reports START_NOT_STICKY to the caller immediately.
 */
public class MainProcessUmengIntentService extends UmengIntentService {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A non-null fixer result is unboxed and returned, so no background task is queued.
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
                // The qualified super call runs the parent's onStartCommand for the enclosing
                // service instead of this override.
                MainProcessUmengIntentService.super.onStartCommand(intent, flags, startId);
            }
        });
        // The parent's own start mode is discarded, since it is computed only after this method
        // returns.
        return START_NOT_STICKY;
    }

}
