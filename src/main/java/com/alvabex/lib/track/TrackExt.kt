/*
 * Connects Activities, Contexts, Views, Fragments and RecyclerView holders to the ITrackNode
 * tracking tree. These extensions find a receiver's node, its track thread and the models stored
 * there, emit events, and pass a referrer node from one screen to the next. To pass a referrer,
 * the node is frozen through FrozenNodeRegistry and only its id is stored, under one shared key,
 * in an Intent extra, a Uri query parameter or a Bundle. The reading side looks that id up in the
 * same registry. Parent nodes and models are attached to views as tags, and most other work is
 * delegated to TrackEvents, TrackThreadManager or TrackNodeLookup.
 */
package com.alvabex.lib.track

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.lib.track.convert.FrozenNodeRegistry
import com.alvabex.lib.track.convert.TrackEvents
import com.alvabex.lib.track.convert.TrackThreadManager
import com.ss.android.article.video.landscape.R

/**
 * Every writer and reader of the referrer id uses this one key across extras, query parameters and
 * bundles, so ids written under an old key stop resolving if it changes.
 */
private const val EXTRA_REFERRER_TRACK_NODE_ID = "LIB_TRACK_EXTRA_REFERRER_TRACK_NODE_ID"
/**
 * Two separate tag keys let a view hold a parent node and a model at the same time without one
 * overwriting the other.
 */
private val TAG_ID_PARENT_TRACK_NODE = R.id.fl
private val TAG_ID_TRACK_MODEL = R.id.fm

/**
 * Appends rather than replaces, so calling it twice leaves two parameters with this key, and
 * Uri.getQueryParameter then reads only the first. It returns the builder for chaining.
 */
fun Uri.Builder.appendReferrerTrackNode(view: View): Uri.Builder {
    val frozenNode = FrozenNodeRegistry.freeze(view)
    return this.appendQueryParameter(EXTRA_REFERRER_TRACK_NODE_ID, frozenNode.id)
}

fun Uri.Builder.appendReferrerTrackNode(node: ITrackNode): Uri.Builder {
    val frozenNode = FrozenNodeRegistry.freeze(node)
    return this.appendQueryParameter(EXTRA_REFERRER_TRACK_NODE_ID, frozenNode.id)
}

/**
 * A null tag makes getParentTrackNode return null afterwards.
 */
fun View.clearParentTrackNode() {
    setTag(TAG_ID_PARENT_TRACK_NODE, null)
}

/**
 * The holder shares its itemView's tag, so a recycled holder keeps its old parent until this is
 * called or the parent is set again.
 */
fun RecyclerView.ViewHolder.clearParentTrackNode() {
    this.itemView.clearParentTrackNode()
}

fun ITrackNode.forkTrackThread(): TrackThread? {
    return TrackThreadManager.forkTrackThread(this)
}

fun ITrackNode.freeze(): FrozenTrackNode {
    return TrackEvents.freeze(this)
}

fun ITrackNode.fulfill(trackParams: TrackParams) {
    TrackEvents.fulfill(this, trackParams)
}

/**
 * Each call returns a new TrackParams that fulfill has filled from this node.
 */
fun ITrackNode.getFullTrackParams(): TrackParams {
    val trackParams = TrackParams()
    fulfill(trackParams)
    return trackParams
}

fun ITrackNode.getPageTrackNode(): IPageTrackNode? {
    // Walk up from this node to the nearest page node
    var curNode: ITrackNode? = this
    // The starting node counts, so a page node returns itself; null comes back only when
    // parentTrackNode ends the chain without finding a page.
    while (curNode != null) {
        if (curNode is IPageTrackNode) {
            return curNode
        }
        curNode = curNode.parentTrackNode()
    }
    return null
}

fun View.getParentTrackNode(): ITrackNode? {
    // With as?, a missing tag or a tag of another type gives null instead of throwing.
    return getTag(TAG_ID_PARENT_TRACK_NODE) as? ITrackNode
}

fun RecyclerView.ViewHolder.getParentTrackNode(): ITrackNode? {
    return this.itemView.getParentTrackNode()
}

fun Intent.getReferrerTrackNode(): FrozenTrackNode? {
    // The Intent extra wins, and the query parameter of the Intent's data Uri is tried only when
    // the extra's id does not resolve, so deep links can carry the referrer too.
    val frozenId = SafeIntentUtils.getStringExtra(this, EXTRA_REFERRER_TRACK_NODE_ID)
    return FrozenNodeRegistry.getFrozenTrackNodeById(frozenId)
        ?: data?.getReferrerTrackNode()
}

