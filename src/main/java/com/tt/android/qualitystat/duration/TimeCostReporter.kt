/*
 * Sorts a scene's foreground time cost into one of three outcomes using the configured minimum and
 * maximum. A value inside the bounds is sent as a normal metric and then handed to the registered
 * ITimeCostInterceptor instances. A value from zero up to the minimum is only logged. Anything
 * else is reported as an abnormal event.
 */
package com.tt.android.qualitystat.duration

import com.tt.android.qualitystat.UserStat
import com.tt.android.qualitystat.base.EventParams
import com.tt.android.qualitystat.base.Logger2
import com.tt.android.qualitystat.base.MonitorReporter
import com.tt.android.qualitystat.config.ConfigHolder
import com.tt.android.qualitystat.constants.IUserScene
import com.tt.android.qualitystat.interceptor.ITimeCostInterceptor
import org.json.JSONObject

/**
 * 耗时上报
 */
internal object TimeCostReporter {
    /**
     * 上报耗时
     * @param scene 具体场景
     * @param foregroundCost 前台耗时
     * @param startEvent 起始事件类型
     * @param endEvent 结束事件类型
     * @param extra 额外参数
     */
    fun reportTimeCost(
        scene: IUserScene,
        foregroundCost: Int,
        startEvent: TimeAxisManager.EventType = TimeAxisManager.EventType.START,
        endEvent: TimeAxisManager.EventType = TimeAxisManager.EventType.END,
        extra: JSONObject? = null
    ) {
        // Both bounds are inclusive and this branch is checked first, so a cost equal to the
        // minimum is reported here. For example, with min 10 and max 100, 10 is reported, 5 is
        // logged, and -1 or 101 becomes abnormal.
        if (foregroundCost in ConfigHolder.config.foregroundCostMin..ConfigHolder.config.foregroundCostMax) {
            // 正常范围
            MonitorReporter.reportTimeCost(
                scene.mainScene,
                scene.scene,
                foregroundCost,
                startEvent.name,
                endEvent.name,
                extra
            )
            // 通知拦截器
            UserStat.interceptorMaps[ITimeCostInterceptor::class.java]?.let {
                // Interceptors run in list order, only after the metric was sent; with no
                // registered list, none run.
                it.map { element -> element as ITimeCostInterceptor }.forEach { interceptor ->
                    interceptor.onTimeCost(
                        scene.mainScene,
                        scene.scene,
                        foregroundCost,
                        extra
                    )
                }
            }
        } else if (foregroundCost in 0..ConfigHolder.config.foregroundCostMin) {
            // In practice this covers 0 up to min-1, and such values reach no reporter.
            Logger2.warn(
                "do not report ," +
                    scene.scene + " foregroundCost(" + foregroundCost + ") < " + ConfigHolder.config.foregroundCostMin
            )
        } else {
            // foregroundCost < 0 || foregroundCost > ConfigHolder.config.foregroundCostMax
            // 超出范围的耗时作为异常事件上报
            MonitorReporter.reportAbnormalEvent(
                scene.mainScene,
                scene.scene,
                "TimeCost",
                "Used",
                EventParams().apply {
                    // The raw out-of-range cost and both event type names travel as event
                    // parameters, so the abnormal value stays traceable.
                    put("foreground_cost", foregroundCost)
                    put("start_type", startEvent.name)
                    put("end_type", endEvent.name)
                    putExtra(extra)
                }.build()
            )
        }
    }
}
