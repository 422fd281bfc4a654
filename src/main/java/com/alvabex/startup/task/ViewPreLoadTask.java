/*
 * Startup task that preloads views at boot when the enable-preload flag in LandscapeSettings'
 * view-preload settings is on. It gets IPreloadService from the service manager by its Kotlin
 * class.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.extension.ServiceManagerExtKt;
import com.alvabex.landscape.preload.protocol.IPreloadService;
import com.veldavia.builddependencies.fixer.IFixer;

import kotlin.jvm.internal.Reflection;

public final class ViewPreLoadTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public ViewPreLoadTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) && LandscapeSettings.Companion.getInstance().getViewPreloadSettings().getEnablePreload().enable()) {
            IPreloadService preloadService = (IPreloadService) ServiceManagerExtKt.service(Reflection.getOrCreateKotlinClass(IPreloadService.class));
            // Both calls go to the same service instance, in a fixed order: initPreload, then
            // preloadBoot.
            preloadService.initPreload();
            preloadService.preloadBoot();
        }
    }
}
