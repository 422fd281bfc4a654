/*
 * Lazily sets up the Catower library from a device-score JSON held in AppSettings and answers
 * whether demotion is enabled. isDemotionEnable calls ensureInit, which runs initCatower only
 * while not yet initialized and only once that setting is non-empty. initCatower parses the JSON
 * into a DeviceFactor, passes it to CatowerInitializer and records its overall score in
 * demotionScore. initialized is volatile and read without a lock in ensureInit, then checked again
 * inside the synchronized initCatower so the setup runs once. Each method first defers to
 * fixerRef.fix and returns that result's value when it is non-null.
 */
package com.alvabex.catower.specific.service

import android.text.TextUtils
import com.bytedance.catower.DeviceFactor
import com.bytedance.catower.SituationDispatcher
import com.bytedance.catower.utils.CatowerInitializer
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.catower.protocol.ICatowerService
import com.alvabex.framework.ui.AbsApplication
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONException
import org.json.JSONObject

class CatowerServiceImpl : ICatowerService {
    companion object {
        private const val noInitMessage = "Catower No Init Use: 使用了Catower错误值,请修改"
        /**
         * -1 means no device factor was produced, because the setting was empty or parsing yielded
         * none.
         */
        private var demotionScore: Float = -1f

        @Volatile
        private var fixerRef: IFixer? = null
    }

    @Volatile
    private var initialized = false

    private fun ensureInit() {
        val ifixer = fixerRef
        if (ifixer != null && ifixer.fix("ensureInit", "()V", this, arrayOfNulls<Any>(0)) != null
        ) return
        if (!initialized && !TextUtils.isEmpty(AppSettings.inst().mDeviceScore.get())) {
            initCatower()
        }
    }

    private fun parseDeviceFactor(): DeviceFactor? {
        val ifixer = fixerRef
        if (ifixer != null) {
            val fixResult = ifixer.fix(
                "generateDeviceFactor",
                "()Lcom/bytedance/catower/DeviceFactor;",
                this,
                arrayOfNulls<Any>(0)
            )
            if (fixResult != null) {
                return fixResult.value as DeviceFactor?
            }
        }
        val deviceStr = AppSettings.inst().mDeviceScore.get()
        if (TextUtils.isEmpty(deviceStr)) {
            return null
        }
        var deviceFactor: DeviceFactor? = null
        try {
            val jo = JSONObject(deviceStr)
            val deviceScore = jo.optDouble("overall_score", 0.0).toFloat()
            // An absent or zero overall_score yields no factor at all, while other missing scores
            // default to 0; for example, {"overall_score":7.5} gives a factor built from 7.5
            // followed by nine zeros.
            if (deviceScore != 0f) {
                deviceFactor = DeviceFactor(
                    deviceScore,
                    jo.optDouble("cpu_score", 0.0).toFloat(),
                    jo.optDouble("decode_h264-v1", 0.0).toFloat(),
                    jo.optDouble("encode_h264-v1", 0.0).toFloat(),
                    jo.optDouble("decode_h265-v1", 0.0).toFloat(),
                    jo.optDouble("decodeimage-v1", 0.0).toFloat(),
                    jo.optDouble("facebeauty-v1", 0.0).toFloat(),
                    jo.optDouble("gpu_score", 0.0).toFloat(),
                    jo.optDouble("memory_score", 0.0).toFloat(),
                    jo.optDouble("video_score", 0.0).toFloat()
                )
            }
        } catch (e: JSONException) {
            // A malformed string is reported, and the method returns null, the same as for an
            // empty setting.
            ErrorReporter.reportError(e)
        }
        return deviceFactor
    }

    @Synchronized
    override fun initCatower() {
        val ifixer = fixerRef
        if (ifixer != null && ifixer.fix("initCatower", "()V", this, arrayOfNulls<Any>(0)) != null
        ) return
        if (initialized) return
        val application = AbsApplication.getInst()
        CatowerInitializer.init(
            application,
            { null }
        )
        val deviceFactor: DeviceFactor? =
            if (TextUtils.isEmpty(AppSettings.inst().mDeviceScore.get())) {
                null
            } else {
                parseDeviceFactor()
            }
        demotionScore = deviceFactor?.overAllScore ?: -1f
        val context = AbsApplication.getAppContext()
        CatowerInitializer.initDefaultValue(context, deviceFactor, null)
        // initialized is set before isDemotionEnable is called below, so the ensureInit inside
        // that call sees true and does not run the setup again.
        initialized = true
        com.airbnb.lottie.e.b.e.a = isDemotionEnable()
    }

    override fun isDemotionEnable(): Boolean {
        val ifixer = fixerRef
        if (ifixer != null) {
            val fixResult = ifixer.fix(
                "isDemotionEnable",
                "()Z",
                this,
                arrayOfNulls<Any>(0)
            )
            if (fixResult != null) {
                return fixResult.value as Boolean
            }
        }

        ensureInit()
        // Below API 21, demotion is reported as on without asking SituationDispatcher.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) return true
        return if (SituationDispatcher.demotion.isEnabled()) {
            true
        } else {
            false
        }
    }
}
