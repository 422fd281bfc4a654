/*
 * Listens to activity lifecycle callbacks to pass referrer nodes into new activities and to keep a
 * list of open page activities. When an activity is created and its intent has no referrer, the
 * intent gets the registry's most recent node. If that is absent, it uses the node from the
 * activity's own IntentNodeResolver. Page activities are added on creation and removed on
 * destruction. Nothing is tracked until init registers this object with the Application.
 */
package com.alvabex.lib.track.intent

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.alvabex.lib.track.IPageTrackNode
import com.alvabex.lib.track.getReferrerTrackNode
import com.alvabex.lib.track.setReferrerTrackNode
import com.alvabex.lib.track.convert.FrozenNodeRegistry
import com.alvabex.lib.track.convert.NodeTracer
import com.alvabex.lib.track.convert.TrackThreadManager

internal object ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Pages are held through PageNodeRef, so they are kept weakly and matched by identity.
     */
    private val pages: MutableList<PageNodeRef> = mutableListOf()

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun enter(node: IPageTrackNode) {
        pages.add(PageNodeRef(node))
    }

    @JvmStatic
    fun exit(node: IPageTrackNode) {
        // A new PageNodeRef equals the stored one when both point to the same page, so removal
        // works without keeping the original wrapper.
        pages.remove(PageNodeRef(node))
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // This is read before the intent check, so the stored node is used up even when the intent
        // already has a referrer.
        val referrerTrackNode = FrozenNodeRegistry.recent
        // An activity without an intent gets a throwaway Intent, so any referrer set on it is
        // discarded.
        val intent = activity.intent ?: Intent()
        // A referrer already on the intent is kept; the lookups below only fill an empty slot.
        if (intent.getReferrerTrackNode() == null) {
            var targetRecent = referrerTrackNode
            if (targetRecent == null) {
                targetRecent = (activity as? IntentNodeResolver)?.resolve(intent)
            }
            targetRecent?.let { intent.setReferrerTrackNode(it) }
        }

        if (activity is IPageTrackNode) {
            enter(activity)
        }
        // Debug-only log of how many frozen nodes and track threads exist, so growth can be
        // watched from one activity to the next.
        if (NodeTracer.DEBUG) {
            NodeTracer.LOGGER?.invoke("onActivityCreated frozenNodeCount " +
                    "${FrozenNodeRegistry.getFrozenNodeCount()}, trackThreadCount " +
                    "${TrackThreadManager.trackThreadCount}")
        }
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is IPageTrackNode) {
            exit(activity)
        }
        if (NodeTracer.DEBUG) {
            NodeTracer.LOGGER?.invoke("onActivityDestroyed frozenNodeCount " +
                    "${FrozenNodeRegistry.getFrozenNodeCount()}, trackThreadCount " +
                    "${TrackThreadManager.trackThreadCount}")
        }
    }
}
