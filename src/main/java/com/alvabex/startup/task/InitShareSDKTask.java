/*
 * Startup task that calls ShareSDKInitializer.initShareSDK on each run, unless a fixer returns a
 * non-null result for run; the constructor flag goes to Task2 unchanged.
 */
package com.alvabex.startup.task;

import com.alvabex.base.clipboard.ShareSDKInitializer;
import com.veldavia.builddependencies.fixer.IFixer;

class InitShareSDKTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;

    public InitShareSDKTask(boolean preCall) {
        super(preCall);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            ShareSDKInitializer.initShareSDK();
        }
    }
}
