package com.alvabex.landscape.preload.specific

import android.content.Context
import com.bytedance.nita.api.INitaView
import com.bytedance.nita.api.b
import com.bytedance.services.apm.api.EnsureManager
import com.vallaro.c_2
import com.vallaro.d
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.lib.track.Event2
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the landscape view-preload config from settings and supplies the logger that reports
 * inflate timings and errors.
 */
object NitaPreloader {

    fun initAndInflater(context: Context) {
        // When iFixer is set and returns a result, this body is skipped; every method below opens
        // with the same guard.
        if (iFixer?.fix("initAndInflater", "(Landroid/content/Context;)V", this, arrayOf(context)) != null) {
            return
        }
        val builder = d.a()
        // Each switch is read from the settings on every call, so a change takes effect only at
        // the next init.
        builder.d(LandscapeSettings.getInstance().viewPreloadSettings.tracingSwitch().enable())
            .a(LandscapeSettings.getInstance().viewPreloadSettings.logSwitch().enable())
            .b(LandscapeSettings.getInstance().viewPreloadSettings.preloadSwitch().enable())
            .e(LandscapeSettings.getInstance().viewPreloadSettings.reuseSwitch().enable())
            .a((LandscapeSettings.getInstance().viewPreloadSettings.poolSize().get() as Number).toInt())
            .c(SettingDebugUtils.isDebugMode())
            .b(R.style.k0)
            .a(InflateLogger())
        c_2.a(
            context, builder.a()
        )
    }

    private fun getResName(resId: Int): String {
        val result = iFixer?.fix("getResName", "(I)Ljava/lang/String;", this, arrayOf(resId))
        if (result != null) {
            return result.value as String
        }
        // Uses the application's resources, not the caller's context. getResourceName throws
        // Resources.NotFoundException for an id with no entry.
        return GlobalContext.getApplication().applicationContext.resources.getResourceName(resId)
    }

    class InflateLogger : b {

        override fun logAcquireViewTime(duration: Long, nitaView: INitaView, resId: Int, locked: Boolean, cached: Boolean, context: Context) {
            if (iFixer?.fix("logAcquireViewTime", "(JLcom/bytedance/nita/api/INitaView;IZZLandroid/content/Context;)V", this, arrayOf(duration, nitaView, resId, locked, cached, context)) != null) {
                return
            }
            Event2("nita_acquire_view_time")
                .updateParams {
                    // The booleans are sent as 1 or 0.
                    put(
                        "tag" to nitaView.a(),
                        "duration" to duration,
                        "cached" to if (cached) 1 else 0,
                        "locked" to if (locked) 1 else 0,
                        "res_name" to getResName(resId)
                    )
                }.emit()
        }

        override fun logInflateTime(duration: Long, nitaView: INitaView, resId: Int, context: Context) {
            if (iFixer?.fix("logInflateTime", "(JLcom/bytedance/nita/api/INitaView;ILandroid/content/Context;)V", this, arrayOf(duration, nitaView, resId, context)) != null) {
                return
            }
            // Only JSONException is caught, so an exception from getResName still reaches the
            // caller.
            try {
                val json = JSONObject()
                json.put("tag", nitaView.a())
                json.put("duration", duration)
                json.put("res_name", getResName(resId))
                AppLogCompat.onEventV3("nita_inflate_time", json)
            } catch (e: JSONException) {
            }
        }

        override fun inflateError(nitaView: INitaView, resId: Int, exception: Throwable, context: Context) {
            if (iFixer?.fix("inflateError", "(Lcom/bytedance/nita/api/INitaView;ILjava/lang/Throwable;Landroid/content/Context;)V", this, arrayOf(nitaView, resId, exception, context)) != null) {
                return
            }
            // The exception is reported before the event is emitted, so every error produces both.
            EnsureManager.ensureNotReachHere(exception, "error " + nitaView.a() + " resId: [" + resId + "] " + context)
            Event2("nita_inflate_error")
                .updateParams {
                    put(
                        "tag" to nitaView.a(),
                        "res_name" to getResName(resId)
                    )
                }.emit()
        }

        companion object {
            /**
             * InflateLogger keeps its own iFixer, separate from the outer object's.
             */
            @Volatile
            private var iFixer: IFixer? = null
        }
    }

    @Volatile
    private var iFixer: IFixer? = null

}
