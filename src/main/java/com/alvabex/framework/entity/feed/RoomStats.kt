/*
 * Holds a room's fan ticket and total user counts plus two optional strings, mapped by Gson
 * through the annotated keys; OpenLiveModel nests it under "stats" and includes it in its own
 * equality and hash.
 */
package com.alvabex.framework.entity.feed

import com.google.gson.annotations.SerializedName

data class RoomStats(
  @SerializedName("fan_ticket")
  var fanTicket: Long,
  @SerializedName("total_user")
  var totalUser: Long,
  @SerializedName("total_user_desp")
  var totalUserDes: String?,
  @SerializedName("user_count_str")
  var userCount: String?,
) {
  /**
   * Uses the same 31-step folding as OpenLiveModel and treats null strings as 0.
   */
  override fun hashCode(): Int {
    var result = fanTicket.hashCode()
    result = 31 * result + totalUser.hashCode()
    result = 31 * result + (totalUserDes?.hashCode() ?: 0)
    result = 31 * result + (userCount?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoomStats) return false
    if (fanTicket != other.fanTicket) return false
    if (totalUser != other.totalUser) return false
    if (totalUserDes != other.totalUserDes) return false
    if (userCount != other.userCount) return false
    return true
  }
}
