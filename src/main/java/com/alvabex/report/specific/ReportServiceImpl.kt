/*
 * Shows a report panel for a video or other content and routes the user's choices back to the
 * caller. showReportView first checks login and opens a login dialog when the account data reports
 * a logged-out user. realShow then queries the report options from the server, by item id for type
 * 1 and by type otherwise. realShowLayer hands the result to IVideoReportService with a listener
 * that wraps the caller's EmptyReportListener, so every panel event passes through doClickSubmit,
 * doClickReason or doOnShow before reaching the caller. Each method first checks __fixer_ly06__;
 * when it is set and its fix call returns non-null, the method stops there.
 */
package com.alvabex.report.specific

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bytedance.retrofit2.Call
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.base.utils.ToastUtils
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.landscape.video.protocol.service.IVideoReportService
import com.alvabex.report.protocol.IXGReportService
import com.alvabex.report.protocol.ReportListener
import com.alvabex.report.protocol.ReportListener.EmptyReportListener
import com.alvabex.report.protocol.ReportSubmitCallback
import com.alvabex.report.protocol.ReportView
import com.alvabex.report.protocol.bean.ReportItem
import com.alvabex.report.protocol.bean.ReportSubmit
import com.alvabex.report.specific.api.IReportApi
import com.alvabex.report.specific.dialog.ReportDialog
import com.alvabex.report.specific.panel.ReportView as ReportViewImpl
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.alvabex.utility.JsonUtil
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

/**
 * Implements IXGReportService. Each entry point takes its context (activity, info map, type,
 * listener) as arguments and passes it down through every step.
 */
class ReportServiceImpl : IXGReportService {
    private var loginChecked = false
    /**
     * Builds the panel view directly, without the login check or server query that showReportView
     * performs.
     */
    override fun getReportView(activity: Activity, callBack: ReportListener): ReportView {
        val fix = __fixer_ly06__
        if (fix != null) {
            // A non-null fix result replaces the built view. Its value is cast to ReportView, so a
            // value of any other type throws ClassCastException.
            val iFixer = fix.fix(
                "getReportView",
                "(Landroid/app/Activity;Lcom/alvabex/report/protocol/IReportCallBack;)Lcom/alvabex/report/protocol/IReportView;",
                this,
                arrayOf<Any>(activity, callBack)
            )
            if (iFixer != null) {
                return iFixer.value as ReportView
            }
        }
        return ReportViewImpl(activity, callBack)
    }

