/*
 * Startup task that initializes the plugin framework during application creation, passing whether
 * the current process is the main one; a patch hook can replace the whole step.
 */
package com.alvabex.startup.task;

import com.bytedance.frameworks.plugin.XGPluginHelper;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

public class PluginInitOnCreate extends com.bytedance.startup.Task2 {
    /**
     * When set and its fix call returns a non-null result, run skips its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    public PluginInitOnCreate(boolean isRunOnMainThread) {
        super(isRunOnMainThread);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        XGPluginHelper.initOnCreate(BaseApplication.getInst().isMainProcess());
    }
}
