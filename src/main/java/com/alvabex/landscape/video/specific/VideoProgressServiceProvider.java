/*
 * Implements ServiceFactory so that IVideoProgressService instances come from createService, with
 * the Application passed through to the fixer hook.
 */
package com.alvabex.landscape.video.specific;

import android.app.Application;

import com.alvabex.landscape.video.protocol.service.IVideoProgressService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Creates a new VideoProgressServiceImpl on every createService call unless an installed fixer
 * supplies the result.
 */
public final class VideoProgressServiceProvider implements ServiceFactory<IVideoProgressService> {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public IVideoProgressService createService(Application app) {
        // The volatile static is read once into a local, so the null check and the fix call use
        // the same fixer even if another thread swaps it.
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        Object service;
        // A non-null FixerResult replaces the default. Its value is cast at the return, so it must
        // be an IVideoProgressService or a ClassCastException is thrown.
        if (iFixer != null && (fixerResult = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/video/protocol/service/IVideoProgressService;", this, new Object[]{app})) != null) {
            service = fixerResult.value;
        } else {
            service = new VideoProgressServiceImpl();
        }
        return (IVideoProgressService) service;
    }
}
