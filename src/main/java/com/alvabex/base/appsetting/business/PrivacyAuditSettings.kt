package com.alvabex.base.appsetting.business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope

/**
 * Keep-alive audit ("privacy_audit_config"): whether the app's self-start is checked, and the
 * brands (lower case, comma separated) it is checked on.
 */
class PrivacyAuditSettings : ItemGroup("privacy_audit_config") {
    @SettingsDesc("是否启用保活sdk 拦截")
    @SettingsScope(business = "基础业务", modules = ["自启动整治"])
    val keepAliveEnable = addSubItem(BooleanItem("keep_alive_intercept_enable", true, true, 149).setValueSyncMode<BooleanItem>(1))

    @SettingsDesc("拦截设备厂商")
    @SettingsScope(business = "基础业务", modules = ["自启动整治"])
    val googleBrands = addSubItem(StringItem("keep_alive_intercept_brand", "google,android", true, 149).setValueSyncMode<StringItem>(1))
}
