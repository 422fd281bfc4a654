/*
 * Startup task that initialises Jato only for test or beta channels or when the Jato switch in
 * AppSettings is on, then sets up its scheduler, raises main-thread priority and preloads boost
 * info.
 */
package com.alvabex.startup.task;

import com.bytedance.common.jato.Jato;
import com.bytedance.common.jato.JatoListener;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.TTExecutors;
import com.alvabex.abclient.specific.base.HostProxy;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.IFixer;

class JatoInitTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;

    public JatoInitTask(boolean preCall) {
        super(preCall);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            // Short-circuit order: the AppSettings switch is read only when neither channel check
            // matches.
            if (HostProxy.getInstance().isTestChannel() || HostProxy.getInstance().isBetaVersionChannel() || AppSettings.inst().mJatoSwitch.enable()) {
                // The listener drops both debug and error info, and Jato is given the normal
                // TTExecutors executor.
                Jato.init(AbsApplication.getAppContext(), Logger.debug(), new JatoListener() {

                    @Override // com.bytedance.common.jato.JatoListener
                    public void onDebugInfo(String info) {
                    }

                    @Override // com.bytedance.common.jato.JatoListener
                    public void onErrorInfo(String info, Throwable th) {
                    }
                }, TTExecutors.getNormalExecutor());
                // These three calls follow init and run only on the same enabled path.
                Jato.initScheduler(8);
                Jato.promoteMainThreadPriority();
                Jato.preloadBoostInfo();
            }
        }
    }
}
