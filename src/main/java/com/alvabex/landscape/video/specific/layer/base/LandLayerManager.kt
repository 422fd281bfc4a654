/*
 * Attaches a fixed set of landscape video layers to a SimpleMediaView, reusing any layer the view
 * already holds for the same z-index. Each layer is found by turning its class name into a z-index
 * and asking the view for the layer stored under that index. A new instance is built only when
 * that lookup returns null. Subclasses can change both the set of layers and the mapping from
 * class name to z-index.
 */
package com.alvabex.landscape.video.specific.layer.base

import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.feature.video.player.layer.qos.QosLayer
import com.alvabex.feature.video.player.zindex.VideoLayerType
import com.alvabex.landscape.video.specific.interact.GestureSeekLayer
import com.alvabex.landscape.video.specific.interact.InteractPermanentSeekBarLayer
import com.alvabex.landscape.video.specific.interact.InteractTopToolBarLayer
import com.alvabex.landscape.video.specific.layer.report.ReportLayer
import com.alvabex.landscape.video.specific.layer.smartfillscreen.SmartFillScreenConfigImpl
import com.alvabex.landscape.video.specific.layer.smartfillscreen.SmartFillScreenLayer
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * Holds no state. Both the layer list and the name-to-index mapping are open, so subclasses that
 * add layers should also extend the mapping.
 */
abstract class LandLayerManager {
    /**
     * Returns the same instance it was given, so callers keep the concrete layer type after
     * attaching it.
     */
    private fun <T : BaseVideoLayer> addVideoLayer(view: SimpleMediaView, layer: T): T {
        view.addLayers(layer)
        return layer
    }

    /**
     * The public entry point for attaching one layer. It forwards to the private helper unchanged.
     */
    fun <T : BaseVideoLayer> addItem(view: SimpleMediaView, item: T): T {
        return addVideoLayer(view, item)
    }

    // Returns the layer of this class already attached to the view, if any.
    fun <T : BaseVideoLayer> initLayer(view: SimpleMediaView, type: Class<T>): T? {
        // The lookup is keyed only by z-index. For example, FunctionLayer resolves to
        // LandVideoLayerType.MORE_PANEL's zIndex, and whatever the view holds there is returned.
        val layerType = getLayerTypeForClass(type.name)
        // The cast is unchecked. A null result tells the caller to construct a fresh layer.
        return view.getLayer(layerType) as T?
    }

    /**
     * A null view attaches nothing. Each layer, whether found on the view or newly created, is
     * passed to addItem in the order written here.
     */
    open fun addLayers(view: SimpleMediaView?) {
        if (view != null) {
            addItem(view, initLayer(view, LandscapeVideoGestureLayer::class.java)
                ?: LandscapeVideoGestureLayer())
            addItem(view, initLayer(view, PlayControlLayer::class.java)
                ?: PlayControlLayer())
            addItem(view, initLayer(view, LandscapePlayButtonLayer::class.java)
                ?: LandscapePlayButtonLayer())
            addItem(view, initLayer(view, VideoHostLayer::class.java)
                ?: VideoHostLayer())
            addItem(view, initLayer(view, BottomMaskLayer::class.java)
                ?: BottomMaskLayer())
            addItem(view, initLayer(view, VolumeTierLayer::class.java)
                ?: VolumeTierLayer())
            addItem(view, initLayer(view, BrightTierLayer::class.java)
                ?: BrightTierLayer())
            addItem(view, initLayer(view, SpeedPanelLayer::class.java)
                ?: SpeedPanelLayer())
            // Only FunctionLayer and SmartFillScreenLayer take constructor arguments, a policy and
            // a config object. Any existing instance is reused as is.
            addItem(view, initLayer(view, FunctionLayer::class.java)
                ?: FunctionLayer(VideoLayerPolicyImpl()))
            addItem(view, initLayer(view, PlayFailureLayer::class.java)
                ?: PlayFailureLayer())
            addItem(view, initLayer(view, TripleSpeedLayer::class.java)
                ?: TripleSpeedLayer())
            addItem(view, initLayer(view, LoadingLayer::class.java)
                ?: LoadingLayer())
            addItem(view, initLayer(view, VideoLogoLayer::class.java)
                ?: VideoLogoLayer())
            addItem(view, initLayer(view, InteractTopToolBarLayer::class.java)
                ?: InteractTopToolBarLayer())
            addItem(view, initLayer(view, GestureSeekLayer::class.java)
                ?: GestureSeekLayer())
            addItem(view, initLayer(view, InteractPermanentSeekBarLayer::class.java)
                ?: InteractPermanentSeekBarLayer())
            addItem(view, initLayer(view, StatisticLayer::class.java)
                ?: StatisticLayer())
            addItem(view, initLayer(view, VideoFinishLayer::class.java)
                ?: VideoFinishLayer())
            addItem(view, initLayer(view, SmartFillScreenLayer::class.java)
                ?: SmartFillScreenLayer(SmartFillScreenConfigImpl()))
            // QosLayer is added only when both the test-channel check and the local QoS info
            // setting are true. Otherwise it is neither looked up nor created.
            if (SettingDebugUtils.isTestChannel() &&
                LandscapeSettings.getInstance().playerLocalConfig.qosInfoSetting().enable()
            ) {
                addItem(view, initLayer(view, QosLayer::class.java)
                    ?: QosLayer())
            }
        }
    }

