/*
 * Hides each visible TextureView and SurfaceView under the content view when the slideable view
 * draws, and records it in a set. The next onResume makes those views visible again and empties
 * the set. onCreate picks the transition animation type from intent extras and starts the enter
 * animation. finish plays the exit animation with that same type.
 */
package com.alvabex.framework.ui

import android.app.Activity
import android.os.Bundle
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.framework.ui.transition.ActivityTransitionAnim
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.jupiter.HwuiActivityTracker
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import java.util.HashSet

open class TextureViewSafeActivity : TransAnimActivity() {
    /**
     * Holds only the views this activity hid itself, so a resume restores those and leaves views
     * hidden elsewhere alone; as a set it keeps one entry per view.
     */
    private val textureViewAndSurfaceViewSet = HashSet<View>()

    private fun recoverAllTextureViewAndSurfaceView() {
        val iterator = textureViewAndSurfaceViewSet.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.setVisibilityVisible()
        }
        // Emptying the set after restoring means the next hide pass records from scratch.
        textureViewAndSurfaceViewSet.clear()
    }

    private fun setAllTextureViewAndSurfaceViewGone() {
        val contentView: View = findView(android.R.id.content)
        setTextureViewGone(contentView as ViewGroup)
    }

    // Hides every visible TextureView / SurfaceView in the hierarchy and remembers it for later restore
    private fun setTextureViewGone(view: View) {
        // Groups are only walked, never hidden; only leaf TextureView or SurfaceView instances are
        // checked.
        if (view is ViewGroup) {
            for (i in 0..<view.childCount) {
                val childAt = view.getChildAt(i)
                setTextureViewGone(childAt)
            }
        } else if ((view is TextureView || view is SurfaceView) && view.visibility == View.VISIBLE) {
            // Only views that are VISIBLE right now are recorded, so views already GONE or
            // INVISIBLE stay that way after resume.
            textureViewAndSurfaceViewSet.add(view)
            view.setVisibilityGone()
        }
    }

    override fun finish() {
        super.finish()
        ActivityTransitionAnim.finishActivityAnim(this, mActivityAnimType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            // Any "custom_trans_animation" extra forces type 3 whatever its value; otherwise
            // "activity_trans_type" is read, falling back to the current mActivityAnimType.
            mActivityAnimType = if (SafeIntentUtils.hasExtraSafe(intent, "custom_trans_animation")) {
                3
            } else {
                SafeIntentUtils.getIntExtraSafe(intent, "activity_trans_type", mActivityAnimType)
            }
        }
        if (mActivityAnimType == 1) {
            setSlideable(false)
        }
        ActivityTransitionAnim.startActivityAnim(this, mActivityAnimType)
        requestDisableSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        recoverAllTextureViewAndSurfaceView()
    }

    override fun onSlideableViewDraw() {
        // With the hwui fix setting on, the tracker's consumer set is swapped for an empty one,
        // and any Throwable from uninit is swallowed so drawing continues.
        if (AppSettings.inst().mHwuiFixEnabled.enable() && this is Activity) {
            HwuiActivityTracker.activityHwrConsumers = HashSet()
            try {
                HwuiActivityTracker.uninitHwuiActivityTracker(this as Activity)
            } catch (throwable: Throwable) {
            }
        }
        super.onSlideableViewDraw()
        // The hide runs after the superclass draw handling.
        setAllTextureViewAndSurfaceViewGone()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Re-applied on every focus gain.
            ImmersedStatusBarUtils.enterFullScreenHideNavigation(activity)
        }
    }
}
