/*
 * Declares the account module's agreement and policy URL settings as one singleton built on
 * PrefixedSettings, using the application context and the name "account_settings". Each of the
 * seven private StringItem fields starts null and gets its item only inside addItems, which
 * registers a StringItem with a storage key and a default URL. initItems adds nothing, and
 * loadSdkSettingsKeys reports the single key "account_core_urls".
 */
package com.alvabex.account

import com.alvabex.storage.sp.PrefixedSettings
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope
import com.alvabex.utility.GlobalContext

/**
 * As a Kotlin object it is initialised once, on first access, which is when
 * GlobalContext.getApplication() is evaluated.
 */
object AccountSettings : PrefixedSettings(GlobalContext.getApplication(), "account_settings", true) {
    // 用户协议
    @SettingsDesc("用户协议")
    @SettingsScope(business = "帐号", modules = ["帐号核心URL"])
    private var userAgreementUrl: StringItem? = null

    // 隐私政策
    @SettingsDesc("隐私政策")
    @SettingsScope(business = "帐号", modules = ["帐号核心URL"])
    private var privacyPolicyUrl: StringItem? = null

    // 抖音授权
    @SettingsDesc("抖音授权政策")
    @SettingsScope(business = "帐号", modules = ["帐号核心URL"])
    private var authorityProtocolUrl: StringItem? = null

    // SMS免验证
    @SettingsDesc("SMS免验证运营商服务协议")
    @SettingsScope(business = "帐号", modules = ["帐号核心URL"])
    private var operatorProtocolUrl: StringItem? = null

    // 中国联通认证服务条款
    @SettingsDesc("中国联通认证服务条款")
    @SettingsScope(business = "帐号", modules = ["帐号核心URL"])
    private var unicomAgreementUrl: StringItem? = null

    // 中国电信
    @SettingsDesc("中国电信认证服务条款")
    @SettingsScope(business = "帐号", modules = ["帐号核心URL"])
    private var telecomAgreementUrl: StringItem? = null

    // 中国移动
    @SettingsDesc("中国移动认证服务条款")
    @SettingsScope(business = "帐号", modules = ["帐号核心URL"])
    private var mobileAgreementUrl: StringItem? = null

    override fun addItems() {
        // Each as-cast throws ClassCastException if addItem returns something other than a
        // StringItem; the remaining arguments are the same for all seven items.
        userAgreementUrl = addItem(StringItem("user_agreement", "https://www.video-app.example/user_agreement/", true, 100)) as StringItem
        privacyPolicyUrl = addItem(StringItem("privacy_policy", "https://www.video-app.example/privacy_policy/", true, 100)) as StringItem
        authorityProtocolUrl = addItem(StringItem("aweme_authority_protocol", "https://cdn.video-app.example/protocols/authority_protocol.html", true, 100)) as StringItem
        operatorProtocolUrl = addItem(StringItem("operator_service_protocol", "https://i.video-app.example/gf/ucenter_fe/protocols_of_carriers", true, 100)) as StringItem
        unicomAgreementUrl = addItem(StringItem("unicom_agreement_protocol", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", true, 100)) as StringItem
        telecomAgreementUrl = addItem(StringItem("telecom_agreement_protocol", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true", true, 100)) as StringItem
        mobileAgreementUrl = addItem(StringItem("mobile_agreement_protocol", "https://wap.cmpassport.com/resources/html/contract.html", true, 100)) as StringItem
    }

    /**
     * Empty, so all the setup for these fields happens in addItems.
     */
    override fun initItems() {
    }

    /**
     * Builds a new HashSet on each call, so a caller that changes it does not affect later calls.
     */
    override fun loadSdkSettingsKeys(): MutableSet<String> {
        return hashSetOf("account_core_urls")
    }
}
