/*
 * Builds a tag and tag colour holder from the "playlist_info" object nested in a feed JSON, and
 * returns null when the input or that object is absent.
 */
package com.alvabex.framework.entity.feed

import org.json.JSONObject

// 歌单信息
class PlayListInfo {
    private var tag: String? = null

    fun setTag(tag: String?) {
        this.tag = tag
    }

    private var tagColor: String? = null

    fun setTagColor(tagColor: String?) {
        this.tagColor = tagColor
    }


    companion object {

        fun parseFromJson(jsonObject: JSONObject?): PlayListInfo? {
            var playListInfo: PlayListInfo? = null
            val playListObject = jsonObject?.optJSONObject("playlist_info")
            if (playListObject != null) {
                playListInfo = PlayListInfo()
                // optString never yields null, so both setters always run once the object exists.
                playListInfo.setTag(playListObject.optString("tag"))
                playListInfo.setTagColor(playListObject.optString("tag_color"))
            }
            return playListInfo
        }
    }
}
