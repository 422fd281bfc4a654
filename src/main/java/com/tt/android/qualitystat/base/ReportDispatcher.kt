/*
 * Routes MonitorEvents to a ReportDelegate, or holds them until UserStat has finished init. Before
 * init, reportOrCache stores up to 100 events; flushCachedEvents later replays them on
 * TaskExecutor. Every event passes through reportByConfig, which drops it when its sub_scene is
 * blacklisted or its service switch is off, unless the event is forced. It then sends the event in
 * common form, extra form, or both, depending on config. The delegate is UserStat.reportDelegate
 * when set, otherwise one lazily built default.
 */
package com.tt.android.qualitystat.base

import com.tt.android.qualitystat.UserStat
import com.tt.android.qualitystat.config.ConfigHolder
import com.tt.android.qualitystat.executor.TaskExecutor
import com.tt.android.qualitystat.report.ReportDelegate
import java.util.concurrent.CopyOnWriteArrayList

object ReportDispatcher {

    /**
     * CopyOnWriteArrayList lets the flush loop remove entries while iterating, because the
     * iterator walks a snapshot.
     */
    private val cachedEvents = CopyOnWriteArrayList<MonitorEvent>()

    /**
     * lazy defaults to synchronized initialization, so only one DefaultReportDelegate is ever
     * created.
     */
    private val defaultDelegateLazy = lazy { DefaultReportDelegate() }

    private fun getReportDelegate(): ReportDelegate {
        // Checked on every report, so setting UserStat.reportDelegate later takes effect for
        // subsequent events.
        return UserStat.reportDelegate ?: getDefaultReportDelegate()
    }

    private fun reportByConfig(event: MonitorEvent) {
        val service: Boolean
        val forceSwitch = event.forced
        val summaryBlackList: Set<String>
        when (event.name) {
            "user_perceptible_time" -> {
                service = ConfigHolder.isUserPerceptibleTime()
                summaryBlackList = ConfigHolder.getConfig().timeBlackList
            }
            "user_perceptible_abnormal_time_event" -> {
                service = ConfigHolder.isUserPerceptibleTime()
                summaryBlackList = ConfigHolder.getConfig().timeBlackList
            }
            "user_perceptible_error" -> {
                service = ConfigHolder.isUserPerceptibleError()
                summaryBlackList = ConfigHolder.getConfig().errorBlackList
            }
            "user_perceptible_switch" -> {
                // The switch event is gated only by the global enabled flag, not by the per-type
                // perceptible switches.
                service = ConfigHolder.getConfig().enabled
                summaryBlackList = emptySet()
            }
            else -> {
                Logger2.warn("*** doReportByConfig,UNKNOW service name: ${event.name}")
                service = false
                summaryBlackList = emptySet()
            }
        }

        // optString yields an empty string when sub_scene is absent; a null category yields null,
        // which no blacklist contains.
        val subScene = event.category?.optString("sub_scene")
        // The blacklist is checked before the forced flag, so even forced events are dropped for a
        // blacklisted sub_scene.
        if (summaryBlackList.contains(subScene)){
            Logger2.info("*** doReportByConfig,subScene ($subScene) is in BlackList for ${event.name} !  drop this event: $event \n")
            return
        }

        // An unknown event name gets service=false, so it is dropped unless it is forced.
        if (!forceSwitch){
            if (!service){
                // 各个子模块未开启
                Logger2.warn("*** doReportByConfig,switch (${event.name}) off !  drop this event: $event \n")
                return
            }
        }

        // The two flags are independent: with both on, one event produces two delegate calls; with
        // both off, nothing is sent.
        if (ConfigHolder.getConfig().isCommonReport) {
            reportCommon(event)
        }
        if (ConfigHolder.getConfig().isExtraReport) {
            reportWithExtra(event)

        }
    }

    private fun getDefaultReportDelegate(): ReportDelegate {
        return defaultDelegateLazy.value
    }

    /**
     * Common params are added before the event's own, for each of the three maps, and user and
     * session flags are added to the category map.
     */
    private fun reportCommon(event: MonitorEvent) {
        val categoryParams = ParamBuilder()
            .add(UserStat.commonCategoryParams)
            .add(event.category)
            .add(UserStat.userFlag)
            .add(UserStat.sessionFlag)
            .build()
        val metricParams = ParamBuilder()
            .add(UserStat.commonMetricParams)
            .add(event.metric)
            .build()
        val extraParams = ParamBuilder()
            .add(UserStat.commonExtraParams)
            .add(event.extra)
            .build()

        getReportDelegate().report(event.name, categoryParams, metricParams, extraParams)
    }

    private fun reportWithExtra(event: MonitorEvent) {
        // Everything is flattened into one map; extra is added as its string form, which is "null"
        // when the event has no extra.
        val categoryParams = ParamBuilder()
            .add(UserStat.commonCategoryParams)
            .add(UserStat.commonMetricParams)
            .add(UserStat.commonExtraParams)
            .add(event.category)
            .add(event.metric)
            .add(UserStat.userFlag)
            .add(UserStat.sessionFlag)
            .add("extra", event.extra.toString())
            .build()

        getReportDelegate().report(event.name, categoryParams)
    }

    fun flushCachedEvents() {
        // Runs on the executor, where events are cached, so an event cached while init runs is
        // already in the list when the flush takes it.
        TaskExecutor.execute {
            if (UserStat.hasInit.get()) {
                Logger2.debug("** flushCachedEvent, cached event size = " + cachedEvents.size)
                for (event in cachedEvents) {
                    reportByConfig(event)
                    // Removed one by one, so every removed event has already been passed through
                    // reportByConfig once.
                    cachedEvents.remove(event)
                }
            } else {
                Logger2.warn("** flushCachedEvent fail, SDK has not init ! (Should NEVER reach here!)")
            }
        }
    }

    fun reportOrCache(event: MonitorEvent) {
        // After init, reporting runs synchronously on the caller's thread.
        if (UserStat.hasInit.get()) {
            reportByConfig(event)
        } else {
            // Events that arrive when 100 are already cached are discarded, with only a warning
            // logged.
            if (cachedEvents.size < 100) {
                cachedEvents.add(event)
                Logger2.debug("** reportOrCacheMonitorEvent,add to cache list,  current cache size = " + cachedEvents.size)
            } else {
                Logger2.warn("** reportOrCacheMonitorEvent, cached event size is more than 100 , do not cache!")
            }
        }
    }



}
