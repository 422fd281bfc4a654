package com.alvabex.feature.emoticon.model

import android.content.Context
import com.alvabex.emoticon.protocol.EmoticonBoardView2

data class EmoticonTabModel(
        private val packageId: Long?,
        private var displayName: String?,
        private var animeKey: String?,
        private val imageModel: EmoticonTabImageModel,
        private val viewGenerator: (Context) -> EmoticonBoardView2
) {
    fun getPackageId() = packageId

    fun getDisplayName() = displayName

    fun getAnimeKey() = animeKey

    fun getImageModel() = imageModel

    fun getViewGenerator() = viewGenerator

    companion object {
        /**
         * Compares the id, name, anime key and image model only; viewGenerator is ignored, so
         * models built with different lambdas can still match.
         */
        fun isSameData(c1: EmoticonTabModel?, c2: EmoticonTabModel?): Boolean {
            // Data-class equality; also true when both are null.
            if (c1 == c2) {
                return true
            }
            // Exactly one null never matches.
            if (c1 == null && c2 != null || c1 != null && c2 == null) {
                return false
            }
            if (c1?.getPackageId() != c2?.getPackageId()) {
                return false
            }
            if (c1?.getDisplayName() != c2?.getDisplayName()) {
                return false
            }
            if (c1?.getAnimeKey() != c2?.getAnimeKey()) {
                return false
            }
            if (!EmoticonTabImageModel.ImageModelComparator.isSame(c1?.getImageModel(), c2?.getImageModel())) {
                return false
            }
            return true
        }
    }
}
