/*
 * Builds monitoring events and hands them to ReportDispatcher. The events cover time costs,
 * errors, abnormal events and a "switch" event that describes which monitoring settings are on.
 * Time and error reports first run reportMonitorSwitchIfNeed, so a switch event goes out at most
 * once per calendar day. That check runs only when a rolling deadline (nextReportSwitchTS) has
 * passed. The time of the last switch report is kept in memory and, when ConfigStore has storage,
 * also in ReportTimeStore, so the once-per-day rule can hold across runs.
 */
package com.tt.android.qualitystat.base

import com.tt.android.qualitystat.config.ConfigHolder
import com.tt.android.qualitystat.config.ConfigStore
import com.tt.android.qualitystat.config.ReportTimeStore
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min

object MonitorReporter {

    /**
     * In-memory copy of the last switch-report time; null until getLastReportTime first fills it.
     */
    private var lastReportTime: Long? = null

    /**
     * Earliest moment the daily check may run again; it starts at class-load time, so a call made
     * after that instant runs the check.
     */
    private var nextReportSwitchTS: Long = System.currentTimeMillis()

    /**
     * SimpleDateFormat is not thread-safe, so every use below is wrapped in synchronized on this
     * instance.
     */
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    private fun getLastReportTime(): Long {
        // Without storage the fallback is the current time, so the first check in that process
        // sees today's date and sends no switch event.
        return lastReportTime ?: let {
            val defaultValue = if (ConfigStore.getStorage() != null) {
                ReportTimeStore.getLastReportTime()
            } else {
                System.currentTimeMillis()
            }
            lastReportTime = defaultValue
            defaultValue
        }
    }

    private fun setLastReportTime(value: Long) {
        // The memory copy is always updated; the persisted copy is written only when storage is
        // configured, matching the read path above.
        lastReportTime = value
        if (ConfigStore.getStorage() != null) {
            ReportTimeStore.setLastReportTime(value)
        }
    }

    private fun getNextDayStartMillis(): Long {
        // Uses the default time zone: at 15:30 it moves to tomorrow, then zeroes the time fields,
        // which gives tomorrow at 00:00:00.000.
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR, 1)
        instance.set(Calendar.HOUR_OF_DAY, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.MILLISECOND, 0)
        return instance.timeInMillis
    }

    /**
     * isBack is passed as the event's last constructor argument; ReportDispatcher reads the
     * event's forced flag to skip the service switch check.
     */
    private fun reportMonitorSwitch(isBack: Boolean = false) {
        val content = JSONObject()
        content.put("user_perceptible_error", ConfigHolder.isUserPerceptibleError())
        content.put("user_perceptible_time", ConfigHolder.isUserPerceptibleTime())
        content.put("setting_enable", ConfigHolder.getConfig().enabled)
        content.put("setting_errorStatEnable", ConfigHolder.getConfig().errorStatEnabled)
        content.put("setting_timingStatEnable", ConfigHolder.getConfig().timingStatEnabled)
        // The main_* keys carry the same two values as the user_perceptible_* keys.
        content.put("main_errorStatEnable", ConfigHolder.isUserPerceptibleError())
        content.put("main_timingStatEnable", ConfigHolder.isUserPerceptibleTime())
        Logger2.debug("** reportMonitorSwitch", " content = $content")
        ReportDispatcher.reportOrCache(MonitorEvent("user_perceptible_switch", content, null, null, isBack))
    }

    fun reportTimeCost(mainScene: String, subScene: String, foregroundCost: Int,
        startEvent: String, endEvent: String, extra: JSONObject?) {
        Logger2.debug("** reportTimeCost", "scene=$subScene, foregroundCost=$foregroundCost, startEvent=$startEvent, endEvent=$endEvent,  extra=$extra\n")
        val category = JSONObject()
        category.put("scene", mainScene)
        category.put("sub_scene", subScene)
        category.put("start_type", startEvent)
        category.put("end_type", endEvent)
        val metric = JSONObject()
        metric.put("foreground_cost", foregroundCost)
        // Only the foreground cost is measured here; total_cost is always sent as 0.
        metric.put("total_cost", 0)
        // Runs the daily switch check before queuing this event, so the switch event (if due) is
        // dispatched first.
        reportMonitorSwitchIfNeed()
        ReportDispatcher.reportOrCache(MonitorEvent("user_perceptible_time", category, metric, extra))
    }

    fun reportErrorEvent(mainScene: String, subScene: String, process: String, errorType: String, extra: JSONObject?) {
        Logger2.debug("** reportError", "mainScene=$mainScene, subScene=$subScene, process=$process, errorType=$errorType, extra=$extra")
        val category = JSONObject()
        category.put("scene", mainScene)
        category.put("sub_scene", subScene)
        category.put("error_process", process)
        category.put("reason", errorType)
        reportMonitorSwitchIfNeed()
        ReportDispatcher.reportOrCache(MonitorEvent("user_perceptible_error", category, null, extra))
    }

    fun reportMonitorSwitchIfNeed(isBack: Boolean = false) {
        // The isBack path skips the enabled check and the deadline, always sends the switch event
        // and resets the last-report time.
        if (isBack) {
            reportMonitorSwitch(true)
            setLastReportTime(System.currentTimeMillis())
            return
        }

        if (!ConfigHolder.getConfig().enabled) return

        // 将下次走上报流程的时间设置为4h后或0点，取最小值
        if (System.currentTimeMillis() > nextReportSwitchTS) {
            // Example: at 22:00 the candidates are 02:00 and 00:00, so the next check is at
            // midnight; at 08:00 they are 12:00 and next midnight, so it is at 12:00.
            nextReportSwitchTS = min(System.currentTimeMillis() + 3600 * 4 * 1000, getNextDayStartMillis())

            // 是否需要上报标识
            val lastReportTS = getLastReportTime()

            val nextReportTS = System.currentTimeMillis()
            Logger2.debug(
                "reportMonitorSwitchIfNeed, last=$lastReportTS, current=$nextReportTS, nextReportSwitchTS=$nextReportSwitchTS")

            val currentYMD = synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date(nextReportTS)) }
            val lastYMD = synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date(lastReportTS)) }

            // Compares calendar dates rather than elapsed time: a report at 23:50 followed by a
            // check at 00:10 counts as a new day and reports again.
            if (lastYMD != currentYMD) {
                // 上次上报时间不是上报的时间；因此本次需要上报
                reportMonitorSwitch()
                setLastReportTime(nextReportTS)
            } else {
                Logger2.debug("reportMonitorSwitchIfNeed, 本次不再上报，因为今日已经上报过数据了。 ")
            }
        }
    }

    /**
     * Unlike the time and error reports, this one does not run the daily switch check.
     */
    fun reportAbnormalEvent(mainScene: String, subScene: String, eventType: String, eventStatus: String, extra: JSONObject?) {
        Logger2.debug("** reportAbnormalEvent", "scene=$subScene, eventType=$eventType, eventStatus=$eventStatus,  extra=$extra")
        val category = JSONObject()
        category.put("scene", mainScene)
        category.put("sub_scene", subScene)
        category.put("event_type", eventType)
        category.put("event_status", eventStatus)
        ReportDispatcher.reportOrCache(MonitorEvent("user_perceptible_abnormal_time_event", category, null, extra))
    }

}
