/*
 * Runs a video layer that shows and hides a group of player control views together, then hides
 * them again after a delay. Each control view is looked up through getLayerStateInquirer every
 * time it is used, so any of them may be absent and is skipped through safe calls. showPlayControl
 * either switches every view at once or gathers the alpha and translation animators the views
 * return into one AnimatorSet. It then records the result in controlShown and playControlState,
 * sends a show or dismiss event and schedules the hide message on the layer handler.
 * handleVideoEvent turns supported event types into these calls, and createLayerStateInquirer
 * offers the same operations to other layers.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Message
import android.view.View
import com.alvabex.landscape.video.protocol.player.PlayerStateView
import com.alvabex.landscape.video.protocol.player.ControlListener
import com.alvabex.landscape.video.protocol.player.PlayerProgressView
import com.alvabex.landscape.video.protocol.player.PlayerGestureView
import com.alvabex.landscape.video.protocol.player.PlayerAnimView
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.player.ShowPlayCallback
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * 播放控制图层
 *
 */
open class PlayControlLayer : BaseVideoLayer() {
    /**
     * The last set started by showPlayControl, kept so a later show, hide or resetPlayControl can
     * cancel it mid-run.
     */
    private var playAnimator : Animator? = null
    /**
     * Visibility last requested; written at the end of each showPlayControl call that gets past
     * the early return, and recomputed by resetPlayControl.
     */
    private var controlShown = false
    /**
     * 0 initially and after resetPlayControl, 1 after a show, 2 after a hide. While it is 0,
     * showPlayControl never returns early and isShowing reports true.
     */
    private var playControlState = 0
    /**
     * Passed, negated, to showInteractControl when event 1050 arrives with interactive mode on.
     */
    private var interactHidden = false
    /**
     * Animation choice of the most recent show; events INTERACT_LAYER_AUTO_DISMISS and 112 reuse
     * it when they reschedule the hide.
     */
    private var autoDismissAnimated = true

    /**
     * Like the getters below, this runs the lookup again on each read and yields null when no
     * layer provides the type.
     */
    private val interactBridgeInquirer: PlayerTitleView?
        get() = getLayerStateInquirer(PlayerTitleView::class.java)

    protected val bottomToolInquirer: PlayerGestureView?
        get() = getLayerStateInquirer(PlayerGestureView::class.java)

    protected val bottomSeekInquirer: PlayerProgressView?
        get() = getLayerStateInquirer(PlayerProgressView::class.java)

    protected val bottomInfoInquirer: PlayerStateView?
        get() = getLayerStateInquirer(PlayerStateView::class.java)

    protected val hostStateInquirer: PlayerAnimView?
        get() = getLayerStateInquirer(PlayerAnimView::class.java)

    protected val bottomMaskInquirer: ControlListener?
        get() = getLayerStateInquirer(ControlListener::class.java)

    /**
     * Asks the title-view inquirer, when present, to run onExitAll with the "player" tag.
     */
    private fun showInteractControl(show: Boolean, animated: Boolean) {
        interactBridgeInquirer?.onExitAll("player")
    }

    private fun cancelAutoDismiss() {
        // Drops a pending hide, so the controls keep their current state until something shows
        // them or schedules a hide again.
        handler.removeMessages(MSG_AUTO_DISMISS)
    }

    /**
     * Removing the earlier message first makes repeated calls restart the timer instead of
     * stacking hides. arg1 carries the animation choice (0 animated, 1 not), which handleMsg turns
     * back into a boolean.
     */
    protected open fun autoDismissPlayControl(animated: Boolean, duration: Long = 5000) {
        handler.removeMessages(MSG_AUTO_DISMISS)
        val msg = handler.obtainMessage()
        msg.what = MSG_AUTO_DISMISS
        msg.arg1 = if (animated) 0 else 1
        handler.sendMessageDelayed(msg, duration)
    }

