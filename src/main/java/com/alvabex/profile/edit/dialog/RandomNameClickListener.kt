/*
 * Handles taps on the random-name button: disables it, shows loading, marks a request pending and
 * asks the view model for a recommended name.
 */
package com.alvabex.profile.edit.dialog

import android.view.View

internal class RandomNameClickListener constructor(internal val dialog: UserNameEditDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.llRandomName.isEnabled = false
        dialog.showLoading(true)
        dialog.requestPending = true
        dialog.viewModel?.getRecommendName(dialog.mActivity, RandomNameCallback(this))
    }

}
