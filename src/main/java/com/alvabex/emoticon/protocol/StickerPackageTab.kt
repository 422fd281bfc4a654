/*
 * Gson model of one sticker package tab, holding its id, name, selected and unselected icons,
 * type, lock flag with unavailable tips, and jump schema, description and button fields. Every
 * field is nullable and stays null when its JSON key is absent, so readers must handle missing
 * values rather than assume a complete tab.
 */
package com.alvabex.emoticon.protocol

import com.google.gson.annotations.SerializedName

data class StickerPackageTab(
    @SerializedName("package_id") val packageId: Long? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("unselected_icon") val unselectedIcon: Image? = null,
    @SerializedName("selected_icon") val selectedIcon: Image? = null,
    @SerializedName("anime_key") val animeKey: String? = null,
    @SerializedName("sticker_type") val stickerType: Int? = null,
    @SerializedName("locked") val locked: Boolean? = null,
    @SerializedName("unavailable_tips") val unavailableTips: String? = null,
    @SerializedName("should_jump") val shouldJump: Boolean? = null,
    @SerializedName("jump_directly") val jumpDirectly: Boolean? = null,
    @SerializedName("jump_schema") val jumpSchema: String? = null,
    @SerializedName("jump_desc") val jumpDesc: String? = null,
    @SerializedName("jump_button") val jumpButton: String? = null,
)
