/*
 * Turns the update thread's message codes into UI on the stored context. Codes 1 and 2 each show a
 * one-button dialog with its own message, and code 3 hands off to the checker's update-available
 * dialog.
 */
package com.alvabex.landscape.profile.specific.cache

import android.content.Context
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.landscape.update.protocol.UpdateChecker
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class UpdateMessageHandler(
    private val context: Context,
    private val updateChecker: UpdateChecker
) : WeakHandler.IHandler {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    override fun handleMsg(msg: Message?) {
        val fix = iFixer?.fix("handleMsg", "(Landroid/os/Message;)V", this, arrayOf(msg))
        if (fix != null) {
            return
        }
        val position: String
        // Any other code, including the 5 the thread sends before each result, and a null message
        // fall through with no action.
        when (msg?.what) {
            1 -> LandscapeDialog.Builder(context).setTitle(R.string.a_c).setMessage(
                R.string.yd
            ).addButton(101, R.string.pu, null).create().show()
            2 -> LandscapeDialog.Builder(context).setTitle(R.string.a_c).setMessage(
                R.string.z4
            ).addButton(101, R.string.pu, null).create().show()
            3 -> {
                // The checker receives "more_tab" and this position string as its last two
                // arguments.
                position = "update_version_confirm"
                updateChecker.showUpdateAvailDialog(context, "more_tab", position)
            }
        }
    }
}
