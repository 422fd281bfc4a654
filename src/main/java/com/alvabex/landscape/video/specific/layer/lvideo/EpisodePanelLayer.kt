/*
 * Responds to event 1000160 by showing the episode panel tier, which it creates on first use. The
 * layer subscribes to that single event through getSupportEvents and sits at the EPISODE_PANEL
 * z-index. The tier is a different class with the same simple name from the tier.episode package,
 * so it is written out in full to tell the two apart.
 */
package com.alvabex.landscape.video.specific.layer.lvideo

import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.commonbase.widget.BaseTierLayer
import com.ss.android.videoshop.event.IVideoLayerEvent

class EpisodePanelLayer() : BaseTierLayer<com.alvabex.landscape.video.specific.tier.episode.EpisodePanelLayer>() {

    companion object {
        @Volatile
        @JvmStatic
        private var fixerHook: IFixer? = null
    }


    private fun handleEpisodePanelShow() {
        var fixer = fixerHook
        if (fixer != null && fixer.fix("handleEpisodePanelShow", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        // The tier is built once, with this layer's context and main container, and reused on
        // later events.
        if (tier == null) {
            val context = this.context
            val layerMainContainer = this.layerMainContainer
            tier = com.alvabex.landscape.video.specific.tier.episode.EpisodePanelLayer(context, layerMainContainer, this)
        }
        tier?.showLayer()
    }


    override fun getSupportEvents(): java.util.ArrayList<Int> {
        var fixer = fixerHook
        if (fixer != null) {
            val fix = fixer.fix("getSupportEvents", "()Ljava/util/ArrayList;", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as java.util.ArrayList<Int>
            }
        }
        // A new list is built on each call.
        val supportEvents = ArrayList<Int>()
        // event that opens the episode panel
        supportEvents.add(1000160)
        return supportEvents
    }

    override fun getZIndex(): Int {
        var fixer = fixerHook
        if (fixer != null) {
            val fix = fixer.fix("getZIndex", "()I", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as Int
            }
        }
        return LandVideoLayerType.EPISODE_PANEL.zIndex
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        var fixer = fixerHook
        if (fixer != null) {
            val fix = fixer.fix("handleVideoEvent", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z", this, arrayOf<Any?>(event))
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        // A null event returns false without reaching super; otherwise the result is whatever
        // super returns.
        if (event != null) {
            when (event.type) {
                1000160 -> handleEpisodePanelShow()
            }
            return super.handleVideoEvent(event)
        }
        return false
    }
}
