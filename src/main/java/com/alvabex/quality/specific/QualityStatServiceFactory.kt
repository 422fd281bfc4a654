/*
 * Plugs the user-stat service into the dependency framework's factory hook: each createService
 * call returns a new UserStatServiceImpl and ignores the application.
 */
package com.alvabex.quality.specific

import android.app.Application
import com.alvabex.quality.protocol.IUserStatService
import com.veldavia.builddependencies.dependency.ServiceFactory

class QualityStatServiceFactory : ServiceFactory<IUserStatService> {
    override fun createService(application: Application) = newService(application)

    fun newService(application: Application): IUserStatService = UserStatServiceImpl()
}
