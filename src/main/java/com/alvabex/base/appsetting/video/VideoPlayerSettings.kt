/*
 * Declares the player's ABR-related settings as lateinit IntItem and StringItem fields, and
 * creates each one by registering it into a caller-supplied ItemGroup.
 * initSettingForVideoPlayerOptions fills twenty-five fields from one group.
 * initSettingForVideoBusinessConfig fills the other two, claritySessionEffective and
 * preloadUseAbr, from a second group. Within this class the fields are assigned only in those two
 * methods, so both must run before any field is read; reading one earlier throws
 * UninitializedPropertyAccessException. Most fields also carry SettingsScope and SettingsDesc
 * annotations naming the business, the ABR module and a short description.
 */
package com.alvabex.base.appsetting.video

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope

/**
 * An instance holds no values of its own until the two init methods have been called on that same
 * instance.
 */
class VideoPlayerSettings {

    /**
     * Declared first but created last in initSettingForVideoPlayerOptions, so the order of
     * declarations here says nothing about the order in which items are added to the group.
     */
    @SettingsScope(business = "播放器", modules = ["ABR"])
    @SettingsDesc("ABR起播选档使用的平均网速类型")
    lateinit var startupSpeedType: IntItem
    /**
     * These two, like fixedLevel further down, carry no SettingsScope or SettingsDesc annotation,
     * unlike most of their neighbours.
     */
    lateinit var enableDashAbr: IntItem
    lateinit var abrSwitchSensitivity: IntItem
    @SettingsScope(business = "播放器", modules = ["ABR"])
    @SettingsDesc("ABR算法类型")
    lateinit var abrAlgorithm: IntItem
    @SettingsDesc("ABR测速算法类型")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var speedAlgorithm: IntItem
    @SettingsDesc("ABR测速时间间隔")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var speedInterval: IntItem
    /**
     * Although the value is a decimal, it is held as a StringItem with text such as 0.9, so any
     * reader gets a String and must parse it.
     */
    @SettingsDesc("起播带宽加权参数")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var startupBandwidthParameter: StringItem
    @SettingsDesc("播放卡顿惩罚参数")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var stallPenaltyParameter: StringItem
    @SettingsDesc("码率切换惩罚参数")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var switchPenaltyParameter: StringItem
    @SettingsDesc("带宽加权参数")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var bandwidthParameter: StringItem
    @SettingsDesc("abr 算法进行起播档位选择，但播放过程不会用 abr 切换清晰度")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var standAloneAbrStartup: IntItem
    @SettingsDesc("abr 窄屏低清全屏后是否升档")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var listLowResolutionEnable: IntItem
    @SettingsDesc("abr 算法在移动网下使用的最大清晰度")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var max4gResolutionIndex: StringItem
    @SettingsDesc("abr 算法CS模型")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var switchCsModel: IntItem
    @SettingsDesc("abr 启播选档算法模型")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var startupModel: IntItem
    @SettingsDesc("abr 启播最高可选档位")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var startupMaxResolution: StringItem
    /**
     * Created by initSettingForVideoBusinessConfig together with preloadUseAbr, not by the
     * player-options method, so it belongs to the business-config group.
     */
    @SettingsDesc("用户手动切换的档位仅本session生效")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var claritySessionEffective: IntItem
    @SettingsDesc("ABR 预加载选档使用ABR选档算法")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var preloadUseAbr: IntItem
    lateinit var fixedLevel: IntItem
    @SettingsDesc("选中自动挡情况下，mp4视频能选择的最大档位")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var mp4MaxResolution: StringItem
    @SettingsDesc("降低 abr 选档过程中的方法调用耗时")
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var poolEnable: IntItem
    /**
     * The four startup parameters have SettingsScope but no SettingsDesc annotation.
     */
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var startupFirstParam: StringItem
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var startupSecondParam: StringItem
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var startupThirdParam: StringItem
    @SettingsScope(business = "播放器", modules = ["ABR"])
    lateinit var startupFourthParam: StringItem

    @SettingsScope(business = "播放器", modules = ["ABR"])
    @SettingsDesc("设置起播是否使用预加载缓存")
    lateinit var startupUseCache: IntItem
    @SettingsScope(business = "播放器", modules = ["ABR"])
    @SettingsDesc("ABR起播选档算法类型")
    lateinit var startupAlgoType: IntItem

