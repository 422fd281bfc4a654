/*
 * Plugs IMainService into ServiceFactory; each createService call builds a new MainServiceImpl and
 * ignores the application.
 */
package com.alvabex.landscape.main.specific

import android.app.Application
import com.alvabex.landscape.main.protocol.IMainService
import com.veldavia.builddependencies.dependency.ServiceFactory

class MainServiceFactory : ServiceFactory<IMainService> {
    override fun createService(application: Application) = createMainService(application)
    fun createMainService(application: Application): IMainService = MainServiceImpl()
}
