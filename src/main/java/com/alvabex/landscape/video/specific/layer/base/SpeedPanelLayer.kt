/*
 * Lets the user pick a playback speed from a panel that this layer builds the first time it
 * receives event type 1000158. handleVideoEvent sends that event to handleShowSpeedChoose, which
 * creates one SpeedPanel, wires it to a TierListener and shows it. The listener's callbacks come
 * back into handleSpeedChange and handleApplyAllSwitchChange. handleSpeedChange applies a speed
 * given in hundredths, reports it, and stores it in VideoConfig while the apply-to-all setting is
 * open.
 */
package com.alvabex.landscape.video.specific.layer.base

import com.alvabex.base.utils.PercentUtils
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.tier.item.TierItem
import com.alvabex.landscape.video.specific.tier.item.TierListener
import com.alvabex.landscape.video.specific.tier.speed.SpeedPanel
import com.alvabex.landscape.video.specific.tier.speed.SpeedTierItem
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.commonbase.widget.BaseTierLayer
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent

class SpeedPanelLayer : BaseTierLayer<SpeedPanel>() {

    /**
     * The panel and its listener are built only while tier is null; every later call reuses the
     * same panel and just shows it again.
     */
    private fun handleShowSpeedChoose() {
        val fix = __fixer_ly06__
        val iFix: Any? = if (fix != null) fix.fix(
            "handleShowSpeedChoose",
            "()V",
            this,
            arrayOf<Any?>()
        ) else null
        if (iFix != null) {
            return
        }
        if (tier == null) {
            val listener = object : TierListener {
                // The listener's own fixer field, separate from the layer's companion field, so
                // its two callbacks are checked independently of the layer's methods.
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                // Acts only when the clicked item is a SpeedTierItem whose speed differs from the
                // current one. For example, with the current speed at 100, tapping the 100 item
                // does nothing, while tapping 150 dismisses the panel and calls
                // handleSpeedChange(150).
                override fun onItemClick(itemData: TierItem) {
                    val fix = __fixer_ly06__
                    val iFix: Any? = if (fix != null) fix.fix(
                        "onItemClick",
                        "(Lcom/alvabex/landscape/video/specific/tier/base/ListItemBean;)V",
                        this,
                        arrayOf<Any?>(itemData)
                    ) else null
                    if (iFix != null) {
                        return
                    }
                    super.onItemClick(itemData)
                    val currentSpeed = PlayEntityUtils.getVideoSpeed(videoStateInquirer)

                    (itemData as? SpeedTierItem)?.let { item ->
                        if (item.speed != currentSpeed) {
                            // The panel is dismissed before the new speed is applied, so it is
                            // already closing when the command and event go out.
                            tier?.dismiss()
                            handleSpeedChange(item.speed)
                        }
                    }
                }

                // Passes the switch state straight on, so the VideoConfig handling lives in one
                // method on the layer.
                override fun onApplyAllSwitch(switched: Boolean) {
                    val fix = __fixer_ly06__
                    val iFix: Any? = if (fix != null) fix.fix(
                        "onApplyAllSwitch",
                        "(Z)V",
                        this,
                        arrayOf<Any?>(java.lang.Boolean.valueOf(switched))
                    ) else null
                    if (iFix != null) {
                        return
                    }
                    super.onApplyAllSwitch(switched)
                    handleApplyAllSwitchChange(switched)
                }
            }

            // The panel gets this layer as its owner and the listener above, so item clicks and
            // switch changes come back to this layer.
            tier = SpeedPanel(
                context,
                layerMainContainer,
                this@SpeedPanelLayer,
                listener
            )
        }
        tier?.showLayer()
    }

