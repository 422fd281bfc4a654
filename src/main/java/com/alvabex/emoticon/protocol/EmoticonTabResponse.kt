/*
 * Gson model of a tab reply, where either field stays null when its JSON key is absent.
 */
package com.alvabex.emoticon.protocol

import com.google.gson.annotations.SerializedName

data class EmoticonTabResponse(
    @SerializedName("package_tabs") val packageTabs: List<StickerPackageTab>? = null,
    @SerializedName("base_resp") val baseResponse: BaseResponse? = null,
)
