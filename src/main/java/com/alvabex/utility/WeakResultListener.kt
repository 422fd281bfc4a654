/*
 * Holds a result listener only weakly and forwards onResult to it while it still exists; once it
 * is collected, or if it was null, results are silently dropped.
 */
package com.alvabex.utility

import com.veldavia.builddependencies.fixer.IFixer
import java.lang.ref.WeakReference

class WeakResultListener<T>(uiListener: OnResultUIListener<T>?) : OnResultUIListener<T> {

    private val listenerRef = WeakReference<OnResultUIListener<T>>(uiListener)

    override fun onResult(status: Int, msg: String?, result: T?) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("onResult", "(ILjava/lang/String;Ljava/lang/Object;)V", this, arrayOf(status, msg, result)) != null) {
            return
        }
        listenerRef.get()?.onResult(status, msg, result)
    }

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }
}
