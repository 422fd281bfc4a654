/*
 * Shows short tips over a video player in two slots: a temporary tip that fades out by itself and
 * a long-stay tip that stays until dismissed. Callers pass a TipModel to showTip, which fills in
 * the text and optional icon and fades the slot in. For temporary tips it also schedules message
 * 1001 three seconds later, and handleMsg then fades that slot out, hiding the root once the long
 * slot is also gone. Video events drive margin updates and dismissals, and each non-null event is
 * also passed to every registered tip item. The shared tipShowing flag decides whether margin
 * changes are animated.
 */
package com.alvabex.landscape.video.specific.layer.base.tip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.extension.service
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.alvabex.landscape.feed.protocol.IFeedTabService
import com.alvabex.landscape.video.protocol.player.BasePlayerView
import com.alvabex.landscape.video.protocol.player.PlayerStateView
import com.alvabex.landscape.video.protocol.player.PlayerGestureView
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.layer.base.tip.item.ContinuePlayTip
import com.alvabex.landscape.video.specific.layer.base.tip.item.CountDownTip
import com.alvabex.landscape.video.specific.layer.base.tip.item.FillScreenTip
import com.alvabex.landscape.video.specific.layer.base.tip.item.LoopTip
import com.alvabex.landscape.video.specific.layer.base.tip.item.ResolutionChangeTip
import com.alvabex.landscape.video.specific.layer.base.tip.item.SpeedChangeTip
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.setMargins
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * A video layer whose rootView is set in onCreateView; view lookups, margin updates and showTip
 * all need that to have run first, since reading an unset lateinit throws.
 */
open class PlayTipsLayer() : BaseVideoLayer() {

    lateinit var rootView: ViewGroup

    /**
     * Filled in init; handleVideoEvent passes each event to these items in list order, together
     * with this layer.
     */
    val supportItems = mutableListOf<TipListener>()

    /**
     * Views come lazily from rootView through fv; the temp trio is the self-dismissing slot.
     */
    val tempStayTip by fv<ConstraintLayout>(R.id.ad9)

    val tempIcon by fv<ImageView>(R.id.ae5)

    val tempText by fv<TextView>(R.id.ae7)

    /**
     * The long trio is the slot kept until dismissTip hides it.
     */
    val longStayTip by fv<ConstraintLayout>(R.id.a17)

    val longIcon by fv<ImageView>(R.id.ae4)

    val longText by fv<TextView>(R.id.ae6)

    /**
     * Last known isInInteractiveModeOn state. updateTipsViewMargin re-applies the left margin only
     * when the current state differs from this, or when forced.
     */
    private var lastInteractActive = false

    /**
     * Backs isShowing. It is true from showTip until dismissTip runs, or until the fade-out leaves
     * both slots gone. It also chooses between animated and direct bottom-margin changes.
     */
    private var tipShowing = false

    /**
     * Set on each showTip call; when true, the next event 101 only clears it, so exactly one such
     * event skips the dismissal.
     */
    private var suppressHide = false

    /**
     * Fade-out of the temporary slot. It is cleared when it ends or is cancelled, and showTip
     * cancels it for a new temporary tip.
     */
    private var dismissAnimator: ObjectAnimator? = null

