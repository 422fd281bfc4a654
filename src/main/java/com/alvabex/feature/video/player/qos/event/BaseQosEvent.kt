/*
 * Collects named timing metrics for one video QoS event and reports them as one analytics event.
 * Callers add metrics through either addEventItem overload, and the map keeps them by name. report
 * then passes the entity, the state inquirer, the map and a Bundle to the subclass's
 * buildEventParam. When that returns an object, report adds the network situation, log_pb and
 * impr_id, then logs it under the subclass's qosEvent name. The metric map and a member Bundle
 * live as long as the object, and nothing shown here clears them.
 */
package com.alvabex.feature.video.player.qos.event

import android.os.Bundle
import com.alvabex.feature.video.analytics.VideoLogger
import com.alvabex.feature.video.player.qos.QosMetric
import com.alvabex.feature.video.player.qos.getLogpbStr
import com.alvabex.utility.JsonUtil
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import org.json.JSONException
import org.json.JSONObject

abstract class BaseQosEvent {
    private val flavor = ""

    /**
     * Metrics keyed by name, read by subclasses when they build parameters and by their timing
     * getters.
     */
    protected val mItemMap: MutableMap<String, QosMetric> = mutableMapOf()

    private var bundle = Bundle()

    @Throws(JSONException::class)
    protected abstract fun buildEventParam(
        entity: PlayEntity,
        inquirer: VideoStateInquirer,
        map: Map<String, QosMetric>,
        bundle: Bundle
    ): JSONObject?

    // Stores a code of abnormal conditions: a = network status changed since the click,
    // b = video was paused, c = video model was intercepted
    protected fun abnormalType(bundle: Bundle, itemMap: Map<String, QosMetric>) {
        val abnormal = StringBuilder()
        // Bundle.getInt returns 0 for a missing key, so if both statuses are absent they count as
        // unchanged. For example, click status 1 with play status 2 and a recorded pause gives
        // "ab".
        if (bundle.getInt("click_net_status") != bundle.getInt("play_net_status")) {
            abnormal.append("a")
        }
        if (itemMap["video_pause"] != null) {
            abnormal.append("b")
        }
        if (bundle.getBoolean("video_model_intercepted", false)) {
            abnormal.append("c")
        }
        bundle.putString("abnormal_type", abnormal.toString())
    }

    fun addEventItem(item: QosMetric) {
        // Items are keyed by name, so a later item with the same key replaces the earlier
        // one.
        mItemMap[item.name] = item
    }

    fun report(entity: PlayEntity?, inquirer: VideoStateInquirer?, bundle: Bundle) {
        // No event is logged unless both the entity and the inquirer are present, because every
        // builder needs both.
        if (entity == null || inquirer == null) {
            return
        }
        val param = buildEventParam(entity, inquirer, mItemMap, bundle)
        // A null result from the builder suppresses the event entirely.
        if (param != null) {
            param.put("net_situation", bundle.getString("net_situation"))
            val logPb = getLogpbStr(entity)
            if (logPb != null) {
                JsonUtil.appendJsonObject(param, "log_pb", logPb)
            }
            if (bundle.get("impr_id") != null) {
                param.put("impr_id", bundle.get("impr_id"))
            }
            VideoLogger.logEventV3(qosEvent, param)
        }
    }

    fun addEventItem(event: String, time: Long) {
        // The same time is used as both timestamp and value, so subclasses get durations by
        // subtracting metric values.
        addEventItem(EventItem(event, time, time))
    }

    protected abstract val qosEvent: String
    protected fun getFlavor(): String {
        return flavor
    }

    /**
     * Returns the member Bundle, which is a different object from the bundle argument that report
     * passes to buildEventParam.
     */
    protected fun getMBundle(): Bundle {
        return bundle
    }

    fun getBundle(): Bundle {
        return bundle
    }


    /**
     * The metric name is supplied at construction, which lets the string overload of addEventItem
     * key it under any event name.
     */
    private class EventItem(private val eventName: String, val timestamp: Long, value: Long) :
        QosMetric(value) {

        override fun getName(): String {
            return eventName
        }

    }
}
