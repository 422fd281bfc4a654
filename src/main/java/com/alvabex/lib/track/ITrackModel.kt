package com.alvabex.lib.track

/**
 * Data a track thread or a view carries; it fills its params into each event sent through it.
 */
interface ITrackModel {
    fun fillTrackParams(params: TrackParams)
}
