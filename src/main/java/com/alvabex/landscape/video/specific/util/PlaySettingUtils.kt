/*
 * Two stateless helpers for playback settings: one turns a setting string into a float with a
 * fallback, and the other tells whether a PlayEntity's category is the recommend feed or the Lv
 * feed.
 */
package com.alvabex.landscape.video.specific.util

import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

object PlaySettingUtils {
    @Volatile
    private var iFixer: IFixer? = null
    /**
     * Returns defaultValue for an empty string or for any parse failure. For example, "1.5" gives
     * 1.5 and "abc" gives defaultValue. The fixer receives null as the receiver because the helper
     * is static.
     */
    @kotlin.jvm.JvmStatic
    fun parseSetting(value: String, defaultValue: Float): Float {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("parseSetting", "(Ljava/lang/String;F)F", null, arrayOf<Any?>(value, defaultValue))
            if (fixResult != null) return fixResult.value as Float
        }
        if (!android.text.TextUtils.isEmpty(value)) {
            try {
                return java.lang.Float.parseFloat(value)
            } catch (exception: Exception) {
                return defaultValue
            }
        }
        return defaultValue
    }

    /**
     * Returns false for a null entity and for any category other than the two it compares against.
     */
    @kotlin.jvm.JvmStatic
    fun isFromRecommend(playEntity: PlayEntity?): Boolean {
        val fix = iFixer
        if (fix != null) {
            val fixResult = fix.fix("isFromRecommend", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Z", null, arrayOf<Any?>(playEntity))
            if (fixResult != null) return fixResult.value as Boolean
        }
        if (playEntity != null) {
            val category = com.alvabex.feature.video.utils.PlayEntityUtils.getCategory(playEntity)
            if (category == com.alvabex.landscape.feed.protocol.FeedCategory.instance.categoryRecommend || category == com.alvabex.landscape.feed.protocol.FeedCategory.instance.categoryLv) {
                return true
            }
        }
        return false
    }
}
