package com.alvabex.framework.entity.superdigg

import org.json.JSONObject

/**
 * The super-like of an item ("super_digg_control"): its animation and the sound it plays.
 */
class SuperDiggControl {
    var animeKey: String? = null
    var audio: Audio? = null

    class Audio {
        var audioType: String? = null
        var audioName: String? = null
    }

    companion object {
        /**
         * Null when json is null.
         */
        @JvmStatic
        fun parseFromJson(json: JSONObject?): SuperDiggControl? {
            json ?: return null
            return SuperDiggControl().apply {
                animeKey = json.optString("anime_key")
                json.optJSONObject("audio")?.let {
                    audio = Audio().apply {
                        audioType = it.optString("audio_type")
                        audioName = it.optString("audio_name")
                    }
                }
            }
        }

        @JvmStatic
        fun extractFields(json: JSONObject?): SuperDiggControl? = parseFromJson(json)
    }
}