    /**
     * progress is the speed times 100. For example, 125 becomes playSpeed 1.25f, which is sent
     * both as layer command 0xD9 and as layer event 1000163, and is then reported.
     */
    fun handleSpeedChange(progress: Int) {
        val fix = __fixer_ly06__
        val iFix: Any? = if (fix != null) fix.fix(
            "handleSpeedChange",
            "(I)V",
            this,
            arrayOf<Any?>(Integer.valueOf(progress))
        ) else null
        if (iFix != null) {
            return
        }
        val playSpeed: Float = progress.toFloat() / 100.0f
        execCommand(BaseLayerCommand(0xD9, playSpeed))
        notifyEvent(CommonLayerEvent(1000163, playSpeed))
        // The report is skipped when there is no videoStateInquirer. Progress is 100 once playback
        // has completed, otherwise the position as a percent of duration. The last flag is true
        // when the PlayerTitleView layer is missing or reports interactive mode off.
        videoStateInquirer?.let {
            VideoEventReporter.reportAdjustPlaySpeed(
                playEntity,
                "player",
                playSpeed,
                -1,
                if (it.isVideoPlayCompleted()) 100 else PercentUtils.toPercent(
                    it.currentPosition.toLong(),
                    it.duration.toLong()
                ),
                getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
            )
        }
        // The speed is stored only while the extend setting is open, so the stored value follows
        // each change made through the panel only while the switch is on.
        if (VideoConfig.isSpeedExtendOpen()) {
            VideoConfig.setExtendSpeed(progress)
        }
    }

    /**
     * Turning the switch on seeds the stored speed with the speed playing now, so the stored speed
     * matches what is heard. Turning it off only closes the setting and leaves the last stored
     * speed as it was.
     */
    fun handleApplyAllSwitchChange(switched: Boolean) {
        val fix = __fixer_ly06__
        val iFix: Any? = if (fix != null) fix.fix(
            "handleApplyAllSwitchChange",
            "(Z)V",
            this,
            arrayOf<Any?>(java.lang.Boolean.valueOf(switched))
        ) else null
        if (iFix != null) {
            return
        }
        if (switched) {
            val currentSpeed = PlayEntityUtils.getVideoSpeed(videoStateInquirer)
            VideoConfig.setSpeedExtendOpen(true)
            VideoConfig.setExtendSpeed(currentSpeed)
        } else {
            VideoConfig.setSpeedExtendOpen(false)
        }
    }

    /**
     * Adds 1000158 to the base list so that handleVideoEvent receives the event that opens the
     * panel.
     */
    public override fun getSupportEvents(): ArrayList<Int> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("getSupportEvents", "()Ljava/util/ArrayList;", this, arrayOf())
            if (iFix != null) {
                return iFix.value as ArrayList<Int>
            }
        }
        val events = super.getSupportEvents()
        events.add(1000158)
        return events
    }

    override fun getZIndex(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("getZIndex", "()I", this, arrayOf())
            if (iFix != null) {
                return iFix.value as Int
            }
        }
        return LandVideoLayerType.SPEED_PANEL.zIndex
    }

    /**
     * A null event returns false without reaching super. Every non-null event, including 1000158
     * after the panel is shown, still goes to super, and super's answer is returned.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix =
                fix.fix(
                    "handleVideoEvent",
                    "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z",
                    this,
                    arrayOf(event)
                )
            if (iFix != null) {
                return iFix.value as Boolean
            }
        }
        event?.let {
            when (it.type) {
                1000158 -> {
                    handleShowSpeedChoose()
                }
            }
            return super.handleVideoEvent(it)
        }
        return false
    }

    /**
     * Reports false until the panel has been built for the first time.
     */
    override fun isShowing(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("isShowing", "()Z", this, arrayOf())
            if (iFix != null) {
                return iFix.value as Boolean
            }
        }
        return tier?.let { it.isShowing() } ?: false
    }

    companion object {
        /**
         * Shared by every instance. When set, each method passes its name, JVM signature, receiver
         * and boxed arguments to fix; a non-null result makes the method return early, or return
         * that result's value, instead of running its own body.
         */
        @Volatile private var __fixer_ly06__: IFixer? = null
    }
}
