/*
 * Runs each Runnable given to a on TTExecutors' normal executor, unless __fixer_ly06__ first gives
 * a non-null result for the call.
 */
package com.alvabex.share.bridge;

import com.bytedance.common.utility.concurrent.TTExecutors;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShareExecutor implements com.bytedance.ug.sdk.share.api.a.b {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void a(Runnable command) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("execute", "(Ljava/lang/Runnable;)V", this, new Object[]{command}) != null) {
            return;
        }
        TTExecutors.getNormalExecutor().execute(command);
    }
}
