/*
 * Drives impression tracking and per-holder show and hide callbacks for a LandscapeRecyclerView
 * from page lifecycle events. onResume sets listVisible, resumes all impressions, then tells each
 * attached VisibilityListener holder to show; onPause does the same steps in reverse order. When a
 * holder attaches, its impression state is seeded with current heights and time and resumed, and
 * player panels are paused; on detach player panels release video, and recycled RefreshCallback
 * holders refresh. Each override first offers the call to patchFixer and returns early, or returns
 * its value, when that result is non-null.
 */
package com.alvabex.landscape_baselist.specific.base

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.collection.CollectionUtils
import com.alvabex.base.ui.VisibilityListener
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.component.lifecycle.LifeCycleMonitor
import com.alvabex.impression.IImpressionRecorder
import com.alvabex.impression.ImpressionItemHolder
import com.alvabex.impression.ImpressionRecyclerAdapter
import com.alvabex.impression.ImpressionUtils
import com.alvabex.landscape_baselist.protocol.RefreshCallback
import com.alvabex.landscape_baselist.protocol.panel.PlayerPanel
import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView
import com.alvabex.utility.touch.RecyclerViewHelper
import com.veldavia.builddependencies.fixer.IFixer

class PadRecyclerViewAdapter(context: Context?, templates: MutableList<BaseTemplate<out Any, RecyclerView.ViewHolder>>, items: MutableList<out Any>?, r: LandscapeRecyclerView) : ImpressionRecyclerAdapter<LandscapeRecyclerView>(templates, items), LifeCycleMonitor {

    @Volatile
    private var patchFixer: IFixer? = null

    private val tag = "PadRecyclerViewAdapter"
    /**
     * Event codes for dispatchLifeCycleToHolder: visibleEvent (0) leads to onShow and pauseEvent
     * (1) to onHide; any other value reaches no holder.
     */
    private var visibleEvent = 0
    private val pauseEvent = 1

    init {
        // The recycler view is handed to the base adapter at construction, so getRecyclerView and
        // getImpressionRecorder can rely on it from the first lifecycle call.
        setRecyclerView(r)
    }

