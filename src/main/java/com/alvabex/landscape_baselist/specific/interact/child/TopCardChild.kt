/*
 * Manages a placeholder View pinned to the top of the holder FrameLayout, mirroring the bottom
 * card as the panel slides. It is created lazily, only in landscape and only when both context
 * heights are positive, and it is detached on CLOSED. Any later non-closed state or bind recreates
 * it. onSync moves it down from above the top edge and fades it with the offset. Unlike the bottom
 * card it holds no model data, so binding only makes sure the view exists.
 */
package com.alvabex.landscape_baselist.specific.interact.child

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvabex.base.extension.orientation.isLandscape
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.child.CoordinatorContainer.Child
import com.alvabex.landscape_baselist.specific.interact.util.NotchHelper
import com.alvabex.utility.setVisibilityVisible
import java.lang.ref.WeakReference

class TopCardChild(private val holderItemView: FrameLayout, private val interactiveContext: InteractiveContext) : Child() {
    private var state: CoordinatorState? = null
    private var cardView: View? = null
    override val view: View?
        get() = cardView

    /**
     * Guards against building in CLOSED, building twice, or building before the heights are known
     * or outside landscape.
     */
    private fun tryCreateView() {
        if (state == CoordinatorState.CLOSED) {
            return
        }
        if (cardView != null) {
            // cardView is created
            return
        }
        if (interactiveContext.topHeight > 0 && interactiveContext.bottomHeight > 0) {
            // create cardView
            if (!AbsApplication.getAppContext().isLandscape()) {
                return
            }
            val cardView = View(holderItemView.context)
            cardView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // The params given to addView here set the height to topHeight and pin the view to the
            // top.
            holderItemView.addView(cardView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, interactiveContext.topHeight).apply {
                gravity = Gravity.TOP
            })
            // Hidden until onSync positions it, so it does not flash at its resting place during
            // expansion.
            if (state == CoordinatorState.EXPANDING) {
                cardView.visibility = View.INVISIBLE
            }
            this.cardView = cardView
        }
    }

    override fun onBindData(data: BaseVideoModel) {
        tryCreateView()
    }

    /**
     * Fits the notch only at the CLOSED and EXPANDED end points; intermediate states just ensure
     * the view exists.
     */
    override fun onStateChange(state: CoordinatorState) {
        this.state = state
        val target: View?
        val progress: Float
        when (state) {
            CoordinatorState.CLOSED -> {
                val card = view
                if (card != null) {
                    // The view object is discarded, and the next tryCreateView outside CLOSED
                    // builds a new one.
                    holderItemView.detachView(card)
                    this.cardView = null;
                }
                target = card
                progress = 0f
            }
            CoordinatorState.EXPANDED -> {
                tryCreateView()
                view?.setVisibilityVisible()
                target = view
                progress = 1.0f
            }
            else -> {
                tryCreateView()
                return
            }
        }
        NotchHelper.fitConcaveScreen(target, progress)
    }

    /**
     * Example: height 120 and offset 0.5 give translationY -60 and alpha 0.5, half above the top
     * edge.
     */
    override fun onSync(offset: Float) {
        cardView?.run {
            if (height <= 0) {
                // height 0 is invalid
                return
            }
            setVisibilityVisible()
            // The sign is negative so the view enters from above, whereas the bottom card enters
            // from below.
            translationY = -height * (1 - offset)
            alpha = offset
            NotchHelper.fitConcaveScreen(this, offset)
        }

    }

    companion object {
        private fun ViewGroup.detachView(view: View) {
            // Stores a weak reference to the removed view in WeakViewHolder before removing it
            // from the parent.
            WeakViewHolder.viewRef = WeakReference(view)
            removeView(view)
        }
    }

}
