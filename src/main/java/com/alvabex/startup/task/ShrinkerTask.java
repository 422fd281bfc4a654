/*
 * Startup task that calls Shrinker.doShrink once per run() call. It does so only when the
 * mVMShrinkEnabled app setting is enabled and no fixer result has taken over.
 */
package com.alvabex.startup.task;

import com.bytedance.common.jato.shrinker.Shrinker;
import com.bytedance.startup.Task2;
import com.alvabex.base.appsetting.AppSettings;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShrinkerTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) && AppSettings.inst().mVMShrinkEnabled.enable()) {
            Shrinker.getInstance().doShrink();
        }
    }
}
