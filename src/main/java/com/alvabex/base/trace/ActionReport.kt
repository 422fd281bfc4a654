/*
 * Base class for reportable actions. Subclasses decide whether to report and supply extra JSON,
 * and report sends one "action_step_exception" event tagged with the subclass's simple class name.
 */
package com.alvabex.base.trace

import com.bytedance.apm.ApmAgent
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

abstract class ActionReport {

    abstract fun shouldReport(): Boolean

    abstract fun getExtra(): JSONObject

    /**
     * This method does not check shouldReport itself; ActionService checks it first and reports
     * only when it returns true.
     */
    fun report() {
        if (__fixer_ly06__?.fix("report", "()V", this, arrayOf<Any>()) != null) return

        val category = JSONObject()
        val actionName = this::class.java.simpleName
        category.put("class", actionName)
        val metric = JSONObject()
        metric.put("action_step_extra", getExtra())
        ApmAgent.monitorStatusAndEvent("action_step_exception", 0, category, null, metric)
    }

    companion object {

        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
