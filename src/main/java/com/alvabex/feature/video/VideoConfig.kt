package com.alvabex.feature.video

import android.content.Context
import com.alvabex.feature.video.setting.IVideoSettingsDepend

object VideoConfig {
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var application: Context
    private lateinit var settingDepend: IVideoSettingsDepend

    private var speedExtendOpen: Boolean = false
    private var extendSpeed: Int = 100

    /**
     * Throws UninitializedPropertyAccessException until setSettingDepend has been called.
     */
    fun getSettingDepend(): IVideoSettingsDepend {
        return settingDepend
    }

    fun setSettingDepend(value: IVideoSettingsDepend) {
        settingDepend = value
    }

    fun isSpeedExtendOpen(): Boolean {
        return speedExtendOpen
    }

    fun setSpeedExtendOpen(value: Boolean) {
        speedExtendOpen = value
    }

    fun getExtendSpeed(): Int {
        return extendSpeed
    }

    fun setExtendSpeed(value: Int) {
        extendSpeed = value
    }

    /**
     * The single shared instance.
     */
    val instance: VideoConfig
        get() = this
}
