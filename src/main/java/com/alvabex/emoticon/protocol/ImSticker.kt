package com.alvabex.emoticon.protocol

import com.google.gson.annotations.SerializedName

/**
 * An image sticker (emoticon): its id with a small picture for boards and a large one to send.
 */
data class ImSticker(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("thumb_image") val thumbImage: Image? = null,
    @SerializedName("large_image") val largeImage: Image? = null,
)
