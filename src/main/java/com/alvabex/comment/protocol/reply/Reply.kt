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
 * One reply to a comment. The id is fixed at construction. Every other field starts empty, zero,
 * false or null until a setter or a factory fills it.
 */
class Reply(private val commentId: Long) {
    private var createTime: Long = 0

    private var text: String = ""
    private var authorBadge: List<ImageInfo>? = null
    private var authorActBadge: List<ImageInfo>? = null

    private var pgcAuthor: Boolean = false
    private var blocking = false
    private var blocked = false

    private var avatarInfo: AvatarInfo? = null

    private var userAuthInfo: CommonUserAuthInfo? = null
    private var userVerified: Boolean = false

    private var userId: Long = 0
    private var userName: String = ""

    private var userProfileImageUrl: String = ""

    private var bandUrl: String = ""
    private var bandName: String = ""

    private var largeImageList: List<Image>? = null
    private var thumbImageList: List<Image>? = null

    var contentRichSpan: RichContent? = null
    private var userDigg: Boolean = false
    private var diggCount: Int = 0
    private var commentReferenceItem: CommentReferenceItem? = null
    private var hasRef: Boolean = false

    val id: Long
        get() = commentId

    fun getDiggCount(): Int = diggCount

    fun setDiggCount(diggCount: Int) {
        this.diggCount = diggCount
    }

    fun getCreateTime(): Long = createTime

    fun setCreateTime(createTime: Long) {
        this.createTime = createTime
    }

    fun getAvatarInfo(): AvatarInfo? {
        // Keep the avatar url in sync with the user's profile image url
        val info = avatarInfo ?: return avatarInfo
        // This getter writes as well as reads. It overwrites the stored avatar url with
        // userProfileImageUrl, so a url passed in through setAvatarInfo does not survive a read.
        // It returns null when no AvatarInfo was set.
        if (info.avatarUrl != userProfileImageUrl) {
            avatarInfo?.avatarUrl = userProfileImageUrl
        }
        return avatarInfo
    }

    fun setAvatarInfo(avatarInfo: AvatarInfo?) {
        this.avatarInfo = avatarInfo
    }

    fun getCommentReferenceItem(): CommentReferenceItem? = commentReferenceItem

    fun setCommentReferenceItem(commentReferenceItem: CommentReferenceItem?) {
        this.commentReferenceItem = commentReferenceItem
    }

    fun setUserAuthInfo(userAuthInfo: CommonUserAuthInfo?) {
        this.userAuthInfo = userAuthInfo
    }

    fun getText(): String = text

    fun setText(text: String) {
        this.text = text
    }

    fun getAuthorBadge(): List<ImageInfo>? = authorBadge

    fun setAuthorBadge(authorBadge: List<ImageInfo>?) {
        this.authorBadge = authorBadge
    }

    fun setUserVerified(userVerified: Boolean) {
        this.userVerified = userVerified
    }

    fun getUserId(): Long = userId

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    fun getUserName(): String = userName

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun getAuthorActBadge(): List<ImageInfo>? = authorActBadge

    fun setAuthorActBadge(authorActBadge: List<ImageInfo>?) {
        this.authorActBadge = authorActBadge
    }

    fun isBlocking(): Boolean = blocking

    fun setBlocking(blocking: Boolean) {
        this.blocking = blocking
    }

    fun isBlocked(): Boolean = blocked

    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    fun getUserProfileImageUrl(): String = userProfileImageUrl

    fun setUserProfileImageUrl(userProfileImageUrl: String) {
        this.userProfileImageUrl = userProfileImageUrl
    }

    fun getThumbImageList(): List<Image>? = thumbImageList

    fun setThumbImageList(thumbImageList: List<Image>?) {
        this.thumbImageList = thumbImageList
    }

    fun getLargeImageList(): List<Image>? = largeImageList

    fun setLargeImageList(largeImageList: List<Image>?) {
        this.largeImageList = largeImageList
    }

    fun getBandUrl(): String = bandUrl

    fun setBandUrl(bandUrl: String) {
        this.bandUrl = bandUrl
    }

    fun getBandName(): String = bandName

    fun setBandName(bandName: String) {
        this.bandName = bandName
    }

    fun setPgcAuthor(pgcAuthor: Boolean) {
        this.pgcAuthor = pgcAuthor
    }

    fun getUserDigg(): Boolean = userDigg

    fun setUserDigg(userDigg: Boolean) {
        this.userDigg = userDigg
    }

