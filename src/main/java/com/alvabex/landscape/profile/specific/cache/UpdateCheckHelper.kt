/*
 * Starts a manual update check from the given context. A forced update or a missing network ends
 * it at once with a one-button dialog. Otherwise, a background UpdateCheckThread posts its result
 * codes to an UpdateMessageHandler. Nothing happens when the update service returns no checker or
 * when iFixer returns a non-null result.
 */
package com.alvabex.landscape.profile.specific.cache

import android.content.Context
import android.widget.LinearLayout
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.extension.service
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.landscape.update.protocol.IUpdateService
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

@Volatile
private var iFixer: IFixer? = null

// Keeps the latest check's handler reachable while its thread is running.
@Volatile
private var updateCallback: WeakHandler.IHandler? = null

fun checkNewVersion(context: Context) {
    val fix = iFixer?.fix(
        "checkNewVersion", "(Landroid/content/Context;)V", null,
        arrayOf(context)
    )
    if (fix != null) {
        return
    }
    val updateChecker = service(IUpdateService::class).newUpdateChecker()
    if (updateChecker != null) {
        if (updateChecker.isForceUpdate) {
            LandscapeDialog.Builder(context).setTitle(R.string.a_c)
                .setMessage(R.string.uf)
                .setButtonOrientation(LinearLayout.HORIZONTAL).addButton(101, R.string.pu, null)
                .create().show()
            return
        }
        if (!NetworkUtilsCompat.isNetworkOn()) {
            LandscapeDialog.Builder(context).setTitle(R.string.a_c)
                .setMessage(R.string.ye)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .addButton(101, R.string.pu, null).create()
                .show()
            return
        }
        doNothing()
        val callback: WeakHandler.IHandler = UpdateMessageHandler(context, updateChecker)
        // The handler is stored before the thread starts, and each new check overwrites the one
        // kept from the previous check, so only the latest handler is held here.
        updateCallback = callback
        UpdateCheckThread(callback, updateChecker, "CheckVersionUpdate").start()
    }
}

private fun doNothing() {
}
