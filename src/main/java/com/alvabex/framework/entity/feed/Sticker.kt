/*
 * Models the timed stickers of a feed item: start time, duration, on-screen placement as strings,
 * a type, and optional follow, digg, vote and danmaku payloads. Two conversion paths exist side by
 * side. Gson uses the SerializedName annotations, and hand-written org.json converters live in the
 * companion objects. The outer companion walks a JSONArray and hands each nested object to its
 * class's own extractFromJson/toJsonObject pair, and to InteractVote's pair for votes. Each writer
 * uses the same keys its reader reads, so toJsonArray output can be fed back through
 * extractFromJson.
 */
package com.alvabex.framework.entity.feed

import com.google.gson.annotations.SerializedName
import com.alvabex.framework.entity.vote.InteractVote
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

class Sticker {

    @SerializedName("start_time")
    var startTime: Long? = 0

    @SerializedName("duration")
    var duration: Long? = 0

    @SerializedName("height_ratio")
    var heightRatio: String? = null

    @SerializedName("margin_left")
    var marginLeft: String? = ""

    @SerializedName("margin_top")
    var marginTop: String? = ""

    @SerializedName("sticker_id")
    var stickerId: String? = null

    @SerializedName("sticker_effect_id")
    var stickerEffectId: String? = null

    @SerializedName("sticker_type")
    var stickerType: Int? = 0

    @SerializedName("follow_info")
    var followInfo: FollowInfo? = null

    @SerializedName("digg_info")
    var diggInfo: DiggInfo? = null

    @SerializedName("vote_info")
    var voteInfo: InteractVote? = null

    @SerializedName("danmaku_info")
    var danmakuInfo: DanmakuInfo? = null

    @SerializedName("extra")
    var extra: String? = ""

    private var sortOrder: Long = -1

    class FollowInfo {

        @SerializedName("avatar_url")
        var avatarUrl: String? = null

        @SerializedName("is_follow")
        var isFollowed: Boolean = false

        @SerializedName("user_id")
        var userId: Long? = null

        companion object {

            @JvmStatic
            fun extractFromJson(jsonObject: JSONObject?): FollowInfo? {
                // A null input gives a null result rather than a default object, so a missing
                // "follow_info" stays distinguishable from one holding default values.
                jsonObject ?: return null

                return FollowInfo().apply {
                    avatarUrl = jsonObject.optString("avatar_url")
                    isFollowed = jsonObject.optBoolean("is_follow")
                    // optLong yields 0 when the key is missing or not numeric, so after this path
                    // userId is 0 rather than null.
                    userId = jsonObject.optLong("user_id")
                }
            }

            @JvmStatic
            fun toJsonObject(followInfo: FollowInfo?): JSONObject? {
                followInfo ?: return null

                return JSONObject().apply {
                    // org.json removes a key whose value is null, so a null avatarUrl or userId is
                    // left out of the output instead of written as JSON null.
                    put("avatar_url", followInfo.avatarUrl)
                    put("is_follow", followInfo.isFollowed)
                    put("user_id", followInfo.userId)
                }
            }
        }
    }

    class DiggInfo {

        @SerializedName("is_super_digged")
        var isSuperDigged: Boolean = false

        @SerializedName("is_digged")
        var isDigged: Boolean = false

        companion object {

            @JvmStatic
            fun extractFromJson(jsonObject: JSONObject?): DiggInfo? {
                jsonObject ?: return null

                return DiggInfo().apply {
                    // optBoolean yields false for a missing or non-boolean value, matching the
                    // field defaults.
                    isSuperDigged = jsonObject.optBoolean("is_super_digged")
                    isDigged = jsonObject.optBoolean("is_digged")
                }
            }

            @JvmStatic
            fun toJsonObject(diggInfo: DiggInfo?): JSONObject? {
                diggInfo ?: return null

                return JSONObject().apply {
                    put("is_super_digged", diggInfo.isSuperDigged)
                    put("is_digged", diggInfo.isDigged)
                }
            }
        }
    }

