/*
 * Resizes the immersive recycler view's width so that it ends where the sliding panel begins.
 * During a slide the width follows the offset, and the fixed states snap it to full width or to
 * startOffset.
 */
package com.alvabex.landscape_baselist.specific.interact.child

import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.child.CoordinatorContainer.Child

class ImmersiveRecyclerChild(private val immersiveRecyclerView: View,
                             private val interactiveContext: InteractiveContext) : Child() {
    override val view: View?
        get() = immersiveRecyclerView

    override fun onSync(offset: Float) {
        val start = interactiveContext.startOffset
        // A startOffset of zero or less is treated as unmeasured, and the layout is left alone.
        if (start > 0) {
            // Example: startOffset 600 and slideDistance 400 give 1000 at offset 0 and 600 at
            // offset 1, matching the EXPANDED width.
            val pos= start + (1 - offset) * interactiveContext.slideDistance
            UIUtils.updateLayout(immersiveRecyclerView, pos.toInt(), UIUtils.LAYOUT_PARAMS_KEEP)
        }
    }

    override fun onStateChange(state: CoordinatorState) {
        // Without a context nothing is resized; states other than CLOSED and EXPANDED are also
        // left to onSync.
        val context = immersiveRecyclerView.context
        if (context == null) {
        } else if (state == CoordinatorState.CLOSED) {
            UIUtils.updateLayout(immersiveRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else if (state == CoordinatorState.EXPANDED) {
            UIUtils.updateLayout(immersiveRecyclerView, interactiveContext.startOffset, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

}
