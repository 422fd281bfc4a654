/*
 * Collects feature switches that each mix a remote settings value, host channel or launch state,
 * and an experiment lookup from the same-named AbClientExperiments in the dataplatform package.
 * Most methods check a settings override or a first-launch condition first, and call the
 * experiment lookup only when none of these applies. Settings and host state come from the
 * AppSettingsProxy and HostProxy singletons, which AbClientInitializer.provideProxy initialises.
 */
package com.alvabex.abclient.specific

import android.os.Build
import com.bytedance.common.utility.Logger
import com.alvabex.abclient.protocol.ExperimentInfo
import com.alvabex.abclient.specific.base.AppSettingsProxy
import com.alvabex.abclient.specific.base.HostProxy
import com.alvabex.abclient.specific.coldlaunch.UserTypeColdLaunchExperiment
import com.alvabex.abclient.specific.device.NewUserExperimentConfig
import com.alvabex.abclient.specific.experiment.UserTypeCombineExperiment

object AbClientExperiments {

    /**
     * Android Q 及以上且命中新用户实验时返回 2，否则返回 0
     */
    fun getNewUserFirstFeedOptTypeAndroidQ(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NewUserExperimentConfig.isNewUserExperiment) {
            return 2
        }
        return 0
    }

    /**
     * 云控关闭时直接返回 false，否则取实验值
     */
    fun isBgpV2Enable(expose: Boolean): Boolean {
        // This short-circuits: when the disable switch is on, the experiment lookup is never
        // called and the result is false.
        return !AppSettingsProxy.instance.enable("background_play_v2_disable")
                && com.bytedance.dataplatform.abclient.AbClientExperiments.isBgpV2Enable(expose)
    }

    fun getCombineExperimentType(): Int {
        val experimentType = AppSettingsProxy.instance.getInt("combine_opt_forbid_v2021_9")
        // Any settings value other than -1 overrides everything, including 0. On -1, test or beta
        // channels get 4, and only other builds reach the experiment split by user type.
        if (experimentType != -1) {
            return experimentType
        }
        if (HostProxy.instance.isTestChannel() || HostProxy.instance.isBetaVersionChannel()) {
            return 4
        }
        return if (UserTypeCombineExperiment.INSTANCE.isNewUserExperiment()) {
            com.bytedance.dataplatform.abclient.AbClientExperiments.PerformanceCombineOptExpNew(true)
        } else {
            com.bytedance.dataplatform.abclient.AbClientExperiments.PerformanceCombineOptExpOld(true)
        }
    }

    /**
     * 图片合流实验
     */
    fun getImageCombineExperiment(): Boolean {
        return AppSettingsProxy.instance.getInt("image_combine_exp") == 1
    }

    fun needImageLog(): Boolean {
        return false
    }

    /**
     * The experiments below have ended; each keeps its contrast group.
     */
    fun enableImageSizeCheck(): Boolean {
        return false
    }

    fun isSmartFlingEnabled(): Boolean {
        return false
    }

    fun isFrequentFunctionOptDisabled(): Boolean {
        return false
    }

    /**
     * Feed features once split by experiment, now in their contrast group.
     */
    object SpecificFeatures {
        fun enableDeviceIdWait(): Boolean {
            return false
        }

        fun enableFeedImagePreload(): Boolean {
            return false
        }
    }

    @ExperimentInfo(desc = "首装用户强制刷新")
    fun privacyWaitTime(): Int {
        // Only a new user's first launch reads the experiment; every other launch gets a fixed
        // 1000.
        return if (HostProxy.instance.isNewUserFirstLaunch()) {
            com.bytedance.dataplatform.abclient.AbClientExperiments.privacyForceRefresh(true)
        } else {
            1000
        }
    }

    @ExperimentInfo(desc = "wifi弱网切4g视频播放")
    fun isWifiLteVideoPlayOpt(): Boolean {
        // Both wifi/LTE methods share these two gates: a first launch or a forced-close value of 1
        // returns false without reading the experiment.
        if (HostProxy.instance.isNewUserFirstLaunch()) {
            return false
        }
        if (AppSettingsProxy.instance.getInt("wifi_lte_2_force_close") == 1) {
            return false
        }
        val expResult: Int =
            com.bytedance.dataplatform.abclient.AbClientExperiments.wifiLteOpt(true)
        // Any value of 1 or more enables this, while isWifiLteCloseTTnetChange needs exactly 2. A
        // result of 1 turns on only this switch, and 2 turns on both.
        return expResult >= 1
    }

    fun isWifiLteCloseTTnetChange(): Boolean {
        if (HostProxy.instance.isNewUserFirstLaunch()) {
            return false
        }
        if (AppSettingsProxy.instance.getInt("wifi_lte_2_force_close") == 1) {
            return false
        }
        val expResult: Int? =
            com.bytedance.dataplatform.abclient.AbClientExperiments.wifiLteOpt(true)
        return expResult != null && expResult == 2
    }

    fun coldLaunchExp(): Boolean {
        // This is true only for a positive type, so the forced-close 0 from coldLaunchType yields
        // false.
        return coldLaunchType() > 0
    }

    /**
     * 冷启动实验类型，云控强制关闭时返回 0
     */
    fun coldLaunchType(): Int {
        if (AppSettingsProxy.instance.getInt("cold_launch_force_close") == 1) {
            return 0
        }
        // As in the combine type, new-user status picks which of two experiment lookups answers.
        return if (UserTypeColdLaunchExperiment.INSTANCE.isNewUserExperiment()) {
            com.bytedance.dataplatform.abclient.AbClientExperiments.coldLaunchExpNewUser(true)
        } else {
            com.bytedance.dataplatform.abclient.AbClientExperiments.coldLaunchExp(true)
        }
    }

    /**
     * 云控配置大于 0 时优先使用，否则取实验值
     */
    @ExperimentInfo(desc = "西瓜pad改版本地分流")
    fun getPadAdapterType(): Int {
        val settingsType: Int = AppSettingsProxy.instance.getInt("pad_adapter_type")
        Logger.d("pad_adapter_settings", "settings type: $settingsType")
        // Only a positive setting wins. A value of 0 or below falls through to the experiment, and
        // the settings value is logged on every call either way.
        if (settingsType > 0) {
            return settingsType
        }
        return com.bytedance.dataplatform.abclient.AbClientExperiments.getPadAdapterTypeV4(true)
    }

    @ExperimentInfo(desc = "西瓜pad改版本地分流-测试实验")
    fun getPadAdapterTypeTest(): Int {
        return com.bytedance.dataplatform.abclient.AbClientExperiments.getPadAdapterTypeTestNew(true)
    }

    @ExperimentInfo(desc = "西瓜pad改版本地分流-测试实验v2")
    fun getPadAdapterTypeTestV2(): Int {
        return com.bytedance.dataplatform.abclient.AbClientExperiments.getPadAdapterTypeTestNewV2(true)
    }

    /**
     * Android N（API 24）及以上设备的dex2oat实验类型
     */
    fun getDex2OatExpAboveNType(): Int? {
        return com.bytedance.dataplatform.abclient.AbClientExperiments.getDex2OatExpAboveNType(true)
    }

    /**
     * Android N（API 24）以下设备的dex2oat实验类型
     */
    fun getDex2OatExpBelowNType(): Int? {
        return com.bytedance.dataplatform.abclient.AbClientExperiments.getDex2OatExpBelowNType(true)
    }

}
