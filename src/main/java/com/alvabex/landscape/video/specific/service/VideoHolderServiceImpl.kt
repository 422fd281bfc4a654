/*
 * Creates the landscape video holders and the interactive bridge layer on request, and keeps a
 * registry of play-control callbacks for each Context. The callbacks added for one Context share
 * one VideoLayerCallbackList, which is created on the first add and, for a Context that is a
 * LifecycleOwner, dropped when that owner is destroyed.
 */
package com.alvabex.landscape.video.specific.service

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alvabex.landscape.video.protocol.episode.EpisodePlayListener
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener
import com.alvabex.landscape.video.protocol.playcontrol.PlayControlBase
import com.alvabex.landscape.video.protocol.service.IVideoHolderService
import com.alvabex.landscape.video.specific.holder.LandscapeEpisodePlayHolder
import com.alvabex.landscape.video.specific.holder.LandscapeVideoHolder
import com.alvabex.landscape.video.specific.interact.InteractiveBridgeLayer
import com.alvabex.landscape.video.specific.layer.VideoLayerCallbackList
import com.alvabex.landscape_baselist.protocol.interact.InteractivePanelView
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class VideoHolderServiceImpl : IVideoHolderService {
    /**
     * Keyed by the Context instance. An entry lasts until its LifecycleOwner reaches ON_DESTROY,
     * and an entry for a Context that is not a LifecycleOwner is never removed here.
     */
    private val layersByContext = mutableMapOf<Context, VideoLayerCallbackList>()

    override fun getLongVideoHolder(parent: ViewGroup): EpisodePlayListener {
        return LandscapeEpisodePlayHolder(parent)
    }

    override fun getMidVideoHolder(parent: ViewGroup): ShortEpisodeListener {
        return LandscapeVideoHolder(parent)
    }

    override fun getInteractBridgeLayer(interactBridgeConfig: InteractivePanelView): BaseVideoLayer {
        return InteractiveBridgeLayer(interactBridgeConfig)
    }

    override fun getVideoLayerCallbacks(context: Context): List<PlayControlBase> {
        // A Context with no registered callbacks gets a new empty list, so callers never receive
        // null.
        return layersByContext[context]?.callbacks ?: ArrayList()
    }

    override fun addVideoLayerCallback(context: Context, callback: PlayControlBase) {
        var list = layersByContext[context]
        // The observer is attached only when the list is first created, so each Context gets one
        // observer however many callbacks are added.
        if (list == null) {
            list = VideoLayerCallbackList()
            layersByContext[context] = list
            (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) layersByContext.remove(context)
            })
        }
        list.addVideoLayerCallback(callback)
    }
}
