package com.alvabex.feature.comment.update.presenter

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** The answer to a reply post: "message" is "success" when "data" holds the new reply as "comment". */
class ReplyResult {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: Data? = null

    /** What the server says when it refuses the reply. */
    @SerializedName("err_alert")
    var errAlert: PostCommentResponse.ErrAlert? = null

    class Data {
        @SerializedName("comment")
        var comment: JsonObject? = null
    }
}
