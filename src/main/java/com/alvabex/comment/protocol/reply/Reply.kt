/*
 * Models one reply to a comment and builds it either from an UpdateComment model or from a server
 * JSON object. parse reads each field by key with fallback defaults, decodes the verification JSON
 * into a fresh AvatarInfo, decodes image arrays with Gson and records any referenced comment.
 * parseArray applies parse to each element and drops the failures. The avatarInfo getter keeps the
 * avatar URL tied to userProfileImageUrl on every read, so that URL may be changed at any time.
 */
package com.alvabex.comment.protocol.reply

import com.bytedance.common.utility.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvabex.base.utils.RichContentUtils
import com.alvabex.comment.protocol.model.UpdateComment
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.framework.entity.comment.CommentReferenceItem
import com.alvabex.framework.entity.comment.RichContent
import com.alvabex.framework.entity.user.CommonUserAuthInfo
import com.alvabex.image.Image
import com.alvabex.image.model.ImageInfo
import com.veldavia.builddependencies.log.StackTraces
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * commentId is fixed at construction and exposed read-only through id.
 */
class Reply(private val commentId: Long) {
    var createTime: Long = 0

    var text: String = ""
    var authorBadge: List<ImageInfo>? = null
    var authorActBadge: List<ImageInfo>? = null

    private var pgcAuthor: Boolean = false
    private var blocking = false
    private var blocked = false

    private var userAuthInfo: CommonUserAuthInfo? = null
    private var userVerified: Boolean = false

    var userId: Long = 0
    var userName: String = ""

    var userProfileImageUrl: String = ""

    var bandUrl: String = ""
    var bandName: String = ""

    var largeImageList: List<Image>? = null
    var thumbImageList: List<Image>? = null

    var contentRichSpan: RichContent? = null
    var userDigg: Boolean = false
    var diggCount: Int = 0
    var commentReferenceItem: CommentReferenceItem? = null
    private var hasRef: Boolean = false

    val id: Long
        get() = commentId

    /**
     * Reads return null when no AvatarInfo was set; otherwise the stored object itself is mutated,
     * so an AvatarInfo created with URL "a" reports "b" once userProfileImageUrl becomes "b", and
     * other holders of that object see the change too.
     */
    var avatarInfo: AvatarInfo? = null
        get() {
            // Keep the avatar url in sync with the user's profile image url
            val info = field ?: return field
            if (info.avatarUrl != userProfileImageUrl) {
                field?.avatarUrl = userProfileImageUrl
            }
            return field
        }

    fun setUserAuthInfo(userAuthInfo: CommonUserAuthInfo?) {
        this.userAuthInfo = userAuthInfo
    }

    fun setUserVerified(userVerified: Boolean) {
        this.userVerified = userVerified
    }

    fun isBlocking(): Boolean = blocking

    fun setBlocking(blocking: Boolean) {
        this.blocking = blocking
    }

    fun isBlocked(): Boolean = blocked

    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    fun setPgcAuthor(pgcAuthor: Boolean) {
        this.pgcAuthor = pgcAuthor
    }

    /**
     * Always replaces avatarInfo with a new AvatarInfo built from the current profile URL, even
     * for null or blank input, discarding any earlier one. approveUrl and authV are filled only
     * when the string parses as a JSON object; missing keys become "" through optString, and
     * malformed JSON is logged while the bare AvatarInfo stays.
     */
    fun parseAuthVerifiedInfo(verifyInfo: String?) {
        avatarInfo = AvatarInfo(userProfileImageUrl, null)
        if (verifyInfo == null || verifyInfo.isBlank()) {
            return
        }
        try {
            val avatarJson = JSONObject(verifyInfo)
            val info = avatarInfo
            info?.approveUrl = avatarJson.optString("auth_v_icon")
            info?.authV = avatarJson.optString("auth_v")
        } catch (e: JSONException) {
            Logger.e("解析v认证图标失败")
            Logger.e(StackTraces.getStackTrace(e))
        }
    }

    fun getHasRef(): Boolean {
        return hasRef
    }

    fun setHasRef(hasRef: Boolean) {
        this.hasRef = hasRef
    }

