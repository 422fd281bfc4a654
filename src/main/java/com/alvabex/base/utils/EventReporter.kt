/*
 * Sends one-off tracking events for permission prompts and device-id query status, but only during
 * a new user's first launch. Each public reporter builds a small JSON payload and passes it to
 * reportEvent, which copies it and schedules a Runnable through the execute extension. The
 * Runnable adds the vid_t2 field and calls reportAsync. reportAsync builds a GET URL carrying the
 * event, the payload and device and app fields, sends it, and reports any failure to ErrorReporter
 * instead of throwing.
 */
package com.alvabex.base.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.bytedance.common.utility.StringUtils
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.base.extension.execute
import com.alvabex.base.extension.objectOf
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.DeviceHeaderUtil
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.utility.UrlBuilder2
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.common.applog.AppLog
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.usergrowth.b
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList

object EventReporter {

    @JvmStatic
    private fun reportEvent(event: String, data: JSONObject) {
        if (__fixer_ly06__?.fix("reportEvent", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, arrayOf<Any>(event, data)) != null) return

        // Events outside a new user's first launch are dropped before any copying or scheduling.
        val isNew = AppLaunchMonitor.isNewUserFirstLaunch()
        if (!isNew) {
            return
        }
        // The copy is taken here, so the vid_t2 field added later goes into the copy rather than
        // the caller's object; a null copy falls back to an empty object.
        val newJson = copyJson(data)
        val json = newJson ?: JSONObject()
        object : Runnable {

            override fun run() {
                if (__fixer_ly06__?.fix("run", "()V", this, arrayOf<Any>()) != null) return

                // An empty event name sends nothing, but this check runs inside the Runnable,
                // after scheduling.
                if (StringUtils.isEmpty(event)) {
                    return
                }
                // If vid_t2 cannot be put, the event is still sent without it.
                try {
                    json.put(
                        "vid_t2",
                        AppLog.getAbSDKVersion()
                    )
                } catch (e: JSONException) {
                }
                reportAsync(event, json, AbsApplication.getAppContext())
            }
        }.execute()
    }

    @JvmStatic
    fun reportPermissionDone(permission: String, hasGranted: Boolean) {
        if (__fixer_ly06__?.fix("reportPermissionDone", "(Ljava/lang/String;Z)V", null, arrayOf<Any>(permission, hasGranted)) != null) return

        // choice is "agree" when granted and "disagree" otherwise.
        reportEvent("permission_pop_ups_choice", objectOf {
            to("choice", if (hasGranted) "agree" else "disagree")
            to("permission", permission)
        })
    }

    @JvmStatic
    fun reportPermissionShow(permission: String) {
        if (__fixer_ly06__?.fix("reportPermissionShow", "(Ljava/lang/String;)V", null, arrayOf<Any>(permission)) != null) return

        reportEvent("permission_pop_ups_show", objectOf {
            to("permission", permission)
        })
    }

    @JvmStatic
    fun reportQueryDidLog(status: String) {
        if (__fixer_ly06__?.fix("reportQueryDidLog", "(Ljava/lang/String;)V", null, arrayOf<Any>(status)) != null) return

        reportEvent("query_did_status", objectOf {
            to("status", status)
        })
    }

    private fun reportAsync(event: String, json: JSONObject, context: Context) {
        if (__fixer_ly06__?.fix("reportAsync", "(Ljava/lang/String;Lorg/json/JSONObject;Landroid/content/Context;)V", this, arrayOf<Any>(event, json, context)) != null) return

        val ts = System.currentTimeMillis()
        // Every event field travels as a query parameter, and value is the payload serialized with
        // toString.
        val url = UrlBuilder2(
            "https://report.example/api/event/report/"
        ).apply {
            addParam("key", event)
            addParam("value", json.toString())
            addParam("timestamp", ts.toString())
            addParam(
                "timeCheck", com.ss.android.deviceregister.utils.a.a(
                    context
                )
            )
            addParam("cud", DeviceHeaderUtil.readClientUDID(context))
            addParam("app_name", "video_article")
            addParam("channel", AbsApplication.getInst().channel)
            val platform = if (PadDeviceUtils.isPad()) {
                "pad"
            } else {
                "android"
            }
            addParam("platform", platform)
            addParam("version_code", AbsApplication.getInst().versionCode)
            addParam("os_api", Build.VERSION.SDK_INT.toString())
            addParam("device_type", Build.MODEL)
            addParam("device_brand", Build.BRAND)
            try {
                // Release strings longer than 10 characters are cut to their first 10, so a
                // 14-character release keeps characters 0 through 9.
                var os = Build.VERSION.RELEASE
                if (os != null && os.length > 10) {
                    os = os.substring(0, 10)
                }
                addParam("os_version", os.toString())
            } catch (ex: Exception) {
            }
            addParam(
                "update_version_code",
                AbsApplication.getInst().updateVersionCode
            )
            addParam(
                "manifest_version_code",
                AbsApplication.getInst().manifestVersionCode
            )
        }
        // The built URL goes through b.a with the context, and then addQuery appends req_id from
        // DeviceRegisterManager.
        var urlQueryDidStatus = b.a(context, url.toString())
        urlQueryDidStatus = addQuery(
            urlQueryDidStatus, "req_id",
            DeviceRegisterManager.getRequestId()
        )
        try {
            val res = NetworkUtilsCompat.executeGet(
                204800,
                urlQueryDidStatus, false
            )
            // An empty response counts as success. A body whose message is not "success",
            // including one with no message, is reported as "<event> request failed."
            if (!StringUtils.isEmpty(res)) {
                val jsonObject = JSONObject(res)
                val message = jsonObject.optString("message", "")
                if ("success" != message) {
                    ErrorReporter.reportThrowable(
                        Exception("$event request failed.")
                    )
                }
            }
        } catch (t: Throwable) {
            // Network and JSON parse errors are wrapped with the event name as the message and
            // reported, never rethrown.
            ErrorReporter.reportThrowable(Exception(event, t))
        }
    }

    /**
     * An empty key returns url unchanged, and so does any parsing failure. Otherwise the encoded
     * pair is appended, so "path?a=1" with req_id=7 becomes "path?a=1&req_id=7".
     */
    private fun addQuery(url: String, key: String, value: String): String {
        __fixer_ly06__?.fix("addQuery", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", this, arrayOf<Any>(url, key, value))?.let { return it.value as String }

        var result = url
        try {
            if (TextUtils.isEmpty(key)) {
                return url
            }
            result = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter(key, value)
                .build()
                .toString()
        } catch (t: Throwable) {
        }
        return result
    }

    /**
     * Returns a shallow copy holding the same names and values, so nested objects stay shared. A
     * null input or a null key iterator yields null, and if the copy constructor throws, the
     * original object is returned and will receive vid_t2.
     */
    private fun copyJson(json: JSONObject?): JSONObject? {
        __fixer_ly06__?.fix("copyJson", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, arrayOf<Any?>(json))?.let { return it.value as JSONObject? }
        if (json != null) {
            val nameList: MutableList<String> = LinkedList()
            val keys: Iterator<String>? = json.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    nameList.add(keys.next())
                }
                return try {
                    JSONObject(json, nameList.toTypedArray())
                } catch (e: Exception) {
                    json
                }
            }
        }
        return null
    }

    @Volatile
    private var __fixer_ly06__: IFixer? = null

}
