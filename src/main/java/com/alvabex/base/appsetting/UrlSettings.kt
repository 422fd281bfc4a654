package com.alvabex.base.appsetting

import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope

/**
 * Agreement, privacy and about-page URLs ("arguments_url"); the server may replace each.
 */
class UrlSettings : ItemGroup("arguments_url") {
    @SettingsScope(business = "落地页", modules = ["用户协议URL"])
    @SettingsDesc("用户协议URL")
    val abVersion = addSubItem(StringItem("user_arguments_url", "https://www.app.example/user_agreement?isDark=1", true, 129))

    @SettingsDesc("登录页用户协议URL")
    val userAgreementUrl = addSubItem(StringItem("user_agreement_url", "https://www.app.example/user_agreement", true, 129))

    @SettingsDesc("登录页隐私政策URL")
    val simplePrivacyPolicyUrl = addSubItem(StringItem("simple_privacy_policy_url", "https://www.app.example/privacy_policy", true, 129))

    @SettingsScope(business = "落地页", modules = ["抖音授权URL"])
    @SettingsDesc("抖音授权URL")
    val awemeAgreementUrl = addSubItem(StringItem("aweme_auth_arguments_url", "https://cdn1.static.example/obj/fe/prod/biz_167/prod_167_publish_915.html", true, 129))

    @SettingsDesc("开源软件说明")
    val searchSettings = addSubItem(StringItem("open_source_notice_url", "https://cdn2.static.example/obj/draft/app/daa76838-f8d0-4b58-a1f7-0f2a9ec29809.html", true, 60))

    @SettingsScope(business = "落地页", modules = ["营业执照URL"])
    @SettingsDesc("营业执照URL")
    val videoBufferSettings = addSubItem(StringItem("business_license_url", "https://www.app.example/business_license/", true, 129))

    @SettingsScope(business = "落地页", modules = ["隐私协议URL"])
    @SettingsDesc("隐私协议URL")
    private val privacyArgumentsUrl = addSubItem(StringItem("privacy_arguments_url", "https://www.app.example/privacy_policy?isDark=1", true, 129))

    @SettingsScope(business = "落地页", modules = ["应用权限说明URL"])
    @SettingsDesc("应用权限说明URL")
    private val privacyPermissionUrl = addSubItem(StringItem("privacy_permission_url", "https://i.service.example/magic/page/ejs/603f83a8fea55d02f2c42c5c?appType=app&isDark=1", true, 129))

    @SettingsScope(business = "落地页", modules = ["第三方SDK清单URL"])
    @SettingsDesc("第三方SDK清单URL")
    private val privacyThirdPartSdkUrl = addSubItem(StringItem("privacy_sdk_url", "https://i.service.example/magic/page/ejs/603f8a09fea55d02f2c42c5e?appType=app&isDark=1", true, 129))

    @SettingsScope(business = "落地页", modules = ["个人信息收集清单url"])
    @SettingsDesc("个人信息收集清单URL")
    private val privacyPersonalInformationUrl = addSubItem(StringItem("privacy_information_url", "https://h5.app.example/agreement/information_checklist?isDark=1", true, 129))

    @SettingsScope(business = "落地页", modules = ["帐号注销URL"])
    @SettingsDesc("帐号注销URL")
    private val privacyAccountLogoutUrl = addSubItem(StringItem("account_cancellation_url", "https://i.service.example/passport/cancel/page/", true, 129))

    fun privacyArgumentsUrl(): StringItem = privacyArgumentsUrl

    fun privacyPermissionUrl(): StringItem = privacyPermissionUrl

    fun privacyThirdPartSdkUrl(): StringItem = privacyThirdPartSdkUrl

    fun privacyPersonalInformationUrl(): StringItem = privacyPersonalInformationUrl

    fun privacyAccountLogoutUrl(): StringItem = privacyAccountLogoutUrl
}
