/*
 * Extends the video library's auto pause/resume lifecycle handler for one VideoContext. Each
 * override first asks the companion hook with its name and descriptor. A non-null answer supplies
 * the return value, or ends a void method early, and the default behaviour is skipped. Otherwise
 * the handler mostly defers to the superclass. It adds a few things: it turns on clearing the
 * screen-off flag on resume with an interval of 500, it pauses on audio focus loss while the app
 * is in the background, and it records "system" pause or play sections on the play entity before
 * the base auto pause or resume runs.
 */
package com.alvabex.landscape.video.protocol.d

import androidx.lifecycle.LifecycleOwner
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.framework.ui.ActivityStack
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler
import com.ss.android.videoshop.context.VideoContext

open class VideoAutoPauseResumeHandler(videoContext: VideoContext) :
    AutoPauseResumeLifeCycleHandler(
        videoContext
    ) {

    companion object {
        // Patch hook consulted before each method body runs
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Log tag used by ALog in onAudioFocusLoss.
     */
    private val tag: String = "XGAutoPauseResumeLifecycleHandler"

    override fun enableClearScreenOffFlagOnResume(): Boolean {
        val fix = __fixer_ly06__
            ?.fix("enableClearScreenOffFlagOnResume", "()Z", this, arrayOf<Any?>())
        return if (fix != null) {
            fix.value as Boolean
        } else {
            true
        }
    }

    override fun getClearScreenOffFlagInterval(): Long {
        val fix = __fixer_ly06__
            ?.fix("getClearScreenOffFlagInterval", "()J", this, arrayOf<Any?>())
        return if (fix != null) {
            fix.value as Long
        } else {
            500L
        }
    }

    /**
     * The base handling runs first. This handler then also pauses, but only if the app is in the
     * background and the context is still playing; isTransient plays no part in that check.
     */
    override fun onAudioFocusLoss(videoContext: VideoContext, isTransient: Boolean) {
        val fix = __fixer_ly06__
            ?.fix(
                "onAudioFocusLoss",
                "(Lcom/ss/android/videoshop/context/VideoContext;Z)V",
                this,
                arrayOf<Any?>(videoContext, isTransient)
            )
        if (fix != null) {
            return
        } else {
            super.onAudioFocusLoss(videoContext, isTransient)
            if (ActivityStack.isAppBackGround() && videoContext.isPlaying()) {
                ALog.d(tag, "onAudioFocusLoss pause")
                videoContext.pause()
            }
        }
    }

    override fun onLifeCycleOnResume(owner: LifecycleOwner?, context: VideoContext?) {
        val fix = __fixer_ly06__?.fix(
            "onLifeCycleOnResume",
            "(Landroidx/lifecycle/LifecycleOwner;Lcom/ss/android/videoshop/context/VideoContext;)V",
            this,
            arrayOf<Any?>(owner, context)
        )
        if (fix != null) {
            return
        } else {
            super.onLifeCycleOnResume(owner, context)
        }
    }

    override fun onScreenOff(context: VideoContext?) {
        val fix = __fixer_ly06__
            ?.fix("onScreenOff", "(Lcom/ss/android/videoshop/context/VideoContext;)V", this,
                arrayOf<Any?>(context)
            )
        if (fix != null) {
            return
        } else {
            super.onScreenOff(context)
        }
    }

    /**
     * Returns false with no side effects when there is no videoContext. The pause section is
     * recorded only when the handler has no lifecycle or the context's current lifecycle is that
     * same object by identity. The superclass still decides the result either way.
     */
    override fun onTryAutoPause(): Boolean {
        val fix = __fixer_ly06__?.fix("onTryAutoPause", "()Z", this, arrayOf<Any?>())
        return if (fix != null) {
            fix.value as Boolean
        } else {
            if (videoContext != null) {
                if (lifecycle == null ||
                    videoContext.currentLifecycle === lifecycle
                ) {
                    PlayEntityUtils.putPauseSection(videoContext.playEntity, "system")
                }
                return super.onTryAutoPause()
            }
            false
        }
    }

    /**
     * Mirrors onTryAutoPause, recording a "system" play section under the same lifecycle identity
     * condition before the superclass resume, which receives force unchanged.
     */
    override fun onTryAutoResume(force: Boolean): Boolean {
        val fix = __fixer_ly06__
            ?.fix("onTryAutoResume", "(Z)Z", this, arrayOf<Any?>(force))
        return if (fix != null) {
            fix.value as Boolean
        } else {
            if (videoContext != null) {
                if (lifecycle == null ||
                    videoContext.currentLifecycle === lifecycle
                ) {
                    PlayEntityUtils.putPlaySection(videoContext.playEntity, "system")
                }
                return super.onTryAutoResume(force)
            }
            false
        }
    }
}
