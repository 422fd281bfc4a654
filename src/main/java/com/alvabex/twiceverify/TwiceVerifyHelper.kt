/*
 * Sets up the shared second-verification manager once and then starts verifications that report
 * back through the app's callback. Kotlin runs the object's init block on first access, so the
 * host, loading hooks and page path are always in place before startTwiceVerify calls startVerify.
 * startTwiceVerify wraps the app callback in TwiceVerifyResultAdapter. The manager's showLoading
 * and hideLoading hooks share one dialog reference.
 */
package com.alvabex.twiceverify

import android.app.Activity
import com.bytedance.sdk.account.twice_verify.TwiceVerifyManager
import com.bytedance.sdk.account.twice_verify.TwiceVerifyDepend
import com.alvabex.account.protocol.ITwiceVerifyCallBack
import com.alvabex.commonui.uikit.dialog2.LoadingDialog
import com.alvabex.commonui.view.dialog.SSDialog

object TwiceVerifyHelper {
    /**
     * Holds the dialog currently shown by showLoading, or null; the dismiss listeners clear it.
     */
    private var loadingDialog: SSDialog? = null

    fun startTwiceVerify(
        activity: Activity?,
        pageUrl: String?,
        extra: String?,
        callback: ITwiceVerifyCallBack
    ) {
        TwiceVerifyManager.getInstance().startVerify(activity, pageUrl, TwiceVerifyResultAdapter(callback))
    }

    init {
        TwiceVerifyManager.getInstance().init(object : TwiceVerifyDepend {
            override fun getHost(): String {
                return "https://verify.example"
            }

            override fun hideLoading() {
                loadingDialog?.setOnDismissListener { loadingDialog = null }
                loadingDialog?.dismiss()
            }

            override fun showLoading(activity: Activity?, message: String?) {
                if (activity == null) {
                    return
                }
                // Only one loading dialog at a time; calls while one is showing over a live
                // activity are ignored.
                if (loadingDialog?.isShowing != true || loadingDialog?.isViewValid() != true) {
                    val dialog = LoadingDialog.buildDialog(activity, message)
                    loadingDialog = dialog
                    // The identity check stops a late dismiss of an older dialog from clearing a
                    // newer one.
                    dialog?.setOnDismissListener { if (loadingDialog === dialog) loadingDialog = null }
                    dialog?.show()
                }
            }
        })
        TwiceVerifyManager.getInstance().setWebPath("/falcon/webcast_xigua/page/second_valid/index.html")
    }
}
