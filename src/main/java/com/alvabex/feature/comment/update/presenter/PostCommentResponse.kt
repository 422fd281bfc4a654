package com.alvabex.feature.comment.update.presenter

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The answer to a comment post: "message" is "success" or "error"; on success "data" is the new
 * comment, on error it names the error. An expired third-party login and an alert text may come
 * along.
 */
class PostCommentResponse {
    @SerializedName("message")
    var status: String? = null

    @SerializedName("data")
    var data: JsonObject? = null

    @SerializedName("expired_platform")
    var expiredPlatform: String? = null

    @SerializedName("err_alert")
    var errAlert: ErrAlert? = null

    class ErrAlert {
        @SerializedName("err_content")
        var errContent: String? = null
    }
}