fun Uri.getReferrerTrackNode(): FrozenTrackNode? {
    var frozenId: String? = null
    try {
        frozenId = getQueryParameter(EXTRA_REFERRER_TRACK_NODE_ID)
    } catch (e: Throwable) {
        // malformed or opaque uris carry no referrer
    }
    // frozenId stays null when the parameter is absent or reading it threw, and the registry is
    // then asked with null.
    return FrozenNodeRegistry.getFrozenTrackNodeById(frozenId)
}

fun Bundle.getReferrerTrackNode(): FrozenTrackNode? {
    return FrozenNodeRegistry.getFrozenTrackNodeById(getString(EXTRA_REFERRER_TRACK_NODE_ID, null))
}

fun Activity.getReferrerTrackNode(): ITrackNode? {
    // The frozen node is returned typed as ITrackNode, and a missing intent gives null.
    return intent?.getReferrerTrackNode()
}

val View.referrerTrackNode: ITrackNode?
    get() {
        // No stored id is read here; the view's resolved node is asked for its own
        // referrerTrackNode().
        return this.trackNode?.referrerTrackNode()
    }

fun Fragment.getReferrerTrackNode(): ITrackNode? {
    // Fragment arguments take precedence, and the host activity's intent is the fallback; a
    // detached fragment with no arguments id gets null.
    return arguments?.getReferrerTrackNode() ?: activity?.getReferrerTrackNode()
}

fun ITrackNode.getReferrerTrackParams(): TrackParams? {
    // The referrer is frozen again through TrackEvents.freeze, and the result is null when there
    // is no referrer.
    return referrerTrackNode()?.freeze()?.trackParams
}

fun <T : ITrackModel> ITrackNode.getThreadModel(clazz: Class<T>): T? {
    return getTrackThread()?.getTrackModel(clazz)
}

var View.trackModel: ITrackModel?
    get() {
        return getTag(TAG_ID_TRACK_MODEL) as? ITrackModel
    }
    set(value) {
        setTag(TAG_ID_TRACK_MODEL, value)
    }

val Activity.trackNode: ITrackNode?
    get() {
        return this as? ITrackNode
    }

val Context.trackNode: ITrackNode?
    get() {
        if (this is ITrackNode) {
            return this
        }
        // Only one wrapper level is checked: a node wrapped twice is not found.
        if (this is ContextWrapper && baseContext is ITrackNode) {
            return baseContext as ITrackNode
        }
        return null
    }

val View.trackNode: ITrackNode?
    get() {
        // A view that implements ITrackNode is its own node, and otherwise TrackNodeLookup
        // decides.
        return (this as? ITrackNode) ?: TrackNodeLookup.findTrackNode(this)
    }

val Fragment.trackNode: ITrackNode?
    get() {
        return (this as? ITrackNode) ?: TrackNodeLookup.findFragmentTrackNode(this)
    }

val Activity.trackThread: TrackThread?
    get() {
        return trackNode?.getTrackThread()
    }

val Context.trackThread: TrackThread?
    get() {
        return trackNode?.getTrackThread()
    }

val View.trackThread: TrackThread?
    get() {
        // Unlike the other receivers, the view itself is passed to TrackThreadManager instead of
        // its resolved trackNode.
        return TrackThreadManager.getTrackThread(this)
    }

val Fragment.trackThread: TrackThread?
    get() {
        return trackNode?.getTrackThread()
    }

fun ITrackNode.getTrackThread(): TrackThread? {
    return TrackThreadManager.getTrackThread(this)
}

fun <T : ITrackModel> Activity.getTrackThreadModel(clazz: Class<T>): T? {
    return trackThread?.getTrackModel(clazz)
}

fun <T : ITrackModel> Context.getTrackThreadModel(clazz: Class<T>): T? {
    return trackThread?.getTrackModel(clazz)
}

fun <T : ITrackModel> View.getTrackThreadModel(clazz: Class<T>): T? {
    return trackThread?.getTrackModel(clazz)
}

fun <T : ITrackModel> Fragment.getTrackThreadModel(clazz: Class<T>): T? {
    return trackThread?.getTrackModel(clazz)
}

fun ITrackNode.newEvent(eventName: String): Event {
    // Node events use chain(this), while the receiver versions below use chainBy.
    return Event(eventName).chain(this)
}

fun Activity.newTrackEvent(eventName: String): Event {
    return Event(eventName).chainBy(this)
}

fun Context.newTrackEvent(eventName: String): Event {
    return Event(eventName).chainBy(this)
}

fun View.newTrackEvent(eventName: String): Event {
    return Event(eventName).chainBy(this)
}

