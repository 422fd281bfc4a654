/*
 * Defines the contract a report flow calls back into. It also provides an open base class whose
 * methods all do nothing, so a caller can subclass it and override only the events it needs.
 */
package com.alvabex.report.protocol

import com.alvabex.report.protocol.bean.ReportSubmit
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Callbacks for showing, dismissing, choosing a reason, submitting and finishing a report.
 */
interface ReportListener {
    /**
     * The submission may be null; implementations receive the callback object together with it.
     */
    fun clickSubmit(reportSubmit: ReportSubmit?, iReportSuccessCallBack: ReportSubmitCallback)

    fun onShow()

    fun onDismiss()

    fun clickReason(
        firstReason: String,
        secondReason: String,
        type: Int
    )

    fun onReportDone()

    /**
     * Every method here has an empty body. clickSubmit and clickReason consult the companion's
     * fixer before reaching their empty bodies.
     */
    open class EmptyReportListener : ReportListener {

        // Extra open hooks that are not part of ReportListener. Nothing in this class calls them,
        // so a subclass that wants them must invoke them itself.
        open fun clickSubmitDefault(reportSubmit: ReportSubmit?) {

        }

        open fun onSubmitSuccess() {
        }

        override fun clickSubmit(reportSubmit: ReportSubmit?, iReportSuccessCallBack: ReportSubmitCallback) {
            if (__fixer_ly06__?.fix("clickSubmit", "(Lcom/alvabex/report/protocol/bean/ReportSubmit;Lcom/alvabex/report/protocol/IReportSuccessCallBack;)V", this, arrayOf(reportSubmit, iReportSuccessCallBack)) != null) {
                return
            }

        }

        override fun clickReason(firstReason: String, secondReason: String, type: Int) {
            if (__fixer_ly06__?.fix("clickReason", "(Ljava/lang/String;Ljava/lang/String;I)V", this, arrayOf(firstReason, secondReason, Integer.valueOf(type))) != null) {
                return
            }
        }

        override fun onShow() {

        }

        override fun onDismiss() {

        }

        override fun onReportDone() {
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }
}
