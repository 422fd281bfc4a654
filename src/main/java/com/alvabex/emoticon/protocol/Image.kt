package com.alvabex.emoticon.protocol

import com.google.gson.annotations.SerializedName

/**
 * A sticker picture as the sticker endpoints send it: uri, size and its urls.
 */
data class Image(
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("url_list") val urlList: List<String>? = null,
)
