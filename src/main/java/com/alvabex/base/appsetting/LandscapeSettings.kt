/*
 * Groups the landscape app's settings into one object backed by a BaseSettings store, which is
 * opened with the application context and the name "landscape_settings". The addItems override
 * registers two string entries first. It then calls initLandscapeSetting, which registers one new
 * instance of each settings group and keeps it in a read-only lateinit property, so callers reach
 * each group as a typed field. A lazily built companion singleton is the shared entry point for
 * both Kotlin and Java callers. Reading any group property before addItems has run throws
 * UninitializedPropertyAccessException.
 */
package com.alvabex.base.appsetting

import com.alvabex.base.appsetting.business.PrivacyAuditSettings
import com.alvabex.base.appsetting.config2.LongVideoConfig
import com.alvabex.base.appsetting.config2.MiddleVideoInstanceConfig
import com.alvabex.base.appsetting.business.VideoBufferSettings
import com.alvabex.base.appsetting.landscape_business.AntiAddictionSettings
import com.alvabex.base.appsetting.landscape_business.FeedSettings
import com.alvabex.base.appsetting.landscape_business.FeedbackSettings
import com.alvabex.base.appsetting.landscape_business.LandClarityConfig
import com.alvabex.base.appsetting.landscape_business.LandGrSettings
import com.alvabex.base.appsetting.landscape_business.LandUpdateSettings
import com.alvabex.base.appsetting.landscape_business.LandUserExperienceSettings
import com.alvabex.base.appsetting.landscape_business.LandVideoPlayerLocalTestConfig
import com.alvabex.base.appsetting.landscape_business.LandscapeCommentSettings
import com.alvabex.base.appsetting.landscape_business.LandscapeGlobalDataLoaderSettings
import com.alvabex.base.appsetting.landscape_business.LandscapeGlobalTTVideoEngineSettings
import com.alvabex.base.appsetting.landscape_business.LandscapeLongVideoBusinessSettings
import com.alvabex.base.appsetting.landscape_business.LandscapeMidVideoBusinessSettings
import com.alvabex.base.appsetting.landscape_business.LandscapeSearchSettings
import com.alvabex.base.appsetting.landscape_business.LandscapeVideoPrepareSettings
import com.alvabex.base.appsetting.landscape_business.PrivacySettings
import com.alvabex.base.appsetting.landscape_business.QualitySettings
import com.alvabex.base.appsetting.landscape_business.SDKSettings
import com.alvabex.base.appsetting.landscape_business.SmartFillScreenSettings
import com.alvabex.base.appsetting.landscape_business.UserRetainSettings
import com.alvabex.base.appsetting.landscape_business.VideoPlayerPreloadSettings
import com.alvabex.base.appsetting.landscape_business.ViewPreloadSettings
import com.alvabex.storage.sp.BaseSettings
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.utility.GlobalContext

class LandscapeSettings : BaseSettings(GlobalContext.getApplication(), "landscape_settings", true) {
    /**
     * Stays null until addItems registers it under the key "ab_version". Only this class can
     * replace it, so callers read it but cannot set it.
     */
    @field:SettingsDesc("ab test\u76f8\u5173\u914d\u7f6e")
    var abVersion: StringItem? = null
        private set

    /**
     * Each group field below follows the same pattern: lateinit with a private setter. It is
     * assigned once, in initLandscapeSetting, and holds the exact object that was handed to
     * addItem.
     */
    lateinit var videoPreloadSettings: VideoPlayerPreloadSettings
        private set

    lateinit var dataLoaderSettings: LandscapeGlobalDataLoaderSettings
        private set

    lateinit var videoClarityConfig: LandClarityConfig
        private set

    lateinit var middleVideoEngineInstanceConfig: MiddleVideoInstanceConfig
        private set

    lateinit var longVideoEngineInstanceConfig: LongVideoConfig
        private set

    lateinit var ttVideoEngineSettings: LandscapeGlobalTTVideoEngineSettings
        private set

    lateinit var videoBufferSettings: VideoBufferSettings
        private set

    lateinit var sdkSettings: SDKSettings
        private set

    lateinit var searchSettings: LandscapeSearchSettings
        private set

    lateinit var grSettings: LandGrSettings
        private set

    lateinit var urlSettings: UrlSettings
        private set

    lateinit var commentSettings: LandscapeCommentSettings
        private set

    lateinit var updateSettings: LandUpdateSettings
        private set

    lateinit var feedSettings: FeedSettings
        private set

