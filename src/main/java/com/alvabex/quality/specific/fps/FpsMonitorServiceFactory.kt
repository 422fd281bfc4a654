/*
 * Called by the service framework, this factory returns a new FpsMonitorImpl on each call, so each
 * caller gets its own event map and its own sampling draw.
 */
package com.alvabex.quality.specific.fps

import android.app.Application
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.veldavia.builddependencies.dependency.ServiceFactory

class FpsMonitorServiceFactory : ServiceFactory<Any?> {
    override fun createService(application: Application): Any? {

        return newService(application)
    }

    fun newService(application: Application): IFpsMonitor? {
        return FpsMonitorImpl()
    }
}
