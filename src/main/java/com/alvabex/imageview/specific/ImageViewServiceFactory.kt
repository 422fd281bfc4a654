/*
 * Supplies the image preview service: each createService call builds a new ImageViewServiceImpl
 * and never reads the application argument.
 */
package com.alvabex.imageview.specific

import android.app.Application
import com.alvabex.imageview.protocol.IImageViewService
import com.veldavia.builddependencies.dependency.ServiceFactory

class ImageViewServiceFactory : ServiceFactory<IImageViewService> {
    override fun createService(application: Application): IImageViewService {
        return ImageViewServiceImpl()
    }
}
