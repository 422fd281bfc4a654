/*
 * When run, sends a layer command with code 5006 to the media layout of the activity's
 * VideoContext; it does nothing if either is null.
 */
package com.alvabex.landscape.video.specific.prepare

import android.app.Activity
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.context.VideoContext

internal class LayerCommandRunnable(private val activity: Activity) : Runnable {

    override fun run() {
        VideoContext.getVideoContext(activity)?.apply {
            val hostLayout = layerHostMediaLayout
            hostLayout?.a(BaseLayerCommand(5006))
        }
    }

}