    /**
     * Builds each player-option item, passes it to addSubItem and stores the returned item in the
     * matching field. Inside run the group is the receiver, so addSubItem is called on
     * mVideoPlayerOptions. Because the block ends with an assignment, the expression body yields
     * Unit rather than the group.
     */
    fun initSettingForVideoPlayerOptions(
        mVideoPlayerOptions: ItemGroup
    ) = mVideoPlayerOptions.run {
        enableDashAbr = addSubItem(
            IntItem(
                "short_video_enable_dash_abr",
                0,
                true,
                18
            )
        )
        abrSwitchSensitivity = addSubItem(
            IntItem(
                "short_abr_switch_sensitivity",
                0,
                true,
                18
            )
        )
        abrAlgorithm = addSubItem(
            IntItem(
                "default_abr_algorithm",
                0,
                true,
                18
            )
        )
        speedAlgorithm = addSubItem(
            IntItem(
                "abr_speed_algorithm",
                0,
                true,
                18
            )
        )
        // speedInterval is the only IntItem here created with 500 as its second argument; the
        // others in this group use 0, 1, 2 or 4.
        speedInterval = addSubItem(
            IntItem(
                "abr_speed_interval",
                500,
                true,
                18
            )
        )
        switchCsModel = addSubItem(
            IntItem(
                "short_abr_switch_cs_model",
                1,
                true,
                18
            )
        )
        startupModel = addSubItem(
            IntItem(
                "short_abr_startup_model",
                4,
                true,
                18
            )
        )
        // Resolution limits such as this one, max4gResolutionIndex and mp4MaxResolution are
        // StringItems holding digit text like 3 or 0, so a reader gets a String, not an Int.
        startupMaxResolution = addSubItem(
            StringItem(
                "short_abr_startup_max_resolution_str",
                "3",
                true,
                18
            )
        )
        max4gResolutionIndex = addSubItem(
            StringItem(
                "short_abr_4g_max_resolution_index_str",
                "0",
                true,
                18
            )
        )
        // The four penalty and bandwidth parameters, plus standAloneAbrStartup, share 31 as the
        // last constructor argument, while the items created above them use 18.
        startupBandwidthParameter = addSubItem(
            StringItem(
                "short_abr_startup_bandwidth_parameter",
                "0.9",
                true,
                31
            )
        )
        stallPenaltyParameter = addSubItem(
            StringItem(
                "short_abr_stall_penalty_parameter",
                "9.0",
                true,
                31
            )
        )
        switchPenaltyParameter = addSubItem(
            StringItem(
                "short_abr_switch_penalty_parameter",
                "2.0",
                true,
                31
            )
        )
        bandwidthParameter = addSubItem(
            StringItem(
                "short_abr_bandwidth_parameter",
                "1.0",
                true,
                31
            )
        )
        standAloneAbrStartup = addSubItem(
            IntItem(
                "short_stand_along_abr_startup",
                0,
                true,
                31
            )
        )
        fixedLevel = addSubItem(
            IntItem(
                "short_abr_fixed_level",
                2,
                true,
                18
            )
        )
        mp4MaxResolution = addSubItem(
            StringItem(
                "short_mp4_abr_max_resolution",
                "3",
                true,
                18
            )
        )

        poolEnable = addSubItem(
            IntItem(
                "abr_pool_enable",
                0,
                true,
                51
            )
        )

        listLowResolutionEnable = addSubItem(
            IntItem(
                "abr_list_low_resolution_enable",
                0,
                true,
                51
            )
        )

        // These four are created together with 60 as their last argument, and each holds a decimal
        // in scientific notation as text, for example 2.67952228e-05.
        startupFirstParam = addSubItem(
            StringItem(
                "abr_startup_first_param_str",
                "0.0",
                true,
                60
            )
        )
        startupSecondParam = addSubItem(
            StringItem(
                "abr_startup_second_param_str",
                "2.67952228e-05",
                true,
                60
            )
        )
        startupThirdParam = addSubItem(
            StringItem(
                "abr_startup_third_param_str",
                "1.51840652e-01",
                true,
                60
            )
        )
        startupFourthParam = addSubItem(
            StringItem(
                "abr_startup_fourth_param_str",
                "6.90106422e+01",
                true,
                60
            )
        )

        // The last three items, including startupSpeedType from the top of the class, are created
        // with 114 as their final argument.
        startupUseCache = addSubItem(
            IntItem(
                "abr_startup_use_cache",
                0,
                true,
                114
            )
        )
        startupAlgoType = addSubItem(
            IntItem(
                "abr_startup_algo_type",
                0,
                true,
                114
            )
        )
        startupSpeedType = addSubItem(
            IntItem(
                "abr_startup_speed_type",
                4,
                true,
                114
            )
        )
    }

    /**
     * Fills only claritySessionEffective and preloadUseAbr from a second group. Like the other
     * init method it returns Unit, and it must be called on its own for those two fields to become
     * readable.
     */
    fun initSettingForVideoBusinessConfig(
        mVideoBusinessConfig: ItemGroup
    ) = mVideoBusinessConfig.run {
        claritySessionEffective = addSubItem(
            IntItem(
                "video_clarity_session_effective",
                0,
                true,
                18
            )
        )
        preloadUseAbr =
            addSubItem(IntItem("short_video_preload_use_abr", 0, true, 18))
    }

    companion object

}
