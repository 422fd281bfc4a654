/*
 * Builds a tracking event from a name and a TrackParams instance, then sends it through TrackSdk.
 * Chaining calls attach a track node or a view as the source of extra parameters. Node and view
 * are kept in separate fields, so both can be set at once. On serialization, parameters are filled
 * from the node first, then from the view, and the result is turned into JSON.
 */
package com.alvabex.lib.track

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alvabex.lib.track.convert.TrackEvents
import com.alvabex.lib.track.convert.TrackThreadManager
import org.json.JSONObject

open class Event2(name: String) {
    private var eventName: String = name
    val params = TrackParams()
    private var trackNode: ITrackNode? = null
    private var view: View? = null
    private val modelClasses = mutableListOf<Class<out ITrackModel>>()
    open fun chainBy(activity: Activity): Event2 {
        this.trackNode = activity.trackNode
        return this
    }

    open fun chainBy(context: Context): Event2 {
        this.trackNode = context.trackNode
        return this
    }

    open fun chainBy(view: View): Event2 {
        this.view = view
        return this
    }

    open fun chainBy(fragment: Fragment): Event2 {
        this.trackNode = fragment.trackNode
        return this
    }

    open fun chain(node: ITrackNode): Event2 {
        this.trackNode = node
        return this
    }

    /**
     * These builder methods return this Event2, so calls can be chained before emit.
     */
    open fun mergePb(pb: String?) = apply {
        params.mergePb(pb)
    }

    open fun put(key: String, value: Any?) = apply {
        params.put(key, value)
    }

    open fun updateParams(updater: TrackParams.() -> Unit) = apply {
        updater(params)
    }

    /**
     * Changes params in place, so every call, including each emit, runs the filling again on the
     * same params.
     */
    fun fillWithChainThread() {
        trackNode?.let {
            // 1. fulfill params with extension
            TrackEvents.fulfill(it, params)
            // 2. fill params with model
            if (modelClasses.isNotEmpty()) {
                TrackThreadManager.getTrackThread(it)
                    ?.let { context ->
                        modelClasses.forEach { model ->
                            context.fillWithModel(params, model)
                        }
                    }
            }
        }
        view?.let {
            // 1. fulfill params with extension
            TrackEvents.fulfill(it, params)
            // 2. fill params with model
            if (modelClasses.isNotEmpty()) {
                TrackThreadManager.getTrackThread(it)
                    ?.let { context ->
                        modelClasses.forEach { model ->
                            context.fillWithModel(params, model)
                        }
                    }
            }
        }
    }

    open fun paramsJSONObject(): JSONObject {
        fillWithChainThread()
        return params.makeJSONObject()
    }

    /**
     * The JSON is built at send time, so every parameter added before emit is included.
     */
    open fun emit() {
        TrackSdk.onEvent(eventName, paramsJSONObject())
    }
}
