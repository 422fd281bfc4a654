/*
 * Shows a dialog with a title, a message, a cancel button and a confirm button, and logs a
 * "multiple_devices_logout_show" event each time it is shown over a live activity. Confirm opens
 * the account service's login dialog with the "multiple_devices_logout" source and then closes;
 * cancel just closes. The buttons only respond after onCreate has bound the views and set this
 * class as their listener.
 */
package com.alvabex.devicelogout

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.base.log.AppLogCompat
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

class MultipleDevicesLogoutDialog(context: Context) : SSDialog(context, R.style.pg), View.OnClickListener {
    private var titleText: TextView? = null
    private var contentText: TextView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.o9 -> {
                // Uses the dialog's own context when it is a FragmentActivity and otherwise the
                // top valid activity; if neither is a FragmentActivity, no login dialog opens, but
                // the dialog is still dismissed below.
                val activity = if (getContext() is FragmentActivity) getContext() else ActivityStack.getValidTopActivity()
                (activity as? FragmentActivity)?.let {
                    (ServiceManager.getService(IAccountService::class.java)).openLoginDialog(it, 3, LogParams().addSourceParams("multiple_devices_logout"), null)
                }
            }

            // Cancel needs no action of its own and relies on the dismiss call after the when
            // block.
            R.id.hd -> {}

            // Clicks from any other view leave the dialog open
            else -> return
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hr)
        setCanceledOnTouchOutside(true)
        titleText = findViewById(R.id.amt)
        contentText = findViewById(R.id.pm)
        cancelButton = findViewById(R.id.hd)
        confirmButton = findViewById(R.id.o9)
        cancelButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
    }

    override fun show() {
        super.show()
        val activity = XGUIUtils.safeCastActivity(context)
        // The dialog is already visible at this point, so a missing or finishing activity only
        // skips the analytics event.
        if (activity == null || activity.isFinishing) return
        AppLogCompat.onEventV3("multiple_devices_logout_show")
    }
}
