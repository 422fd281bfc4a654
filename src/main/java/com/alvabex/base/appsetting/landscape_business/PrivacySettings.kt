package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Privacy terms agreed by the user ("privacy_settings").
 */
class PrivacySettings : ItemGroup("privacy_settings") {
    val agreePsPrivacyTerms = addSubItem(BooleanItem("agree_ps_privacy_terms", false, false, 5))
}
