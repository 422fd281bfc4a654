/*
 * Describes one live-room entry of a feed. Gson maps each JSON key to a property through its
 * SerializedName annotation, including nested cover images, room stats and the owner. The class
 * joins the feed through IFeedData.FeedDataBase: both type getters return one constant and the key
 * comes from the room id. Category and dislike state live in private fields that only the
 * overrides read and write. The hand-written equals and hashCode cover every constructor property,
 * including that private state, so setting a category or dislike changes both results.
 */
package com.alvabex.framework.entity.feed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.entity.image.ImageSource
import org.json.JSONObject

/**
 * Properties without defaults (roomLayout and the four flags) must be supplied whenever the class
 * is built in code.
 */
data class OpenLiveModel(
  @SerializedName("id_str")
  var roomId: String? = null,
  @SerializedName("room_layout")
  var roomLayout: Long,
  @SerializedName("user_count")
  var userCount: Long? = 0L,
  @SerializedName("title")
  var title: String? = "",
  @SerializedName("cover")
  var cover: ImageSource? = null,
  @SerializedName("cover_gauss")
  var coverGauss: ImageSource? = null,
  @SerializedName("content_label")
  var activityLabel: ImageSource? = null,
  @SerializedName("stream_id")
  var streamId: Long? = null,
  @SerializedName("create_time")
  var createTime: Long? = null,
  @SerializedName("stats")
  var roomStats: RoomStats? = null,
  @SerializedName("stream_url")
  var streamInfo: JsonObject? = null,
  @SerializedName("owner")
  var owner: User? = null,
  @SerializedName("title_recommend")
  var titleRecommend: Boolean,
  @SerializedName("live_type_screenshot")
  var isScreenshot: Boolean,
  @SerializedName("live_type_third_party")
  var isThirdParty: Boolean,
  @SerializedName("live_type_audio")
  var liveTypeAudio: Boolean,
  @SerializedName("impression_extra")
  var impression_extra: String? = null,
  private var dislike: Boolean? = null,
  private var categoryName: String? = null,
  private var log_pb: JSONObject? = null,
) : IFeedData.FeedDataBase() {

  companion object {}

  /**
   * The cell type and the data type share one constant.
   */
  override fun getCellType() = 354

  override fun getDataType() = 354

  /**
   * A null roomId becomes the text "null", so every entry lacking an id shares that key.
   */
  override fun getKey(): String = "$roomId"

  override fun getCategory(): String? = categoryName

  override fun setCategory(t: String?) {
    // A null argument is ignored and the previous category is kept rather than cleared.
    t?.run {
      categoryName = this
    }
  }

  /**
   * An unset flag counts as not disliked.
   */
  override fun dislike(): Boolean = dislike ?: false

  override fun setDislike(dislike: Boolean) {
    this.dislike = dislike
  }

  /**
   * Folds each property in declaration order as 31 times the running result plus its hash, with
   * null as 0 and booleans as 1 or 0; e.g. a null roomId and a roomLayout of 5 give 31*0+5 = 5
   * before userCount is added.
   */
  override fun hashCode(): Int {
    var result = roomId?.hashCode() ?: 0
    result = 31 * result + roomLayout.hashCode()
    result = 31 * result + (userCount?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (cover?.hashCode() ?: 0)
    result = 31 * result + (coverGauss?.hashCode() ?: 0)
    result = 31 * result + (activityLabel?.hashCode() ?: 0)
    result = 31 * result + (streamId?.hashCode() ?: 0)
    result = 31 * result + (createTime?.hashCode() ?: 0)
    result = 31 * result + (roomStats?.hashCode() ?: 0)
    result = 31 * result + (streamInfo?.hashCode() ?: 0)
    result = 31 * result + (owner?.hashCode() ?: 0)
    result = 31 * result + (if (titleRecommend) 1 else 0)
    result = 31 * result + (if (isScreenshot) 1 else 0)
    result = 31 * result + (if (isThirdParty) 1 else 0)
    result = 31 * result + (if (liveTypeAudio) 1 else 0)
    result = 31 * result + (impression_extra?.hashCode() ?: 0)
    result = 31 * result + (dislike?.hashCode() ?: 0)
    result = 31 * result + (categoryName?.hashCode() ?: 0)
    result = 31 * result + (log_pb?.hashCode() ?: 0)
    return result
  }

  /**
   * Compares the same properties as hashCode, so equal objects always hash alike; the first
   * mismatch returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenLiveModel) return false

    if (roomId != other.roomId) return false
    if (roomLayout != other.roomLayout) return false
    if (userCount != other.userCount) return false
    if (title != other.title) return false
    if (cover != other.cover) return false
    if (coverGauss != other.coverGauss) return false
    if (activityLabel != other.activityLabel) return false
    if (streamId != other.streamId) return false
    if (createTime != other.createTime) return false
    if (roomStats != other.roomStats) return false
    if (streamInfo != other.streamInfo) return false
    if (owner != other.owner) return false
    if (titleRecommend != other.titleRecommend) return false
    if (isScreenshot != other.isScreenshot) return false
    if (isThirdParty != other.isThirdParty) return false
    if (liveTypeAudio != other.liveTypeAudio) return false
    if (impression_extra != other.impression_extra) return false
    if (dislike != other.dislike) return false
    if (categoryName != other.categoryName) return false
    if (log_pb != other.log_pb) return false

    return true
  }
}
