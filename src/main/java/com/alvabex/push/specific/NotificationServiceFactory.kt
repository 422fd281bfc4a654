/*
 * Builds the notification service for the service framework, and each createService call makes a
 * new NotificationServiceImpl bound to the given Application.
 */
package com.alvabex.push.specific

import android.app.Application
import com.alvabex.push.protocol.INotificationService
import com.veldavia.builddependencies.dependency.ServiceFactory

class NotificationServiceFactory : ServiceFactory<INotificationService> {
    override fun createService(application: Application): INotificationService {
        return NotificationServiceImpl(application)
    }

}
