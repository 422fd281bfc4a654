/*
 * Runs before the rest of the feed chain: it calls DeviceIdLockHelper.tryLock twice, times only
 * the second call, then checks whether AppLog has a server device id. If the id is empty, an event
 * with the elapsed milliseconds is logged, and a WaitDeviceId monitor value of 1 or 0 is reported
 * either way. The request then goes down the chain. When QueryDidHelper.needQueryAgain() is true
 * it is sent a second time, and that second response replaces the first.
 */
package com.alvabex.feeddataflow.specific.interceptor.custome

import android.text.TextUtils
import com.alvabex.abclient.specific.AbClientExperiments
import com.alvabex.base.helper.DeviceIdLockHelper
import com.alvabex.base.helper.QueryDidHelper
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.MonitorReporter
import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.ss.android.common.applog.AppLog

class DeviceIdWaitInterceptor<T>(private val enabled: Boolean, private val isRefresh: Boolean, private val tag: String) :
    Interceptor2<FeedRequest, FeedResponse<T>> {
    override fun intercept(chain: Chain<FeedRequest, FeedResponse<T>>): FeedResponse<T> {
        val feedRequest = chain.request()
        DeviceIdLockHelper.tryLock(AbClientExperiments.SpecificFeatures.enableDeviceIdWait())
        val timeBefore = System.currentTimeMillis()
        // Only this call sits between the two timestamps, so wait_time measures it alone and not
        // the experiment-gated call above.
        DeviceIdLockHelper.tryLock(true)
        val timeAfter = System.currentTimeMillis()
        if (TextUtils.isEmpty(AppLog.getServerDeviceId())) {
            AppLogCompat.onEventV3("stream_wait_did_timeout","wait_time", (timeAfter - timeBefore).toString())
        }
        MonitorReporter.monitorDurationValue("WaitDeviceId", "status",if(!TextUtils.isEmpty(AppLog.getServerDeviceId())) 1f else 0f)

        val response = chain.proceed(feedRequest)

        return if (QueryDidHelper.needQueryAgain()) {
            chain.proceed(feedRequest)
        } else {
            response
        }
    }
}