    /**
     * Starts the full flow. For type 1, info must hold a numeric itemId, and a submit also needs a
     * numeric groupId, because both are unwrapped with !! and parsed as Long; a missing or
     * non-numeric value throws. callBack.onDismiss tells the caller that the flow ended without a
     * panel, after a failed login or a failed query.
     */
    override fun showReportView(
        activity: FragmentActivity,
        info: Map<String?, String?>,
        type: Int,
        callBack: EmptyReportListener
    ) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showReportView",
                "(Landroidx/fragment/app/FragmentActivity;Ljava/util/Map;ILcom/alvabex/report/protocol/IReportCallBack\$Stub;)V",
                this,
                arrayOf<Any>(activity, info, type, callBack)
            ) != null
        ) {
            return
        }
        loginChecked = false
        val temp = ServiceManager.getService(IAccountService::class.java).getISpipeData()
        // A null account data object skips the dialog and shows the panel at once. Only data that
        // reports a logged-out user triggers the login dialog.
        if (temp != null && !temp.isLogin) {
            // The panel is shown only from inside the dialog's finish callback, after it reports
            // success.
            ServiceManager.getService(IAccountService::class.java).openLoginDialog(
                activity,
                3,
                LogParams().addSourceParams("report").addPosition("share_dialog"),
                object : OnLoginFinishCallback {
                    // This anonymous callback has its own __fixer_ly06__, separate from the
                    // companion's, and checks it the same way in onFinish.
                    @Volatile
                    private var __fixer_ly06__: IFixer? = null

                    override fun onFinish(b: Boolean) {
                        val fix = __fixer_ly06__
                        if (fix != null && fix.fix(
                                "onFinish",
                                "(Z)V",
                                this,
                                arrayOf<Any?>(b)
                            ) != null
                        ) {
                            return
                        }
                        if (b) {
                            realShow(type, info, activity, callBack)
                        } else {
                            // A cancelled or failed login ends the flow here, so the caller still
                            // gets a dismiss event.
                            callBack.onDismiss()
                            return
                        }
                    }
                })
        } else {
            realShow(type, info, activity, callBack)
        }
    }

    private fun realShow(type: Int, map: Map<String?, String?>, activity: Activity, callBack: EmptyReportListener) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "realShow",
                "(ILjava/util/Map;Landroid/app/Activity;Lcom/alvabex/report/protocol/IReportCallBack\$Stub;)V",
                this,
                arrayOf<Any?>(type, map, activity, callBack)
            ) != null
        ) {
            return
        }
        // Type 1 queries by the numeric itemId from the map, so itemId "123" becomes 123L. Any
        // other type queries by the type number alone and does not read the map.
        val call: Call<ReportItem> = if (type == 1) {
            SorakaClient.getService(BASE_URL, IReportApi::class.java).queryVideoReportData(
                java.lang.Long.valueOf(map["itemId"]!!)
            )
        } else {
            SorakaClient.getService(BASE_URL, IReportApi::class.java).queryOtherReportData(type)
        }
        // The request is bound to the current top activity only when that activity is a
        // FragmentActivity; otherwise null is passed.
        val validTopActivity = ActivityStack.getValidTopActivity()
        // Uses a retry count of 1. On error the user gets a toast and callBack.onDismiss ends the
        // flow; on success the ReportItem goes to realShowLayer.
        build(call).bind(if (validTopActivity is FragmentActivity) validTopActivity else null)
            .setRetryCount(1).exception {
                ToastUtils.showToast(activity, R.string.a3e)
                callBack.onDismiss()
            }.execute { realShowLayer(it, type, map, activity, callBack) }
    }

    private fun realShowLayer(
        responseData: ReportItem,
        type: Int,
        map: Map<String?, String?>,
        activity: Activity,
        callBack: EmptyReportListener
    ) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "realShowLayer",
                "(Lcom/alvabex/report/protocol/bean/ReportQueryResponse;ILjava/util/Map;Landroid/app/Activity;Lcom/alvabex/report/protocol/IReportCallBack\$Stub;)V",
                this,
                arrayOf<Any?>(responseData, type, map, activity, callBack)
            ) != null
        ) {
            return
        }
        // Wraps the caller's callBack so that panel events pass through this class first. The
        // captured type, map and activity let each event be logged and submitted with the original
        // context.
        val listener: EmptyReportListener =
            object : EmptyReportListener() {
                @Volatile
                private var __fixer_ly06__: IFixer? = null
                // Handles a submit that has no result callback: doClickSubmit receives null and
                // later uses clickSubmitDefault for the caller.
                override fun clickSubmitDefault(info: ReportSubmit?) {
                    val fix = __fixer_ly06__
                    if (fix != null && fix.fix(
                            "clickSubmit",
                            "(Lcom/alvabex/report/protocol/bean/ReportSubmit;)V",
                            this,
                            arrayOf<Any?>(info)
                        ) != null
                    ) {
                        return
                    }
                    doClickSubmit(info, type, map, activity, callBack, null)
                }

                // Handles a submit that has a result callback. For type 1 it is told true or false
                // when the server submit finishes; for other types it is handed on to the caller.
                override fun clickSubmit(
                    info: ReportSubmit?,
                    successCallBack: ReportSubmitCallback
                ) {
                    val fix = __fixer_ly06__
                    if (fix != null && fix.fix(
                            "clickSubmit",
                            "(Lcom/alvabex/report/protocol/bean/ReportSubmit;Lcom/alvabex/report/protocol/IReportSuccessCallBack;)V",
                            this,
                            arrayOf(info, successCallBack)
                        ) != null
                    ) {
                        return
                    }
                    doClickSubmit(info, type, map, activity, callBack, successCallBack)
                }

                override fun clickReason(
                    firstReason: String,
                    secondReason: String,
                    reasonType: Int
                ) {
                    val fix = __fixer_ly06__
                    if (fix != null && fix.fix(
                            "clickReason",
                            "(Ljava/lang/String;Ljava/lang/String;I)V",
                            this,
                            arrayOf(firstReason, secondReason, reasonType)
                        ) != null
                    ) {
                        return
                    }
                    doClickReason(type, map, firstReason, secondReason, callBack)
                }

                // Dismiss is forwarded to the caller unchanged, with no logging.
                override fun onDismiss() {
                    val fix = __fixer_ly06__
                    if (fix != null && fix.fix(
                            "onReportDismiss",
                            "()V",
                            this,
                            arrayOf()
                        ) != null
                    ) {
                        return
                    }
                    callBack.onDismiss()
                }

                override fun onShow() {
                    val fix = __fixer_ly06__
                    if (fix != null && fix.fix(
                            "onReportShow",
                            "()V",
                            this,
                            arrayOf()
                        ) != null
                    ) {
                        return
                    }
                    doOnShow(
                        type,
                        map,
                        callBack
                    )
                }

                override fun onSubmitSuccess() {}
            }
        // IVideoReportService draws the panel from the queried ReportItem and reports events to
        // the wrapper listener.
        ServiceManager.getService(IVideoReportService::class.java).showReportLayer(
            activity, responseData, listener
        )
    }

    /**
     * A null submit is ignored. Only type 1 is sent to the server here; any other type goes to the
     * caller's listener, which knows what it reports and sends it.
     */
    private fun doClickSubmit(
        submit: ReportSubmit?,
        type: Int,
        map: Map<String?, String?>,
        activity: Activity,
        callBack: EmptyReportListener,
        successCallBack: ReportSubmitCallback?
    ) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "doClickSubmit",
                "(Lcom/alvabex/report/protocol/bean/ReportSubmit;ILjava/util/Map;Landroid/app/Activity;Lcom/alvabex/report/protocol/IReportCallBack\$Stub;Lcom/alvabex/report/protocol/IReportSuccessCallBack;)V",
                this,
                arrayOf(submit, type, map, activity, callBack, successCallBack)
            ) != null
        ) {
            return
        }
        if (submit == null) {
            return
        }
        // reportInputs is cast to HashMap, so any other Map type throws ClassCastException, while
        // a null value passes the cast. The JSON text is built before the type check, even for
        // types that never send it.
        val data = JsonUtil.buildJsonObject(submit.reportInputs as HashMap<String, String>?).toString()
        if (type == 1) {
            // The server request, the ReportRecorder entry and the caller's clickSubmitDefault all
            // run in this method, not from the request's result handler. clickSubmitDefault is
            // used even when successCallBack is set, because submitVideo answers that callback
            // itself.
            submitVideo(map, submit, data, activity, callBack, successCallBack)
            ReportRecorder.recordVideoOrUserReportSubmit(1, submit, map)
            callBack.clickSubmitDefault(submit)
        } else {
            // Other types choose the listener method by whether a result callback exists, which
            // leaves the caller to report the outcome through it.
            if (successCallBack != null) callBack.clickSubmit(submit, successCallBack) else callBack.clickSubmitDefault(submit)
        }
    }

    private fun submitVideo(
        map: Map<String?, String?>,
        submit: ReportSubmit,
        data: String,
        activity: Activity,
        callBack: EmptyReportListener,
        successCallBack: ReportSubmitCallback?
    ) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "submitVideo",
                "(Ljava/util/Map;Lcom/alvabex/report/protocol/bean/ReportSubmit;Ljava/lang/String;Landroid/app/Activity;Lcom/alvabex/report/protocol/IReportCallBack\$Stub;Lcom/alvabex/report/protocol/IReportSuccessCallBack;)V",
                this,
                arrayOf<Any?>(map, submit, data, activity, callBack, successCallBack)
            ) != null
        ) {
            return
        }
        // The other keys go through toString, so a missing vid, reportSource or label is sent as
        // the text "null". reportType is unwrapped with !! and throws if it is unset.
        val call: Call<Any> = SorakaClient.getService(BASE_URL, IReportApi::class.java).submitReportData(java.lang.Long.valueOf(map["itemId"]!!),
                java.lang.Long.valueOf(map["groupId"]!!), map["vid"].toString(),
                map["reportSource"].toString(), submit.reportType!!, data, map["label"].toString())
        val validTopActivity = ActivityStack.getValidTopActivity()
        build(call).bind(
            if (validTopActivity is FragmentActivity) validTopActivity else null
        ).setRetryCount(1).exception {
            // On failure the result callback gets false before the error toast. Unlike a failed
            // query in realShow, this path does not call callBack.onDismiss.
            successCallBack?.submitSuccess(false)
            ToastUtils.showToast(activity, R.string.yd)
        }.execute {
            successCallBack?.submitSuccess(true)
            // popup type 2 shows a dialog instead of a toast
            if (submit.popupType == 2) {
                // The dialog gets an empty ClickCallback, so its buttons trigger nothing further
                // from this class, and callBack.onSubmitSuccess is not called on this path.
                ReportDialog().showNotificationDialog(
                    activity,
                    1,
                    submit.submitDialog,
                    object : ReportDialog.ClickCallback {

                    }
                )
            } else {
                // Other popup types show submitToast and then tell the caller through
                // onSubmitSuccess.
                ToastUtils.showToast(activity, submit.submitToast, 3000)
                callBack.onSubmitSuccess()
            }
        }
    }

    /**
     * Only type-1 reasons are logged with ReportRecorder. Every type is then forwarded to the
     * listener along with its type value.
     */
    private fun doClickReason(
        type: Int,
        map: Map<String?, String?>,
        firstReason: String,
        secondReason: String,
        listener: ReportListener
    ) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "doClickReason",
                "(ILjava/util/Map;Ljava/lang/String;Ljava/lang/String;Lcom/alvabex/report/protocol/IReportCallBack;)V",
                this,
                arrayOf<Any?>(type, map, firstReason, secondReason, listener)
            ) != null
        ) {
            return
        }
        if (type == 1) {
            ReportRecorder.recordVideoOrUserClickReason(1, firstReason, secondReason, map)
        }
        listener.clickReason(firstReason, secondReason, type)
    }

    /**
     * Follows the same pattern as doClickReason for the panel's show event: type 1 is logged, then
     * onShow is always forwarded.
     */
    private fun doOnShow(type: Int, map: Map<String?, String?>, listener: ReportListener) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "doOnShow",
                "(ILjava/util/Map;Lcom/alvabex/report/protocol/IReportCallBack;)V",
                this,
                arrayOf<Any?>(type, map, listener)
            ) != null
        ) {
            return
        }
        if (type == 1) {
            ReportRecorder.recordVideoOrUserReportShow(1, map)
        }
        listener.onShow()
    }

    companion object {
        /**
         * Shared by every ReportServiceImpl instance. Each method reads it once into a local
         * before testing it, so one call never sees two different values.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
        /**
         * Base address passed to SorakaClient.getService for every request in this class.
         */
        private const val BASE_URL = "https://api.video.example"
    }
}
