package com.alvabex.profile.edit.dialog

import com.alvabex.base.utils.ToastUtils

/**
 * Result of a random-name request started from the name dialog: the name fills the field, or the
 * message is shown; either way the row is enabled again and the loading view hidden.
 */
internal class RandomNameCallback(private val listener: RandomNameClickListener) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, name: String?) {
        val dialog = listener.dialog
        dialog.llRandomName.isEnabled = true
        dialog.showLoading(false)
        if (success) {
            dialog.updateNameView(name)
        } else {
            ToastUtils.showToast(dialog.mActivity, name)
        }
    }
}
