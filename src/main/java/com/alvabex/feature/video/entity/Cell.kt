package com.alvabex.feature.video.entity

/**
 * The feed cell a video came in: its category and id, the dislike words offered for it and its
 * running activities.
 */
class Cell {
    var category: String? = null
    var id: Long = 0
    val filterWords: MutableList<FilterWord2> = ArrayList()
    private var streamActivities: XiGuaActivities? = null

    fun setStreamActivities(activities: XiGuaActivities?) {
        streamActivities = activities
    }
}
