/*
 * Called by the service framework, this factory returns a new FpsAdapterCreateService on each
 * call, typed as Any? through createService.
 */
package com.alvabex.quality.specific.fps

import android.app.Application
import com.alvabex.quality.protocol.fps.IFpsAdapterCreateService
import com.veldavia.builddependencies.dependency.ServiceFactory

class FpsAdapterServiceFactory : ServiceFactory<Any?> {
    override fun createService(application: Application): Any? {
        return newService(application)
    }

    fun newService(application: Application): IFpsAdapterCreateService? {
        return FpsAdapterCreateService()
    }
}
