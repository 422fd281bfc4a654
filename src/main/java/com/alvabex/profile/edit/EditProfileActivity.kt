/*
 * Hosts the profile-editing screen inside a title-bar activity. In init it subscribes to account
 * user updates, sets the title and divider, and places a ProfileEditFragment, carrying the
 * launching intent's extras, into the container. Every user-info update re-runs the divider check,
 * and onDestroy drops the subscription.
 */
package com.alvabex.profile.edit

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.account.protocol.OnUserUpdateListener
import com.alvabex.framework.ui.TitleBarActivity
import com.alvabex.intent.SafeIntentUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

class EditProfileActivity : TitleBarActivity(), OnUserUpdateListener {
    /**
     * Account data resolved once at construction; both the divider check and the listener
     * registration use this same instance.
     */
    private val spipeData: ISpipeData = ServiceManager.getService(
        IAccountService::class.java
    ).iSpipeData

    // The title bar divider is shown once the profile is complete.
    private fun updateDivide() {
        // Skips the update while no title bar is available.
        if (titleBar != null) {
            // A degree of 99 hides the divider; 100 or more shows it.
            titleBar.setDividerVisibility(spipeData.profileCompleteDegree >= 100)
        }
    }

    override fun onUserNameUpdate(success: Boolean, code: Int, name: String?, isStart: Boolean) {}

    override fun onUserInfoUpdate(userInfo: Bundle?) {
        updateDivide()
    }

    override fun init() {
        super.init()
        // Pairs with the removal in onDestroy.
        spipeData.addUserUpdateListener(this)
        titleText.setText(R.string.dr)
        updateDivide()
        val fragment: Fragment = ProfileEditFragment()
        val intent = this.intent
        if (intent != null) {
            val intentExtra = SafeIntentUtils.getExtrasSafe(intent)
            // Without an intent the fragment gets no arguments.
            fragment.arguments = intentExtra
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.a0i, fragment, "account_edit_profile_fragment")
        // Still commits if the activity state was already saved.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        spipeData.removeUserUpdateListener(this)
    }
}
