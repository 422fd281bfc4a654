package com.alvabex.landscape.share.specific.utils

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the shortener's reply here. Only data, the shortened URL, is readable from outside.
 */
data class ShortenResponse (
    @SerializedName("message")
    private val message: String?,
    @SerializedName("data")
    private val data: String?

){
    fun getData(): String? {
        return data
    }
}
