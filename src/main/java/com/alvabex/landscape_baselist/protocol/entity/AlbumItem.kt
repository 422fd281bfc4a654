/*
 * Turns one album JSON object into an Album, filling the inherited fields plus a cover list,
 * episode count, type name, type id and rating. parseFromJson runs every step inside a single try
 * block. A JSONException or NumberFormatException stops it at that point, so fields set before the
 * failure keep their new values and later ones keep their old values. For example, "album": "abc"
 * fails the first toLong, and nothing is assigned.
 */
package com.alvabex.landscape_baselist.protocol.entity

import com.alvabex.image.model.ImageInfo
import com.alvabex.longvideo.entity.Album
import org.json.JSONException
import org.json.JSONObject

class AlbumItem : Album() {
    /**
     * Stays null when the JSON has no "cover_list"; no getter here exposes it.
     */
    private var coverList: Array<ImageInfo?>? = null
    private var seqCount: Int = 0
    private var albumType: String? = null
    private var albumTypeId: Int? = null
    private var score: Double? = null

    fun getSeqCount(): Int {
        return seqCount
    }

    /**
     * Missing numeric strings fall back to "0", so albumId, attribute, duration and year become 0
     * rather than failing.
     */
    fun parseFromJson(json: JSONObject) {
        try {
            albumId = json.optString("album", "0").toLong()
            val albumTags = json.optJSONArray("album_tag_list")
            if (albumTags != null) {
                val tagList: Array<String?> = arrayOfNulls(albumTags.length())
                for (i in 0 until albumTags.length()) {
                    // Each element is re-parsed from its string form as a JSONObject, so one
                    // malformed entry aborts the rest of the parse.
                    val pickObject = JSONObject(albumTags.getString(i))
                    tagList[i] = pickObject.optString("tag_name")
                }
                // tagList and areaList are replaced only when their arrays are present; otherwise
                // earlier values stay.
                this.tagList = tagList
            }
            val areaList = json.optJSONArray("area_list")
            val albumTypeJson = json.optJSONObject("album_type")
            albumType = albumTypeJson?.optString("name")
            // Gives null when "album_type" is absent, or -1 when the object exists but has no
            // "id".
            albumTypeId = albumTypeJson?.optInt("id", -1)
            if (areaList != null) {
                val areaL: Array<String?> = arrayOfNulls(areaList.length())
                for (index in 0 until areaList.length()) {
                    val pickObject = JSONObject(areaList.getString(index))
                    areaL[index] = pickObject.optString("name")
                }
                this.areaList = areaL
            }
            attribute = json.optString("attribute", "0").toLong()
            val coverListJson = json.optJSONArray("cover_list")
            if (coverListJson != null) {
                val data: Array<ImageInfo?> = arrayOfNulls(coverListJson.length())
                for (index in 0 until coverListJson.length()) {
                    val pickObject = JSONObject(coverListJson.getString(index))
                    data[index] = ImageInfo.fromJson(pickObject, false)
                }
                coverList = data
            }
            duration = json.optString("duration", "0").toLong()
            intro = json.optString("intro")
            latestSeqCount = json.optInt("latest_seqs_count")
            releaseStatus = json.optInt("status", -1)
            // optDouble yields NaN, not null, when "rating_score" is missing.
            score = json.optDouble("rating_score")
            seqType = json.optInt("seq_type")
            seqCount = json.optInt("seqs_count")
            subTitle = json.optString("sub_title")
            title = json.optString("title")
            year = json.optString("year", "0").toLong()
        } catch (e: JSONException) {
        } catch (e: NumberFormatException) {
        }
    }

    fun getAlbumType() = albumType

    fun getAlbumTypeId() = albumTypeId

    fun getScore() = score
}