    private fun dispatchLifeCycleToHolder(event: Int) {
        if (patchFixer != null) {
            val fix = patchFixer?.fix("dispatchLifeCycleToHolder", "(I)V", this, arrayOf<Any?>(event))
            if (fix != null) {
                return
            }
        }
        // Only children currently laid out are visited, so off-screen or recycled holders get no
        // callback; with no recycler view the dispatch does nothing.
        super.getRecyclerView()?.let {
            for (index in 0 until it.childCount) {
                it.getChildAt(index)?.let { child ->
                    val holder: RecyclerView.ViewHolder = RecyclerViewHelper.safeGetChildViewHolder(it, child)
                    // Each child view is mapped back to its holder, and holders that are not
                    // VisibilityListener are skipped.
                    if (holder is VisibilityListener) {
                        when (event) {
                            visibleEvent -> {
                                holder.onShow()
                            }

                            pauseEvent -> {
                                holder.onHide()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun resumeImpressionForBind(holder: RecyclerView.ViewHolder) {
        if (patchFixer != null) {
            val fix = patchFixer?.fix("resumeImpressionForBind", "(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;)V", this, arrayOf<Any?>(holder))
            if (fix != null) {
                return
            }
        }

        // A holder can carry several impression holders; each is resumed directly, without the
        // visibility check used for the single-holder case.
        val impressionHolders = ImpressionUtils.castMultiImpressionHolder(holder)
        if (!CollectionUtils.isEmpty(impressionHolders)) {
            for (impressionHolder in impressionHolders) {
                resumeImpression(impressionHolder)
            }
        } else {
            ImpressionUtils.castImpressionHolder(holder)?.let {
                // The single impression holder is seeded and resumed only while the list is
                // visible, so a holder attached during a pause records nothing here.
                if (canResume()) {
                    // Card height, currently visible height and check time are stored before
                    // resumeImpression, so the impression starts from the view's present size and
                    // moment.
                    holder?.itemView?.let { item ->
                        it.mCardHeight = item.height
                        it.mCurrentVisibleHeight =
                            ImpressionUtils.getCurrentVisibleHeight(holder.itemView)
                        it.mLastCheckTime = System.currentTimeMillis()
                    }
                    resumeImpression(it)
                }
            }
        }
    }

    /**
     * Reports the list-wide flag set by onResume and cleared by onPause; a fixer result must be a
     * Boolean or the cast throws.
     */
    override fun canResume(): Boolean {
        patchFixer?.fix(
            "isImpressionListVisible",
            "()Z",
            this
        , arrayOf<Any?>())?.let { return it.value as Boolean }
        return listVisible

    }

    /**
     * Item visibility ignores position and holder and follows the same listVisible flag as
     * canResume.
     */
    override fun canResumeItem(position: Int, holder: ImpressionItemHolder?): Boolean {
        patchFixer?.fix(
            "isImpressionItemVisible",
            "(ILcom/alvabex/impression/ImpressionItemHolder;)Z",
            this, arrayOf<Any?>(position, holder))?.let { return it.value as Boolean }
        return listVisible

    }

    override fun getImpressionRecorder(): IImpressionRecorder? {
        patchFixer?.fix(
            "getImpressionRecorder",
            "()Lcom/alvabex/impression/IImpressionRecorder;",
            this
        , arrayOf<Any?>())?.let {
            return it.value as IImpressionRecorder?
        }
        // The recorder is read from the recycler view once and cached, so later calls return that
        // same instance.
        if (impressionRecorder == null) {
            impressionRecorder = getRecyclerView().impressionRecorder
        }
        return impressionRecorder
    }

    /**
     * Create, destroy, start and stop need no work; only pause and resume change impression and
     * holder state.
     */
    override fun onCreate(bundle: Any?) {
    }

    override fun onDestroy() {
    }

    override fun onPause() {
        if (patchFixer != null) {
            val fix = patchFixer?.fix("onPause", "()V", this, arrayOf<Any?>())
            if (fix != null) {
                return
            }
        }

        // Impressions are paused before listVisible is cleared, and holders are told to hide last.
        pauseAllImpression()
        listVisible = false
        dispatchLifeCycleToHolder(pauseEvent)
    }

    override fun onResume() {
        if (patchFixer != null) {
            val fix = patchFixer?.fix("onResume", "()V", this, arrayOf<Any?>())
            if (fix != null) {
                return
            }
        }

        // listVisible is set first so that canResume and canResumeItem already return true while
        // impressions resume and holders are shown.
        listVisible = true
        resumeAllImpression()
        dispatchLifeCycleToHolder(visibleEvent)
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (patchFixer != null) {
            val fix =
                patchFixer?.fix("onViewAttachedToWindow", "(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;)V", this, arrayOf<Any?>(holder))
            if (fix != null) {
                return
            }
        }
        super.onViewAttachedToWindow(holder)
        // After the base adapter's attach handling, impressions for this holder start, and a
        // PlayerPanel holder is then paused rather than left playing.
        resumeImpressionForBind(holder)
        (holder as? PlayerPanel<*>)?.pauseVideo()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (patchFixer != null) {
            val fix =
                patchFixer?.fix("onViewDetachedFromWindow", "(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;)V", this, arrayOf<Any?>(holder))
            if (fix != null) {
                return
            }
        }
        // A detached PlayerPanel releases its video instead of only pausing it, unlike the attach
        // path.
        super.onViewDetachedFromWindow(holder)
        (holder as? PlayerPanel<*>)?.releaseVideo()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (patchFixer != null) {
            val fix =
                patchFixer?.fix("onViewRecycled", "(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;)V", this, arrayOf<Any?>(holder))
            if (fix != null) {
                return
            }
        }
        // After the base adapter's recycle handling, a holder implementing RefreshCallback is
        // asked to refresh.
        super.onViewRecycled(holder)
        (holder as? RefreshCallback)?.onRefresh()
    }
}
