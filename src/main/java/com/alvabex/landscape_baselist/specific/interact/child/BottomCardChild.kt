/*
 * Manages a bottom-anchored InteractCardView inside the holder FrameLayout while the coordinator
 * slides an interaction panel in or out. The card is created lazily by tryCreateView, only in
 * landscape and only once both top and bottom heights are positive; it is removed on CLOSED and
 * rebuilt on a later state change. The last bound model is kept in data so a rebuilt card can be
 * rebound. onSync slides the card up from below and fades it in with the slide offset, and
 * NotchHelper adjusts it for the screen cutout.
 */
package com.alvabex.landscape_baselist.specific.interact.child

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alvabex.base.extension.orientation.isLandscape
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.card.InteractCardView
import com.alvabex.landscape_baselist.specific.interact.child.CoordinatorContainer.Child
import com.alvabex.landscape_baselist.specific.interact.util.NotchHelper
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.setParentTrackNode
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.setBottomMargin
import com.alvabex.utility.view.setPaddings
import java.lang.ref.WeakReference

/**
 * The holder view owns the card while it is attached, and the card's height is
 * interactiveContext.bottomHeight.
 */
class BottomCardChild(private val holderItemView: FrameLayout,
                      private val interactiveContext: InteractiveContext) : Child() {
    private var cardView: InteractCardView? = null
            private set
    private var state: CoordinatorState? = null
    /**
     * Kept after CLOSED so the card can be rebound when the next non-closed state recreates it.
     */
    private var data: BaseVideoModel? = null
    override val view: View?
        get() = cardView
    /**
     * Does nothing while CLOSED or when a card already exists, so repeated calls from binding and
     * state changes are harmless.
     */
    private fun tryCreateView() {
        if (state == CoordinatorState.CLOSED) {
            return
        }
        if (cardView != null) {
            // cardView is created
            return
        }
        // Zero heights mean the layout is not measured yet, so no card is built; a later bind or
        // state change retries.
        if (interactiveContext.topHeight > 0 && interactiveContext.bottomHeight > 0) {
            // create cardView
            if (!AbsApplication.getAppContext().isLandscape()) {
                return
            }
            val cardView = InteractCardView(holderItemView.context)
            cardView.setPaddings(16.dpInt, Int.MIN_VALUE + 1, 16.dpInt, Int.MIN_VALUE + 1)
            holderItemView.addView(cardView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, interactiveContext.bottomHeight).apply {
                gravity = Gravity.BOTTOM
            })
            // A card built mid-expansion stays hidden until onSync makes it visible at its slide
            // position.
            if (state == CoordinatorState.EXPANDING) {
                cardView.visibility = View.INVISIBLE
            }
            cardView.setBottomMargin(8.dpInt)
            cardView.setParentTrackNode(interactiveContext as ITrackNode)
            this.cardView = cardView
        }
    }

    override fun onBindData(data: BaseVideoModel) {
        this.data = data
        tryCreateView()
        cardView?.bindData(data)
    }

    /**
     * Only CLOSED and EXPANDED fit the notch here, at progress 0 and 1; other states return early
     * and leave that to onSync.
     */
    override fun onStateChange(state: CoordinatorState) {
        this.state = state
        val target: View?
        val progress: Float
        when (state) {
            CoordinatorState.CLOSED -> {
                val card = cardView
                if (card != null) {
                    // Removal drops the card for good, and a fresh one is built the next time
                    // tryCreateView runs outside CLOSED.
                    holderItemView.detachView(card)
                    this.cardView = null
                }
                target = card
                progress = 0f
            }
            CoordinatorState.EXPANDED -> {
                tryCreateView()
                cardView?.setVisibilityVisible()
                // Rebinding after tryCreateView fills a card that may have just been recreated.
                data?.let { onBindData(it) }
                target = this.cardView
                progress = 1f
            }
            else -> {
                tryCreateView()
                data?.let { onBindData(it) }
                return
            }
        }
        NotchHelper.fitConcaveScreen(target, progress)
    }

    /**
     * Example: height 200 and offset 0.25 give translationY 150 and alpha 0.25; offset 1 puts it
     * at 0, fully opaque.
     */
    override fun onSync(offset: Float) {
        cardView?.run {
            // A card not laid out yet would get translationY 0 and show unmoved, so it is skipped.
            if (height <= 0) {
                // height 0 is invalid
                return
            }
            setVisibilityVisible()
            translationY = height * (1 - offset)
            alpha = offset
            NotchHelper.fitConcaveScreen(cardView, offset)
        }
    }

    companion object {
        private fun ViewGroup.detachView(view: View) {
            // The weak reference is stored before removal, so WeakViewHolder does not keep the
            // card alive.
            WeakViewHolder.viewRef = WeakReference(view)
            removeView(view)
        }
    }
}
