/*
 * Holds smart-screen options for a page or video as private mutable fields with defaults. Only the
 * support and apply flags have setters, so the other fields keep their initial values within this
 * class.
 */
package com.alvabex.smartscreen

open class SmartScreenConfig {
    private var videoSupportSmartScreen: Boolean = false
    private var applySmartScreen: Boolean = false
    private var pageTitle: String = ""
    private var pageSubtitle: String = ""
    private var pageDescription: String = ""
    private var pageTag: String = ""
    private var enabledFlag: Boolean = true
    private var retryCount: Int = -1
    private var loadEnabled = true
    private var cacheEnabled = true
    private var sourceName: String = ""
    private var sourceTag: String = ""
    private var level: Int = 1
    private var sourceType: String = "other"
    private var targetType: String = "other"
    private var extraInfo: String = ""
    private var lastStatus: Int = -1
    private var lastMessage: String = ""

    // 是否支持智慧屏
    fun setVideoSupportSmartScreen(videoSupportSmartScreen: Boolean) {
        this.videoSupportSmartScreen = videoSupportSmartScreen
    }

    // 是否使用智慧屏
    fun setApplySmartScreen(applySmartScreen: Boolean) {
        this.applySmartScreen = applySmartScreen
    }

    /**
     * The empty companion object gives the class a Companion that extension members can be
     * declared on.
     */
    companion object
}
