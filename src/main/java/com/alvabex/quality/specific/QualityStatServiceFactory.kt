package com.alvabex.quality.specific

import android.app.Application
import com.alvabex.quality.protocol.IUserStatService

/**
 * Each call to `b` returns a new service instance.
 */
class QualityStatServiceFactory : com.veldavia.builddependencies.dependency.a {
    override fun b(application: Application) = newService(application)

    fun newService(application: Application): IUserStatService = UserStatServiceImpl()
}
