/*
 * Reads the preload switches, size and duration from the landscape and app settings and returns
 * them as plain values for the preload manager. Each hooked method first asks the shared hook,
 * passing null as the receiver, and returns the hook's non-null result instead of reading
 * settings. isPreloadEnable combines the global switch from isShortVideoPreloadEnable, a scene bit
 * mask and a per-video-type switch. isPreloadDisabled and the small and large sizes return fixed
 * values with no hook check.
 */
package com.alvabex.landscape.video.specific.preload

import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.landscape.video.protocol.preload.ShortVideoPreloadScene
import com.veldavia.builddependencies.fixer.IFixer

object PreloadSettings {

    // Hotfix hook: when set, it may take over the methods below
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    @JvmStatic
    fun getVideoPreloadSize(isLongVideo: Boolean): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getVideoPreloadSize", "(Z)J", null, arrayOf<Any?>(isLongVideo))
            if (result != null) {
                return result.value as Long
            }
        }
        if (isLongVideo) {
            // The setting is read as a Number and passed through toInt before widening back to
            // Long, so a fractional value loses its fraction; for example, 1.5E6 gives 1500000.
            return (LandscapeSettings.instance.videoPreloadSettings.longVideoPreloadSize.get() as Number).toInt().toLong()
        }
        return (LandscapeSettings.instance.videoPreloadSettings.shortVideoPreloadSize.get() as Number).toInt().toLong()
    }

    @JvmStatic
    fun isShortVideoPreloadEnable(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isShortVideoPreloadEnable", "()Z", null, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Boolean
            }
        }
        return LandscapeSettings.instance.videoPreloadSettings.preloadEnable.enable()
    }

    @JvmStatic
    fun isPreloadEnable(
        scene: ShortVideoPreloadScene,
        isLongVideo: Boolean
    ): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "isPreloadEnable",
                "(Lcom/alvabex/landscape/video/protocol/preload/ShortVideoPreloadScene;Z)Z",
                null,
                arrayOf<Any?>(scene, isLongVideo)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        // The scene index is a bit flag checked against the configured scene mask
        if (isShortVideoPreloadEnable() &&
            (scene.index and (LandscapeSettings.instance.videoPreloadSettings.preloadSceneMask.get() as Number).toInt()) > 0
        ) {
            // Reached only when the global switch is on and the scene passes the mask. For
            // example, index 4 with mask 6 gives 4 and 6 = 4, which passes, while mask 3 gives 0
            // and returns false. The per-type switch then decides the result.
            val preloadSwitch = if (isLongVideo) {
                LandscapeSettings.instance.videoPreloadSettings.longVideoPreloadEnable
            } else {
                LandscapeSettings.instance.videoPreloadSettings.shortVideoPreloadEnable
            }
            if (preloadSwitch.enable()) {
                return true
            }
        }
        return false
    }

    /**
     * Always false, with no hook check, like the two fixed sizes below.
     */
    @JvmStatic
    fun isPreloadDisabled(): Boolean {
        return false
    }

    @JvmStatic
    fun getSmallPreloadSize(): Long {
        return 200000L
    }

    @JvmStatic
    fun getLargePreloadSize(): Long {
        return 2000000L
    }

    @JvmStatic
    fun getVideoPreloadMillisecond(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getVideoPreloadMillisecond", "()I", null, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Int
            }
        }
        // The !! throws NullPointerException if the app config has no short-video duration entry.
        // The value is narrowed to Int, as in getVideoPreloadSize.
        return (AppSettings.inst().mVideoPreloadConfig.mShortVideoPreloadMillisecond!!.get() as Number).toInt()
    }

    @JvmStatic
    fun isPreloadForbidP2p(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isPreloadForbidP2p", "()Z", null, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Boolean
            }
        }
        return LandscapeSettings.instance.videoPreloadSettings.preloadForbidP2p.enable()
    }
}
