/*
 * Startup task that initialises the anti-addiction config either at once or after a delay. When
 * the service says the anti-addiction dialog should show, run calls executeAnti on the current
 * thread; otherwise it posts the shared AntiAddictionConfigRunnable, which makes the same init
 * call, to thread handler 2.
 */
package com.alvabex.startup.task;

import com.alvabex.base.extension.ServiceManagerExtKt;
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService;
import com.alvabex.startup.task.base.TaskHandlers;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.IFixer;

import kotlin.jvm.internal.Reflection;

public final class InitAntiAddictionConfigTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;

    private final void executeAnti() {
        IFixer iFixer = fixerRef;
        // Has its own fixer check, separate from the one in run.
        if (iFixer != null && iFixer.fix("executeAnti", "()V", this, new Object[0]) != null) {
            return;
        }
        ((ILandAntiAddictionService) ServiceManagerExtKt.service(Reflection.getOrCreateKotlinClass(ILandAntiAddictionService.class))).initAntiAddictionConfig(GlobalContext.getApplication());
    }

    public InitAntiAddictionConfigTask(int priority) {
        super(priority);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        if (((ILandAntiAddictionService) ServiceManagerExtKt.service(Reflection.getOrCreateKotlinClass(ILandAntiAddictionService.class))).shouldAntiDialogShow()) {
            executeAnti();
        } else {
            // 15000L ms is 15 s; this deferred path bypasses executeAnti and its fixer check.
            TaskHandlers.INSTANCE.getThreadHandler2().postDelayed(AntiAddictionConfigRunnable.INSTANCE, 15000L);
        }
    }
}
