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

    /** Speeds the speed panel may offer above 1.5x. */
    @JvmField
    val playSpeedSettings = PlaySpeedSettings()

    /**
     * The single shared instance.
     */
    @JvmField
    val instance: VideoConfig = this

    class PlaySpeedSettings {
        /** The highest speed offered, in hundredths of normal rate. */
        var maxSpeed: Int = 200

        /** Whether the player can go above 1.5x below API 24. */
        var isExtendSpeedSupported: Boolean = false
    }
}
