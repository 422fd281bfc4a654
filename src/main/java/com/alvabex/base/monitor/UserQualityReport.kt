/*
 * Reports user-quality events for a module and event, either as a duration through cost or as an
 * integer result code through result. Both entry points fill a category JSON object with
 * identifying fields and pass category and metric objects to report. report logs them in debug
 * builds, then sends them to Slardar through ApmAgent and to Tea through AppLogCompat, each behind
 * its own switch.
 */
package com.alvabex.base.monitor

import com.bytedance.apm.ApmAgent
import com.bytedance.common.utility.Logger
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.framework.entity.util.JsonUtil
import org.json.JSONObject

object UserQualityReport {
    private const val EVENT_NAME_ERROR = "user_quality_result"
    private const val EVENT_NAME_COST = "user_quality_cost"

    /**
     * Both switches are read once, when the object is first used, so later changes to the quality
     * settings have no effect for the life of the process.
     */
    private val platformSwitchSlardar = LandscapeSettings.getInstance().qualitySettings.slardarSwitch().enable()
    private val platformSwitchTea = LandscapeSettings.getInstance().qualitySettings.teaSwitch().enable()

    @JvmStatic
    @JvmOverloads
    fun cost(module: String, event: String, costTime: Long, categoryParams: JSONObject? = null, metricParams: JSONObject? = null) {
        // A non-null category object from the caller is filled in place, so the caller sees the
        // added fields. A null one is replaced by a fresh JSONObject.
        categoryParams.let { jsonObject ->
            (jsonObject ?: JSONObject()).apply {
                put("uq_module", module)
                put("uq_event", event)
                put("device_platform_ext", PadDeviceUtils.getDevicePlatformExt())
                put("ipad_adapter_enable", PadDeviceUtils.isPadAdapterEnable())
                put("is_android_pad", PadDeviceUtils.isPadAdapterEnable())  // 与ipad_adapter_enable 一致
                put("pad_adapter_type", PadDeviceUtils.getAdapterTypeStr())
            }
        }.let { jsonObject ->
            metricParams.let { jsonMetricObject ->
                (jsonMetricObject ?: JSONObject()).apply {
                    // The duration goes into the metric object rather than the category one. Its
                    // unit is whatever the caller measured.
                    put("uq_cost_time", costTime)
                }
            }.let { jsonMetricObject ->
                report(EVENT_NAME_COST, jsonObject, jsonMetricObject)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun result(module: String, event: String, resultCode: Int, categoryParams: JSONObject? = null, metricParams: JSONObject? = null) {
        categoryParams.let { jsonObject ->
            (jsonObject ?: JSONObject()).apply {
                put("uq_module", module)
                put("uq_event", event)
                // Unlike cost, this passes metricParams through unchanged, so it may stay null.
                put("uq_result", resultCode)
            }
        }.let { jsonObject ->
            report(EVENT_NAME_ERROR, jsonObject, metricParams)
        }
    }

    private fun report(eventName: String, categoryParams: JSONObject?, metricParams: JSONObject?) {
        if (Logger.debug()) {
            Logger.d(UserQualityReport::class.simpleName, "reportEvent = $eventName, " +
                    "categoryParams = ${categoryParams?.toString()}, " +
                    "metricParams = ${metricParams?.toString()}")
        }

        // 发送Slardar
        if (platformSwitchSlardar) {
            ApmAgent.monitorEvent(eventName, categoryParams, metricParams, null)
        }

        // 发送Tea
        if (platformSwitchTea) {
            // Tea receives one object merged from the category and metric params, while Slardar
            // gets them as separate arguments.
            AppLogCompat.onEventV3(eventName, JsonUtil.mergeJsonObject(categoryParams, metricParams))
        }
    }

}
