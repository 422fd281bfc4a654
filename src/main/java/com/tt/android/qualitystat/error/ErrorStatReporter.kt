/*
 * Filters and forwards user-perceptible error reports. An error whose key RepeatFilter flags as
 * repeated within the configured errorStatInterval is dropped. Otherwise every registered
 * ErrorInterceptor is notified in list order, and then MonitorReporter turns the error into an
 * event.
 */
package com.tt.android.qualitystat.error

import com.tt.android.qualitystat.UserStat
import com.tt.android.qualitystat.base.Logger2
import com.tt.android.qualitystat.base.MonitorReporter
import com.tt.android.qualitystat.base.RepeatFilter
import com.tt.android.qualitystat.config.ConfigHolder
import com.tt.android.qualitystat.constants.IUserScene
import com.tt.android.qualitystat.report.ErrorInterceptor
import org.json.JSONObject

object ErrorStatReporter {

    fun reportError(scene: IUserScene, operationType: String,
        errorType: String, extra: JSONObject?) {

        // The key includes extra's string form, so the same error with different extra content is
        // not treated as a repeat.
        val key = scene.getScene() + "_" + operationType + "_" + errorType + "_" + extra
        val errorStatInterval = ConfigHolder.getConfig().errorStatInterval
        if (RepeatFilter.isRepeated("error", key, errorStatInterval)) {
            Logger2.info(
                "Error stat interval less than $errorStatInterval ms ,and it's same as last error: $key")
            return
        }

        // Interceptors only observe the error: reporting goes ahead after they run, and a missing
        // map entry just skips them.
        val interceptors = UserStat.interceptorMaps[ErrorInterceptor::class.java]
        if (interceptors != null) {
            val errorInterceptors: List<ErrorInterceptor> = interceptors.map {
                it as ErrorInterceptor
            }
            for (interceptor in errorInterceptors) {
                interceptor.onError(scene.getMainScene(), scene.getScene(), operationType, errorType, extra)
            }
        }

        // 打点上报
        MonitorReporter.reportErrorEvent(scene.getMainScene(), scene.getScene(), operationType, errorType, extra)
    }


}
