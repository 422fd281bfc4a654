package com.alvabex.lib.track.impression

import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Binds impression configs to views and keeps one tracker per view. Bound to a lifecycle, it
 * pauses every tracker while the page is paused and resumes them after.
 */
class ImpressionManager : LifecycleObserver {
    var debugLogger: OnImpressionListener2? = null
    var pageName: String? = null
    val handler = Handler(Looper.getMainLooper())
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels

    /** The area, in screen coordinates, views must overlap to count as seen: the whole screen. */
    val containerRect = Rect(0, 0, screenWidth, screenHeight)

    private val trackers = java.util.WeakHashMap<View, ImpressionCallback>()

    fun bindImpression(config: ImpressionConfig, view: View, listener: OnImpressionListener?) {
        config.impressionListener = listener
        var tracker = view.impressionView
        if (tracker == null) {
            val created = ImpressionTracker(this, view)
            view.addOnAttachStateChangeListener(created)
            view.impressionView = created
            tracker = created
        }
        trackers[view] = tracker
        tracker.bindImpression(config)
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeImpressions() {
        trackers.values.toList().forEach { it.onVisible() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseImpressions() {
        trackers.values.toList().forEach { it.onInvisible() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        handler.removeCallbacksAndMessages(null)
        trackers.clear()
    }
}
