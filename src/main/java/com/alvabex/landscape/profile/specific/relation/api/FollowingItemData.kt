/*
 * Models one followed-user entry that Gson fills from the JSON keys named in SerializedName;
 * user_auth_info is parsed by JsonParseAdapter. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor. That lets the defaults apply to parsed objects: a
 * missing key leaves null, and viewType stays 1. viewType, isSearch and isUsed carry no
 * SerializedName, so Gson matches them by field name.
 */
package com.alvabex.landscape.profile.specific.relation.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Generated equals and hashCode cover every constructor property, including follow and isUsed, so
 * setFollow or setUsed changes how an instance compares and hashes.
 */
data class FollowingItemData(
    @SerializedName("user_id") private var userId: Long? = null,
    @SerializedName("user_status") private var userStatus: Int? = null,
    @SerializedName("media_id") private var mediaId: Long? = null,
    @SerializedName("name") private var name: String? = null,
    @SerializedName("description") private var description: String? = null,
    @SerializedName("avatar_url") private var avatarUrl: String? = null,
    @SerializedName("initial") private var header: String? = null,
    @JsonAdapter(JsonParseAdapter::class)
    @SerializedName("user_auth_info") private var authInfo: UserAuthInfo? = null,
    @SerializedName("auth_verified_info") private var authVerifiedInfo: String? = null,
    @SerializedName("verified_content") private var verifiedContent: String? = null,
    @SerializedName("follow") private var follow: Boolean? = null,
    @SerializedName("is_living") private var isLiving: Boolean? = null,
    @SerializedName("tips_count") private var tipsCount: Int? = null,
    @SerializedName("followers_count_str") private var followersCountStr: String? = null,
    @SerializedName("cursor") private var curSor: Int? = null,
    private var viewType: Int = 1,
    private var isSearch: Boolean? = false,
    private var isUsed: Boolean = false
) {
    fun getAvatarUrl(): String? {
        return avatarUrl
    }

    fun getName(): String? {
        return name
    }

    fun getUserStatus(): Int? {
        return userStatus
    }

    fun getUserId(): Long? {
        return userId
    }

    fun getDescription(): String? {
        return description
    }

    fun setUsed(used: Boolean) {
        isUsed = used
    }

    /**
     * Null is accepted, so getFollow can return null even after a set, which is distinct from
     * false.
     */
    fun setFollow(follow: Boolean?) {
        this.follow = follow
    }

    fun getFollowersCountStr(): String? {
        return followersCountStr
    }

    fun getCurSor(): Int? {
        return curSor
    }

    fun getAuthVerifiedInfo(): String? {
        return authVerifiedInfo
    }

    /**
     * Produced by JsonParseAdapter while parsing; null when the key is absent.
     */
    fun getAuthInfo(): UserAuthInfo? {
        return authInfo
    }

    fun getFollow(): Boolean? {
        return follow
    }

    fun isUsed(): Boolean {
        return isUsed
    }

}
