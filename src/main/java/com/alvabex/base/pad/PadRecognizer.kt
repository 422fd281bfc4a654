/*
 * Reports, on a background thread, how the device was classified as a pad. The monitor task treats
 * PadDeviceUtils.isPad() as the primary answer and runs three fallback probes only when that
 * answer is no. It sends an event only when isPad or at least one probe is true. Each probe reads
 * system state through reflection or resources and turns any failure into false. A non-null IFixer
 * answer replaces or skips the normal work.
 */
package com.alvabex.base.pad

import com.ss.android.common.lib.AppLogNewUtils
import android.content.res.Configuration
import android.content.res.Resources
import com.bytedance.apm.ApmAgent
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.alvabex.jupiter.ClassLoaderHelper
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.JsonUtil
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject
import java.lang.reflect.Method

object PadRecognizer {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    @JvmStatic
    fun monitorPadRecognition() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "monitorPadRecognition",
                "()V",
                null,
                arrayOf<Any>()
            ) != null
        ) {
            return
        }
        // Returns at once, while the probes and event reporting run on the ThreadPlus pool.
        ThreadPlus.submitRunnable(PadMonitorTask)
    }

    private fun checkPadBySystemProperties(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val ret = fix.fix("isPadBySystemProperties", "()Z", this, arrayOf<Any>())
            if (ret != null) {
                return ret.value as Boolean
            }
        }

        return try {
            val systemPropertiesClass =
                ClassLoaderHelper.forName("android.os.SystemProperties")
            // SystemProperties.get(String) is static, hence the null receiver below. A missing
            // class or method lands in the catch and yields false.
            val getMethod: Method = systemPropertiesClass.getMethod("get", String::class.java)
            val characteristic = getMethod.invoke(null, "ro.build.characteristics") as? String
            // This is a substring match, so a value such as tablet,nosdcard counts, while null or
            // a value without tablet gives false.
            characteristic?.contains("tablet") == true
        } catch (e: Exception) {
            false
        }
    }

    private fun checkPadByGoogle(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val ret = fix.fix("isPadByGoogle", "()Z", this, arrayOf<Any>())
            if (ret != null) {
                return ret.value as Boolean
            }
        }
        // Example: size class XLARGE (4) passes against LARGE (3) and NORMAL (2) fails. A failing
        // resource lookup returns false.
        return try {
            val resources: Resources =
                GlobalContext.getApplication().getResources()
            // screen size class is large or bigger
            (resources.getConfiguration().screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE
        } catch (e: Exception) {
            false
        }
    }

    private fun checkHWTable(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val ret = fix.fix("isHWTable", "()Z", this, emptyArray<Any>())
            if (ret != null) {
                return ret.value as Boolean
            }
        }

        // Huawei devices expose the characteristics through their own SystemPropertiesEx
        return try {
            val hwSystemProperties =
                ClassLoaderHelper.forName("com.huawei.android.os.SystemPropertiesEx")
            // Calls the two-argument get on an instance, with an empty default. Unlike the other
            // property probe, the value must equal tablet exactly.
            val chracter =
                hwSystemProperties.getMethod("get", String::class.java, String::class.java).invoke(
                    hwSystemProperties.newInstance(),
                    "ro.build.characteristics",
                    ""
                )
            "tablet" == chracter
        } catch (t: Throwable) {
            // Throwable is caught rather than Exception, so linkage errors on devices without this
            // class also give false.
            false
        }
    }

    private object PadMonitorTask : Runnable {

        @Volatile
        private var __fixer_ly06__: IFixer? = null

        override fun run() {
            val fix = __fixer_ly06__

            if (fix != null && fix.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }
            val isPad = PadDeviceUtils.isPad()
            var jsonObj = JSONObject()
            // Only a negative primary result triggers the probes; a pad skips them and its event
            // carries just status 1.
            if (!isPad) {
                val checkPadBySystemProperties = checkPadBySystemProperties()
                val checkPadByGoogle = checkPadByGoogle()
                val checkHWTable = checkHWTable()
                // If all three probes are false, nothing is reported. Any true probe leads to a
                // status 2 event that lists all three flags.
                if (!checkPadBySystemProperties && !checkPadByGoogle && !checkHWTable) {
                    return
                }
                jsonObj = JsonUtil.appendJsonObject(
                    jsonObj,
                    "pad_by_system_properties",
                    checkPadBySystemProperties.toString(),
                    "pad_by_google",
                    checkPadByGoogle.toString(),
                    "isHWTable",
                    checkHWTable.toString(),
                )
            }
            jsonObj =
                JsonUtil.appendJsonObject(jsonObj, "status", if (isPad) "1" else "2")

            val categoryKey2Value = JSONObject()
            categoryKey2Value.put(
                "device_model",
                android.os.Build.MODEL
            )
            // The same JSON goes to APM with device_model as a category and to AppLog with
            // device_model added as a field.
            ApmAgent.monitorEvent("pad_recognition", jsonObj, categoryKey2Value, null)
            AppLogNewUtils.onEventV3(
                "pad_recognition",
                JsonUtil.appendJsonObject(
                    jsonObj,
                    "device_model",
                    android.os.Build.MODEL
                )
            )
        }
    }
}
