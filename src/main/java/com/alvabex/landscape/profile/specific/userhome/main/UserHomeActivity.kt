/*
 * Hosts one user home fragment in a full-screen activity. onCreate inflates the root layout, adds
 * the fragment and hides the status and navigation bars. The fragment gets a copy of the launching
 * intent's extras as its arguments. It also gets a callback that calls addFragment again, which
 * puts a new instance in place of the current one in the same container.
 */
package com.alvabex.landscape.profile.specific.userhome.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alvabex.framework.ui.TextureViewSafeActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.utility.ImmersedStatusBarUtils
import com.ss.android.article.video.landscape.R

class UserHomeActivity : TextureViewSafeActivity() {

    private lateinit var mRootView: View
    private fun addFragment() {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()

        val fragment = UserHomeFragment {addFragment()}
        val bundle = Bundle()
        SafeIntentUtils.getExtrasSafe(intent)?.let {
            bundle.putAll(it)
        }
        fragment.arguments = bundle
        ft.replace(R.id.a0i, fragment)
        ft.show(fragment)
        // Allowing state loss keeps the commit from throwing if it runs after the activity state
        // has been saved.
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mRootView = LayoutInflater.from(this).inflate(R.layout.lm, null, false)
        setContentView(mRootView)
        addFragment()
        requestDisableOptimizeViewHierarchy()
        ImmersedStatusBarUtils.enterFullScreen(activity)
        ImmersedStatusBarUtils.enterFullScreenHideNavigation(activity)
    }


    override fun onResume() {
        super.onResume()
        // Only navigation hiding is reapplied on resume; full-screen entry happens once in
        // onCreate.
        ImmersedStatusBarUtils.enterFullScreenHideNavigation(this)
    }
}
