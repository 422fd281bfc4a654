/*
 * Runs a clarity (video quality) picker layer for the player. When event 1000159 arrives,
 * handleShowClarityChoose builds a ClarityTierPanel if none exists yet, reports a "click" clarity
 * event and shows the panel. A tapped panel item reaches ClarityListener, which passes the
 * ClarityBean through ClarityLoginGuard with a callback into handleChooseClarity. That method
 * reports a "select" event and, when the chosen quality differs from the playing one, closes the
 * panel and sends a QualityDescCommand by one of several routes picked from the CoverCallback
 * config and the video state. Panel, listener and routing all read the same config.
 */
package com.alvabex.landscape.video.specific.layer.base

import com.alvabex.base.utils.PercentUtils
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.clarity.ClarityLoginGuard
import com.alvabex.landscape.video.specific.layer.base.callback.CoverCallback
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.tier.item.TierItem
import com.alvabex.landscape.video.specific.tier.item.TierListener
import com.alvabex.landscape.video.specific.tier.clarity.ClarityBean
import com.alvabex.landscape.video.specific.tier.clarity.ClarityTierPanel
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent

class ClarityTierLayer(private val config: CoverCallback) :
    com.ss.android.videoshop.commonbase.widget.BaseTierLayer<ClarityTierPanel>() {

    /**
     * Its only use is as the second argument of the CommonLayerEvent(11202, ...) sent by
     * switchToQiHaoVision.
     */
    private val clarityEventCode = 101

    /**
     * Does nothing at all when the playing quality resolves to no resolution info. The "select"
     * report is made before the quality comparison, so picking the tier already playing is still
     * reported.
     */
    private fun handleChooseClarity(clarityBean: ClarityBean) {
        val resolutionManager = ResolutionManager
        val currentResInfo = resolutionManager.getResolutionInfo(videoStateInquirer?.currentQualityDesc)
        if (currentResInfo != null) {
            val targetResInfo = clarityBean.resolutionInfo
            val isAutoResolution = resolutionManager.isAutoResolution(targetResInfo.qualityDesc)
            val stateInquirer = videoStateInquirer
            if (stateInquirer != null) {
                // Progress is 100 once playback has completed, else PercentUtils.toPercent of
                // position and duration. The last argument is true unless a PlayerTitleView layer
                // answers isInInteractiveModeOn() with true, so it is also true when that layer is
                // absent.
                VideoEventReporter.reportClaritySwitch(
                    playEntity,
                    targetResInfo.name,
                    currentResInfo.name,
                    "select",
                    "player",
                    stateInquirer.currentPosition.toLong(),
                    if (stateInquirer.isVideoPlayCompleted) 100 else PercentUtils.toPercent(
                        stateInquirer.currentPosition.toLong(),
                        stateInquirer.duration.toLong()
                    ),
                    getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
                )
            }
            // If the same qualityDesc is picked, the panel stays open and no command is sent.
            if (targetResInfo.qualityDesc != currentResInfo.qualityDesc) {
                getTier()?.dismiss()
                // Routes are tried in order: full screen first, then a dash source, then
                // config.isModelSupported. The isQiHaoResolution check applies only in full
                // screen.
                if (config.isFullScreen) {
                    if (resolutionManager.isQiHaoResolution(targetResInfo)) {
                        switchToQiHaoVision(
                            targetResInfo.qualityDesc,
                            isAutoResolution,
                            targetResInfo.name
                        )
                        // Returning here keeps the generic full-screen command below from also
                        // being sent.
                        return
                    }
                    host?.a(
                        com.ss.android.videoshop.command.QualityDescCommand(
                            targetResInfo.qualityDesc,
                            isAutoResolution,
                            true,
                            targetResInfo.name
                        )
                    )
                } else if (videoStateInquirer?.isDashSource == true) {
                    // Outside full screen, a dash source sends the same command as the full-screen
                    // path.
                    host?.a(
                        com.ss.android.videoshop.command.QualityDescCommand(
                            targetResInfo.qualityDesc,
                            isAutoResolution,
                            true,
                            targetResInfo.name
                        )
                    )
                } else {
                    // When the config does not support the video model, the command goes through
                    // execCommand instead of host?.a.
                    if (config.isModelSupported(videoStateInquirer?.videoModel)) {
                        host?.a(
                            com.ss.android.videoshop.command.QualityDescCommand(
                                targetResInfo.qualityDesc,
                                isAutoResolution,
                                true,
                                targetResInfo.name
                            )
                        )
                    } else if (isAutoResolution) {
                        // For an automatic target this command carries the current qualityDesc and
                        // an empty name, not the target's values.
                        execCommand(
                            com.ss.android.videoshop.command.QualityDescCommand(
                                currentResInfo.qualityDesc,
                                isAutoResolution,
                                true,
                                ""
                            )
                        )
                    } else {
                        execCommand(
                            com.ss.android.videoshop.command.QualityDescCommand(
                                targetResInfo.qualityDesc,
                                isAutoResolution,
                                true,
                                targetResInfo.name
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the quality command when config.canShow(context) is true or this layer is not
     * attached. Otherwise it sends CommonLayerEvent(11202, clarityEventCode) and no quality
     * command.
     */
    private fun switchToQiHaoVision(qualityDesc: String, isAutoResolution: Boolean, source: String) {
        if (config.canShow(context) || !config.isLayerAttached(this)) {
            host?.a(com.ss.android.videoshop.command.QualityDescCommand(qualityDesc, isAutoResolution, true, source))
        } else {
            host?.a(CommonLayerEvent(11202, clarityEventCode))
        }
    }

    /**
     * The panel is kept after its first creation and reused, so config and listener are the ones
     * captured at that first call.
     */
    private fun handleShowClarityChoose() {
        // A new ClarityTierPanel is constructed only while getTier() is null.
        if (getTier() == null) {
            setTier(
                ClarityTierPanel(
                    context,
                    layerMainContainer,
                    this,
                    config,
                    ClarityListener()
                )
            )
        }

        val stateInquirer = videoStateInquirer
        if (stateInquirer != null) {
            val resolutionManager = ResolutionManager
            val currentStateInquirer: VideoStateInquirer = videoStateInquirer
            val currentResInfo = resolutionManager.getResolutionInfo(currentStateInquirer.currentQualityDesc)
            // An unknown current quality is reported as an empty name. The target name is always
            // empty for a "click" report.
            val resStr = currentResInfo?.name ?: ""
            VideoEventReporter.reportClaritySwitch(
                playEntity, resStr, "", "click", "player",
                stateInquirer.currentPosition.toLong(),
                if (stateInquirer.isVideoPlayCompleted) 100 else PercentUtils.toPercent(
                    stateInquirer.currentPosition.toLong(),
                    stateInquirer.duration.toLong()
                ),
                getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() != true
            )
        }
        // The panel is shown even when there is no videoStateInquirer and nothing was reported.
        getTier()?.show(false)
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.CLARITY_PANEL.zIndex
    }

    /**
     * Lets the inner ClarityListener pass the same config to ClarityLoginGuard.
     */
    fun getConfig(): CoverCallback {
        return config
    }

    /**
     * A null event returns false without reaching super. Any other event goes to super after the
     * panel handling, and super's result is returned.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event != null) {
            // Event that opens the clarity panel
            if (event.type == 1000159) {
                handleShowClarityChoose()
            }
            return super.handleVideoEvent(event)
        }

        return false
    }

    /**
     * Adding 1000159 to the list from super is what lets handleVideoEvent receive the open-panel
     * event.
     */
    override fun getSupportEvents(): kotlin.collections.ArrayList<kotlin.Int?> {
        val supportEvents = super.getSupportEvents()
        supportEvents.add(1000159)
        return supportEvents
    }

    /**
     * This listener is given to the panel when the panel is created.
     */
    private inner class ClarityListener : TierListener {
        override fun onItemClick(itemData: TierItem) {
            super.onItemClick(itemData)
            // Items that are not ClarityBean are ignored after super.onItemClick.
            val clarityBean = itemData as? ClarityBean
            clarityBean?.let {
                // handleChooseClarity runs only from the callback handed to the guard, so a switch
                // happens only if and when the guard invokes it.
                ClarityLoginGuard.interceptClarityChooseIfNeedLogin(context, getConfig(), it.resolutionInfo) {
                    handleChooseClarity(it)
                }
            }
        }

        override fun onApplyAllSwitch(isChecked: Boolean) {
            super.onApplyAllSwitch(isChecked)
        }
    }
}
