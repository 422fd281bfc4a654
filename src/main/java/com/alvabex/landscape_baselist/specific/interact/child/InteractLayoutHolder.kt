/*
 * Finds a view in the holder's container by id and resizes it as a coordinator moves between
 * closed and expanded. Binding data and each non-closed state change repeat the lookup. onSync
 * blends height and top margin by a progress value, and onStateChange applies the fixed expanded
 * or closed layout. The stored state is shared by both paths: once CLOSED arrives, lookups stop
 * until a later state replaces it.
 */
package com.alvabex.landscape_baselist.specific.interact.child

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.common.utility.UIUtils
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.util.NotchHelper
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

class InteractLayoutHolder(
    holderItemView: FrameLayout,
    private val interactiveContext: InteractiveContext
) : CoordinatorContainer.Child() {
    private var interactView: View? = null
    private val container = holderItemView
    private var state: CoordinatorState? = null

    /**
     * Keeps any view found earlier when the state is CLOSED. onStateChange stores the new state
     * before calling this, so an EXPANDED call does look the view up.
     */
    private fun tryCreateView() {
        if (state == CoordinatorState.CLOSED) {
            return
        }
        interactView = container.findViewById(R.id.a1l)
    }

    override val view: View?
        get() = interactView

    /**
     * Changes nothing until the view and its parent both have a positive height.
     */
    override fun onSync(progress: Float) {
        interactView?.let { view: View ->
            if (view.height <= 0) return
            // Elvis binds tighter than <=, so a missing parent counts as height 0 and also
            // returns.
            if ((view.parent as? View)?.height ?: 0 <= 0) return

            // Example with contentHeight 600, topHeight 50, bottomHeight 50: progress 0 gives 700,
            // and progress 1 gives 600 minus 16dp, the same height EXPANDED sets.
            val height =
                interactiveContext.contentHeight + (interactiveContext.topHeight + interactiveContext.bottomHeight) * (1 - progress) - 16.dpInt * progress
            UIUtils.updateLayout(interactView, ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
            // The top margin grows from 0 to topHeight as progress goes from 0 to 1.
            UIUtils.updateLayoutMargin(
                interactView,
                UIUtils.LAYOUT_PARAMS_KEEP,
                (interactiveContext.topHeight * progress).toInt(),
                UIUtils.LAYOUT_PARAMS_KEEP,
                UIUtils.LAYOUT_PARAMS_KEEP
            )
            NotchHelper.fitConcaveScreen(view, progress)
        }
    }

    override fun onBindData(data: BaseVideoModel) {
        super.onBindData(data)
        tryCreateView()
    }

    override fun onStateChange(state: CoordinatorState) {
        this.state = state
        when (state) {
            CoordinatorState.EXPANDED -> {
                tryCreateView()
                // Width comes from contentWidth here, where onSync uses MATCH_PARENT.
                val requireWidth = interactiveContext.contentWidth
                val requireHeight = interactiveContext.contentHeight - 16.dpInt
                // Returns when either width or height is non-positive; both must be positive
                // to resize.
                if (requireWidth <= 0 || requireHeight <= 0) return
                UIUtils.updateLayout(
                    interactView,
                    requireWidth,
                    requireHeight
                )
                UIUtils.updateLayoutMargin(
                    interactView,
                    UIUtils.LAYOUT_PARAMS_KEEP,
                    interactiveContext.topHeight,
                    UIUtils.LAYOUT_PARAMS_KEEP,
                    UIUtils.LAYOUT_PARAMS_KEEP
                )
                NotchHelper.fitConcaveScreen(interactView, 1f)
            }
            CoordinatorState.CLOSED -> {
                // Resets the view to fill its parent with no top margin. interactView is kept, so
                // a later expand can reuse it.
                UIUtils.updateLayout(
                    interactView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                UIUtils.updateLayoutMargin(
                    interactView,
                    UIUtils.LAYOUT_PARAMS_KEEP,
                    0,
                    UIUtils.LAYOUT_PARAMS_KEEP,
                    UIUtils.LAYOUT_PARAMS_KEEP
                )
                NotchHelper.fitConcaveScreen(interactView, 0f)
            }
            else -> {
                tryCreateView()
            }
        }
    }
}
