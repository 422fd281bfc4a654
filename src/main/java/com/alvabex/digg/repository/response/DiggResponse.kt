/*
 * Holds the JSON reply to a digg request, mapped by Gson field names onto nullable fields.
 */
package com.alvabex.digg.repository.response

import com.google.gson.annotations.SerializedName

data class DiggResponse(
    @SerializedName("reward_result")
    val rewardResult: DiggRewardPopupInfo? = null,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("group_id")
    val groupId: Long? = null,
    @SerializedName("digg_count")
    val diggCount: Int? = null,
    @SerializedName("status_code")
    val code: Int? = null
) {
    /**
     * Leaves out code, so logged output does not show the status code, and uses a different class
     * name as the label.
     */
    override fun toString(): String =
        "VideoDiggResponse(rewardResult=$rewardResult, message=$message, groupId=$groupId, diggCount=$diggCount)"
}
