/*
 * Supplies the IVideoPlaySetupService implementation through ServiceFactory by returning the
 * VideoPlaySetupService object, so every call yields the same instance.
 */
package com.alvabex.landscape.video.specific.setup

import android.app.Application
import com.alvabex.landscape.video.protocol.service.IVideoPlaySetupService
import com.veldavia.builddependencies.dependency.ServiceFactory
import com.veldavia.builddependencies.fixer.IFixer

class VideoPlaySetupServiceFactory : ServiceFactory<IVideoPlaySetupService> {

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    override fun createService(application: Application): IVideoPlaySetupService {
        val fixer = iFixer
        return if (fixer != null) {
            val fix = fixer.fix(
                "newService",
                "(Landroid/app/Application;)Lcom/alvabex/landscape/video/protocol/service/IVideoPlaySetupService;",
                this,
                arrayOf<Any?>(application)
            )
            // A non-null fix result replaces the singleton; a null result, or an unset iFixer,
            // keeps it.
            if (fix != null) fix.value as IVideoPlaySetupService else VideoPlaySetupService
        } else VideoPlaySetupService
    }
}
