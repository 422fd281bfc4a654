/*
 * Two player-view helpers: one puts a fixed easing curve and duration on a VideoViewAnimator, and
 * the other decides whether fill-screen mode is offered by comparing the video's aspect ratio with
 * the screen's. isSupportFillScreen takes the video size from the VideoEntity for local plays,
 * through PlayEntityUtils, and from the inquirer's current VideoInfo otherwise. As in
 * PlayEntityUtils, a result from a set fixerInstance replaces each method's own result.
 */
package com.alvabex.feature.video.utils

import android.content.Context
import androidx.core.view.animation.PathInterpolatorCompat
import com.alvabex.feature.video.entity.VideoEntity
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.utils.ScreenUtils
import com.ss.android.videoshop.effect.VideoViewAnimator
import com.ss.ttvideoengine.model.VideoInfo

/**
 * Fill-screen checks and resize animation settings of the player view.
 */
object VideoScreenUtils {
    @Volatile
    private var fixerInstance: IFixer? =
        null

    @JvmStatic
    fun applyResizeAnimatorParams(animator: VideoViewAnimator): VideoViewAnimator {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("setResizeAnimatorParams", "(Lcom/ss/android/videoshop/widget/VideoViewAnimator;)Lcom/ss/android/videoshop/widget/VideoViewAnimator;", null, arrayOf(animator))
            if(__fixReturn != null) {
                return __fixReturn.value as VideoViewAnimator
            }
        }
        // PathInterpolatorCompat.create takes the cubic Bézier control points (0.34, 0.69) and
        // (0.1, 1.0); the same animator is changed and returned, so calls can be chained.
        animator.setInterpolator(PathInterpolatorCompat.create(0.34f, 0.69f, 0.1f, 1.0f)).setDuration(400)
        return animator
    }

    @JvmStatic
    fun isSupportFillScreen(
        context: Context?,
        videoStateInquirer: VideoStateInquirer?,
        playEntity: PlayEntity?
    ): Boolean {
        val fixer: IFixer? =
            fixerInstance
        if(fixer != null) {
            val __fixReturn: FixerResult? =
                fixer.fix("isSupportFillScreen", "(Landroid/content/Context;Lcom/ss/android/videoshop/api/VideoStateInquirer;Lcom/ss/android/videoshop/entity/PlayEntity;)Z", null, arrayOf(context, videoStateInquirer, playEntity))
            if(__fixReturn != null) {
                return __fixReturn.value as Boolean
            }
        }
        try{
            val videoWidth: Int
            val videoHeight: Int
            // A null entity counts as not portrait and so uses the landscape formula.
            val isPortrait: Boolean = playEntity?.isPortrait() ?: false
            val screenWidth: Int
            val screenHeight: Int
            screenWidth = ScreenUtils.getScreenWidth(context)
            screenHeight = ScreenUtils.getScreenHeight(context)
            // A local play without a VideoEntity is the one path that returns false before any
            // ratio is compared.
            if(PlayEntityUtils.isLocalPlay(playEntity)) {
                val videoEntity: VideoEntity? =
                    PlayEntityUtils.getVideoEntity(playEntity)
                if(videoEntity == null){
                    return false
                }
                videoWidth = videoEntity.videoWidth
                videoHeight = videoEntity.videoHeight
            } else if(videoStateInquirer != null) {
                val videoInfo: VideoInfo? = videoStateInquirer.currentVideoInfo
                if(videoInfo != null) {
                    // The values read with keys 1 and 2 are used as width and height; a missing
                    // VideoInfo or inquirer leaves both at 0.
                    videoWidth = videoInfo.getValueInt(1)
                    videoHeight = videoInfo.getValueInt(2)
                } else {
                    videoHeight = 0
                    videoWidth = 0
                }
            } else {
                videoHeight = 0
                videoWidth = 0
            }

            // Fill screen is only offered when the video's aspect ratio differs from the screen's by at least 2%.
            return if(videoHeight == 0 || videoWidth == 0) {
                true
            } else {
                // Sorting the screen sides by length makes the check independent of the current
                // rotation.
                val maxScreen: Int = Math.max(screenHeight, screenWidth)
                val minScreen: Int = Math.min(screenHeight, screenWidth)
                if(isPortrait == true) {
                    // Screen 2400×1080 with portrait video 1080×1920: 2400*1080/(1080*1920) =
                    // 1.25, and |1 - 1.25| = 0.25 ≥ 0.02 gives true; a 1080×2400 video gives
                    // exactly 1, so false.
                    Math.abs((1 - maxScreen * videoWidth * 1.0f / (minScreen * videoHeight))) >= 0.02f
                } else {
                    // Landscape video 1920×1080 on the same screen: 2400*1080/(1080*1920) = 1.25,
                    // so true.
                    Math.abs((1 - maxScreen * videoHeight * 1.0f / (minScreen * videoWidth))) >= 0.02f
                }
            }
        }catch(e: Exception) {
            // Any exception thrown in the block also reports fill screen as supported.
            return true
        }
    }
}
