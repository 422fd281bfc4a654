package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.ItemGroup

/**
 * Privacy terms group ("privacy_settings"); LandscapeSettings registers it, nothing reads an item of it yet.
 */
class PrivacySettings : ItemGroup("privacy_settings")
