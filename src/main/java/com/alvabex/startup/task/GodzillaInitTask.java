/*
 * Startup task that builds a Godzilla instance for the application with three sysopt plugins,
 * initialises and starts it, and on API level 19 devices also starts a separate ThreadPlus that
 * runs the Dalvik deadlock optimizer and enables SysOptimizer hooks.
 */
package com.alvabex.startup.task;

import android.os.Build;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.sysoptimizer.DvmDeadLockOptimizer;
import com.bytedance.sysoptimizer.SysOptimizer;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

class GodzillaInitTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;
    /**
     * Captured when the task is constructed and reused by the background thread below.
     */
    BaseApplication application = ((BaseApplication) BaseApplication.getInst());

    public GodzillaInitTask(boolean preCall) {
        super(preCall);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            com.bytedance.platform.godzilla.Godzilla.Builder builder = new com.bytedance.platform.godzilla.Godzilla.Builder(this.application);
            builder.plugin(new com.bytedance.platform.godzilla.sysopt.b());
            builder.plugin(new com.bytedance.platform.godzilla.sysopt.a());
            builder.plugin(new com.bytedance.platform.godzilla.sysopt.c());
            // All plugins are added before build; init and start happen on the thread running this
            // task.
            com.bytedance.platform.godzilla.Godzilla.init(builder.build()).start();
            // Only exactly API 19; the extra work runs on its own ThreadPlus, started rather than
            // run inline, so this task does not wait for it.
            if (Build.VERSION.SDK_INT == 19) {
                new ThreadPlus() {
                    private static volatile IFixer fixerRef;

                    public void run() {
                        IFixer iFixer = fixerRef;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            DvmDeadLockOptimizer.optimize(GodzillaInitTask.this.application);
                            SysOptimizer.hookOptimizerEnable();
                        }
                    }
                }.start();
            }
        }
    }
}