    lateinit var playerLocalConfig: LandVideoPlayerLocalTestConfig
        private set

    lateinit var videoPrepareSettings: LandscapeVideoPrepareSettings
        private set

    lateinit var userRetainSettings: UserRetainSettings
        private set

    lateinit var viewPreloadSettings: ViewPreloadSettings
        private set

    lateinit var mvBusinessSettings: LandscapeMidVideoBusinessSettings
        private set

    lateinit var smartFillScreenSettings: SmartFillScreenSettings
        private set

    lateinit var feedbackSettings: FeedbackSettings
        private set

    lateinit var qualitySettings: QualitySettings
        private set
    
    lateinit var userExperienceSettings: LandUserExperienceSettings
        private set

    lateinit var lvBusinessSettings: LandscapeLongVideoBusinessSettings
        private set

    lateinit var privacyAuditSettings: PrivacyAuditSettings
        private set

    lateinit var antiAddictionSettings: AntiAddictionSettings
        private set

    lateinit var privacySettings: PrivacySettings
        private set

    /**
     * Builds a fresh instance of each group and registers it. addItem returns a value assignable
     * to the field's own type, so every property keeps its concrete class. If a line is dropped
     * here, reading that property throws instead of returning null.
     */
    private fun initLandscapeSetting() {
        videoPreloadSettings = addItem(VideoPlayerPreloadSettings())
        dataLoaderSettings = addItem(LandscapeGlobalDataLoaderSettings())
        videoClarityConfig = addItem(LandClarityConfig())
        middleVideoEngineInstanceConfig = addItem(MiddleVideoInstanceConfig())
        longVideoEngineInstanceConfig = addItem(LongVideoConfig())
        ttVideoEngineSettings = addItem(LandscapeGlobalTTVideoEngineSettings())
        videoBufferSettings = addItem(VideoBufferSettings())
        sdkSettings = addItem(SDKSettings())
        searchSettings = addItem(LandscapeSearchSettings())
        grSettings = addItem(LandGrSettings())
        urlSettings = addItem(UrlSettings())
        commentSettings = addItem(LandscapeCommentSettings())
        updateSettings = addItem(LandUpdateSettings())
        feedSettings = addItem(FeedSettings())
        playerLocalConfig = addItem(LandVideoPlayerLocalTestConfig())
        videoPrepareSettings = addItem(LandscapeVideoPrepareSettings())
        userRetainSettings = addItem(UserRetainSettings())
        viewPreloadSettings = addItem(ViewPreloadSettings())
        mvBusinessSettings = addItem(LandscapeMidVideoBusinessSettings())
        smartFillScreenSettings = addItem(SmartFillScreenSettings())
        feedbackSettings = addItem(FeedbackSettings())
        qualitySettings = addItem(QualitySettings())
        userExperienceSettings = addItem(LandUserExperienceSettings())
        lvBusinessSettings = addItem(LandscapeLongVideoBusinessSettings())
        privacyAuditSettings = addItem(PrivacyAuditSettings())
        antiAddictionSettings = addItem(AntiAddictionSettings())
        privacySettings = addItem(PrivacySettings())
    }

    /**
     * Registered in addItems under the key "tt_lr_ppe_fe_env_config". Because it is private, this
     * class is the only place that can read or replace it.
     */
    @field:SettingsDesc("\u897f\u74dcPPE\u73af\u5883\u914d\u7f6e\u53c2\u6570")
    private var ppeEnvConfig: StringItem? = null

    /**
     * Registration order is fixed: the PPE and ab_version string items come first, then the
     * groups. Both string items are built with the same trailing arguments, true and 5.
     */
    override fun addItems() {
        ppeEnvConfig = addItem(StringItem("tt_lr_ppe_fe_env_config", "", true, 5))
        abVersion = addItem(StringItem("ab_version", "", true, 5))
        initLandscapeSetting()
    }

    /**
     * Left empty because every item is already registered in addItems, so nothing else runs here.
     */
    override fun initItems() {

    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
         * LandscapeSettings. The JvmName renames the property getter to instance(). Without it,
         * the generated getInstance() getter would clash on the JVM with the explicit getInstance
         * function below.
         */
        @get:JvmName("instance")
        val instance by lazy {
            LandscapeSettings()
        }

        /**
         * A static method for Java callers that returns the same lazily built singleton as
         * instance.
         */
        @JvmStatic
        fun getInstance(): LandscapeSettings = instance
    }
}
