/*
 * Holds the five resource paths that a super-like animation needs. isValid is true only when every
 * path is non-empty, so a partial config can be rejected before use.
 */
package com.alvabex.commonui.view.digg

import android.text.TextUtils

/**
 * 超级点赞动画的资源路径配置
 */
data class SuperAnimDiggConfig(
    val downloadLottieResPath: String,
    val mainBodyJsonPath: String,
    val mainBodyImagePath: String,
    val headJsonPath: String,
    val headImagePath: String,
) {
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(downloadLottieResPath) &&
            !TextUtils.isEmpty(mainBodyJsonPath) &&
            !TextUtils.isEmpty(mainBodyImagePath) &&
            !TextUtils.isEmpty(headJsonPath) && !TextUtils.isEmpty(headImagePath)
    }

    /**
     * Uses the same layout as the generated data-class string, but quotes each path so an empty
     * value shows as ''.
     */
    override fun toString(): String {
        return "SuperAnimDiggConfig(downloadLottieResPath='$downloadLottieResPath', " +
            "mainBodyJsonPath='$mainBodyJsonPath', mainBodyImagePath='$mainBodyImagePath', " +
            "headJsonPath='$headJsonPath', headImagePath='$headImagePath')"
    }
}
