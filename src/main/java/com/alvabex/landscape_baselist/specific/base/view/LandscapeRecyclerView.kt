/*
 * Extends a feed list that relays snap, scroll-state, index and scroll-to events to one optional
 * state listener. Every constructor runs the same setup, which attaches a FeedPagerSnapHelper for
 * snap events, adds a scroll listener for state changes, and adds ListScrollAdapter both as a
 * scroll listener and as the source of index changes. ListScrollAdapter holds the current index,
 * which currentPosition reads and setPosition resets. The impression recorder is fetched again
 * from the action service each time it is read.
 */
package com.alvabex.landscape_baselist.specific.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.extension.service
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.impression.IImpressionRecorder
import com.alvabex.landscape.action.protocol.IActionService
import com.alvabex.landscape_baselist.protocol.block.IFeedRecyclerViewStateListener
import com.alvabex.landscape_baselist.specific.FeedPagerSnapHelper
import com.alvabex.landscape_baselist.specific.list.ListScrollAdapter
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.utility.JsonBuilder

class LandscapeRecyclerView : ExtendRecyclerView, ITrackNode {
    /**
     * This is initialized before any secondary constructor body runs, so initPagerListener can
     * already register on it.
     */
    private val indexController: ListScrollAdapter = ListScrollAdapter(this)

    constructor(
        context: Context
    ) : super(context) {
        initPagerListener()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initPagerListener()
    }

    constructor(context: Context, attributeSet: AttributeSet?, def: Int) : super(
        context,
        attributeSet,
        def
    ) {
        initPagerListener()
    }

    // Forwards snap, scroll-state and index changes to the state listener
    private fun initPagerListener() {
        FeedPagerSnapHelper().also {
            it.addPagerSnapHelperListener(object : FeedPagerSnapHelper.PagerSnapHelperListener {
                override fun onSnapToPosition(position: Int) {
                    mFeedRecyclerViewStateListener?.onSnapToPosition(position)
                }

                override fun onFindSnapView(view: View) {
                }
            })
            // The helper is reachable only through this attachment, since no field keeps it.
            it.attachToRecyclerView(this)
        }
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mFeedRecyclerViewStateListener?.onScrollStateChanged(newState)
            }
        })
        indexController.registerCallBack(object : ListScrollAdapter.CallBack {
            override fun onIndexChanged(index: Int) {
                mFeedRecyclerViewStateListener?.onIndexChanged(index)
            }
        })
        // It is added after the state scroll listener, so for each scroll event it runs after that
        // listener.
        this.addOnScrollListener(indexController)
    }

    /**
     * This is read when each event fires, not at setup, so it can be set after construction; while
     * it is null, events are dropped.
     */
    var mFeedRecyclerViewStateListener: IFeedRecyclerViewStateListener? = null

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // Tells the index tracker the target directly, then reports the jump with smooth set to
        // false.
        indexController.onProgrammaticScroll(position)
        mFeedRecyclerViewStateListener?.onScrollTo(position, false)
    }

    override fun smoothScrollToPosition(position: Int) {
        super.smoothScrollToPosition(position)
        // Unlike scrollToPosition, this does not give the index tracker the target; only the
        // listener is told, with smooth set to true.
        mFeedRecyclerViewStateListener?.onScrollTo(position, true)
    }

    var categoryName: String? = null

    fun currentPosition(): Int = indexController.index

    fun setPosition(position: Int) {
        // Only the index tracker is updated here; this method itself does not scroll the view.
        indexController.reSetPos(position)
    }

    override fun fillTrackParams(params: TrackParams) {
        super.fillTrackParams(params)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
    }

    val impressionRecorder: IImpressionRecorder
        get() {
            // Builds a JSON string with refer set to 1, then asks for a recorder keyed by 1,
            // categoryName and that string.
            val builder = JsonBuilder()
            builder.put("refer", 1)
            val string = builder.create().toString()

            return service(IActionService::class.java).impressionHelper.getImpressionRecorder(1, categoryName, string)
        }

    override fun referrerTrackNode(): ITrackNode? {
        return super.referrerTrackNode()
    }

    override fun parentTrackNode(): ITrackNode? {
        return super.parentTrackNode()
    }
}
