/*
 * Dialog button listener that performs the logout for the stored activity, whichever button index
 * it receives.
 */
package com.alvabex.accountservice

import android.app.Activity
import android.content.DialogInterface

internal class LogoutClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        LogoutHelper.doLogout(activity)
    }
}