    protected fun showPlayControl(
        show: Boolean, animated: Boolean,
        alphaAnimator: Boolean = animated, transitionAnimator: Boolean = animated,
        resetControlView: Boolean = false,
        withInteractElement: Boolean = true,
        shouldNotifyShowPlay: Boolean = true
    ) {
        // A request matching the current visibility is ignored, except in state 0. Example: after
        // a show (state 1, controlShown true) a second show returns here, but right after a reset
        // it goes through.
        if (show == controlShown && playControlState != 0) {
            return
        }
        // Without animation each view changes at once and any returned animators are ignored; the
        // mask view is touched only when withInteractElement is true.
        if (!animated) {
            bottomToolInquirer?.showGesture(show, false)
            bottomSeekInquirer?.showProgress(show, false)
            bottomInfoInquirer?.showControls(show, false)
            hostStateInquirer?.showPlayControl(show, false)
            if (withInteractElement) {
                bottomMaskInquirer?.showAnimated(show, false)
            }
        } else {
            // Clears each view before new animators are built, via onGestureEnd, release, pause
            // and onDestroy.
            if (resetControlView) {
                bottomToolInquirer?.onGestureEnd()
                bottomInfoInquirer?.release()
                bottomSeekInquirer?.pause()
                bottomMaskInquirer?.onDestroy()
            }
            val set = AnimatorSet()
            val listAnimators = arrayListOf<Animator>()
            // Views return pairs of property name and animator. ALPHA pairs are kept only when
            // alphaAnimator is true, TRANSLATION_X and TRANSLATION_Y pairs only when
            // transitionAnimator is true, and other properties are dropped. Example: alpha true,
            // transition false keeps only the fades.
            bottomToolInquirer?.showGesture(show, true)?.forEach {
                if (it.first == View.ALPHA.name && alphaAnimator) {
                    listAnimators.add(it.second)
                }
                if (it.first == View.TRANSLATION_Y.name ||
                    it.first == View.TRANSLATION_X.name
                ) {
                    if (transitionAnimator) {
                        listAnimators.add(it.second)
                    }
                }
            }

            bottomInfoInquirer?.showControls(show, true)?.forEach {
                if (it.first == View.ALPHA.name && alphaAnimator) {
                    listAnimators.add(it.second)
                }
                if (it.first == View.TRANSLATION_Y.name ||
                    it.first == View.TRANSLATION_X.name
                ) {
                    if (transitionAnimator) {
                        listAnimators.add(it.second)
                    }
                }
            }
            bottomSeekInquirer?.showProgress(show, true)?.forEach {
                if (it.first == View.ALPHA.name && alphaAnimator) {
                    listAnimators.add(it.second)
                }
                if (it.first == View.TRANSLATION_Y.name ||
                    it.first == View.TRANSLATION_X.name
                ) {
                    if (transitionAnimator) {
                        listAnimators.add(it.second)
                    }
                }
            }
            hostStateInquirer?.showPlayControl(show, true)
                ?.forEach {
                    if (it.first == View.ALPHA.name && alphaAnimator) {
                        listAnimators.add(it.second)
                    }
                    if (it.first == View.TRANSLATION_Y.name ||
                        it.first == View.TRANSLATION_X.name
                    ) {
                        if (transitionAnimator) {
                            listAnimators.add(it.second)
                        }
                    }
                }
            // showAnimated is still called here whatever withInteractElement is, but its animators
            // join the set only when it is true.
            bottomMaskInquirer?.showAnimated(show, true)?.forEach {
                if (it.first == View.ALPHA.name && alphaAnimator && withInteractElement) {
                    listAnimators.add(it.second)
                }
                if (it.first == View.TRANSLATION_Y.name ||
                    it.first == View.TRANSLATION_X.name
                ) {
                    if (transitionAnimator && withInteractElement) {
                        listAnimators.add(it.second)
                    }
                }
            }
            set.playTogether(listAnimators)
            // Cancelling a running set before replacing it keeps two sets from driving the same
            // properties at once.
            if (playAnimator?.isRunning == true) {
                playAnimator?.cancel()
            }
            playAnimator = set
            set.start()
        }
        controlShown = show
        // A show sets state 1, asks ShowPlayCallback to hide its play indicator and arms the hide
        // with the same animation choice. It also stores that choice for later rescheduling.
        if (show) {
            playControlState = 1
            getLayerStateInquirer(ShowPlayCallback::class.java)?.showPlay(false, animated, null)
            autoDismissPlayControl(animated)
            notifyEvent(CommonLayerEvent(INTERACT_LAYER_SHOW))
            autoDismissAnimated = animated
        } else {
            playControlState = 2
            // On a hide the play indicator appears only when the video is not playing, no seek is
            // under way (a null isSeeking counts as not seeking) and the caller allows it. A null
            // videoStateInquirer skips it.
            videoStateInquirer?.let {
                val isSeeking = bottomSeekInquirer?.isSeeking
                if (!it.isPlaying && !(isSeeking ?: false) && shouldNotifyShowPlay) {
                    getLayerStateInquirer(ShowPlayCallback::class.java)?.showPlay(true, animated, null)
                }
            }
            notifyEvent(CommonLayerEvent(INTERACT_LAYER_DISMISS))
        }
    }

    /**
     * Each method forwards to the matching member of this layer, and getControlMode returns
     * playControlState (0, 1 or 2).
     */
    override fun createLayerStateInquirer(): LayerStateInquirer? {
        return object : PlayControlView {
            override fun getControlMode(): Int {
                return this@PlayControlLayer.playControlState
            }

            override fun showControlsPair(
                shouldPlayControlShow: Boolean,
                animated: Boolean
            ) {
                this@PlayControlLayer.showInteractControl(shouldPlayControlShow, animated)
            }

            override fun autoDismissPlayControl(animated: Boolean) {
                this@PlayControlLayer.autoDismissPlayControl(animated)
            }

            override fun cancelAutoDismiss() {
                this@PlayControlLayer.cancelAutoDismiss()
            }

            /**
             * The seven flags are passed by position, so their order must match the
             * showPlayControl parameters.
             */
            override fun showPlayControl(
                show: Boolean,
                animated: Boolean,
                alpha: Boolean,
                transition: Boolean,
                reset: Boolean,
                hasInteractElement: Boolean,
                shouldNotifyShowPlay: Boolean
            ) {
                this@PlayControlLayer.showPlayControl(
                    show,
                    animated,
                    alpha,
                    transition,
                    reset,
                    hasInteractElement,
                    shouldNotifyShowPlay
                )
            }

            override fun resetPlayControl() {
                this@PlayControlLayer.resetPlayControl()
            }

        }
    }

