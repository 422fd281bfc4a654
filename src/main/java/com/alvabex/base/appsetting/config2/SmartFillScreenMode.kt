package com.alvabex.base.appsetting.config2

/**
 * Values of the smart fill-screen switch (SmartFillScreenSettings.smartFillScreenEnable).
 */
enum class SmartFillScreenMode(val value: Int) {
    SMART_FILL_SCREEN_DEFAULT_OPEN(2)
}
