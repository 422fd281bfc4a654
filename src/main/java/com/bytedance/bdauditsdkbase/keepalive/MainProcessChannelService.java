/*
 * Moves ChannelService's start handling off the main thread. onStartCommand passes the intent,
 * flags and start id to ExecutorHolder's default pool, where the inherited onStartCommand runs
 * later, and returns START_NOT_STICKY straight away.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.content.Intent;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.taobao.accs.ChannelService;

public class MainProcessChannelService extends ChannelService {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // If a fixer is set and gives a non-null result, that value is returned as the start mode
        // and nothing is queued.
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
                // The qualified super call reaches the parent's onStartCommand for the outer
                // service, not this override, so the task does not queue itself again.
                MainProcessChannelService.super.onStartCommand(intent, flags, startId);
            }
        });
        // The parent's own return value is lost because it runs after this method returns, so the
        // service always reports non-sticky here.
        return START_NOT_STICKY;
    }

}