    fun parseAuthVerifiedInfo(verifyInfo: String?) {
        // This always replaces avatarInfo with a fresh one built from the current profile image
        // url, even when verifyInfo is null or blank. Set the profile url first; parse does this
        // on the line before the call.
        avatarInfo = AvatarInfo(userProfileImageUrl, null)
        if (verifyInfo == null || verifyInfo.isBlank()) {
            return
        }
        try {
            val avatarJson = JSONObject(verifyInfo)
            // This cannot be null here, because avatarInfo was assigned above. Reading through the
            // getter keeps the url synced.
            val info = getAvatarInfo()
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
        fun fromUpdateComment(comment: UpdateComment?): Reply? {
            if (comment != null) {
                val ret = Reply(comment.id)
                ret.setCreateTime(comment.createTime)
                ret.setText(comment.content)
                ret.contentRichSpan = comment.richContent
                // A comment without a user yields null, even though its id, text and counts are
                // present. The comment-level fields below are copied only inside this branch.
                comment.user?.let {
                    ret.setUserId(it.mUserId)
                    ret.setUserName(it.screenName)
                    ret.setUserVerified(it.isVerified)
                    ret.userAuthInfo = it.authInfo
                    ret.setUserProfileImageUrl(it.avatarUrl)
                    ret.setAvatarInfo(it.avatarInfo)
                    ret.setBandUrl(it.bandUrl)
                    ret.setBandName(it.bandName)
                    ret.setBlocking(it.isBlocking)
                    ret.setBlocked(it.isBlocked)
                    ret.setPgcAuthor(comment.isPgcAuthor)
                    ret.setAuthorBadge(it.authorBadge)
                    ret.setAuthorActBadge(it.authorActBadge)
                    ret.setDiggCount(comment.diggCount)
                    ret.setUserDigg(comment.userDigg)
                    ret.setThumbImageList(comment.thumbImageList)
                    ret.setLargeImageList(comment.largeImageList)
                    ret.setHasRef(comment.hasRef)
                    ret.setCommentReferenceItem(comment.commentReferenceItem)
                    return ret
                }
            }
            return null
        }

        fun parse(json: JSONObject?): Reply? {
            if (json != null) {
                val id = json.optLong("id", -1L)
                // A missing id reads as -1, so it fails this check along with zero and negative
                // ids.
                if (id > 0) {
                    val ret = Reply(id)
                    // Any exception thrown in this block makes parse return null for the whole
                    // reply. Examples are malformed user_auth_info text or a Gson failure.
                    try {
                        ret.setCreateTime(json.optLong("create_time", 0))
                        ret.setText(json.optString("text", ""))
                        ret.contentRichSpan = RichContentUtils.parseRichContent(
                                json.optString("content_rich_span"))
                        ret.setUserId(json.optLong("user_id", 0))
                        ret.setUserName(json.optString("user_name", ""))
                        ret.setUserVerified(json.optBoolean("user_verified", false))
                        val userAuthInfoStr = json.optString("user_auth_info", "")
                        if (userAuthInfoStr.isNotEmpty()) {
                            // The field holds JSON encoded as a string, so it is parsed a second
                            // time. Invalid text throws here and the reply is dropped.
                            ret.userAuthInfo = CommonUserAuthInfo.extractFromJson(JSONObject(userAuthInfoStr))
                        }
                        ret.setUserProfileImageUrl(json.optString("user_profile_image_url", ""))
                        // optString returns an empty string for a missing key. That avoids JSON
                        // parsing but still resets avatarInfo.
                        ret.parseAuthVerifiedInfo(json.optString("auth_verified_info"))
                        ret.setBandUrl(json.optString("band_url", ""))
                        ret.setBandName(json.optString("band_name", ""))
                        // These server flags are integers, and any value above 0 counts as true.
                        ret.setBlocking(json.optInt("is_blocking", 0) > 0)
                        ret.setBlocked(json.optInt("is_blocked", 0) > 0)
                        ret.setPgcAuthor(json.optInt("is_pgc_author", 0) > 0)
                        ret.setAuthorBadge(ImageInfo.optImageList(json, "author_badge", true))
                        ret.setAuthorActBadge(ImageInfo.optImageList(json, "author_act_badge", true))
                        val gson = Gson()
                        val thumbImageListJson = json.optJSONArray("thumb_image_list")
                        // The lists stay null when the key is absent. Present arrays go through
                        // their JSON text so Gson can map them to Image.
                        if (thumbImageListJson != null) {
                            ret.setThumbImageList(gson.fromJson(thumbImageListJson.toString(),
                                    object : TypeToken<List<Image>>() {}.type))
                        }
                        val largeImageListJson = json.optJSONArray("large_image_list")
                        if (largeImageListJson != null) {
                            ret.setLargeImageList(gson.fromJson(largeImageListJson.toString(),
                                    object : TypeToken<List<Image>>() {}.type))
                        }

                        // 点赞
                        ret.setDiggCount(json.optInt("digg_count", 0))
                        ret.setUserDigg(json.optInt("user_digg", 0) > 0)

                        // 回复
                        if (json.has("reply_to_comment")) {
                            val jsonRef = json.optJSONObject("reply_to_comment")
                            val replyRef = CommentReferenceItem()
                            if (replyRef.extractFields(jsonRef)) {
                                ret.setHasRef(true)
                                ret.setCommentReferenceItem(replyRef)
                            }
                        } else {
                            ret.setHasRef(false)
                        }
                        return ret
                    } catch (e: Exception) {
                    }
                }
            }
            return null
        }

        fun parseArray(array: JSONArray?): List<Reply> {
            if (array != null) {
                val result = ArrayList<Reply>()
                for (i in 0 until array.length()) {
                    // Entries that are not objects, or that parse rejects, are skipped. The
                    // surviving replies keep their array order.
                    val comment = parse(array.optJSONObject(i))
                    if (comment != null) {
                        result.add(comment)
                    }
                }
                return result
            }
            // A null array gives an empty list, so callers never get null.
            return ArrayList()
        }
    }
}
