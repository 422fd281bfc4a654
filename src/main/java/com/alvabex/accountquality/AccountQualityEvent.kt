/*
 * Collects one quality event at a time in process-wide mutable fields and passes it to
 * UserQualityReport. Callers chain the add methods, each returning the same object, to fill
 * module, event, result code, cost time and category parameters, then call emitResult or emitCost.
 * Either emit method reports only when module and event are both non-empty, and then clears every
 * field. A skipped emit keeps the fields, so they carry into the next event. sendLoginSlardarEvent
 * runs the whole sequence for one login event, and every method first offers the call to the
 * fixer.
 */
package com.alvabex.accountquality

import com.alvabex.base.monitor.UserQualityReport
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object AccountQualityEvent {
    // Hotfix hook: when set, it may take over a method and supply its result
    @Volatile
    private var __fixer_ly06__: IFixer? = null
    private var module: String? = null
    private var event: String? = null
    /**
     * Long.MIN_VALUE and Int.MIN_VALUE mark a value that was never set, and they are reported as
     * is if no add call replaced them.
     */
    private var costTime: Long = Long.MIN_VALUE
    private var resultCode: Int = Int.MIN_VALUE
    private var categoryParams: JSONObject? = null
    private var extras: JSONObject? = null
    /**
     * Puts every field back to its unset value; the emit methods call it only after a report has
     * gone out.
     */
    private fun setVariablesInitStatus() {
        var __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            // A non-null answer from fix means the fixer handled the call, so here the reset is
            // skipped, while the add methods return the answer's value instead of running their
            // body.
            val fix_tmp__tmp = __fixer_ly06__.fix("setVariablesInitStatus", "()V", this, arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return
            }
        }
        event = null
        module = null
        costTime = Long.MIN_VALUE
        resultCode = Int.MIN_VALUE
        categoryParams = null
        extras = null
    }

    fun addResultCode(resultCode: Int?): AccountQualityEvent {
        val __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("addResultCode", "(Ljava/lang/Integer;)Lcom/alvabex/util/AccountQualityEvent;", this, arrayOf<Any?>(resultCode))
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as AccountQualityEvent)
            }
        }
        // A null code leaves the earlier code in place instead of clearing it.
        if (resultCode != null) {
            AccountQualityEvent.resultCode = resultCode
        }
        return this
    }

    fun addCostTime(costTime: Long?): AccountQualityEvent {
        val __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("addCostTime", "(Ljava/lang/Long;)Lcom/alvabex/util/AccountQualityEvent;", this, arrayOf<Any?>(costTime))
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as AccountQualityEvent)
            }
        }
        if (costTime != null) {
            AccountQualityEvent.costTime = costTime
        }
        return this
    }

    fun addModule(module: String?): AccountQualityEvent {
        val __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("addModule", "(Ljava/lang/String;)Lcom/alvabex/util/AccountQualityEvent;", this, arrayOf<Any?>(module))
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as AccountQualityEvent)
            }
        }
        // Unlike addResultCode, a null module overwrites the field, and that blocks both emit
        // methods.
        AccountQualityEvent.module = module
        return this
    }

    fun addCategoryParams(key: String?, value: String?): AccountQualityEvent {
        var __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("addCategoryParams", "(Ljava/lang/String;Ljava/lang/String;)Lcom/alvabex/util/AccountQualityEvent;", this, arrayOf<Any?>(key, value))
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as AccountQualityEvent)
            }
        }
        // The object is created even when key is null, so the report then carries an empty object
        // instead of null.
        if (categoryParams == null) {
            categoryParams = JSONObject()
        }
        if (key != null) {
            // With org.json a null value removes the key instead of storing null, e.g. adding
            // ("a", "1") and then ("a", null) leaves {}.
            categoryParams?.put(key, value)
        }
        return this
    }

    fun addCategoryParams(params: JSONObject): AccountQualityEvent {
        val __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("addCategoryParams", "(Lorg/json/JSONObject;)Lcom/alvabex/util/AccountQualityEvent;", this, arrayOf<Any?>(params))
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as AccountQualityEvent)
            }
        }
        // Replaces any entries added so far, and later key/value calls then write into the
        // caller's own object.
        categoryParams = params
        return this
    }

    fun addEvent(event: String?): AccountQualityEvent {
        val __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("addEvent", "(Ljava/lang/String;)Lcom/alvabex/util/AccountQualityEvent;", this, arrayOf<Any?>(event))
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as AccountQualityEvent)
            }
        }
        AccountQualityEvent.event = event
        return this
    }

    fun emitResult() {
        val __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("emitResult", "()V", this, arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return
            }
        }
        // When module or event is null or empty, nothing is sent and the fields are kept for the
        // next call.
        if (!(module.isNullOrEmpty() || event.isNullOrEmpty())){
            // After the check above, the elvis throws only turn the nullable fields into the
            // non-null arguments.
            UserQualityReport.result((module?:throw NullPointerException()), (event?:throw NullPointerException()), resultCode, categoryParams, extras)
            setVariablesInitStatus()
        }
    }

    @JvmStatic
    fun sendLoginSlardarEvent(event: String, code: Int, params: JSONObject?) {
        val __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("sendLoginSlardarEvent", "(Ljava/lang/String;ILorg/json/JSONObject;)V", this, arrayOf<Any?>(event, code, params))
            if (fix_tmp__tmp != null) {
                return
            }
        }
        // When params is null, category parameters from earlier add calls stay, and an empty event
        // means nothing is sent.
        addModule("Login")
        addEvent(event)
        addResultCode(code)
        if (params != null) {
            addCategoryParams(params)
        }
        emitResult()
    }

    fun emitCost() {
        val __fixer_ly06__ = AccountQualityEvent.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("emitCost", "()V", this, arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return
            }
        }
        if (module.isNullOrEmpty() || event.isNullOrEmpty()){
            return
        }
        // Sends costTime, which is still Long.MIN_VALUE if no non-null addCostTime came since the
        // last reset.
        UserQualityReport.cost((module?:throw NullPointerException()), (event?:throw NullPointerException()), costTime, categoryParams, extras)
        setVariablesInitStatus()
    }

}