    init {
        supportItems.add(SpeedChangeTip())
        supportItems.add(ResolutionChangeTip())
        supportItems.add(LoopTip())
        supportItems.add(CountDownTip())
        supportItems.add(ContinuePlayTip())
        supportItems.add(FillScreenTip())
    }

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        if (context == null || inflater == null) return null
        // The cast below expects layerMainContainer to give RelativeLayout params to the inflated
        // root.
        rootView = inflater.inflate(R.layout.i9, layerMainContainer, false) as ViewGroup
        service(IFeedTabService::class).adjustLandscapeLayout(rootView)
        return mutableListOf(
            Pair.create(
                rootView as View,
                rootView.layoutParams as RelativeLayout.LayoutParams
            )
        )
    }

    /**
     * Event types this layer receives; those not matched in handleVideoEvent are only passed on to
     * supportItems.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        return arrayListOf<Int>().apply {
            add(1000163)
            add(210)
            add(117)
            add(115)
            add(1000164)
            add(200)
            add(101)
            add(112)
            add(100)
            add(1000300)
            add(1000154)
            add(1000203)
            add(1000204)
            add(1000205)
            add(1000206)
            add(1000100)
            add(1000101)
        }
    }

    override fun createLayerStateInquirer(): LayerStateInquirer? {
        // Nothing is overridden, so every query gets the interface's default answer.
        return object : BasePlayerView {}
    }

    override fun isShowing(): Boolean {
        return tipShowing
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.PLAY_TIPS.zIndex
    }

    override fun handleMsg(msg: Message?) {
        msg ?: return
        when (msg.what) {
            // 1001: hide the temporary tip
            1001 -> {
                // The slot fades from 1 to 0 over 300 ms, and both end and cancel run the same
                // hide steps, so a cancelled fade still leaves the slot gone.
                if (animationEnabled) {
                    dismissAnimator = ObjectAnimator.ofFloat(tempStayTip, View.ALPHA, 1f, 0f).apply {
                        duration = 300
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationCancel(animation: Animator) {
                                tempStayTip.visibility = View.GONE
                                // The root is hidden only when the long-stay slot is already gone,
                                // so a long tip stays on screen.
                                if (longStayTip.visibility == View.GONE) {
                                    rootView.setVisibilityGone()
                                    tipShowing = false
                                }
                                dismissAnimator = null
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                tempStayTip.visibility = View.GONE
                                if (longStayTip.visibility == View.GONE) {
                                    rootView.setVisibilityGone()
                                    tipShowing = false
                                }
                                dismissAnimator = null
                            }
                        })
                    }
                    dismissAnimator?.start()
                } else {
                    tempStayTip.visibility = View.GONE
                    if (longStayTip.visibility == View.GONE) {
                        rootView.setVisibilityGone()
                        tipShowing = false
                    }
                }
            }
            else -> super.handleMsg(msg)
        }
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) return false
        when (event.type) {
            1000100,
            1000101 -> {
                updateTipsViewMargin()
            }
            100 -> {
                updateTipsViewMargin()
            }
            101 -> {
                // This consumes the flag set by showTip, so the next 101 after that call dismisses
                // again.
                if (suppressHide) {
                    suppressHide = false
                } else {
                    dismissTip()
                }
            }
            1000203,
            1000205 -> {
                dismissTip()
            }
            1000204 -> {
                updateTipsViewMargin()
                // Recorded after the update, so updateTipsViewMargin compared against the previous
                // state and re-applied the left margin if it changed.
                lastInteractActive = true
            }
            1000206 -> {
                updateTipsViewMargin()
                lastInteractActive = false
            }
            1000154 -> {
                // Forced, so the left margin is re-applied whatever lastInteractActive holds.
                updateTipsViewMargin(true)
                // Compared with true so that a missing inquirer counts as interactive mode off.
                lastInteractActive = getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() == true
            }
            115 -> {
                // The bottom margin goes to 20dp only when the gesture inquirer allows a reset.
                if (bottomToolInquirer.canResetPlayControl()) {
                    resetPlayTipsMargin()
                }
            }
        }
        // Runs for every non-null event, including those handled above, after this layer's own
        // changes.
        supportItems.forEach {
            it.handleEvent(event, this)
        }
        return super.handleVideoEvent(event)
    }

    fun showTip(tipModel: TipModel, suppressHide: Boolean = false) {
        // The margin is set before tipShowing becomes true, so a first tip gets its margin
        // directly instead of by animation.
        updateTipsViewMargin()
        this.suppressHide = suppressHide
        rootView.setVisibilityVisible()
        tipShowing = true
        if (tipModel.longStay) {
            longText.text = tipModel.content
            // takeIf yields null for iconId -1, and the elvis branch then hides the icon; any
            // other id is set and shown.
            longIcon.takeIf { tipModel.iconId != -1 }?.apply {
                setImageResource(tipModel.iconId)
                setVisibilityVisible()
            } ?: longIcon.setVisibilityGone()
            // An already visible long tip only gets its new text and icon, with no second fade-in.
            if (longStayTip.visibility == View.VISIBLE) return
            if (animationEnabled) {
                longStayTip.visibility = View.VISIBLE
                longStayTip.alpha = 0f
                ObjectAnimator.ofFloat(longStayTip, View.ALPHA, 0f, 1f).apply {
                    duration = 300
                    start()
                }
            } else {
                longStayTip.visibility = View.GONE
                longStayTip.alpha = 1f
            }
        } else {
            // Cancelling a pending fade-out runs its cancel handler, which hides the slot and may
            // hide the root and clear tipShowing. That is why both are set again below and the
            // GONE check fades the new tip in.
            dismissAnimator?.cancel()
            dismissAnimator = null
            rootView.setVisibilityVisible()
            tipShowing = true
            tempText.text = tipModel.content
            tempIcon.takeIf { tipModel.iconId != -1 }?.apply {
                setImageResource(tipModel.iconId)
                setVisibilityVisible()
            } ?: tempIcon.setVisibilityGone()

            // If the slot is still showing, the text is swapped in place and the three-second
            // timer restarts.
            if (tempStayTip.visibility != View.GONE) {
                if (animationEnabled) {
                    autoDismissTip()
                }
                return
            }
            if (animationEnabled) {
                tempStayTip.visibility = View.VISIBLE
                tempStayTip.alpha = 0f
                ObjectAnimator.ofFloat(tempStayTip, View.ALPHA, 0f, 1f).apply {
                    duration = 300
                    // The timer starts only after the fade-in ends or is cancelled. A tip shown at
                    // time 0 therefore reaches full opacity at 300 ms, starts fading at 3300 ms
                    // and is gone at 3600 ms.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            autoDismissTip()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            autoDismissTip()
                        }
                    })
                    start()
                }
            } else {
                tempStayTip.visibility = View.GONE
                tempStayTip.alpha = 1f
            }
        }
    }

    fun dismissTip() {
        // Removing the pending 1001 keeps an old timer from hiding a tip shown after this call.
        handler.removeMessages(1001)
        tempStayTip.setVisibilityGone()
        longStayTip.setVisibilityGone()
        rootView.setVisibilityGone()
        tipShowing = false
    }

    /**
     * Bottom margin priority: in interactive mode it is 12dp. Otherwise, control mode 2 gives 20dp,
     * and any other mode gives bottomInfoInquirer.getDistanceFromBottom() plus 8dp. For example, a
     * distance of 40 at density 2 gives 40 + 16 = 56 px.
     */
    private fun updateTipsViewMargin(immediately : Boolean = false) {
        val controlView = playControllerInquirer.getControlMode()
        val controlViewBottom = if (interactBridgeInquirer.isInInteractiveModeOn()) {
            12.dpInt
        } else if (controlView != 2) {
            bottomInfoInquirer.getDistanceFromBottom() + 8.dpInt
        } else {
            20.dpInt
        }
        if (tipShowing) {
            // Animates from the current bottom margin (0 when the params are not margin params) to
            // the target over 500 ms, using ElasticInterpolator with factor 4.
            ValueAnimator.ofInt((rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0, controlViewBottom).apply {
                interpolator = ElasticInterpolator(4.0f)
                addUpdateListener { animation ->
                    val bottom = animation.animatedValue as Int
                    UIUtils.updateLayoutMargin(rootView, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, bottom)
                }
            }
                .apply {
                    duration = 500
                    start()
                }
        } else {
            // With no tip showing, the new margin is applied at once.
            rootView.setMargins(bottomMargin = controlViewBottom)
        }
        // With interactive mode on, the left margin is 28dp; with it off, the feed service's
        // landscape layout is applied again.
        if (immediately || interactBridgeInquirer.isInInteractiveModeOn() != lastInteractActive) {
            if (interactBridgeInquirer.isInInteractiveModeOn()) {
                rootView.setMargins(leftMargin = 28.dpInt)
            } else {
                service(IFeedTabService::class).adjustLandscapeLayout(rootView)
            }
        }
    }

    private fun resetPlayTipsMargin() {
        rootView.setMargins(bottomMargin = 20.dpInt)
    }

    private fun autoDismissTip() {
        // Each call replaces any pending 1001, so repeated tips push the hide back to 3000 ms
        // after the latest call.
        handler.removeMessages(1001)
        handler.sendEmptyMessageDelayed(1001, 3000)
    }

    protected fun <T : View> fv(id: Int): FindViewById<T> {
        // Every lookup resolves against rootView, so the views come from the layout inflated in
        // onCreateView.
        return object : FindViewById<T>(id) {
            override fun getParent(): View {
                return rootView
            }
        }
    }

    /**
     * These getters ask the layer host again on each read; no result is kept.
     */
    protected val bottomToolInquirer: PlayerGestureView
        protected get() = getLayerStateInquirer(PlayerGestureView::class.java)

    protected val playControllerInquirer: PlayControlView
        protected get() = getLayerStateInquirer(PlayControlView::class.java)

    protected val interactBridgeInquirer: PlayerTitleView
        protected get() = getLayerStateInquirer(PlayerTitleView::class.java)

    protected val bottomInfoInquirer: PlayerStateView
        protected get() = getLayerStateInquirer(PlayerStateView::class.java)

    /**
     * Replaces the fade-out animator that showTip cancels and handleMsg clears.
     */
    fun setDismisAnimator(animator: ObjectAnimator?) {
        dismissAnimator = animator
    }

    /**
     * Sets the flag behind isShowing and the animated margin path directly, without changing any
     * view.
     */
    fun setTipShowing(showing : Boolean) {
        tipShowing = showing
    }

    companion object {
        /**
         * Shared by all instances through the companion. When false, handleMsg hides the temporary
         * slot without a fade, and showTip starts no fade-in and schedules no three-second
         * auto-dismiss.
         */
        private var animationEnabled = true
    }
}
