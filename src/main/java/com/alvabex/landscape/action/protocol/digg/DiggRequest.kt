package com.alvabex.landscape.action.protocol.digg

import com.alvabex.framework.entity.common.SpipeItem
import org.json.JSONObject

/**
 * A digg (like) or super digg of one item, with its log parameters. Equality uses only the item,
 * aid and log parameters; JSONObject compares by identity, so equal content in two objects counts
 * as different.
 */
class DiggRequest(
    val spipeItem: SpipeItem,
    val aid: Long = 0,
    val logParam: JSONObject? = null,
    val superDigg: Boolean = false,
    val onlyReportClick: Boolean = false,
    val skipClick: Boolean = false,
    val rewardEnable: Boolean = false,
    val requestTime: Long = 0,
    val extraData: JSONObject = JSONObject()
) {
    /** The item being digged, for Java callers. */
    fun getItem(): SpipeItem = spipeItem

    fun getGroupId(): Long = spipeItem.mGroupId

    fun isSuperDigg(): Boolean = superDigg

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiggRequest) return false
        return spipeItem == other.spipeItem && aid == other.aid && logParam == other.logParam
    }

    override fun hashCode(): Int {
        var result = spipeItem.hashCode()
        result = 31 * result + aid.hashCode()
        result = 31 * result + (logParam?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Shows only the fields that take part in equality.
        return "DiggRequest(spipeItem=$spipeItem, aid=$aid, logParam=$logParam)"
    }
}
