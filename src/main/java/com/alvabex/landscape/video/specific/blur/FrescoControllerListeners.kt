/*
 * Builds a Fresco controller listener that logs image load outcomes as feed show events and then
 * forwards each callback to an optional caller listener. The factory wraps the caller's listener
 * in LoggingControllerListener and then wraps that in CoverImageListener. As a result, the logging
 * runs just before the caller's listener is called.
 */
package com.alvabex.landscape.video.specific.blur

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.alvabex.quality.protocol.network.DataFlowEvent
import com.alvabex.quality.protocol.network.INetworkEventService
import com.alvabex.quality.protocol.network.Stage
import com.alvabex.quality.protocol.network.Type
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.log.StackTraces

class FrescoControllerListeners {
    companion object Factory {
        @JvmStatic
        fun createFrescoControllerLister(listener: BaseControllerListener<ImageInfo?>?): CoverImageListener {
            return CoverImageListener(LoggingControllerListener(listener))
        }

        private class LoggingControllerListener(private val listener: BaseControllerListener<ImageInfo?>?) :
            BaseControllerListener<ImageInfo?>() {

            /**
             * On failure two events are logged: a funnel entry tagged fail with the id, and an
             * exception entry carrying the stack trace. Any exception from the logging service is
             * swallowed, so the caller's onFailure still runs.
             */
            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                try {
                    ServiceManager.getService(INetworkEventService::class.java)
                        .logNetWorkEvent(DataFlowEvent(Stage.SHOW, "feed", Type.FUNNEL, "image_load_complete", "fail|$id"))

                    ServiceManager.getService(INetworkEventService::class.java)
                        .logNetWorkEvent(DataFlowEvent(Stage.SHOW, "feed", Type.EXCEPTION, "image_load_error", StackTraces.getStackTrace(throwable)))
                } catch (e: Exception) {
                }
                listener?.onFailure(id, throwable)
            }

            override fun onFinalImageSet(
                id: String?,
                imageInfo: ImageInfo?,
                animatable: Animatable?
            ) {
                // On success one funnel event tagged success with the id is logged, and then the
                // call is forwarded. A null caller listener just skips forwarding.
                super.onFinalImageSet(id, imageInfo, animatable)

                try {
                    ServiceManager.getService(INetworkEventService::class.java)
                        .logNetWorkEvent(DataFlowEvent(Stage.SHOW, "feed", Type.FUNNEL, "image_load_complete", "success|$id"))
                } catch (e: Exception) {
                }
                listener?.onFinalImageSet(id, imageInfo, animatable)
            }
        }
    }
}
