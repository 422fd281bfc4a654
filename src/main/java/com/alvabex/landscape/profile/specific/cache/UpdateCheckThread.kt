/*
 * Works out the update check's outcome on its own thread and reports it as message codes through a
 * WeakHandler bound to the main looper, so the callback's handleMsg runs on the main thread.
 */
package com.alvabex.landscape.profile.specific.cache

import android.os.Looper
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.AbsApiThread
import com.alvabex.landscape.update.protocol.UpdateChecker
import com.veldavia.builddependencies.fixer.IFixer

class UpdateCheckThread(
    callback: WeakHandler.IHandler?,
    private val updateChecker: UpdateChecker,
    tag: String?
) :
    AbsApiThread(tag) {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    private val handler = WeakHandler(Looper.getMainLooper(), callback)

    override fun run() {
        val fix = iFixer?.fix("run", "()V", this, arrayOf<Any>())
        if (fix != null) {
            return
        }
        // Every branch posts 5 first and then one result code. It posts 1 when not updating and
        // offline, 2 when not updating but online or when updating with no new version, and 3 when
        // updating with a new version.
        val what: Int
        if (!updateChecker.isUpdating) {
            if (NetworkUtilsCompat.isNetworkOn()) {
                handler.sendEmptyMessage(5)
                what = 2
            } else {
                handler.sendEmptyMessage(5)
                what = 1
            }
        } else if (updateChecker.hasNewVersion()) {
            handler.sendEmptyMessage(5)
            what = 3
        } else {
            handler.sendEmptyMessage(5)
            what = 2
        }
        handler.sendEmptyMessage(what)
    }
}
