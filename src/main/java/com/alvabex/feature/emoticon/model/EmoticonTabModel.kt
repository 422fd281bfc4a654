/*
 * Describes one emoticon tab: its package id, display name, animation key, icon image, and a
 * factory that builds its board view. isSameData compares two tabs by content and ignores
 * viewGenerator, so a tab rebuilt with a new lambda can still count as unchanged.
 */
package com.alvabex.feature.emoticon.model

import android.content.Context
import com.alvabex.emoticon.protocol.EmoticonBoardView2

data class EmoticonTabModel(
        val packageId: Long?,
        var displayName: String?,
        var animeKey: String?,
        val imageModel: EmoticonTabImageModel,
        val viewGenerator: (Context) -> EmoticonBoardView2
) {
    companion object {
        fun isSameData(c1: EmoticonTabModel?, c2: EmoticonTabModel?): Boolean {
            // Data-class equality includes viewGenerator, so this shortcut holds only when both
            // are null or the lambdas compare equal.
            if (c1 == c2) {
                return true
            }
            // Past this check both are non-null, so the safe calls below never see a null model.
            if (c1 == null && c2 != null || c1 != null && c2 == null) {
                return false
            }
            if (c1?.packageId != c2?.packageId) {
                return false
            }
            if (c1?.displayName != c2?.displayName) {
                return false
            }
            if (c1?.animeKey != c2?.animeKey) {
                return false
            }
            if (!EmoticonTabImageModel.ImageModelComparator.isSame(c1?.imageModel, c2?.imageModel)) {
                return false
            }
            return true
        }
    }
}