    protected open fun onBind() {
        hostStateInquirer?.onBind()
    }

    /**
     * Afterwards controlShown is true unless the title-view inquirer reports interactive mode on.
     * State 0 makes the next showPlayControl run whatever controlShown holds.
     */
    protected open fun resetPlayControl() {
        playAnimator?.cancel()
        controlShown = false
        controlShown = interactBridgeInquirer?.isInInteractiveModeOn() != true
        playControlState = 0
        bottomToolInquirer?.dismissGesture()
        bottomSeekInquirer?.reset()
        bottomInfoInquirer?.reset()
        hostStateInquirer?.reset()
        bottomMaskInquirer?.reset()
    }

    /**
     * Every type listed here has a branch in handleVideoEvent except 1000001 and 1000002, which go
     * straight to super.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        return ArrayList<Int>().apply {
            add(1050)
            add(1000154)
            add(INTERACT_LAYER_AUTO_DISMISS)
            add(1000003)
            add(1000001)
            add(1000002)
            add(1000203)
            add(1000206)
            add(112)
            add(115)
        }
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.PLAY_CONTROLLER_LAYER.zIndex
    }

    /**
     * MSG_AUTO_DISMISS comes from autoDismissPlayControl and hides the controls, animated when
     * arg1 is 0; other messages go to the base class.
     */
    override fun handleMsg(msg: Message?) {
        if (msg == null) {
            return
        }
        when(msg.what) {
            MSG_AUTO_DISMISS -> showPlayControl(false, msg.arg1 == 0)
            else -> super.handleMsg(msg)
        }
    }

    /**
     * Only event 1050 returns true itself; every other event, handled or not, ends in
     * super.handleVideoEvent.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) {
            return false
        }
        when (event.type) {
            1000003 -> {
                cancelAutoDismiss()
            }

            INTERACT_LAYER_AUTO_DISMISS -> {
                autoDismissPlayControl(autoDismissAnimated)
            }

            // A hide still pending at this point is always dropped.
            115 -> {
                cancelAutoDismiss()
                // The control is reset only when the toolbar allows it. Otherwise the auto-dismiss
                // stays cancelled and the view is left as it is.
                if (bottomToolInquirer?.canResetPlayControl() == true) {
                    resetPlayControl()
                }
            }

            // The hide is rescheduled only while the controls are shown or freshly reset, never in
            // state 2.
            112 -> {
                if (playControlState == 0 || playControlState == 1) {
                    autoDismissPlayControl(autoDismissAnimated)
                }
            }

            // Hides with animation and clears the views first through resetControlView.
            1000203 -> {
                showPlayControl(false, true, resetControlView = true)
            }

            // Outside interactive mode this toggles the controls: it shows them in state 0 or when
            // hidden, otherwise hides them. Example: state 1 with controlShown true gives false,
            // so they hide.
            1050 -> {
                if (interactBridgeInquirer?.isInInteractiveModeOn() == true) {
                    showInteractControl(!interactHidden, true)
                    return true
                }
                showPlayControl(playControlState == 0 || !controlShown, true)
                return true
            }

            // In interactive mode the controls are first hidden at once, without animation; onBind
            // runs in every case.
            1000154 -> {
                if (interactBridgeInquirer?.isInInteractiveModeOn() == true) {
                    showPlayControl(false, false)
                }
                onBind()
            }

            // The show arms the hide timer, so on a completed video it is cancelled straight away
            // and the controls stay up.
            1000206 -> {
                showPlayControl(true, true)
                if (videoStateInquirer?.isVideoPlayCompleted == true) {
                    cancelAutoDismiss()
                }
            }

        }
        return super.handleVideoEvent(event)
    }


    /**
     * State 0 counts as showing even when controlShown is false.
     */
    override fun isShowing() = controlShown || playControlState == 0

    companion object {
        // handler message that hides the play control after a delay
        private const val MSG_AUTO_DISMISS = 1000
        /**
         * Event types sent by showPlayControl after a show and after a hide.
         */
        private const val INTERACT_LAYER_SHOW = 1000100
        private const val INTERACT_LAYER_DISMISS = 1000101
        /**
         * Event type handled here that re-arms the hide timer with the last show's animation
         * choice.
         */
        private const val INTERACT_LAYER_AUTO_DISMISS = 1000150
    }
}
