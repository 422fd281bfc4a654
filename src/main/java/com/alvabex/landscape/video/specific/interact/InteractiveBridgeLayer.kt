/*
 * Connects the player to an InteractivePanelView passed in at construction, in both directions.
 * Three subscribed event types become comment, author and share clicks on the panel. The layer's
 * PlayerTitleView inquirer forwards exit calls and the interactive-mode query to the same panel;
 * that query is what InteractPermanentSeekBarLayer asks a PlayerTitleView inquirer before showing
 * its bar. The event list is filled in init, which also marks the layer activated.
 */
package com.alvabex.landscape.video.specific.interact

import android.os.Bundle
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.landscape_baselist.protocol.interact.InteractivePanelView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class InteractiveBridgeLayer(private val interactBridgeConfig: InteractivePanelView) :
    BaseVideoLayer() {
    /**
     * Filled once in init with the three types handleVideoEvent handles; getSupportEvents returns
     * this same instance, not a copy.
     */
    private val supportedEvents: ArrayList<Int> = ArrayList()
    /**
     * Gives other layers a PlayerTitleView whose three methods delegate to interactBridgeConfig;
     * inside the anonymous object, the this passed to the fixer is the inquirer, not the layer.
     */
    override fun createLayerStateInquirer(): LayerStateInquirer {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "createLayerStateInquirer",
                "()Lcom/ss/android/videoshop/api/LayerStateInquirer;",
                this,
                arrayOf()
            )
            if (result != null) {
                return result.value as LayerStateInquirer
            }
        }
        return object : PlayerTitleView {
            override fun onExitAll(exitType: String) {
                val fix = __fixer_ly06__
                if (fix != null && fix.fix(
                        "onExitAll",
                        "(Ljava/lang/String;)V",
                        this, arrayOf(exitType)
                    ) != null
                ) {
                    return
                }
                interactBridgeConfig.onExitAll(exitType)
            }

            override fun onReceiveExitEvent(exitType: String) {
                val fix = __fixer_ly06__
                if (fix != null && fix.fix(
                        "onReceiveExitEvent",
                        "(Ljava/lang/String;)V",
                        this, arrayOf(exitType)
                    ) != null
                ) {
                    return
                }
                interactBridgeConfig.onReceiveExitEvent(exitType)
            }

            override fun isInInteractiveModeOn(): Boolean {
                val fix = __fixer_ly06__
                if (fix != null) {
                    val result = fix.fix(
                        "isInInteractiveModeOn",
                        "()Z",
                        this,
                        arrayOf()
                    )
                    if (result != null) {
                        return result.value as Boolean
                    }
                }
                // Interactive mode is reported directly from the panel.
                return interactBridgeConfig.isInInteractiveModeOn
            }
        }
    }

    override fun getSupportEvents(): ArrayList<Int> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getSupportEvents",
                "()Ljava/util/ArrayList;",
                this,
                arrayOf()
            )
            if (result != null) {
                return result.value as ArrayList<Int>
            }
        }
        return supportedEvents
    }

    override fun getZIndex(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getZIndex",
                "()I",
                this,
                arrayOf()
            )
            if (result != null) {
                return result.value as Int
            }
        }
        return LandVideoLayerType.INTERACTIVE_BRIDGE_LAYER.zIndex
    }

    /**
     * Maps each subscribed type to one panel callback, then returns super.handleVideoEvent's
     * result for any non-null event, so a click is never reported as consumed here; a null event
     * returns false.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "handleVideoEvent",
                "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z",
                this,
                arrayOf<Any?>(event)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        if (event != null) {
            when (event.type) {
                1000200 -> {
                    // The comment click always passes an empty string.
                    interactBridgeConfig.onCommentClick("")
                }
                1000201 -> {
                    // When params is not a Bundle, the user id passed is -1. A Bundle without
                    // "user_id" gives 0, the Bundle.getLong default.
                    val temp = (if (event.params is Bundle) event.params else null) as Bundle?
                    var userId = temp?.getLong("user_id") ?: -1L
                    interactBridgeConfig.onAuthorClick(userId)
                }
                1000207 -> {
                    interactBridgeConfig.onShareClick()
                }
            }
            return super.handleVideoEvent(event)
        }
        return false
    }

    /**
     * Property initializers and init blocks run top to bottom, so supportedEvents already exists
     * here; the block also sets isActivated when the layer is constructed.
     */
    init {
        supportedEvents.add(1000200)
        supportedEvents.add(1000201)
        supportedEvents.add(1000207)
        isActivated = true
    }

    companion object {
        /**
         * When it is set and returns a non-null result for a method, that result replaces the
         * method's own logic.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
