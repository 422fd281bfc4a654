/*
 * Builds a SuperAnimDiggConfig from a downloaded super-digg package and uses it to load Lottie
 * animations, falling back to the animations bundled in assets. generateSuperDiggAnimConfig reads
 * the package's JSON config once per resId and caches the result. loadLottieAnmiRes then loads
 * either the downloaded JSON, with a SuperDiggImageDelegate supplying its images, or the bundled
 * body or head animation. The cache and the logger live on a singleton, so all callers share them.
 */
package com.alvabex.commonui.view.digg

import com.bytedance.common.utility.io.FileUtils
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import org.json.JSONObject
import java.io.File
import kotlin.jvm.JvmStatic

object SuperDiggAnimHelper {
    /**
     * Keyed by resId. A null value records that the package gave no usable config, so that resId
     * is never read from disk again.
     */
    private val configCache = hashMapOf<String, SuperAnimDiggConfig?>()

    // 为便于调试提供外接的debug日志打印开关。外部代码可以把自定义日志输出开关给过来。设置的log会在各个地方log相关资源状态
    // 信息
    var logger: StringCallback? = null

    /**
     * Returns null if either argument is null. resourcePath is joined directly to the file name,
     * so it must end with a path separator. Any read or JSON failure is logged and leaves the
     * config null.
     */
    @JvmStatic
    fun generateSuperDiggAnimConfig(resId: String?, resourcePath: String?): SuperAnimDiggConfig? {
        var diggConfig: SuperAnimDiggConfig? = null
        if (resourcePath == null || resId == null) {
            return diggConfig
        }

        if (!configCache.containsKey(resId)) {
            // 优先检测是否有Gecko的资源包可用，如果有就直接使用Gecko资源开始动画
            // 读取Gecko资源中SUPER_DIGG.config中的信息，然后根据这些信息构造出SuperDiggConfig
            try {
                val inputStream = FileUtils.getInputStream("${resourcePath}super_digg.config")
                val superConfig = inputStream?.bufferedReader(charset = Charsets.UTF_8)?.use { it.readText() }
                logger?.onResult("superdigg_animation_play", "Gecko读取到SUPER_DIGG资源，资源PATH: $resourcePath, Json资源: $superConfig")
                superConfig?.let {
                        // The config file is one JSON object keyed by resource id. A missing key
                        // yields no config.
                        val jsonObj = JSONObject(superConfig).optJSONObject(resId)
                        jsonObj?.let { config ->
                            val mainBodyJsonPath = config.optString("mainBodyAnimJsonPath")
                            val mainBodyImagePath = config.optString("mainBodyAnimImagePath")
                            val headJsonPath = config.optString("headAnimJsonPath")
                            val headImagePath = config.optString("headAnimImagePath")
                            diggConfig = SuperAnimDiggConfig(resourcePath, mainBodyJsonPath, mainBodyImagePath, headJsonPath, headImagePath)
                        }
                    }
            } catch (e: Exception) {
                logger?.onResult("superdigg_animation_play", "Gecko读取SUPER_DIGG资源错误: $e")
            }
            // Only a config that passes isValid is cached; otherwise null is cached, while this
            // first call still returns whatever was built.
            if (diggConfig != null && diggConfig!!.isValid()) {
                configCache[resId] = diggConfig
                logger?.onResult("superdigg_animation_play", "SUPER_DIGG资源可用：$diggConfig")
            } else {
                configCache[resId] = null
                logger?.onResult("superdigg_animation_play", "SUPER_DIGG资源已过期: $diggConfig")
            }
            return diggConfig
        }

        // Later calls for the same resId answer from the cache, including a cached null.
        return configCache[resId]
    }

    /**
     * Clearing the delegate stops a SuperDiggImageDelegate left over from an earlier downloaded
     * load from serving images to the bundled animation.
     */
    private fun loadDefaultAnim(lottieAnimationView: AsyncLottieAnimationView, isMainBody: Boolean) {
        lottieAnimationView.setImageAssetDelegate(null)
        lottieAnimationView.setProgress(0F)
        lottieAnimationView.loadAssetAnimation(if (isMainBody) "super_digg/mainbody/body.json" else "super_digg/head/head.json", 0)
    }

    /**
     * The bundled images folder is set first so that it is in place on the fallback path. The
     * downloaded animation is used only when the config is valid and its JSON file exists under
     * downloadLottieResPath; image files are not checked here.
     */
    fun loadLottieAnmiRes(lottieAnimationView: AsyncLottieAnimationView, superAnimDiggConfig: SuperAnimDiggConfig?, isMainBody: Boolean) {
        lottieAnimationView.setImageAssetsFolder(if (isMainBody) "super_digg/mainbody/images" else "super_digg/head/images")
        var loadSuccessfulFromGecko = false
        superAnimDiggConfig?.let {
                if (it.isValid()) {
                    val jsonResname = it.downloadLottieResPath + if (isMainBody) it.mainBodyJsonPath else it.headJsonPath
                    // gecko包中有json资源才能加载gecko包中的资源。考虑到js，png不是成对的，所以没有其一便直接加载取默认值
                    val jsonResFile = File(jsonResname)
                    if (jsonResFile.exists()) {
                        lottieAnimationView.setImageAssetDelegate(SuperDiggImageDelegate(it, isMainBody))
                        val animPath = if (isMainBody) it.mainBodyJsonPath else it.headJsonPath
                        val animSRC = it.downloadLottieResPath + animPath
                        logger?.onResult("superdigg_animation_play", "使用下载的资源")
                        lottieAnimationView.setProgress(0F)
                        lottieAnimationView.loadFileAnimation(animSRC, 0)
                        loadSuccessfulFromGecko = true
                    } else {
                        logger?.onResult("superdigg_animation_play", "Gecko资源可用，但是本地找不到资源: $it")
                    }
                }
            }

        if (!loadSuccessfulFromGecko) {
            loadDefaultAnim(lottieAnimationView, isMainBody)
        }
    }
}
