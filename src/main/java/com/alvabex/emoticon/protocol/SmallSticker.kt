/*
 * Gson model of a small sticker whose equality depends on its id and display name.
 */
package com.alvabex.emoticon.protocol

import com.google.gson.annotations.SerializedName

data class SmallSticker(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("display_name") val displayName: String? = null,
) {
    /**
     * Equality needs the same runtime class and equal id and displayName, and the generated
     * hashCode uses these same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SmallSticker
        if (id != other.id) return false
        if (displayName != other.displayName) return false
        return true
    }
}
