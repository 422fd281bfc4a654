/*
 * Gson model of a package's sticker list holding full stickers, small stickers and a status
 * object, each null when its key is absent.
 */
package com.alvabex.emoticon.protocol

import com.google.gson.annotations.SerializedName

data class PackageStickerListResponse(
    @SerializedName("stickers") val stickers: List<ImSticker>? = null,
    @SerializedName("small_stickers") val smallStickers: List<SmallSticker>? = null,
    @SerializedName("base_resp") val baseResponse: BaseResponse2? = null,
)
