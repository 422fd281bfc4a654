/*
 * Decides whether the device counts as an Android pad and supplies the related request parameter
 * names and values. The pad flag comes from a settings value that updatePadSettings saves to
 * shared preferences, falling back to matching Build.MODEL against a built-in model list.
 * isPadInner caches that answer in a companion field. Several public queries (isPad,
 * isPadAdapterEnable, getPadAdapterEnableStr) return constants, so getDevicePlatformExt yields the
 * phone value in every case. Pad-related events are reported through one app log event that
 * carries a scene field.
 */
package com.alvabex.base.pad

import android.os.Build
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.utility.JsonUtil
import org.json.JSONObject

class PadDeviceUtils {

    companion object {

        @JvmField
        val COMMON_PARAMS_IS_ANDROID_PAD = "is_android_pad"

        @JvmField
        val PARAMS_PAD_ADAPTER_ENABLE = "ipad_adapter_enable"

        @JvmField
        val PAD_ADAPTER_TYPE = "pad_adapter_type"

        @JvmField
        val KEY_DEVICE_PLATFORM_EXT = "device_platform_ext"

        private val DEVICE_PLATFORM_EXT_PAD = "pad"

        private val DEVICE_PLATFORM_EXT_PHONE = "phone"

        private val PAD_BUSINESS_NAME = "androidpad"

        private val SP_KEY_IS_ANDROID_PAD = "is_android_pad"

        /**
         * Null means not yet computed. Once set, it is kept for the life of the process, so values
         * written later by updatePadSettings are seen only after a restart.
         */
        private var isAndroidPadCache: Boolean? = null

        /**
         * Returns false in every case, whatever the model or stored settings.
         */
        @JvmStatic
        fun isPad(): Boolean {
            return false
        }

        /** Whether this device's model is on the built-in pad list (the default of the pad setting). */
        @JvmStatic
        fun isPadDevice(): Boolean = isPadByInnerList()

        // Cached result: the stored settings value wins, otherwise the built-in model list decides.
        @JvmStatic
        internal fun isPadInner() : Boolean {
            // Compared with == true because the field is a nullable Boolean.
            if (isAndroidPadCache != null) {
                return isAndroidPadCache == true
            }
            // A stored value counts even when it is false, so a device on the built-in list is not
            // treated as a pad once settings have saved false.
            isAndroidPadCache = if (SharedPrefHelper.getInstance().contains("android_pad_settings", SP_KEY_IS_ANDROID_PAD)){
                SharedPrefHelper.getInstance().getBoolean("android_pad_settings", SP_KEY_IS_ANDROID_PAD, false)
            }else {
                isPadByInnerList()
            }
            return isAndroidPadCache == true
        }


        /**
         * Gives the string form of the adapter type reported by PadAdapterHelper.
         */
        @JvmStatic
        fun getAdapterTypeStr() : String{
            return PadAdapterHelper.getAdapterType().toString()
        }

        /**
         * Fixed business name, independent of whether the device is a pad.
         */
        @JvmStatic
        fun getNpthBusiness(): String {
            return PAD_BUSINESS_NAME
        }

        @JvmStatic
        fun getDevicePlatformExt(): String {
            return if (isPad() == true) {
                DEVICE_PLATFORM_EXT_PAD
            } else {
                DEVICE_PLATFORM_EXT_PHONE
            }
        }

        /**
         * Fixed at the string zero, matching isPadAdapterEnable, which is always false.
         */
        @JvmStatic
        fun getPadAdapterEnableStr() : String {
            return "0"
        }

        @JvmStatic
        fun isPadAdapterEnable() : Boolean{
            return false
        }

        @JvmStatic
        fun isAdapterDefaultImmersive() : Boolean{
            return PadAdapterHelper.isAdapterDefaultImmersive()
        }

        // Stores the server-side pad flag and reports when it contradicts the built-in model list.
        @JvmStatic
        fun updatePadSettings() {
            // Null-safe chain: a missing pad settings object or item gives null, and then nothing
            // is stored.
            val padAndroidSettings = AppSettings.inst().padAppSettings?.getAndroidPadItem()?.get()
            // Storing needs both the urgent settings to be ready and a non-null value; otherwise
            // any earlier stored flag stays as it is.
            if (AppSettings.URGENT_SETTINGS_READY && padAndroidSettings != null) {
                // Only one mismatch is reported: the server says false while the local list says
                // pad. A server true on an unlisted model is stored without a report.
                if(padAndroidSettings == false && isPadByInnerList()) {
                    reportPadMonitorEvent("android_pad_settings_isAndroidPad_error")
                }
                SharedPrefHelper.getInstance().getEditor("android_pad_settings")
                    .putBoolean(SP_KEY_IS_ANDROID_PAD, padAndroidSettings).apply()
            }
           // Runs whether or not anything was stored above.
           PadRecognizer.monitorPadRecognition()
        }

        @JvmStatic
        @JvmOverloads
        fun reportPadMonitorEvent(scene: String?, extra: JSONObject? = null) {
            AppLogCompat.onEventV3("xg_app_common_event",
                JsonUtil.appendJsonObject(extra, "scene", scene)
            )
        }

        /**
         * Returns false when Build.MODEL is null. Each entry is tried first as an exact match and
         * then ignoring case with the default locale. For example, a model reported as mi pad 4
         * matches the entry MI PAD 4, and the first match returns true.
         */
        private fun isPadByInnerList(): Boolean {
            val deviceModel = Build.MODEL
            if (deviceModel != null) {
                val deviceModelToLower = deviceModel.toLowerCase()
                for (item in DEFAULT_ANDROID_PAD_LIST) {
                    if (item == deviceModel) {
                        return true
                    }
                    if(item.toLowerCase() == deviceModelToLower) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Model names compared against Build.MODEL by isPadByInnerList; their order does not
         * matter, since any match returns true. The list is also the fallback for isPadInner when
         * no settings value is stored.
         */
        private val DEFAULT_ANDROID_PAD_LIST = arrayOf(
            "MIMI 米米 Pad3",
            "AGS3-W00",
            "BZT3-W09",
            "T1-A23L",
            "P98HD(A2Q6)",
            "WGR-AN19",
            "米爱pad",
            "S8-701u",
            "C906",
            "HUAWEI M2-801W",
            "Lenovo B6000-F",
            "MI PAD 3",
            "AGS3-W00D",
            "X1 7.0",
            "Lenovo YT3-850F",
            "Lenovo TB-J706F",
            "001",
            "ASUS K012",
            "DBY-W09",
            "MIMI 米米 Pad2",
            "Lenovo TB-X605M",
            "Lenovo TB-J607F",
            "AGS3-W00E",
            "MI PAD 4 PLUS",
            "VRD-AL10",
            "MRX-W09",
            "MediaPad 7 Youth",
            "MediaPad 10 Link+",
            "S7-601ue",
            "MRX-AN19",
            "AGM3-W00",
            "BAH3-AN10",
            "WGR-W09",
            "Lenovo B8000-H",
            "JDN2-AL00HN",
            "BG2-W09",
            "AGR-W09HN",
            "BAH-AL00",
            "JDN2-W09HN",
            "MIUI/小米 pad10",
            "CPN-AL00",
            "CMR-AL19",
            "AGM3-AL09HN",
            "AGS3-AL09HN",
            "MediaPad 10 FHD",
            "BZA-W00",
            "BZA-L00",
            "Lenovo B8000-F",
            "astar",
            "SM-T500",
            "MRX-AL09",
            "JDN2-AL00",
            "AGM-L09",
            "ASUS A68",
            "X98 Air 3G(C9J8)",
            "X98 Plus(A5C8)",
            "S8-701w",
            "AGR-L09",
            "T1-823L",
            "MI PAD",
            "AGS2-AL00",
            "X98 Air II(HG9N)",
            "尚百星平板电脑",
            "MIUI/小米平板",
            "BAH3-W09",
            "S8-303L",
            "AGS3-L09",
            "Lenovo TB-8705N",
            "MediaPad X1 7.0",
            "MediaPad 7 Vogue",
            "SCMR-AL09",
            "JDN-AL00",
            "BAH2-W09",
            "AGS3-W09HN",
            "MI PAD 4",
            "BZT3-AL00",
            "HUAWEI M2-803L",
            "JDN2-W09",
            "S7-611u",
            "AGS3-W09",
            "T1-701u",
            "AGS3-AL00",
            "MRR-W39",
            "X98 3G(HKC1)",
            "BZT-AL10",
            "YOGA Tablet 2-830F",
            "Puls",
            "P01V",
            "VRD-W09",
            "HUAWEI MediaPad",
            "P023",
            "HDL-AL09",
            "T1-821w",
            "S7-601u",
            "T1-701ua",
            "SCM-AL09",
            "小米平板 M10",
            "SCM-W09",
            "BAH3-W19",
            "AGM3-W09HN",
            "Leke Pad-L04",
            "MRX-W39",
            "SM-P350",
            "Lenovo S5000-H",
            "MRX-AN09",
            "BAH-W09",
            "AGS2-W09",
            "ZTE e-Learning PAD S7",
            "Transformer TF101",
            "KRJ-AN00",
            "SCMR-W09",
            "AGS-W09",
            "WGR-W19",
            "StudentPad",
            "T98 4G（C6R3)",
            "X16 Plus(D3A5)",
            "X98 Air 3G(C6J6)",
            "JDN2-AL50",
            "P98 3G_辅A4HY)",
            "Lenovo_A2105",
            "MIUI/小米 pad 10",
            "BZW-AL10",
            "AGM-W09",
            "Lenovo YT3-X50F",
            "AGM-L03",
            "AGS2-AL00HN",
            "CPN-W09",
            "KJR-W09",
            "X98 Air III(M5C5)",
            "BAH3-W59",
            "P98Air(C6V8)",
            "JDN2-AL50HN",
            "MRX-W19",
            "Lenovo S6000L-F",
            "MON-AL19B",
            "MIUI/小米 pad 10_vEB021F_20150203",
            "MRX-W29",
            "MRX-AL19",
            "Lenovo B8080-F",
            "华为MediaPad 10 Link",
            "Lenovo TB-J606F",
            "Lenovo A7-60HC",
            "MI PAD 2",
            "P98 3G_辅A3HY)",
            "MediaPad 7 Youth 2",
            "AGS3-L03",
            "ASUS ME371MG",
            "三星平板",
            "21051182c",
            "X89",
            "T1-A21w",
            "BTV-W09",
            "VRD-W10",
            "P98 4G(A8H9)",
            "Lenovo B6000-H",
            "AGM3-L09",
            "BAH2-AL10",
            "Lenovo B8080-HV",
            "HUAWEI M2-A01L",
            "BAH3-AL00",
            "小米平板",
            "BAH3-L09",
            "小米 pad10",
            "小米Pad 10",
            "SHT-AL09",
            "MediaPad M1 8.0",
            "KRJ-W09",
            "AGM3-AL00",
            "BZT-W09",
            "HUAWEI M2-801L",
            "S7-601c",
            "AGR-W09",
            "AGS2-W09HN",
            "JDN-W09",
            "AGR-L03",
            "BZT-AL00",
            "MRR-W29",
            "AGM3-W09",
            "华为平板",
            "MediaPad 10 LINK",
            "YOGA Tablet 2-1050F",
            "VRD-AL09",
            "AGS-L09",
            "m2105k81ac",
            "Lenovo S5000-F",
            "S10JS4",
            "Lenovo TB-J716F",
            "SM-T505C",
            "Lenovo TB-X606F",
            "xiaomi m2105k81ac",
            "m2105k81c",
        )
    }

}
