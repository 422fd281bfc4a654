package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

import com.alvabex.storage.sp.observe.ObservableValue

/**
 * Privacy and recommendation settings ("landscape_gr_settings"). The recommendation switch is the
 * user's, and only counts while the server offers it (recommendFeatureEnable).
 */
class LandGrSettings : ItemGroup("landscape_gr_settings") {
    val privacyDialogClickKnown = addSubItem(BooleanItem("new_user_privacy_dialog_click_known", false, false, 5))
    val macAddressEnabled = addSubItem(BooleanItem("mac_address_enabled", false, true, 5))
    val termsUrl = addSubItem(StringItem("report_information_link", "https://h5.video.example/agreement/tort_checklist?isDark=1", true, 129))
    val avTermServiceUrl = addSubItem(StringItem("av_term_service_url", "https://h5.video.example/agreement/user_agreement", true, 129))
    val abVerPrivacyUrl = addSubItem(StringItem("ab_ver_privacy_url", "https://h5.video.example/agreement/privacy_policy", true, 129))
    private val recommendFeatureEnable = addSubItem(IntItem("app_disable_recommend_feature_enable", 1, true, 113))

    /**
     * 0: recommendations on; above 0: the user closed them.
     */
    private val disableRecommend = addSubItem(IntItem("app_disable_recommend", 0, false, 113))
    private val hotWordDisabled = addSubItem(IntItem("search_hot_word_disable", 0, true, 113))

    val isRecommendModeClosed: Boolean
        get() = isDisableRecommend()

    fun isEnabled(): Boolean = recommendFeatureEnable.enable()

    fun isDisableRecommend(): Boolean = recommendFeatureEnable.enable() && disableRecommend.enable()

    fun isRecommendEnabled(): Boolean = !isDisableRecommend()

    fun isRecommendDefaultTabDisabled(): Boolean = isDisableRecommend()

    fun isHotWordDisabled(): Boolean = hotWordDisabled.enable() || isDisableRecommend()

    fun hideDislike(): Boolean = isDisableRecommend()

    fun statusObservable(): ObservableValue<Int> = disableRecommend

    fun recommendStatus(): RecommendStatus = RecommendStatus()

    /**
     * Sets the user's recommendation switch.
     */
    inner class RecommendStatus {
        fun set(enabled: Boolean): Boolean = disableRecommend.set(if (enabled) 0 else 1)
    }
}