fun Fragment.newTrackEvent(eventName: String): Event {
    return Event(eventName).chainBy(this)
}

@JvmOverloads
fun ITrackNode.onEvent(eventName: String, block: (TrackParams.() -> Unit)? = null) {
    TrackEvents.trackEvent(this, eventName, block)
}

fun ITrackNode.putThreadModel(trackModel: ITrackModel) {
    // When no thread is found the model is dropped silently; the same holds for every put*Model
    // variant below.
    getTrackThread()?.putTrackModel(trackModel)
}

fun Activity.putTrackThreadModel(trackModel: ITrackModel) {
    trackThread?.putTrackModel(trackModel)
}

fun Context.putTrackThreadModel(trackModel: ITrackModel) {
    trackThread?.putTrackModel(trackModel)
}

fun View.putTrackThreadModel(trackModel: ITrackModel) {
    trackThread?.putTrackModel(trackModel)
}

fun Fragment.putTrackThreadModel(trackModel: ITrackModel) {
    trackThread?.putTrackModel(trackModel)
}

fun View.setParentTrackNode(node: ITrackNode) {
    setTag(TAG_ID_PARENT_TRACK_NODE, node)
}

fun RecyclerView.ViewHolder.setParentTrackNode(node: ITrackNode) {
    this.itemView.setParentTrackNode(node)
}

fun Intent.setReferrerTrackNode(view: View): FrozenTrackNode {
    val frozenNode = FrozenNodeRegistry.freeze(view)
    // The frozen node is returned so the caller can reuse it after storing its id.
    SafeIntentUtils.putStringExtra(this, EXTRA_REFERRER_TRACK_NODE_ID, frozenNode.id)
    return frozenNode
}

fun Intent.setReferrerTrackNode(node: ITrackNode): FrozenTrackNode {
    val frozenNode = FrozenNodeRegistry.freeze(node)
    SafeIntentUtils.putStringExtra(this, EXTRA_REFERRER_TRACK_NODE_ID, frozenNode.id)
    return frozenNode
}

fun Uri.Builder.setReferrerTrackNode(view: View): FrozenTrackNode {
    // Leaves the builder in the same state as appendReferrerTrackNode, including appending
    // duplicates, but returns the frozen node instead of the builder.
    return FrozenNodeRegistry.freeze(view).also {
        appendQueryParameter(EXTRA_REFERRER_TRACK_NODE_ID, it.id)
    }
}

fun Uri.Builder.setReferrerTrackNode(node: ITrackNode): FrozenTrackNode {
    return FrozenNodeRegistry.freeze(node).also {
        appendQueryParameter(EXTRA_REFERRER_TRACK_NODE_ID, it.id)
    }
}

fun Bundle.setReferrerTrackNode(view: View): FrozenTrackNode {
    return FrozenNodeRegistry.freeze(view).also {
        // Bundle.putString replaces any earlier id under this key.
        putString(EXTRA_REFERRER_TRACK_NODE_ID, it.id)
    }
}

fun Bundle.setReferrerTrackNode(node: ITrackNode): FrozenTrackNode {
    return FrozenNodeRegistry.freeze(node).also {
        putString(EXTRA_REFERRER_TRACK_NODE_ID, it.id)
    }
}

fun ITrackNode.startTrackThread(): TrackThread? {
    return TrackThreadManager.startTrackThread(this)
}

@JvmOverloads
fun Activity.trackEvent(eventName: String, block: (TrackParams.() -> Unit)? = null) {
    val node = trackNode
    if (node != null) {
        TrackEvents.trackEvent(node, eventName, block)
    } else {
        // When the activity is not a node, the event is still sent through sendEvent, just without
        // node context.
        TrackEvents.sendEvent(eventName, block)
    }
}

@JvmOverloads
fun Context.trackEvent(eventName: String, block: (TrackParams.() -> Unit)? = null) {
    val node = trackNode
    if (node != null) {
        TrackEvents.trackEvent(node, eventName, block)
    } else {
        TrackEvents.sendEvent(eventName, block)
    }
}

@JvmOverloads
fun View.trackEvent(eventName: String, block: (TrackParams.() -> Unit)? = null) {
    // Unlike the other receivers, there is no global fallback here. Resolving the node is left
    // entirely to trackEvent.
    TrackEvents.trackEvent(this, eventName, block)
}

@JvmOverloads
fun Fragment.trackEvent(eventName: String, block: (TrackParams.() -> Unit)? = null) {
    val node = trackNode
    if (node != null) {
        TrackEvents.trackEvent(node, eventName, block)
    } else {
        TrackEvents.sendEvent(eventName, block)
    }
}
