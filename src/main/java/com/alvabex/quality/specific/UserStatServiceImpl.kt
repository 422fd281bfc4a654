/*
 * Adapts IUserStatService onto the UserStat library, turning raw error codes and messages into a
 * network-error flag plus a reason string before each report. init must run first: it reads every
 * switch, number and blacklist from QualityProxy's settings, builds UserStat's config with them
 * and starts UserStat once per instance. The report and event methods hold no state of their own
 * and forward straight to UserStat after this translation. Failures during setup are routed
 * through upload, which throws loudly in debug builds and hands off to QualityProxy otherwise.
 */
package com.alvabex.quality.specific

import android.content.Context
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.alvabex.quality.protocol.IUserStatService
import com.alvabex.quality.specific.base.QualityProxy
import com.alvabex.utility.GlobalHandler
import com.tt.android.qualitystat.UserStat
import com.tt.android.qualitystat.constants.IUserScene
import org.json.JSONObject

class UserStatServiceImpl : IUserStatService {
    @Volatile
    private var initialized = false

    // Error codes that are always counted as network errors
    private val networkErrorCodes = arrayListOf(12, 13, 14, 15, 21, 24)

    /**
     * Only code 18 with a non-empty message keeps the message: (18, "timeout") gives
     * "exception_error(timeout)", while (18, null) or (5, "timeout") give "request_error(18)" and
     * "request_error(5)".
     */
    private fun buildErrorReason(errorCode: Int, errorMessage: String?): String {
        return if (errorCode == 18 && errorMessage?.isNotEmpty() == true)
            "exception_error($errorMessage)"
        else "request_error($errorCode)"
    }
    private  fun upload(throwable: Throwable){
        if (Logger.debug()) {
            // Rethrowing inside a posted runnable crashes on the main thread, so a setup failure
            // shows up during debugging instead of being swallowed by the catch in init.
            GlobalHandler.getMainHandler().post { throw throwable }
        } else {
            QualityProxy.instance.ensureNotReachHere(throwable)
        }
    }
    private fun isNetworkError(context: Context, errorCode: Int): Boolean {
        // The result is true if the code is in networkErrorCodes or the device is offline: code 12
        // is true whether online or not, and code 5 is false when online but true when offline.
        return !(!networkErrorCodes.contains(errorCode) && NetworkUtils.isNetworkAvailable(context))
    }
    override fun init(context: Context) {
        // The flag is set after both the normal and the fallback path, so a failed setup is not
        // retried on later calls.
        if (!initialized) {    //保证UserStat.init只会被执行一次
            try {
                UserStat.debugMode(Logger.debug())
                // A missing blacklist key makes getStringSet return null, so the !! throws and
                // control goes to the catch below.
                UserStat.init(com.tt.android.qualitystat.a.d.a()
                    .a(QualityProxy.instance.getBool("quality_enable"))
                    .b(QualityProxy.instance.getBool("quality_timing_stat_enable"))
                    .c(QualityProxy.instance.getBool("quality_error_stat_enable"))
                    .d(QualityProxy.instance.getBool("quality_double_send"))
                    .a(QualityProxy.instance.getInt("quality_flush_duration"))
                    .b(QualityProxy.instance.getInt("quality_min_stat_duration"))
                    .c(QualityProxy.instance.getInt("quality_max_stat_duration"))
                    .d(QualityProxy.instance.getInt("quality_max_timeline_size"))
                    .e(QualityProxy.instance.getInt("quality_error_stat_interval"))
                    .b(QualityProxy.instance.getStringSet("quality_timing_stat_black_list")!!)
                    .a(QualityProxy.instance.getStringSet("quality_error_stat_black_list")!!).apply {
                        // The quality_double_send flag is read twice, once for the chained call
                        // above and again here to decide whether e(true) runs.
                        if (QualityProxy.instance.getBool("quality_double_send")) {
                            e(true)
                        }
                    }.q(), context)

            } catch (e: Throwable) {
                upload(e)
                // If the config could not be built, UserStat is still started with a null config
                // so that later report calls have an initialised library behind them.
                UserStat.init(null, context)
            }
            initialized = true
        }
    }

    override fun reportError(
        appContext: Context,
        scene: IUserScene,
        processType: String,
        errorCode: Int,
        errorMessage: String?,
        detailJson: JSONObject?
    ) = UserStat.reportError(
        scene,
        processType,
        isNetworkError(appContext, errorCode),
        buildErrorReason(errorCode, errorMessage),
        detailJson
    )

    override fun reportError(
        appContext: Context,
        scene: IUserScene,
        processType: String,
        errorReason: String?,
        detailJson: JSONObject?
    ) {
        // Unlike the error-code overload, this one has no code to check, so only the device being
        // offline marks the error as a network error, and the reason is passed through unchanged.
        UserStat.reportError(
            scene,
            processType,
            !NetworkUtils.isNetworkAvailable(appContext),
            errorReason, detailJson
        )
    }

    override fun reportTimeCost(scene: IUserScene, cost: Int, otherObj: JSONObject?)
            = UserStat.reportTimeCost(scene, cost, otherObj)

    override fun onEventStart(scene: IUserScene, otherObj: JSONObject?)
            = UserStat.onEventStart(scene, otherObj)

    override fun onEventEnd(scene: IUserScene, otherObj: JSONObject?)
            = UserStat.onEventEnd(scene, otherObj)

    override fun onEventEndWithError(
        appContext: Context,
        scene: IUserScene,
        operationType: String,
        errorCode: Int,
        errorMessage: String?,
        otherObj: JSONObject?
    ) {
        // When otherObj is given it is changed in place, so the caller's object gains the
        // "exception" key; a fresh object is used only when otherObj is null.
        val data = otherObj ?: JSONObject()
        if (!errorMessage.isNullOrEmpty()) {
            data.put("exception", errorMessage)
        }
        UserStat.onEventEndWithError(
            scene,
            operationType,
            isNetworkError(appContext, errorCode),
            buildErrorReason(errorCode, errorMessage),
            data
        )
    }
}
