package com.alvabex.feature.emoticon.model

import android.graphics.Bitmap

/**
 * A tab's icon in its two states: the urls it is loaded from and the bitmaps once loaded (local
 * tabs come with their bitmaps and a placeholder url).
 */
class EmoticonTabImageModel(
    val unselectedImageUrl: String?,
    val selectedImageUrl: String?,
    var unselectedBitmap: Bitmap? = null,
    var selectedBitmap: Bitmap? = null,
) {
    /** The icon shown while the tab is not selected. */
    val normalBitmap: Bitmap?
        get() = unselectedBitmap

    object ImageModelComparator {
        /** Two icons are the same when both urls match. */
        fun isSame(m1: EmoticonTabImageModel?, m2: EmoticonTabImageModel?): Boolean {
            if (m1 === m2) {
                return true
            }
            if (m1 == null || m2 == null) {
                return false
            }
            return m1.unselectedImageUrl == m2.unselectedImageUrl && m1.selectedImageUrl == m2.selectedImageUrl
        }
    }
}

/** The name the tab repository builds icons under. */
typealias EmoticonImageModel = EmoticonTabImageModel