    class DanmakuInfo {

        @SerializedName("title")
        var title: String = ""

        @SerializedName("content")
        var content: String = ""

        companion object {

            @JvmStatic
            fun extractFromJson(jsonObject: JSONObject?): DanmakuInfo? {
                jsonObject ?: return null

                return DanmakuInfo().apply {
                    // optString returns an empty string for a missing key, which keeps these
                    // non-null fields non-null.
                    title = jsonObject.optString("title")
                    content = jsonObject.optString("content")
                }
            }

            @JvmStatic
            fun toJsonObject(danmakuInfo: DanmakuInfo?): JSONObject? {
                danmakuInfo ?: return null

                return JSONObject().apply {
                    put("title", danmakuInfo.title)
                    put("content", danmakuInfo.content)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun extractFromJson(array: JSONArray?): List<Sticker>? {
            // A null array gives null, while an empty array gives an empty list.
            array ?: return null
            val stickers: MutableList<Sticker> = ArrayList()
            for (i in 0 until array.length()) {
                // Entries that are not JSON objects are skipped, so the result can be shorter than
                // the array. For example, [{...}, 5, {...}] yields two stickers.
                val jsonObject = array.optJSONObject(i) ?: continue
                Sticker().apply {
                    startTime = jsonObject.optLong("start_time")
                    duration = jsonObject.optLong("duration")
                    // optString turns a missing key into an empty string, so heightRatio and
                    // stickerId end up "" here rather than keeping their null defaults.
                    heightRatio = jsonObject.optString("height_ratio")
                    marginLeft = jsonObject.optString("margin_left")
                    marginTop = jsonObject.optString("margin_top")
                    stickerType = jsonObject.optInt("stick_type")
                    stickerEffectId = jsonObject.optString("sticker_effect_id")
                    stickerId = jsonObject.optString("sticker_id")
                    // optJSONObject returns null when the key is absent or not an object, and each
                    // nested extractFromJson maps that to a null field.
                    followInfo = FollowInfo.extractFromJson(jsonObject.optJSONObject("follow_info"))
                    diggInfo = DiggInfo.extractFromJson(jsonObject.optJSONObject("digg_info"))
                    voteInfo = InteractVote.extractFromJson(jsonObject.optJSONObject("vote_info"))
                    danmakuInfo = DanmakuInfo.extractFromJson(jsonObject.optJSONObject("danmaku_info"))
                    extra = jsonObject.optString("extra")
                }.run {
                    // Stickers are appended in array order, so list positions follow the input
                    // after skipped entries are removed.
                    stickers += this
                }
            }
            return stickers
        }

        @JvmStatic
        fun toJsonArray(list: List<Sticker>?): JSONArray? {
            // A null list gives null, while an empty list gives an empty JSONArray.
            list ?: return null
            return JSONArray().apply {
                list.forEach {
                    put(JSONObject().apply {
                        put("start_time", it.startTime)
                        put("duration", it.duration)
                        put("height_ratio", it.heightRatio)
                        put("margin_left", it.marginLeft)
                        put("margin_top", it.marginTop)
                        put("stick_type", it.stickerType)
                        put("sticker_effect_id", it.stickerEffectId)
                        put("sticker_id", it.stickerId)
                        // A null nested info converts to null, and put then drops the key, so
                        // absent payloads are omitted rather than serialized as JSON null.
                        put("follow_info", FollowInfo.toJsonObject(it.followInfo))
                        put("digg_info", DiggInfo.toJsonObject(it.diggInfo))
                        // InteractVote's writer is the counterpart of the
                        // InteractVote.extractFromJson call used when reading, so vote data
                        // round-trips through that class.
                        put("vote_info", InteractVote.parseVoteInfoToJsonObject(it.voteInfo))
                        put("danmaku_info", DanmakuInfo.toJsonObject(it.danmakuInfo))
                        put("extra", it.extra)
                    })
                }
            }
        }
    }
}
