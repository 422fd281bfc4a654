/*
 * Reports feed quality after each feed load. On success it sends a time cost to the user stat
 * service, fills RequestMetrics and hands it to FeedCostReporter. On a FeedException it sends the
 * exception's metrics with an empty list and a failed state. The companion's firstReport flag is
 * shared by every instance, so only the first reportFeedQuality call in the process marks its
 * metrics as the first request and records the startup feed cost.
 */
package com.alvabex.feeddataflow.specific.quality

import com.alvabex.base.model.CellRef
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTimer
import com.alvabex.base.monitor.UserScene
import com.alvabex.feeddataflow.protocol.FeedException
import com.alvabex.feeddataflow.protocol.report.FeedCollector
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.feeddataflow.protocol.model.RequestMetrics
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.quality.protocol.IUserStatService
import com.alvabex.utility.JsonUtil
import com.veldavia.builddependencies.dependency.ServiceManager

import java.util.ArrayList

/**
 * 小视频分发质量数据收集，成功上报网络请求相关质量指标，失败则上报质量错误
 */
class FeedQualityCollector(
    private val refresh: Boolean,
    private val firstLoad: Boolean
) : FeedCollector {
    override fun <T> onCollect(model: FeedResponse<T>) {
        // Responses without report params are skipped entirely, so neither the time cost nor the
        // quality event is sent.
        val reportParams = model.feedReportParams
        if (reportParams != null) {
            reportCostTime(reportParams)
            reportFeedQuality(reportParams, model.data, true)
        }
    }

    private fun reportCostTime(params: RequestMetrics) {
        val sceneAll = if(refresh)UserScene.ShortVideo.FeedRefresh else UserScene.ShortVideo.FeedLoadMore
        val extraAll = JsonUtil.buildJsonObject("source",
            "remote",
            "refresh_type",
            if (firstLoad) "first" else "other",
            "parse_time",
            params.parseDataTime.toString()
        )
        // requestDuration is narrowed to Int for this call.
        ServiceManager.getService(IUserStatService::class.java).reportTimeCost(
            sceneAll,
            params.requestDuration.toInt(),
            extraAll
        )
    }

    private fun reportFeedQuality(
        params: RequestMetrics?,
        data: ArrayList<IFeedData>,
        status: Boolean
    ) {
        val articles: MutableList<IFeedData> = ArrayList()
        articles.addAll(data)
        params?.let {
            it.firstInstall = AppLaunchMonitor.isNewUserFirstLaunch()
            it.requestType = run {
                if(refresh) {
                    "refresh"
                } else {
                    "loadmore"
                }
            }
            it.firstRequest = firstReport
            // Each matching cell overwrites imprId, so the last CellRef with an article and log
            // pass-back data wins.
            for (article in articles) {
                if (article is CellRef) {
                    if (article.article != null && article.article.mLogPassBack != null) {
                        val imprId = article.article.mLogPassBack.optString("impr_id")
                        it.imprId = imprId
                    }
                }
            }
            it.queryState = status
        }
        // When params is null, -1 is stored as the first feed cost.
        if (firstReport) {
            // 分发首条数据耗时
            StartupTimer.instance.firstFeedCostTime = params?.requestDuration ?: -1L
        }

        // 上报分发时长
        FeedCostReporter.uploadFeedCostTimeEvent(firstLoad, params)

        // Cleared after the first report, whether success or error, so later calls never count as
        // first.
        firstReport = false
    }

    override fun onError(exception: Throwable) {
        (exception as? FeedException)?.let {
            // These params may be null. In that case only the firstReport handling runs, and the
            // cost upload returns early.
            val params = it.reedReportParams
            reportFeedQuality(params, ArrayList(), false)
        }
    }

    companion object {
        /**
         * Volatile makes the cleared flag visible to other threads.
         */
        @Volatile
        private var firstReport = true
    }
}