    /**
     * This non-open wrapper is what initLayer calls. Changing getCustomLayerType in a subclass
     * therefore changes every lookup made by addLayers.
     */
    fun getLayerTypeForClass(className: String): Int {
        return getCustomLayerType(className)
    }

    // Maps a layer class name to its z-index, or -1 for unknown classes.
    open fun getCustomLayerType(className: String): Int {
        // Matching uses the fully qualified class name. A subclass of a listed layer has a
        // different name and falls through to -1 unless an override adds it.
        val layerType = when (className) {
            LandscapeVideoGestureLayer::class.java.name -> LandVideoLayerType.VIDEO_GESTURE_LAYER_SV
            PlayControlLayer::class.java.name -> LandVideoLayerType.PLAY_CONTROLLER_LAYER
            LandscapePlayButtonLayer::class.java.name -> LandVideoLayerType.CENTER_LAYER
            VideoHostLayer::class.java.name -> LandVideoLayerType.VIDEO_HOST_LAYER
            BottomMaskLayer::class.java.name -> LandVideoLayerType.BOTTOM_MASK_LAYER
            VolumeTierLayer::class.java.name -> LandVideoLayerType.VOLUME_PANEL
            BrightTierLayer::class.java.name -> LandVideoLayerType.BRIGHT_PANEL
            SpeedPanelLayer::class.java.name -> LandVideoLayerType.SPEED_PANEL
            FunctionLayer::class.java.name -> LandVideoLayerType.MORE_PANEL
            PlayFailureLayer::class.java.name -> LandVideoLayerType.PLAY_FAILURE
            TripleSpeedLayer::class.java.name -> LandVideoLayerType.TRIPLE_SPEED
            ReportLayer::class.java.name -> LandVideoLayerType.REPORT_LAYER
            // This branch returns immediately with an index from the shared VideoLayerType enum.
            // Every other branch yields a LandVideoLayerType entry that is read below.
            SmartFillScreenLayer::class.java.name -> return VideoLayerType.SMART_FILL_SCREEN.zIndex
            LoadingLayer::class.java.name -> LandVideoLayerType.VIDEO_LOADING
            VideoLogoLayer::class.java.name -> LandVideoLayerType.VIDEO_LOGO_LAYER
            InteractTopToolBarLayer::class.java.name -> LandVideoLayerType.INTERACT_TOP_TOOLBAR_SV
            GestureSeekLayer::class.java.name -> LandVideoLayerType.INTERACT_BOTTOM_SEEKBAR_SV
            StatisticLayer::class.java.name -> LandVideoLayerType.STATISTIC_LAYER
            VideoFinishLayer::class.java.name -> LandVideoLayerType.VIDEO_FINISH
            QosLayer::class.java.name -> LandVideoLayerType.QOS_INFO
            else -> return -1
        }
        // The zIndex of the matched LandVideoLayerType entry becomes the key that initLayer passes
        // to view.getLayer.
        return layerType.zIndex
    }
}
