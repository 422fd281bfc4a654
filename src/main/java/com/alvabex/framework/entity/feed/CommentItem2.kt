/*
 * Holds one comment's id, author name, text, avatar URL, like count and reply count, filled only
 * through setters. The companion parser walks a JSON array of comment objects, builds one item per
 * element and returns the items in array order.
 */
package com.alvabex.framework.entity.feed

import org.json.JSONArray
import org.json.JSONObject

class CommentItem2 {

    private var commentId: Long = 0

    private var userName: String? = null

    private var commentContent: String? = null

    private var avatarUrl: String? = null

    /**
     * Starts at -1, as does subCommentCount; parseFromJson overwrites both with optInt, which
     * yields 0 when the key is missing.
     */
    private var diggCount : Int = -1

    private var subCommentCount: Int = -1

    fun setDiggCount(diggCount: Int) {
        this.diggCount = diggCount
    }

    fun setCommentId(commentId: Long) {
        this.commentId = commentId
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun setSubCommentCount(subCommentCount: Int) {
        this.subCommentCount = subCommentCount
    }

    fun setCommentContent(commentContent: String?) {
        this.commentContent = commentContent
    }

    fun setAvatarUrl(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
    }

    companion object {
        fun parseFromJson(array: JSONArray?): List<CommentItem2> {
            val list: ArrayList<CommentItem2> = ArrayList<CommentItem2>()
            // A null array yields an empty list rather than an exception.
            if (null != array) {
                for (i in 0 until array.length()) {
                    // getJSONObject throws JSONException if an element is not an object, which
                    // aborts the whole parse.
                    val itemJson: JSONObject = array.getJSONObject(i)
                    val item = CommentItem2()
                    item.setCommentId(itemJson.optLong("id"))
                    item.setUserName(itemJson.optString("user_name"))
                    item.setCommentContent(itemJson.optString("text"))
                    item.setAvatarUrl(itemJson.optString("avatar_url"))
                    item.setDiggCount(itemJson.optInt("digg_count"))
                    item.setSubCommentCount(itemJson.optInt("reply_count"))
                    list.add(item)
                }
            }
            return list
        }
    }
}
