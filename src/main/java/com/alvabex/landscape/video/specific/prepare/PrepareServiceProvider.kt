/*
 * Factory for the video prepare service: each createService call returns a new
 * VideoPrepareServiceImpl and ignores the application argument.
 */
package com.alvabex.landscape.video.specific.prepare

import android.app.Application
import com.alvabex.landscape.video.protocol.prepare.IVideoPrepareService
import com.veldavia.builddependencies.dependency.ServiceFactory

class PrepareServiceProvider : ServiceFactory<IVideoPrepareService> {

    override fun createService(application: Application): IVideoPrepareService {
        return VideoPrepareServiceImpl()
    }
}
