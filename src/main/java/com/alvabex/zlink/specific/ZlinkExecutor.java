/*
 * Adapter that runs IExecutor tasks through ThreadPlus.submitRunnable. When the volatile IFixer
 * field is set and its fix call returns a non-null result for this instance, the runnable is not
 * submitted here.
 */
package com.alvabex.zlink.specific;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ZlinkExecutor implements IExecutor {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void execute(Runnable command) {
        IFixer proxy = __fixer_ly06__;
        if (proxy != null && (proxy.fix("execute", "(Ljava/lang/Runnable;)V", this, new Object[]{command}) != null)) {
            return;
        }
        ThreadPlus.submitRunnable(command);
    }
}
