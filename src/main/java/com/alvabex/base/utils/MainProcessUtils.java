/*
 * Answers whether the current process is the application's main process, computing the answer once
 * per process and caching it in a static field.
 */
package com.alvabex.base.utils;

import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class MainProcessUtils {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Null until the first call. It is not synchronized, but concurrent first calls compute the
     * same value.
     */
    private static Boolean mainProcess;

    public static boolean isMainProcess() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer == null || (fixerResult = iFixer.fix("isMainProcess", "()Z", null, new Object[0])) == null) {
            if (mainProcess == null) {
                mainProcess = Boolean.valueOf(ProcessUtils.isMainProcess(AbsApplication.getInst()));
            }
            return mainProcess.booleanValue();
        }
        return ((Boolean) fixerResult.value).booleanValue();
    }
}
