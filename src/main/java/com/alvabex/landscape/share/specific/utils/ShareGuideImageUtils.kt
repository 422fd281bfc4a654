/*
 * Finds a guide image in the share_guide_image gecko channel folder and requests a channel update
 * when that folder is missing.
 */
package com.alvabex.landscape.share.specific.utils

import com.bytedance.gecko.GeckoManager
import java.io.File

object ShareGuideImageUtils {

    /**
     * 从 gecko 目录中查找引导图，目录不存在时触发更新，找不到返回 null
     */
    @JvmStatic
    fun getGuideImagePath(fileName: String): String? {
        return GeckoManager.getGeckoChannelDir("share_guide_image")
            .let { geckoFolder ->
                if (!File(geckoFolder).exists()) {
                    GeckoManager.inst().checkUpdateByChannel("share_guide_image")
                }
                // The two strings are joined with no separator, so the folder or fileName must
                // supply one.
                val geckoImagePath = "$geckoFolder$fileName"
                if (File(geckoImagePath).exists()) geckoImagePath else null
            }
    }
}
