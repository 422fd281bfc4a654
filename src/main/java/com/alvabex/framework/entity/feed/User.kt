/*
 * Models a feed user whose five fields are filled by Gson from the annotated JSON keys and read
 * only inside this class. equals, hashCode and toString each first ask the companion's shared
 * volatile fixer; when that call returns a non-null result, its value is cast and returned,
 * otherwise the method runs its own body over all five fields.
 */
package com.alvabex.framework.entity.feed

import com.google.gson.annotations.SerializedName
import com.alvabex.framework.entity.image.ImageSource
import com.veldavia.builddependencies.fixer.IFixer

class User {

    @SerializedName("user_open_id")
    private var openId: String? = null

    @SerializedName("user_union_id")
    private var unionId: String? = null

    @SerializedName("nickname")
    private var nickname: String? = null

    @SerializedName("avatar_thumb")
    private var avatar: ImageSource? = null

    @SerializedName("follow_info")
    private var followInfo: FollowInfo? = null

    /**
     * Two users are equal when every field matches by value, with nulls matching nulls; avatar and
     * followInfo are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix =
                fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (fix != null) {
                return (fix.value as Boolean)
            }
        }
        if (this === other) return true
        if (other !is User) return false

        if (openId != other.openId) return false
        if (unionId != other.unionId) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (followInfo != other.followInfo) return false

        return true
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("hashCode", "()I", this, emptyArray())
            if (fix != null) {
                return (fix.value as Int)
            }
        }
        // Each null field counts as 0 and each step multiplies by 31, so with only openId set to a
        // string hashing to 1 the result is 31^4 = 923521.
        var result = openId?.hashCode() ?: 0
        result = 31 * result + (unionId?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (followInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("toString", "()Ljava/lang/String;", this, emptyArray())
            if (fix != null) {
                return (fix.value as String)
            }
        }
        return "User(openId=$openId, unionId=$unionId, nickname=$nickname, avatar=$avatar, followInfo=$followInfo)"
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
