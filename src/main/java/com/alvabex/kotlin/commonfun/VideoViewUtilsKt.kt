/*
 * Helpers for video layers: reading a video's size with a fallback source, padding or offsetting a
 * view for full-screen mode using a status bar height, and running an action either now or posted
 * to the main thread. The height is kept both in the file-level cachedStatusBarHeight and in the
 * shared FrequentFunctionCache, which getCachedStatusBarHeight reads and refills.
 */
@file:JvmName("VideoViewUtilsKt")

package com.alvabex.kotlin.commonfun

import android.content.Context
import android.view.View
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.feature.video.utils.ScreenUtils
import com.alvabex.jupiter.FrequentFunctionCache
import com.alvabex.utility.dpInt
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.videoshop.api.VideoShop
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.android.videoshop.utils.FloatUtils

/**
 * Zero means not known yet, so adaptFullScreenNew asks again on each call until a non-zero height
 * comes back.
 */
private var cachedStatusBarHeight = 0

// Short-video actions are posted here, to run after the current main-thread message.
private val internalHandler = android.os.Handler(android.os.Looper.getMainLooper())

/**
 * Reuses the shared height only when the optimization flag is on and the stored value is non-zero;
 * otherwise it queries UIUtils and overwrites the shared value. Each call increments the shared
 * call counter for logging.
 */
private fun getCachedStatusBarHeight(context: Context?): Int {
    Logger.v("immersive_fps_opt", "getStatusBarHeight count" + (FrequentFunctionCache.callCount++))
    if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.statusBarHeight != 0) {
        return FrequentFunctionCache.statusBarHeight
    }
    FrequentFunctionCache.statusBarHeight = UIUtils.getStatusBarHeight(context)
    return FrequentFunctionCache.statusBarHeight
}

fun BaseVideoLayer.getVideoHeight(): Int {
    var videoHeight = 0
    val videoInfo = videoStateInquirer?.currentVideoInfo
    videoHeight = videoInfo?.getValueInt(2) ?: 0
    // Missing, zero or negative inquirer values fall back to the play entity's height, and to 0 if
    // that is absent too.
    if (videoHeight <= 0) {
        videoHeight = PlayEntityUtils.getVideoEntity(playEntity)?.videoHeight ?: 0
    }
    return videoHeight
}

fun BaseVideoLayer.getVideoWidth(): Int {
    var videoWidth = 0
    val videoInfo = videoStateInquirer?.currentVideoInfo
    videoWidth = videoInfo?.getValueInt(1) ?: 0
    if (videoWidth <= 0) {
        videoWidth = PlayEntityUtils.getVideoEntity(playEntity)?.videoWidth ?: 0
    }
    return videoWidth
}

/**
 * With fullScreen, onlyContent false, and useMarginRight and withPadding true on a full-display
 * screen, left and right get the status bar height and top and bottom get 8 dp. With onlyContent
 * true, those two values trade sides. isRelativeLayout applies the values as margins instead of
 * padding. Without fullScreen, padding and, for relative layouts, margins reset to zero.
 */
fun View?.adaptFullScreenNew(fullScreen: Boolean, onlyContent: Boolean = false, useMarginRight: Boolean = true, withPadding: Boolean = true, isRelativeLayout: Boolean = false) {

    if (cachedStatusBarHeight == 0) {
        cachedStatusBarHeight = getCachedStatusBarHeight(this?.context)
    }

    if (this != null) {
        if (fullScreen) {
            //是否可以显示到刘海区域
            var paddingTop = 0
            var paddingLeftRight = 0
            val displayOnFullScreen = ScreenUtils.isFullDisplayScreen(this.context)
            if (!onlyContent) {
                paddingLeftRight = if (useMarginRight && displayOnFullScreen) cachedStatusBarHeight else 0
                paddingTop = if (withPadding) 8.dpInt else 0
            } else {
                paddingLeftRight = if (useMarginRight) 8.dpInt else 0
                paddingTop = if (withPadding && displayOnFullScreen) cachedStatusBarHeight else 0
            }

            if (isRelativeLayout == true) {
                UIUtils.updateLayoutMargin(this, paddingLeftRight, paddingTop, paddingLeftRight, paddingTop)
            } else {
                setPadding(paddingLeftRight, paddingTop, paddingLeftRight, paddingTop)
            }
        } else {
            if (isRelativeLayout == true) {
                UIUtils.updateLayoutMargin(this, 0, 0, 0, 0)
            }
            setPadding(0, 0, 0, 0)
        }
    }
}

fun BaseVideoLayer.postAction(action: () -> Unit) {
    val actionRunnable = Runnable {
        action.invoke()
    }
    val tags = playEntity.tag
    val isShort = (tags == null || tags == "short")
    val isLocal = PlayEntityUtils.isLocalPlay(playEntity)
    val activity = FloatUtils.getActivity(context)
    val isFinishing = (activity?.isFinishing ?: false)
    // Posting defers the action, so in this case it has not run yet when postAction returns.
    if (isShort && !isFinishing && !isLocal && !VideoShop.isNotifyEventOpt()) {// 短视频走Handler
        internalHandler.post(actionRunnable)
    } else {
        actionRunnable.run()
    }
}
