/*
 * Holds the background and icon settings for a skinned header as an immutable value whose
 * equality, hash and text form all cover the same five fields.
 */
package com.alvabex.nestedswiperefreshlayout

import android.graphics.drawable.Drawable

class DynamicSkinHeaderData(
    val bgDrawable: Drawable? = null,
    val bgHeight: Int = 0,
    val iconKey: String? = null,
    val iconLottie: String? = null,
    val beginFrame: Float = 0.0f
) {
    override fun equals(o: Any?): Boolean {
        return if (this === o) true else if (o !is DynamicSkinHeaderData) false else {
            // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, which matches
            // the floatToIntBits term in hashCode, so equal objects hash alike.
            this.bgDrawable == o.bgDrawable && this.bgHeight == o.bgHeight && this.iconKey == o.iconKey && this.iconLottie == o.iconLottie && java.lang.Float.compare(
                this.beginFrame,
                o.beginFrame
            ) == 0
        }
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31, a null reference counting as 0; Int overflow
        // just wraps.
        return ((((bgDrawable?.hashCode()
            ?: 0) * 31 + bgHeight) * 31 + (iconKey?.hashCode()
            ?: 0)) * 31 + (iconLottie?.hashCode()
            ?: 0)) * 31 + java.lang.Float.floatToIntBits(beginFrame)
    }

    override fun toString(): String {
        return "DynamicSkinHeaderData(bgDrawable=" + this.bgDrawable + ", bgHeight=" + this.bgHeight + ", iconKey=" + this.iconKey + ", iconLottie=" + this.iconLottie + ", beginFrame=" + this.beginFrame + ")"
    }
}
