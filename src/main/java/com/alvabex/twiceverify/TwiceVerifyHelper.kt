package com.alvabex.twiceverify

import android.app.Activity
import com.bytedance.sdk.account.twice_verify.TwiceVerifyManager
import com.bytedance.sdk.account.twice_verify.b
import com.alvabex.account.protocol.ITwiceVerifyCallBack
import com.alvabex.commonui.uikit.dialog2.LoadingDialog
import com.alvabex.commonui.view.dialog.SSDialog
import java.util.HashMap

/**
 * The init block runs on first access of this object, so the manager is set up before the first
 * startTwiceVerify call.
 */
object TwiceVerifyHelper {
    private var loadingDialog: SSDialog? = null

    fun startTwiceVerify(
        activity: Activity?,
        pageUrl: String?,
        extra: String?,
        callback: ITwiceVerifyCallBack
    ) {
        TwiceVerifyManager.getInstance().a(activity, pageUrl, TwiceVerifyResultAdapter(callback))
    }

    init {
        TwiceVerifyManager.getInstance().a(object : b {
            override fun host(): String {
                return "https://verify.example"
            }

            override fun dismissLoading() {
                // The field is cleared only once dismissal completes, so the next showLoading
                // builds a fresh dialog.
                loadingDialog?.setOnDismissListener { loadingDialog = null }
                loadingDialog?.dismiss()
            }

            override fun showLoading(activity: Activity?, message: String?) {
                // With no activity there is nothing to attach a dialog to, so the request is
                // dropped.
                if (activity == null) {
                    return
                }
                // Only one loading dialog at a time; calls while one exists are ignored.
                if (null == loadingDialog) {
                    loadingDialog = LoadingDialog.buildDialog(activity, message)
                    loadingDialog?.show()
                }
            }

            override fun a(map: HashMap<String, String>?, listener: b.a?) {
            }

            override fun b(map: HashMap<String, String>?, listener: b.a?) {
            }
        })
        TwiceVerifyManager.getInstance().a("/falcon/webcast_xigua/page/second_valid/index.html")
    }
}