    companion object {
        /**
         * Returns null when the comment is null or has no user, because the only return of a built
         * Reply sits inside the user block; counts, images and the reference are copied only in
         * that branch too.
         */
        fun fromUpdateComment(comment: UpdateComment?): Reply? {
            if (comment != null) {
                val ret = Reply(comment.id)
                ret.createTime = comment.createTime
                ret.text = comment.content
                ret.contentRichSpan = comment.richContent
                comment.user?.let {
                    ret.userId = it.mUserId
                    ret.userName = it.screenName
                    ret.setUserVerified(it.verified)
                    ret.userAuthInfo = it.commonUserAuthInfo
                    ret.userProfileImageUrl = it.avatarUrl
                    ret.avatarInfo = it.avatarInfo
                    ret.bandUrl = it.band_url
                    ret.bandName = it.band_name
                    ret.setBlocking(it.mStatus.isBlocking())
                    ret.setBlocked(it.mStatus.isBlocked())
                    ret.setPgcAuthor(comment.isPgcAuthor)
                    ret.authorBadge = it.bottomBar
                    ret.authorActBadge = it.leftTopBar
                    ret.diggCount = comment.diggCount
                    ret.userDigg = comment.userDigg
                    ret.thumbImageList = comment.thumbImageList
                    ret.largeImageList = comment.largeImageList
                    // hasRef follows hasReplyToComment independently of whether replyToComment is
                    // present, so the flag can be true while commentReferenceItem is null.
                    ret.setHasRef(comment.hasReplyToComment)
                    ret.commentReferenceItem = comment.replyToComment?.let { ref ->
                        CommentReferenceItem().also { item ->
                            item.id = ref.commentId
                            item.text = ref.text
                            item.userId = ref.userId
                            item.userName = ref.userName
                        }
                    }
                    return ret
                }
            }
            return null
        }

        /**
         * Returns null for null JSON, for an id that is missing or not positive (for example 0, or
         * the -1 default), and for any exception thrown while filling fields, which is logged and
         * drops the whole reply.
         */
        fun parse(json: JSONObject?): Reply? {
            if (json != null) {
                val id = json.optLong("id", -1L)
                if (id > 0) {
                    val ret = Reply(id)
                    try {
                        ret.createTime = json.optLong("create_time", 0)
                        ret.text = json.optString("text", "")
                        // optString without a default yields "" for a missing key, which is then
                        // handed to the rich content parser.
                        ret.contentRichSpan = RichContentUtils.parseRichContent(
                                json.optString("content_rich_span"))
                        ret.userId = json.optLong("user_id", 0)
                        ret.userName = json.optString("user_name", "")
                        ret.setUserVerified(json.optBoolean("user_verified", false))
                        // user_auth_info arrives as an embedded JSON string; it is parsed only
                        // when non-empty, and a malformed value throws JSONException into the
                        // outer catch, so the reply is discarded.
                        val userAuthInfoStr = json.optString("user_auth_info", "")
                        if (userAuthInfoStr.isNotEmpty()) {
                            ret.userAuthInfo = CommonUserAuthInfo.extractFromJson(JSONObject(userAuthInfoStr))
                        }
                        ret.userProfileImageUrl = json.optString("user_profile_image_url", "")
                        // Runs after userProfileImageUrl is set, so the new AvatarInfo starts with
                        // the parsed URL.
                        ret.parseAuthVerifiedInfo(json.optString("auth_verified_info"))
                        ret.bandUrl = json.optString("band_url", "")
                        ret.bandName = json.optString("band_name", "")
                        // These flags are integers where any positive value means true; 1 gives
                        // true, while 0, negatives or a missing key give false.
                        ret.setBlocking(json.optInt("is_blocking", 0) > 0)
                        ret.setBlocked(json.optInt("is_blocked", 0) > 0)
                        ret.setPgcAuthor(json.optInt("is_pgc_author", 0) > 0)
                        ret.authorBadge = ImageInfo.optImageList(json, "author_badge", true)
                        ret.authorActBadge = ImageInfo.optImageList(json, "author_act_badge", true)
                        // Image arrays are converted to text and decoded by Gson into List<Image>;
                        // each list stays null when its key is absent or not an array.
                        val gson = Gson()
                        val thumbImageListJson = json.optJSONArray("thumb_image_list")
                        if (thumbImageListJson != null) {
                            ret.thumbImageList = (gson.fromJson(thumbImageListJson.toString(),
                                    object : TypeToken<List<Image>>() {}.type))
                        }
                        val largeImageListJson = json.optJSONArray("large_image_list")
                        if (largeImageListJson != null) {
                            ret.largeImageList = (gson.fromJson(largeImageListJson.toString(),
                                    object : TypeToken<List<Image>>() {}.type))
                        }

                        // 点赞
                        ret.diggCount = json.optInt("digg_count", 0)
                        ret.userDigg = json.optInt("user_digg", 0) > 0

                        // 回复
                        if (json.has("reply_to_comment")) {
                            val jsonRef = json.optJSONObject("reply_to_comment")
                            val replyRef = CommentReferenceItem()
                            if (replyRef.extractFields(jsonRef)) {
                                ret.setHasRef(true)
                                ret.commentReferenceItem = replyRef
                            }
                        } else {
                            ret.setHasRef(false)
                        }
                        return ret
                    } catch (e: Exception) {
                        Logger.e(StackTraces.getStackTrace(e))
                    }
                }
            }
            return null
        }

        /**
         * Never returns null: a null array yields an empty list, and elements that are not objects
         * or fail parse are skipped, so the result keeps input order but may be shorter.
         */
        fun parseArray(array: JSONArray?): List<Reply> {
            if (array != null) {
                val result = ArrayList<Reply>()
                for (i in 0 until array.length()) {
                    val comment = parse(array.optJSONObject(i))
                    if (comment != null) {
                        result.add(comment)
                    }
                }
                return result
            }
            return ArrayList()
        }
    }
}
