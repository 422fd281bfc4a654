/*
 * Measures an offset for screens with a display cutout, sized to the status bar height, and either
 * returns it or applies a scaled part of it as one layout margin of a view. Cutout detection needs
 * API 28 and a view attached to its window. Once window insets report a cutout, the answer is kept
 * in this object for every later call. The status bar height is shared through
 * FrequentFunctionCache.
 */
package com.alvabex.landscape_baselist.specific.interact.util

import android.content.Context
import android.os.Build
import android.view.View
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.jupiter.FrequentFunctionCache
import com.ss.android.article.base.app.BaseApplication

object NotchHelper {
    // Reuses the cached status bar height when the frequent-function optimisation is enabled
    private fun getStatusBarHeight(context: Context): Int {
        // Increments the shared counter on every call, whichever branch runs.
        Logger.v(
            "immersive_fps_opt",
            "getStatusBarHeight count" + (FrequentFunctionCache.count++)
        )
        // Zero counts as not yet measured, so a real height of 0 is measured again on every call.
        return if (BaseApplication.sFrequentFunctionOptEnable && (FrequentFunctionCache.statusBarHeight != 0)) {
            FrequentFunctionCache.statusBarHeight
        } else {
            // Runs whenever the optimisation flag is off, and refreshes the shared cached height
            // each time.
            FrequentFunctionCache.statusBarHeight = UIUtils.getStatusBarHeight(context)
            FrequentFunctionCache.statusBarHeight
        }
    }

    /**
     * Always true, so the enabled branches below are the only ones ever taken.
     */
    private val isConcaveCompatEnabled: Boolean
        get() = true

    /**
     * @description 获取凹形屏兼容的偏移值
     * @return 偏移值
     */
    fun getConcaveSafeDistance(caller: View?): Int {
        if (caller == null) {
            return 0
        }
        val context = caller.context ?: return 0
        return if (isConcaveCompatEnabled) {
            // Below API 28 the offset is always 0.
            if (Build.VERSION.SDK_INT >= 28) {
                if (hasNotchP(caller)) getStatusBarHeight(context) else 0
            } else 0
        } else {
            0
        }
    }

    /**
     * @description 做简单平移以适配刘海屏。
     * @param target 视图根
     * @param factor 影响因子
     */
    fun fitConcaveScreen(target: View?, factor: Float) {
        if (!isConcaveCompatEnabled) return
        if (target != null) {
            val context = target.context
            if (context != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    if (hasNotchP(target)) {
                        val statusBarHeight = getStatusBarHeight(context)
                        // With a 96 px status bar and a factor of 0.5 the margin becomes 48 px;
                        // the other three margins are kept.
                        UIUtils.updateLayoutMargin(
                            target,
                            (statusBarHeight * factor).toInt(),
                            UIUtils.LAYOUT_PARAMS_KEEP,
                            UIUtils.LAYOUT_PARAMS_KEEP,
                            UIUtils.LAYOUT_PARAMS_KEEP
                        )
                    }
                }
            }
        }
    }

    /**
     * Null means not yet determined; it is set only after a cutout object has been read.
     */
    private var cachedHasNotch: Boolean? = null

    fun hasNotchP(view: View?): Boolean {
        if (cachedHasNotch != null) return cachedHasNotch!!
        // A detached view or missing cutout returns false without caching, so a later call can
        // still detect the notch.
        if (view != null && view.isAttachedToWindow) {
            val windowInset = view.rootWindowInsets
            if (windowInset != null) {
                val cut = windowInset.displayCutout
                if (cut != null) {
                    // Only top and left safe insets count, so a cutout reported only at the right
                    // or bottom gives false and that false is cached.
                    return (cut.safeInsetTop > 0 || cut.safeInsetLeft > 0).also {
                        cachedHasNotch = it
                    }
                }
            }
        }
        return false
    }
}
