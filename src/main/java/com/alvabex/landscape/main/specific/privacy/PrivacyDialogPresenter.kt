/*
 * Shows the new-user privacy dialog when the launch monitor allows it. When the user accepts, it
 * hides the splash host, calls QueryDidHelper.queryDidUnLock and sets the splash toggle inactive.
 */
package com.alvabex.landscape.main.specific.privacy

import android.app.Activity
import com.alvabex.base.extension.service
import com.alvabex.base.helper.QueryDidHelper
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.protocol.PrivacyCallback
import com.alvabex.landscape.main.specific.splash.SplashContainerHost

class PrivacyDialogPresenter(
    private val activity: Activity,
    private val splashDepend: ToggleListener
) {

    private var shown = false

    fun showPrivacyDialog(depend: SplashContainerHost?) {
        val shouldShowDialog = AppLaunchMonitor.canShowPrivacyDialog()
        // This check comes after canShowPrivacyDialog has already been queried, so that query runs
        // even when the method returns early.
        if (shown) {
            return
        }
        if (shouldShowDialog) {
            service(IMainService::class)
                .generateNewUserPrivacyDialog(activity)
                .apply {
                    addCallback(object : PrivacyCallback {

                        override fun onPrivacyOK() {
                            // If depend is null, only the unlock and toggle steps run.
                            depend?.hide()
                            QueryDidHelper.queryDidUnLock()
                            splashDepend.setActive(false)
                        }
                    })
                    show()
                }
        }
    }
}
