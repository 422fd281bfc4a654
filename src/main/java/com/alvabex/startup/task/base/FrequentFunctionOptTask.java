/*
 * A startup task that, when run, switches on the frequent-function optimisation flag held as a
 * static field on each of two classes, unless an installed fixer returns a result first.
 */
package com.alvabex.startup.task.base;

import com.bytedance.startup.Task2;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

public final class FrequentFunctionOptTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public FrequentFunctionOptTask(boolean isMainTask) {
        super(isMainTask);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        BaseApplication.sFrequentFunctionOptEnable = true;
        XGUIUtils.sFrequentFunctionOptEnable = true;
    }
}
