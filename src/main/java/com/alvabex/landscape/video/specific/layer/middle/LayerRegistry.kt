/*
 * A single layer manager for the landscape player that gives each layer class its z-index and adds
 * the layers the player uses. getCustomLayerType matches a fully qualified class name against six
 * known layers and hands any other name to the parent. addLayers lets the parent add its layers
 * first, then adds six more, using the layer from initLayer when one is returned and a new
 * instance otherwise. Both methods first read the static __fixer_ly06__, and return early when its
 * fix call gives a non-null result.
 */
package com.alvabex.landscape.video.specific.layer.middle

import com.alvabex.landscape.video.specific.layer.base.BottomToolbarLayer
import com.alvabex.landscape.video.specific.layer.base.ClarityTierLayer
import com.alvabex.landscape.video.specific.layer.base.LandLayerManager
import com.alvabex.landscape.video.specific.layer.base.LandscapeSeekLayer
import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer
import com.alvabex.landscape.video.specific.layer.auth.LayerAuthRestricted
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.mediaview.SimpleMediaView

object LayerRegistry : LandLayerManager() {
    @Volatile
    private var __fixer_ly06__: IFixer? = null
    /**
     * Names are compared as full class names. For example, AuthorInfoLayer's name maps to
     * BOTTOM_INFO_VIEW_SV.zIndex, and an unlisted name falls through to the parent.
     */
    override fun getCustomLayerType(className: String): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val typeName = "(Ljava/lang/String;)I"
            val retValue = fix.fix("getCustomLayerType", typeName, this, arrayOf<Any?>(className))
            if (retValue != null) {
                return (retValue.value as Int)
            }
        }
        // The when has type Int?. Its null else branch is what makes the elvis hand unknown names
        // to super.getCustomLayerType.
        return when {
            className == MiddleVideoCoverLayer::class.java.name -> {
                LandVideoLayerType.VIDEO_COVER_LAYER.zIndex
            }

            className == BottomToolbarLayer::class.java.name -> {
                LandVideoLayerType.BOTTOM_TOOLBAR_SV.zIndex
            }

            className == LandscapeSeekLayer::class.java.name -> {
                LandVideoLayerType.BOTTOM_SEEKBAR_SV.zIndex
            }

            className == ClarityTierLayer::class.java.name -> {
                LandVideoLayerType.CLARITY_PANEL.zIndex
            }

            className == AuthorInfoLayer::class.java.name -> {
                LandVideoLayerType.BOTTOM_INFO_VIEW_SV.zIndex
            }

            className == PlayTipsLayer::class.java.name -> {
                LandVideoLayerType.PLAY_TIPS.zIndex
            }

            else -> {
                null
            }
        } ?: super.getCustomLayerType(className)
    }

    /**
     * With a null mediaView, only the parent's layers are added.
     */
    override fun addLayers(mediaView: SimpleMediaView?) {
        val fix = com.alvabex.landscape.video.specific.layer.middle.LayerRegistry.__fixer_ly06__
        if (fix != null) {
            val typeName = "(Lcom/ss/android/videoshop/mediaview/SimpleMediaView;)V"
            if (fix.fix("addLayers", typeName, this, arrayOf<Any?>(mediaView)) != null) {
                return
            }
        }
        super.addLayers(mediaView)
        if (mediaView != null) {
            addItem(
                mediaView,
                initLayer(mediaView, MiddleVideoCoverLayer::class.java) ?: MiddleVideoCoverLayer()
            )
            addItem(mediaView, initLayer(mediaView, PlayTipsLayer::class.java) ?: PlayTipsLayer())
            addItem(
                mediaView,
                initLayer(mediaView, BottomToolbarLayer::class.java) ?: BottomToolbarLayer()
            )
            addItem(
                mediaView,
                initLayer(mediaView, LandscapeSeekLayer::class.java) ?: LandscapeSeekLayer()
            )
            addItem(
                mediaView,
                initLayer(mediaView, ClarityTierLayer::class.java) ?: ClarityTierLayer(
                    LayerAuthRestricted()
                )
            )
            addItem(
                mediaView,
                initLayer(mediaView, AuthorInfoLayer::class.java) ?: AuthorInfoLayer()
            )
        }
    }
}
