/*
 * Startup task that does no setup in run itself and instead hands a Runnable to DeferredInit. When
 * that runnable fires, delayInit logs the process name in debug builds and, in the main process,
 * copies the animation interval setting into AnimationConfig.
 */
package com.alvabex.startup.task;

import com.bytedance.common.utility.Logger;
import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.commonui.uikit.dialog2.AnimationConfig;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.newmedia.app.DeferredInit;

class AppDelayInitTask extends Task2 {
    private static volatile IFixer sFixer;
    private boolean mainProcess = ProcessUtils.isMainProcess();
    /**
     * Both process fields are fixed at construction and are read later, whenever the deferred
     * runnable calls delayInit.
     */
    private String processName = ProcessUtils.getProcessName();

    public AppDelayInitTask(boolean uiTask) {
        super(uiTask);
    }

    protected void delayInit() {
        if (sFixer == null || sFixer.fix("delayInit", "()V", this, new Object[0]) == null) {
            if (Logger.debug()) {
                Logger.d("Launch", "Application.delayInit: processName = " + this.processName);
            }
            if (this.mainProcess) {
                // Only the main process applies the interval; other processes keep
                // AnimationConfig's existing value.
                AnimationConfig.animationInterval = ((Integer) AppSettings.inst().mAnimationIntervals.get()).intValue();
            }
            boolean mainProcess = this.mainProcess;
        }
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            // prepare only receives the runnable; when it runs is up to DeferredInit.
            DeferredInit.getInstance().prepare(new Runnable() {
                private static volatile IFixer sFixer;

                @Override
                public void run() {
                    if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
                        AppDelayInitTask.this.delayInit();
                    }
                }
            });
        }
    }
}
