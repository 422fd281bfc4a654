/*
 * Describes one preload job handed to a preloader: the scene, the video as a PreloadVideoInfo, the
 * expected size and duration, an optional resolution, and the changeable already-preloaded size
 * and queue order. Every accessor except the plain getter of preloadedSize first asks the shared
 * companion hook. A non-null result from the hook replaces a getter's value or makes a setter skip
 * its assignment. The backing field is used only when no hook is set or the hook returns null.
 * Scene, video, expected size and duration are fixed at construction, while resolution, preloaded
 * size and order can change later.
 */
package com.alvabex.landscape.video.specific.preload

import com.alvabex.landscape.video.protocol.preload.ShortVideoPreloadScene
import com.veldavia.builddependencies.fixer.IFixer

open class PreloadRequest(
    scene: ShortVideoPreloadScene,
    videoPair: PreloadVideoInfo,
    preloadResolution: String? = null,
    expectPreloadSize: Long,
    expectPreloadMillisecond: Float,
    preloadedSize: Long = -1L,
    preloadOrder: Int = 0
) {

    val scene: ShortVideoPreloadScene = scene
        get() {
            // The volatile hook is read once into a local, so the null check and the call use the
            // same instance even if another thread swaps it.
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getScene",
                    "()Lcom/alvabex/landscape/video/protocol/preload/ShortVideoPreloadScene;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    // The hook's value is cast to the declared type without a check, so a value of
                    // another type throws ClassCastException here.
                    return result.value as ShortVideoPreloadScene
                }
            }
            return field
        }

    val videoPair: PreloadVideoInfo = videoPair
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getVideoPair",
                    "()Lcom/alvabex/landscape/video/specific/preload/VideoPair;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as PreloadVideoInfo
                }
            }
            return field
        }

    var preloadResolution: String? = preloadResolution
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getPreloadResolution", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as String?
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix(
                    "setPreloadResolution",
                    "(Ljava/lang/String;)V",
                    this,
                    arrayOf<Any?>(value)
                ) != null
            ) {
                return
            }
            // Reached only when no hook is set or the hook returned null, so a hook that handles
            // the call leaves the stored resolution unchanged.
            field = value
        }

    val expectPreloadSize: Long = expectPreloadSize
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getExpectPreloadSize", "()J", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Long
                }
            }
            return field
        }

    val expectPreloadMillisecond: Float = expectPreloadMillisecond
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getExpectPreloadMillisecond", "()F", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Float
                }
            }
            return field
        }

    /**
     * Defaults to -1 unless a caller passes a size. Only the setter goes through the hook; reads
     * return the field directly.
     */
    var preloadedSize: Long = preloadedSize
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setPreloadedSize", "(J)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }

    /**
     * Defaults to 0, and its setter is hooked the same way as preloadResolution's.
     */
    var preloadOrder: Int = preloadOrder
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getPreloadOrder", "()I", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setPreloadOrder", "(I)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }

    // A request is for a long video when it carries an episode
    fun isLong(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isLong", "()Z", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Boolean
            }
        }
        // VideoPreloadManager builds PreloadVideoInfo(entity, null) for entities and
        // PreloadVideoInfo(null, episode) for episodes, so this yields false and true
        // respectively.
        return videoPair.episode != null
    }

    companion object {
        // Hotfix hook: when set, it may take over the accessors above
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
