/*
 * Abstract BaseVideoLayer that implements ITrackNode, keeping two private integer collections and
 * a VideoContext looked up from its context on first use.
 */
package com.alvabex.feature.video.player.layer.base

import com.alvabex.lib.track.ITrackNode
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

abstract class VideoContextLayer : BaseVideoLayer(), ITrackNode {
    private val propertyIndexs = ArrayList<Int>()
    private val proceedProperties = HashSet<Int>()

    /**
     * Fetched once, on first access, then cached for the layer's lifetime; it is nullable because
     * the lookup may return null.
     */
    private val mVideoContext: VideoContext? by lazy {
        VideoContext.getVideoContext(context)
    }
}
