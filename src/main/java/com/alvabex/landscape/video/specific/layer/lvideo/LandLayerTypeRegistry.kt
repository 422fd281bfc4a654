/*
 * Registers the long-video landscape layers: addLayers attaches seven layers to a media view, and
 * getCustomLayerType gives each of those classes its z-index from LandVideoLayerType. Both defer
 * to LandLayerManager for anything outside this set, and both let fixerHook take over the call
 * when the hook returns a non-null result. As an object, the registry is a single shared instance.
 */
package com.alvabex.landscape.video.specific.layer.lvideo

import com.alvabex.landscape.video.specific.layer.auth.LayerAuthDefault
import com.alvabex.landscape.video.specific.layer.base.ClarityTierLayer
import com.alvabex.landscape.video.specific.layer.base.LandLayerManager
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.mediaview.SimpleMediaView

object LandLayerTypeRegistry : LandLayerManager() {

    /**
     * Declared on the object itself, so there is one static hook, read into a local once per call.
     */
    @Volatile
    @JvmStatic
    private var fixerHook: IFixer? = null
    override fun getCustomLayerType(className: String): Int {
        val fixer = fixerHook
        if (fixer != null) {
            val fix = fixer.fix("getCustomLayerType", "(Ljava/lang/String;)I", this, arrayOf<Any>(className))
            if (fix != null) {
                return fix.value as Int
            }
        }
        // Matching uses Class.name, the fully qualified name. For example, the full name of
        // BottomSeekbarLayer yields BOTTOM_SEEKBAR_SV's z-index, while a bare simple name matches
        // nothing and goes to super.
        val zindex: Int? = when (className) {
            LongVideoCoverLayer::class.java.name -> LandVideoLayerType.VIDEO_COVER_LAYER.zIndex
            BottomSeekbarLayer::class.java.name -> LandVideoLayerType.BOTTOM_SEEKBAR_SV.zIndex
            LongVideoEpisodeLayer::class.java.name -> LandVideoLayerType.BOTTOM_TOOLBAR_SV.zIndex
            ClarityTierLayer::class.java.name -> LandVideoLayerType.CLARITY_PANEL.zIndex
            EpisodeDiggLayer::class.java.name -> LandVideoLayerType.BOTTOM_INFO_VIEW_SV.zIndex
            EpisodePanelLayer::class.java.name -> LandVideoLayerType.EPISODE_PANEL.zIndex
            LongVideoTipLayer::class.java.name -> LandVideoLayerType.PLAY_TIPS.zIndex
            else -> null
        }
        return zindex ?: super.getCustomLayerType(className)
    }

    override fun addLayers(mediaView: SimpleMediaView?) {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("addLayers", "(Lcom/ss/android/videoshop/mediaview/SimpleMediaView;)V", this, arrayOf<Any?>(mediaView)) != null) {
            return
        }
        super.addLayers(mediaView)
        // With a null view, nothing is added beyond what super.addLayers does. For each class, a
        // layer returned by initLayer is reused, and a new default instance is made only when
        // initLayer returns null; ClarityTierLayer's default needs a LayerAuthDefault.
        if (mediaView != null) {
            addItem(mediaView, initLayer(mediaView, LongVideoCoverLayer::class.java)
                    ?: LongVideoCoverLayer())
            addItem(mediaView, initLayer(mediaView, LongVideoTipLayer::class.java)
                    ?: LongVideoTipLayer())
            addItem(mediaView, initLayer(mediaView, BottomSeekbarLayer::class.java)
                    ?: BottomSeekbarLayer())
            addItem(mediaView, initLayer(mediaView, LongVideoEpisodeLayer::class.java)
                    ?: LongVideoEpisodeLayer())
            addItem(mediaView, initLayer(mediaView, ClarityTierLayer::class.java)
                    ?: ClarityTierLayer(LayerAuthDefault()))
            addItem(mediaView, initLayer(mediaView, EpisodeDiggLayer::class.java)
                    ?: EpisodeDiggLayer())
            addItem(mediaView, initLayer(mediaView, EpisodePanelLayer::class.java)
                    ?: EpisodePanelLayer())
        }
    }
}
