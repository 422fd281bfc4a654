/*
 * Draws a vertical divider stripe whose centre follows the sliding edge of the panel. The stripe
 * is shown only while expanding or closing and is gone in all other states.
 */
package com.alvabex.landscape_baselist.specific.interact.child

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.child.CoordinatorContainer.Child
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

class DividerChild(private val interactiveContext: InteractiveContext, context: Context) : Child() {
    /**
     * This is in pixels. It must be declared above init, which reads it when building the view.
     */
    private val width = 20.dpInt
    override val view: View
    override fun onSync(offset: Float) {
        // Example: startOffset 600, slideDistance 400, offset 0.5 give pos 800; with width 60 this
        // makes translationX 770, centring the stripe on the edge.
        val pos = interactiveContext.startOffset + interactiveContext.slideDistance * (1 - offset)
        view.translationX = pos - width / 2
    }

    override fun onStateChange(state: CoordinatorState) {
        when (state) {
            CoordinatorState.EXPANDING, CoordinatorState.CLOSING -> UIUtils.setViewVisibility(view, View.VISIBLE)
            else -> UIUtils.setViewVisibility(view, View.GONE)
        }
    }

    /**
     * Runs after width is set and assigns the non-null view used by onSync and onStateChange.
     */
    init {
        view = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(XGContextCompat.getColor(context, R.color.hd))
        }
    }
}
