/*
 * Keeps one shared TuringVerifyManager, created on first getInstance call through a holder object,
 * and forwards show and dismiss calls to a single BdTuringVerifier built with the application
 * object.
 */
package com.alvabex.account.bridge

import android.app.Activity
import com.alvabex.account.LoginResultListener
import com.alvabex.utility.GlobalContext

class TuringVerifyManager {
    private val dialog: BdTuringVerifier

    constructor() {
        dialog = BdTuringVerifier()
        dialog.a(GlobalContext.getApplication())
    }

    fun dismissVerifyDialog() {
        dialog.dismissVerifyDialog()
    }

    fun showVerifyDialog(activity: Activity?, decisionConf: String, listener: LoginResultListener?) {
        dialog.a(activity, decisionConf, listener)
    }

    companion object {
        @JvmStatic
        fun getInstance(): TuringVerifyManager {
            return InstanceHolder.instance
        }
    }

    /**
     * Kotlin initializes this object on first access, so the verifier is only built when
     * getInstance first runs.
     */
    private object InstanceHolder {
        val instance = TuringVerifyManager()
    }
}
