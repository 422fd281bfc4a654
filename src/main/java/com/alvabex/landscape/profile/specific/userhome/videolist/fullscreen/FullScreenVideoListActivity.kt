/*
 * Shows a full-screen, non-slideable screen whose only content is a VideoListFragment, which
 * receives all of this activity's intent extras as its arguments. onCreate inflates and sets the
 * root layout, adds the fragment, and ties video auto pause and resume to this activity's
 * lifecycle. It then hides the status and navigation bars and registers itself with
 * ActivityLimitManager under the user-home type. onDestroy removes that registration before the
 * superclass teardown, and onResume hides the navigation bar again.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist.fullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alvabex.base.framework.ActivityLimitManager
import com.alvabex.framework.ui.TextureViewSafeActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.utility.ImmersedStatusBarUtils
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LifeCycleVideoHandler
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler
import com.ss.android.videoshop.context.VideoContext

class FullScreenVideoListActivity : TextureViewSafeActivity() {
    private lateinit var rootView: View

    private fun addFragment() {
        val fragment = VideoListFragment()
        val transaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle().apply {
            // Extras are copied into a new Bundle, so the fragment gets an empty bundle rather
            // than null when the intent has no extras.
            SafeIntentUtils.getExtrasSafe(intent)?.let {
                putAll(it)
            }
        }
        fragment.arguments = bundle
        transaction.replace(R.id.a0i, fragment)
        transaction.show(fragment)
        // This commits even if the activity state was already saved, in which case the transaction
        // can be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        rootView = LayoutInflater.from(this).inflate(R.layout.lm, null, false)
        setContentView(rootView)
        // This runs after setContentView so that the a0i container in the lm layout is present for
        // the replace.
        addFragment()
        VideoContext.getVideoContext(this).apply {
            // Video playback in this activity's VideoContext is paused and resumed by
            // AutoPauseResumeLifeCycleHandler as the lifecycle moves.
            registerLifeCycleVideoHandler(
                lifecycle,
                AutoPauseResumeLifeCycleHandler(this) as LifeCycleVideoHandler
            )
        }

        requestDisableOptimizeViewHierarchy()
        ImmersedStatusBarUtils.enterFullScreen(activity)
        ImmersedStatusBarUtils.enterFullScreenHideNavigation(activity)
        ActivityLimitManager.addActivity(ActivityLimitManager.Type.USER_HOME_ACTIVITY, this)
    }

    override fun onDestroy() {
        ActivityLimitManager.removeActivity(ActivityLimitManager.Type.USER_HOME_ACTIVITY, this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        ImmersedStatusBarUtils.enterFullScreenHideNavigation(this)
    }

    init {
        setSlideable(false)
    }
}
