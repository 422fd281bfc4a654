/*
 * Builds a playable mask description from a JSON object: check points, an optional guide image, a
 * show duration and a show start time. fromJson reads the raw fields and passes them to the
 * constructor. The init block turns the check-point string into a list of points.
 */
package com.alvabex.ad.model.playable

import android.graphics.Point
import com.alvabex.image.model.ImageInfo
import org.json.JSONArray
import org.json.JSONObject

data class PlayableMaskModel(private val checkPointsString: String?, private val guideImage: ImageInfo?, private val showDuration: Long, private val showBeginTimestamp: Long) {
    private val checkPoints: List<Point>?

    init {
        // An empty or absent string leaves checkPoints null. Otherwise each inner two-element
        // array becomes a Point, and inner arrays of any other length are skipped. For
        // "[[1,2],[3],[4,5]]" the result is (1,2) and (4,5). If parsing throws, the points already
        // added are kept.
        checkPoints = checkPointsString?.takeIf { it.isNotEmpty() }?.let {
            val array = mutableListOf<Point>()
            try {
                val jsonArray = JSONArray(it)
                val size = jsonArray.length()
                for (i in 0 until size) {
                    jsonArray.optJSONArray(i)?.takeIf { innerArray -> innerArray.length() == 2 }
                            ?.run {
                                array.add(Point(getInt(0), getInt(1)))
                            }
                }
            } catch (e: Exception) {

            }
            array
        }
    }

    companion object PlayableMaskParser {
        fun fromJson(jsonObject: JSONObject?): PlayableMaskModel? = jsonObject?.run {
            // optString yields an empty string when the key is missing, and init then treats that
            // as no points.
            val checkPointsString = optString("check_points")
            val guideImage = optJSONObject("guide_image")
                    ?.let { ImageInfo.fromJson(it, false) }
            // The defaults 5000 and 10000 apply only when the keys are absent.
            val showDuration = optLong("show_duration", 5000L)
            val showBeginTimestamp = optLong("show_time", 10000L)
            PlayableMaskModel(checkPointsString, guideImage, showDuration, showBeginTimestamp)
        }
    }
}
