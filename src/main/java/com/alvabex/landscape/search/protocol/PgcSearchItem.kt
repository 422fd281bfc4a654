/*
 * Wraps a possibly null PgcUser as a list entity and exposes it through PgcUserProvider, while
 * every content getter returns a fixed empty value such as "", 0, -1 or null.
 */
package com.alvabex.landscape.search.protocol

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.image.model.ImageInfo
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import org.json.JSONObject

class PgcSearchItem(private val user: PgcUser?) : BaseListEntity(), PgcUserProvider {
    /**
     * Stays null until setUserLogPb is called, and getLogPb returns whatever was last set.
     */
    private var logPb: JSONObject? = null

    fun setUserLogPb(logPb: JSONObject?) {
        this.logPb = logPb
    }

    override fun getPgcUser(): PgcUser? {
        return user
    }

    /**
     * Both comparisons return false, so any comparison made through them treats each item as
     * distinct, even against itself.
     */
    override fun isSameAs(other: Any) = false

    override fun isSameContentsAs(other: Any) = false

    override fun getTitleInfo(): String? {
        return ""
    }

    override fun getSource(): String? {
        return ""
    }

    override fun getCoverImageInfo(): ImageInfo? {
        return null
    }

    override fun getVideoHistoryDuration(): Int {
        return 0
    }

    override fun getTotalDuration(): Int {
        return 0
    }

    override fun getBehotTime(): Long {
        return 0
    }

    override fun getId(): Long {
        return -1
    }

    override fun getVideoId(): String? {
        return null
    }

    override fun getLogPb(): JSONObject? {
        return logPb
    }

    override fun getFeedData(): IFeedData? {
        return null
    }

    override fun getShareUrl(): String? {
        return null
    }
}
