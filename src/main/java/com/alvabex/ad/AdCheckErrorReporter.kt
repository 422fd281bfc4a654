/*
 * Reports failed ad event checks: reportCheckError may show a debug dialog, then, when
 * AdEventChecker matches the event against monitorList, builds an EventBody carrying tag, label,
 * value and error code and queues it for upload. The monitor list and the dialog switch are both
 * read from AdDependHolder's extra JSON once, when the object is initialized.
 */
package com.alvabex.ad

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.bytedance.android.ad.event.check.AdEventChecker
import com.bytedance.android.gaia.activity.stack.ActivityStack2
import com.bytedance.common.utility.UIUtils
import com.bytedance.crash.entity.EventBody
import com.bytedance.crash.upload.EventUploadQueue
import com.bytedance.crash.util.Stack
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import org.json.JSONArray

object AdCheckErrorReporter {
    // Set by the hotfix framework by name
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    private var monitorList: JSONArray?
    private val showErrorDialog: Boolean

    init {
        val extra = AdDependHolder.getAdDepend()?.extra
        monitorList = extra?.optJSONArray("monitor_list")
        // The dialog is enabled only when logExtra equals local_test and extra holds
        // can_show_error_dialog set to 1; a missing extra makes the comparison false.
        showErrorDialog =
            "local_test" == AdDependHolder.getAdDepend()?.logExtra && extra?.optInt("can_show_error_dialog") == 1
    }

    private fun showValidateErrorDialog(errorMsg: String) {
        val fixer = __fixer_ly06__?.fix("checkShowValidateErrorDialog", "(Ljava/lang/String;)V", this, arrayOf<Any?>(errorMsg))
        if (fixer != null) return
        // The current stack, taken from a fresh exception, is appended to the message so the
        // dialog shows where the failed check was reported.
        if (showErrorDialog) {
            val finalErrorMsg = errorMsg + Stack.getExceptionStack(RuntimeException("AdEventException"))
            val activity = ActivityStack2.getTopActivity()
            // A live top activity is needed as the dialog's context; with none, or one that is
            // finishing, nothing is shown.
            if (activity == null || activity.isFinishing) {
                return
            }
            val context = activity
            val tv = TextView(context)
            tv.text = finalErrorMsg
            // Height is capped at 300dp and the text scrolls, so long stack traces stay readable
            // inside the dialog.
            tv.maxHeight = UIUtils.dip2Px(GlobalContext.getApplication(), 300f).toInt()
            val padding = UIUtils.dip2Px(GlobalContext.getApplication(), 20f).toInt()
            tv.setPadding(padding, padding, padding, padding)
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.movementMethod = ScrollingMovementMethod()
            AlertDialog.Builder(context)
                .setTitle(activity.resources.getString(R.string.il))
                .setView(tv)
                .setCancelable(false)
                .setPositiveButton(
                    activity.resources.getString(R.string.ik)
                ) { _: DialogInterface?, _: Int -> }
                .setNegativeButton(
                    activity.resources.getString(R.string.ij)
                ) { _: DialogInterface?, _: Int -> }
                .create().show()
        }
    }

    fun reportCheckError(errCode: Int, errMsg: String?, tag: String?, label: String?, value: Long) {
        val fixer = __fixer_ly06__?.fix("onCheckError", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", this, arrayOf<Any?>(errCode, errMsg, tag, label, value))
        if (fixer != null) return
        // The dialog text joins message, tag, label and code with no separators; the dialog itself
        // shows only when the switch is on.
        showValidateErrorDialog("$errMsg$tag$label$errCode")
        if (AdEventChecker.matches(errMsg, tag, label, monitorList)) {
            val body = EventBody.wrapEnsure(
                StackTraceElement(javaClass.name, "", "", 0),
                Stack.getExceptionStack(RuntimeException("AdEventException")),
                "ad_event_monitor", "main.ad",
                true,
                "EnsureNotReachHere", "ad_event_exception_log"
            )
            // Label and tag are added as both filter and custom fields only when non-empty; value
            // and error code are added only when positive, so zero or negative numbers are left
            // out.
            if (!label.isNullOrEmpty()) {
                body.addFilter("label", label)
                body.addCustom("label", label)
            }
            if (!tag.isNullOrEmpty()) {
                body.addCustom("tag", tag)
                body.addFilter("tag", tag)
            }
            if (value > 0) {
                body.addCustom("", "$value")
            }
            if (errCode > 0) {
                body.addCustom("err_code", "$errCode")
                body.addFilter("err_code", "$errCode")
            }
            EventUploadQueue.enqueue(body)
        }
    }
}
