/*
 * Registry of track models for one context, one per concrete class, used to fill parameters from a
 * chosen model.
 */
package com.alvabex.lib.track

import java.util.concurrent.ConcurrentHashMap

class TrackContext(private val id: String,
                   private val trackName: String?) {
    private val trackModels = ConcurrentHashMap<Class<*>, ITrackModel>()

    fun <T : ITrackModel> getTrackModel(clazz: Class<T>): T? {
        return trackModels[clazz] as? T
    }

    fun getTrackModels(): ConcurrentHashMap<Class<*>, ITrackModel> {
        return trackModels
    }

    fun putTrackModel(trackModel: ITrackModel) {
        // Keyed by runtime class: a same-class model replaces the earlier one, and lookups by a
        // supertype miss.
        trackModels[trackModel::class.java] = trackModel
    }

    fun fillWithModel(params: TrackParams, trackModelClass: Class<out ITrackModel>) {
        val model = trackModels[trackModelClass]
        model?.fillTrackParams(params)
    }

    fun getId(): String {
        return id
    }
}
