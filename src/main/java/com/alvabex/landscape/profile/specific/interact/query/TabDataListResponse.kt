/*
 * Gson fills this response from a paged list reply: a status and a message, the list payload kept
 * as a String, a has-more flag, and offset, next-offset and total counters. Only the payload and
 * the has-more flag can be read from outside, through getData and getHasMore; the other fields are
 * reached only by equals, hashCode and toString. Every method asks the companion's IFixer hook
 * first and returns the hook's value when it gives a non-null result.
 */
package com.alvabex.landscape.profile.specific.interact.query

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.veldavia.builddependencies.fixer.IFixer

class TabDataListResponse {
    @SerializedName("status")
    private var status: Int? = null

    /**
     * Read through ArticleDataItemAdapter rather than Gson's default String handling, so the
     * stored text is whatever that adapter produces from the "data" value.
     */
    @SerializedName("data")
    @JsonAdapter(ArticleDataItemAdapter::class)
    private var data: String? = null

    @SerializedName("message")
    private var message: String? = null

    /**
     * has_more likewise goes through HasMoreItemAdapter before it lands in the nullable Boolean.
     */
    @SerializedName("has_more")
    @JsonAdapter(HasMoreItemAdapter::class)
    private var hasMore: Boolean? = null

    @SerializedName("series_lvideo")
    private var seriesLVideo: Int? = null

    @SerializedName("offset")
    private var offset: Long? = null

    @SerializedName("next_offset")
    private var nextOffset: Long? = null

    @SerializedName("total_number")
    private var totalNumber: Int? = null
    fun getData(): String? {
        val fix = __fixer_ly06__?.fix("getData", "()Ljava/lang/String;", this, arrayOf())
        if (fix != null) {
            // The cast is to a nullable String, so a hook result whose value is null is passed on
            // as null.
            return fix.value as String?
        }
        return data
    }

    fun getHasMore(): Boolean? {
        val fix = __fixer_ly06__?.fix("getHasMore", "()Ljava/lang/Boolean;", this, arrayOf())
        if (fix != null) {
            return fix.value as Boolean?
        }
        return hasMore
    }

    /**
     * All eight fields take part, compared with Kotlin's null-aware !=, so two freshly built
     * instances with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        val fix = __fixer_ly06__?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
        if (fix != null) {
            return fix.value as Boolean
        }
        if (this === other) return true
        if (other !is TabDataListResponse) return false
        if (status != other.status) return false
        if (data != other.data) return false
        if (message != other.message) return false
        if (hasMore != other.hasMore) return false
        if (seriesLVideo != other.seriesLVideo) return false
        if (offset != other.offset) return false
        if (nextOffset != other.nextOffset) return false
        if (totalNumber != other.totalNumber) return false
        return true
    }

    override fun hashCode(): Int {
        val fix = __fixer_ly06__?.fix("hashCode", "()I", this, arrayOf())
        if (fix != null) {
            return fix.value as Int
        }
        var result = status?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (hasMore?.hashCode() ?: 0)
        result = 31 * result + (seriesLVideo?.hashCode() ?: 0)
        result = 31 * result + (offset?.hashCode() ?: 0)
        result = 31 * result + (nextOffset?.hashCode() ?: 0)
        result = 31 * result + (totalNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val fix = __fixer_ly06__?.fix("toString", "()Ljava/lang/String;", this, arrayOf())
        if (fix != null) {
            return fix.value as String
        }
        return "TabDataListResponse(status=$status, data=$data, message=$message, hasMore=$hasMore, seriesLVideo=$seriesLVideo, offset=$offset, nextOffset=$nextOffset, totalNumber=$totalNumber)"
    }

    companion object {
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
