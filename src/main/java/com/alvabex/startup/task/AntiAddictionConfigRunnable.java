/*
 * Shared singleton Runnable that looks up the anti-addiction service and calls
 * initAntiAddictionConfig with the application; InitAntiAddictionConfigTask posts it with a 15 s
 * delay when the dialog should not show at once.
 */
package com.alvabex.startup.task;

import com.alvabex.base.extension.ServiceManagerExtKt;
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.IFixer;

import kotlin.jvm.internal.Reflection;

final class AntiAddictionConfigRunnable implements Runnable {
    private static volatile IFixer fixerRef;
    public static final AntiAddictionConfigRunnable INSTANCE = new AntiAddictionConfigRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        IFixer iFixer = fixerRef;
        // The init call is skipped only when a fixer is set and returns a non-null result for run.
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            ((ILandAntiAddictionService) ServiceManagerExtKt.service(Reflection.getOrCreateKotlinClass(ILandAntiAddictionService.class))).initAntiAddictionConfig(GlobalContext.getApplication());
        }
    }
}
