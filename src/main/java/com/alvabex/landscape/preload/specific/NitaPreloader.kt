/*
 * Builds an inflater configuration from the view preload settings and passes it, with the
 * application context, to ViewInflater.init. InflateLogger is installed through that configuration
 * and receives per-task callbacks. A finished run becomes a nita_inflate_time event, and a failure
 * becomes an error report plus a nita_inflate_error event. Both paths turn the task's layout id
 * into a resource name through getResName, which reads the application's resources rather than the
 * callback's context.
 */
package com.alvabex.landscape.preload.specific

import android.content.Context
import com.bytedance.nita.api.NitaCallback
import com.bytedance.nita.api.NitaTask
import com.bytedance.services.apm.api.EnsureManager
import com.vallaro.InflateConfig
import com.vallaro.ViewInflater
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.lib.track.Event2
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

object NitaPreloader {

    fun initAndInflater(context: Context) {
        // If iFixer is set and fix returns non-null, the body is skipped. Most methods here start
        // with this check, and those that return a value return the result's value instead.
        if (iFixer?.fix("initAndInflater", "(Landroid/content/Context;)V", this, arrayOf(context)) != null) {
            return
        }
        val settings = LandscapeSettings.getInstance().viewPreloadSettings
        val config = InflateConfig.Builder()
            .setTracingEnabled(settings.tracingSwitch().enable())
            .setLogEnabled(settings.logSwitch().enable())
            .setPreloadEnabled(settings.preloadSwitch().enable())
            .setReuseEnabled(settings.reuseSwitch().enable())
            .setPoolSize((settings.poolSize().get() as Number).toInt())
            .setReportEnabled(SettingDebugUtils.isDebugMode())
            .setNitaConfig(InflateLogger())
            .build()
        ViewInflater.init(context, config)
    }

    private fun getResName(resId: Int): String {
        val result = iFixer?.fix("getResName", "(I)Ljava/lang/String;", this, arrayOf(resId))
        if (result != null) {
            return result.value as String
        }
        // getResourceName returns the full "package:type/entry" form and throws
        // Resources.NotFoundException for an id it cannot resolve.
        return GlobalContext.getApplication().applicationContext.resources.getResourceName(resId)
    }

    /** Reports each pre-inflation (tag, time, layout name) and each failure as events. */
    class InflateLogger : NitaCallback {

        override fun notifyRun(curRate: Long, curTask: NitaTask?, producedTaskCnt: Int, context: Context?) {
            if (iFixer?.fix("notifyRun", "(JLcom/bytedance/nita/api/NitaTask;ILandroid/content/Context;)V", this, arrayOf(curRate, curTask, producedTaskCnt, context)) != null) {
                return
            }
            // A null task ends the callback without sending an event.
            val task = curTask ?: return
            try {
                val json = JSONObject()
                json.put("tag", task.config.name)
                json.put("duration", curRate)
                json.put("res_name", getResName(task.layoutResId))
                AppLogCompat.onEventV3("nita_inflate_time", json)
            } catch (e: JSONException) {
            }
        }

        override fun notifyRunWithFlags(curRate: Long, curTask: NitaTask?, producedTaskCnt: Int, canRun: Boolean, isDone: Boolean, context: Context?) {
            // canRun and isDone are dropped, so this reports exactly what notifyRun would for the
            // same task and duration.
            notifyRun(curRate, curTask, producedTaskCnt, context)
        }

        override fun notifyError(curTask: NitaTask?, remainTaskCnt: Int, throwable: Throwable?, context: Context?) {
            if (iFixer?.fix("notifyError", "(Lcom/bytedance/nita/api/NitaTask;ILjava/lang/Throwable;Landroid/content/Context;)V", this, arrayOf(curTask, remainTaskCnt, throwable, context)) != null) {
                return
            }
            // With no task, the tag is empty and resId is 0. The resId != 0 check below then keeps
            // getResName from being called for it.
            val tag = curTask?.config?.name ?: ""
            val resId = curTask?.layoutResId ?: 0
            // The throwable is reported before the event is sent, with the tag, id and context in
            // its message.
            EnsureManager.ensureNotReachHere(throwable, "error $tag resId: [$resId] $context")
            Event2("nita_inflate_error")
                .updateParams {
                    put(
                        "tag" to tag,
                        "res_name" to if (resId != 0) getResName(resId) else ""
                    )
                }.emit()
        }

        companion object {
            @Volatile
            private var iFixer: IFixer? = null
        }
    }

    @Volatile
    private var iFixer: IFixer? = null

}
