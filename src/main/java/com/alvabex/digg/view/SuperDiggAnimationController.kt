/*
 * Drives a press-and-hold super digg effect as a chain of four animations drawn in a parent view's
 * overlay. Touches enter through onTouch: a down schedules onLongPressed after 300 ms, and an up
 * or cancel either drops that pending call or, if the hold was accepted, plays the first Lottie
 * animation backwards. An accepted hold plays a Lottie body over the digg view, then fades and
 * moves it toward an anchor view, pulses that anchor's scale, and finally plays a second Lottie
 * centred on the anchor, each stage starting from the previous stage's end callback. The animating
 * flag and three Handlers are shared across stages so that stop(), also reached on parent detach
 * or window focus loss, can cancel whatever is running and clear the overlay. bindAnchorViews must
 * be called and actionListener assigned before touches arrive, since onLongPressed returns early
 * without a parent view and reads actionListener.
 */
package com.alvabex.digg.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.bytedance.services.apm.api.EnsureManager
import com.alvabex.commonui.view.digg.AnimationFinishListener
import com.alvabex.commonui.view.digg.SuperAnimDiggConfig
import com.alvabex.commonui.view.digg.SuperDiggAnimHelper
import com.alvabex.commonui.view.digg.ViewHelper
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.jupiter.EnabledFlag
import java.lang.reflect.Field

/**
 * Sets scaleX, first disabling View's throwing on invalid float properties once on API 28+.
 */
internal fun setScaleXSafely(view: View, scale: Float) {
    // The flag is set before the reflection attempt, so a failed lookup is not retried and later
    // calls go straight to the assignment.
    if (Build.VERSION.SDK_INT >= 28 && !EnabledFlag.viewFloatPropertyFixed) {
        EnabledFlag.viewFloatPropertyFixed = true
        try {
            val declaredField: Field = View::class.java.getDeclaredField("sThrowOnInvalidFloatProperties")
            declaredField.isAccessible = true
            Logger.d("ViewHelper", "FixThrowOnInvalidFloatProperties before " + declaredField.get(null))
            declaredField.set(null, false)
            Logger.d("ViewHelper", "FixThrowOnInvalidFloatProperties after " + declaredField.get(null))
        } catch (e: Throwable) {
        }
    }
    // Runs whether or not the reflection succeeded, since any failure is swallowed above.
    view.scaleX = scale
}

/**
 * The two Lottie views are created lazily and reused for every press, so each stage resets their
 * listeners, position and playback state before playing.
 */
class SuperDiggAnimationController(context: Context, diggView: NewDiggView) {
    /**
     * Body Lottie for the first stage; the second stage fades and moves this same view, and
     * reverseFirstAnimation does nothing while it is null.
     */
    private var firstAnimationView: AsyncLottieAnimationView? = null
    private var headAnimationView: AsyncLottieAnimationView? = null
    private var anchorViews: IGetSuperDiggAnchorViews? = null
    /**
     * True from an accepted hold until 600 ms into the body animation; while true, a release
     * reverses the body instead of letting the chain go on.
     */
    private var longPressed = false
    /**
     * Set when each stage starts and cleared in its finish callback; stop() does nothing while
     * this is false.
     */
    private var animating = false
    /**
     * Set whenever the long-press delay fires, even if the listener refuses the hold, and returned
     * on release so that release is consumed rather than passed on as a tap.
     */
    private var superDiggTriggered = false
    lateinit var actionListener: ISuperDiggAnimAction
    /**
     * Kept so stop() can cancel the anchor pulse.
     */
    private var scaleAnimator: ValueAnimator? = null
    /**
     * Fetched at the start of each body animation and reused by the head stage, so both Lottie
     * stages load resources from the same config.
     */
    private var actionConfig: SuperAnimDiggConfig? = null

    private val context: Context = context
        get() = field

    private val diggView: NewDiggView = diggView
        get() = field

    /**
     * Separate handlers let each kind of delayed job be cleared with
     * removeCallbacksAndMessages(null) without touching the others; the no-argument constructor
     * binds them to the constructing thread's Looper.
     */
    private val longPressHandler = Handler()
    private val mainBodyHandler = Handler()
    private val vibrateHandler = Handler()

    /**
     * Registered on the parent view in bindAnchorViews, so removing the parent from its window
     * stops any running chain.
     */
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {

        }

        override fun onViewDetachedFromWindow(view: View) {
            stop()
        }
    }

    /**
     * Added when the body animation starts and removed in stop(); losing window focus stops the
     * chain.
     */
    private val windowFocusListener =
        object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    stop()
                }
            }
        }

    /**
     * Third stage: resets the anchor to scale 1, then pulses it 1 → 1.2 → 1 over 300 ms; the
     * finish callback restores scale 1 even when cancelled, and the end callback starts the head
     * stage.
     */
    private fun playAvatarScaleAnimation(avatarView: View, viewParent: ViewGroup) {
        Logger.d(TAG, "Play 3rd animation!")
        animating = true
        setScaleXSafely(avatarView, 1.0f)
        avatarView.scaleY = 1.0f
        scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).setDuration(300L).apply {
            addUpdateListener(ScaleUpdateListener(avatarView))
            addListener(object : AnimationFinishListener() {
                override fun onAnimationFinish(animation: Animator?, isCancel: Boolean) {
                    super.onAnimationFinish(animation, isCancel)
                    setScaleXSafely(avatarView, 1.0f)
                    avatarView.scaleY = 1.0f
                    animating = false
                    Logger.d(TAG, "Scale animation ${if (isCancel) "cancel" else "end"}")
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    playHeadAnimation(avatarView, viewParent)
                }
            })
        }
        scaleAnimator?.start()
    }

    /**
     * Second stage: fades the body Lottie to alpha 0 over 300 ms and, only for a usable anchor,
     * slides it toward that anchor at the same time.
     */
    private fun playTranslationRealAnimation(
        anchorView: View?,
        parentView: ViewGroup,
        animationView: AsyncLottieAnimationView
    ) {
        Logger.d(TAG, "Play 2nd animation!")
        animating = true

        var position: Rect? = ViewHelper.INSTANCE.getViewPosIntParent(anchorView, parentView)

        val anim = animationView.animate()
        // Computed once before animating, so the end callback decides whether to pulse the anchor
        // from its state at the start of the fade, not at its end.
        val hasValidAnchor = position != null && anchorView?.visibility == View.VISIBLE &&
                (anchorView?.height ?: 0 > 0) && (anchorView?.width ?: 0 > 0)
        if (hasValidAnchor) {
            position?.let {
                // Centres the view horizontally on the anchor and lifts it 24 dp above the
                // anchor's top: centre x 200 with a 120 px wide view gives 140, and top 500 at
                // density 3 gives 500 − 72 = 428.
                val targetX = it.centerX() - animationView.width / 2
                val targetY = it.top - UIUtils.dip2Px(context, 24f).toInt()
                anim.translationX(targetX.toFloat()).translationY(targetY.toFloat())
            }
        }
        anim.alpha(0f).setDuration(300L)
            .setListener(object :
                AnimationFinishListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (hasValidAnchor) {
                        anchorView?.let {
                            playAvatarScaleAnimation(
                                it,
                                parentView
                            )
                        }
                    }
                }

                override fun onAnimationFinish(animation: Animator?, isCancel: Boolean) {
                    super.onAnimationFinish(animation, isCancel)
                    animating = false
                    // Removes the faded body from the overlay before the anchor pulse runs.
                    parentView.overlay.clear()
                    Logger.d(
                        TAG,
                        "Translation animation ${if (isCancel) "cancel" else "end"}"
                    )
                }
            })
            .start()
    }

    /**
     * First stage: reloads the config, places the body Lottie in the parent overlay over the digg
     * view, starts haptics, and after 600 ms reports the fly start.
     */
    private fun playMainBodyAnimation(
        superDiggView: NewDiggView, anchorView: View?,
        parentView: ViewGroup,
        longClick: Boolean
    ) {
        Logger.d(TAG, "Play 1st animation!")
        animating = true
        actionConfig = actionListener.onLoadSuperDiggConfig()

        if (firstAnimationView == null) {
            firstAnimationView = AsyncLottieAnimationView(context)
        }

        firstAnimationView?.run {
            // Clearing the overlay and cancelling both Lottie views keeps a new press from
            // overlapping the previous chain.
            parentView.overlay.clear()
            cancelAnimation()
            headAnimationView?.cancelAnimation()

            // Undoes what an earlier fade, slide or reverse left on the reused view; without this
            // the body could start invisible, displaced or playing backwards.
            try {
                alpha = 1f
                speed = 1f
                translationX = 0f
                translationY = 0f
            } catch (ignore: NullPointerException) {
                EnsureManager.ensureNotReachHere(ignore)
            }

            val diggViewSize = UIUtils.dip2Px(context, superDiggView.superDiggSize.toFloat()).toInt()
            ViewHelper.INSTANCE.addViewToParentOverlay(this, parentView, diggViewSize)
            ViewHelper.INSTANCE.getViewPosIntParent(superDiggView, parentView)?.run {
                // Aligns the square's horizontal centre and bottom edge with the digg view, then
                // applies its offsets: size 100 dp at density 2 is 200 px, so centre x 300 and
                // bottom 800 give 200 + xOffset and 600 + yOffset.
                val translationX = centerX() - diggViewSize / 2 + superDiggView.diggAnimXOffset
                val translationY = bottom - diggViewSize + superDiggView.diggAnimYOffset
                setTranslationX(translationX.toFloat())
                setTranslationY(translationY.toFloat())
            }

            // Replaced rather than added because the view is reused and reverseFirstAnimation
            // installs its own listener.
            removeAllAnimatorListeners()
            addAnimatorListener(object : AnimationFinishListener() {
                override fun onAnimationFinish(animation: Animator?, isCancel: Boolean) {
                    super.onAnimationFinish(animation, isCancel)
                    animating = false
                    Logger.d(TAG, "Main body animation ${if (isCancel) "cancel" else "end"}")
                    // Drops the delayed second haptic if the body ends or is cancelled before 610
                    // ms.
                    vibrateHandler.removeCallbacksAndMessages(null)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    playTranslationRealAnimation(
                        anchorView,
                        parentView,
                        firstAnimationView!!
                    )
                }

                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)
                    parentView.overlay.clear()
                }
            })

            // Removing first keeps the focus listener from being registered twice across repeated
            // presses.
            parentView.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
            parentView.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)

            setOverrideIsShown(true)
            SuperDiggAnimHelper.loadLottieAnmiRes(this, actionConfig, true)
            vibrate()
            // Fires the fly callback and clears longPressed, after which a release no longer
            // reverses the body; stop() and reverseFirstAnimation remove this job if the hold ends
            // first.
            mainBodyHandler.postDelayed({
                Logger.d(TAG, "Super digg!")
                actionListener.onAnimStartFly()
                longPressed = false
            }, 600)
        }
    }

    /**
     * Final stage: plays the head Lottie in a 60 dp square centred on the anchor; at density 2
     * that is 120 px, so an anchor centre of (250, 400) places it at (190, 340).
     */
    private fun playHeadAnimation(anchorView: View?, parentView: ViewGroup) {
        Logger.d(TAG, "Play final animation!")
        animating = true
        if (null == headAnimationView) {
            headAnimationView = AsyncLottieAnimationView(context)
        }

        headAnimationView?.run {
            parentView.overlay.clear()
            firstAnimationView?.cancelAnimation()
            cancelAnimation()

            try {
                setTranslationX(0f)
                setTranslationY(0f)
            } catch (ignore: NullPointerException) {
                EnsureManager.ensureNotReachHere(ignore)
            }
            val diggViewSize = UIUtils.dip2Px(context, 60f).toInt()
            ViewHelper.INSTANCE.addViewToParentOverlay(this, parentView, diggViewSize)
            ViewHelper.INSTANCE.getViewPosIntParent(anchorView, parentView)?.run {
                val translationX = centerX() - diggViewSize / 2
                val translationY = centerY() - diggViewSize / 2
                setTranslationX(translationX.toFloat())
                setTranslationY(translationY.toFloat())
            }

            removeAllAnimatorListeners()
            addAnimatorListener(object : AnimationFinishListener() {
                override fun onAnimationFinish(animation: Animator?, isCancel: Boolean) {
                    super.onAnimationFinish(animation, isCancel)
                    animating = false
                    // Clearing the overlay here ends the whole chain.
                    parentView.overlay.clear()
                    Logger.d(TAG, "Head animation ${if (isCancel) "cancel" else "end"}")
                }
            })

            setOverrideIsShown(true)
            SuperDiggAnimHelper.loadLottieAnmiRes(this, actionConfig, false)
        }
    }

    /**
     * Stops anything still running and resets all three flags before arming the 300 ms long press;
     * returns false so the down itself is never consumed.
     */
    private fun actionDown(): Boolean {
        stop()
        longPressed = false
        animating = false
        superDiggTriggered = false
        longPressHandler.postDelayed({
            onLongPressed(false)
        }, 300)
        return false
    }

    private fun actionUpAndCancel(): Boolean {
        Logger.d(TAG, "actionUpAndCancel")
        // A release before 300 ms cancels the pending long press, so superDiggTriggered stays
        // false and the tap passes through.
        longPressHandler.removeCallbacksAndMessages(null)
        if (longPressed) {
            vibrateHandler.removeCallbacksAndMessages(null)
            reverseFirstAnimation()
        }
        return superDiggTriggered
    }

    /**
     * Plays the body backwards from its current frame by pausing, setting speed −1 and resuming;
     * the new listener only clears the overlay, so the chain never reaches the second stage, and
     * the pending fly callback is removed so onAnimStartFly does not fire.
     */
    private fun reverseFirstAnimation() {
        firstAnimationView?.let {
            Logger.d(TAG, "Reverse 1st animation!")
            animating = true
            vibrateHandler.removeCallbacksAndMessages(null)
            mainBodyHandler.removeCallbacksAndMessages(null)
            it.pauseAnimation()
            it.speed = -1f
            it.removeAllAnimatorListeners()
            it.addAnimatorListener(object :
                AnimationFinishListener() {
                override fun onAnimationFinish(animation: Animator?, isCancel: Boolean) {
                    super.onAnimationFinish(animation, isCancel)
                    animating = false
                    anchorViews?.getParentView()?.overlay?.clear()
                    Logger.d(
                        TAG,
                        "Reverse animation ${if (isCancel) "cancel" else "end"}"
                    )
                }
            })
            it.resumeAnimation()
            DiggHelper.cancelVibration(context)
        }
    }

    /**
     * Gives one haptic at once and another after 610 ms; the delayed one is dropped if the body
     * finishes, reverses or stops first.
     */
    private fun vibrate() {
        diggView.rootView?.isHapticFeedbackEnabled = true
        diggView.rootView?.performHapticFeedback(3, 2)
        vibrateHandler.postDelayed({
            diggView.rootView?.isHapticFeedbackEnabled = true
            if (Build.VERSION.SDK_INT >= 27) {
                diggView.rootView?.performHapticFeedback(3, 2)
            } else {
                diggView.rootView?.performHapticFeedback(3, 2)
            }
        }, 610)
    }

    /**
     * Removing before adding keeps the attach listener from being registered twice when the same
     * parent is bound again.
     */
    fun bindAnchorViews(anchorViews: IGetSuperDiggAnchorViews?) {
        this.anchorViews = anchorViews
        this.anchorViews?.getParentView()?.removeOnAttachStateChangeListener(attachStateListener)
        this.anchorViews?.getParentView()?.addOnAttachStateChangeListener(attachStateListener)
    }

    /**
     * With longClick true the hold is accepted without asking actionListener.onLongPressStart.
     */
    fun onLongPressed(longClick: Boolean) {
        Logger.d(TAG, "on long pressed")
        val parentView = anchorViews ?.getParentView() ?: return
        if (null == diggView) {
            return
        }
        // Set before the listener is asked, so the release is consumed even when the hold is
        // refused.
        superDiggTriggered = true
        if (longClick || actionListener.onLongPressStart() == true) {
            longPressed = true
            playMainBodyAnimation(diggView, anchorViews ?.getAnchorView(), parentView, false)
        }
    }

    /**
     * Returns true only for an up or cancel after the long-press delay fired; moves, other actions
     * and a null event return false.
     */
    fun onTouch(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (actionDown()) {
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (actionUpAndCancel()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Cancels every stage, the pending haptic and fly jobs, clears the overlay and drops the focus
     * listener, but only while animating is true.
     */
    fun stop() {
        if (animating) {
            firstAnimationView?.cancelAnimation()
            firstAnimationView?.animate()?.cancel()
            headAnimationView?.cancelAnimation()
            scaleAnimator?.cancel()
            headAnimationView?.cancelAnimation()
            vibrateHandler.removeCallbacksAndMessages(null)
            DiggHelper.cancelVibration(context)
            mainBodyHandler.removeCallbacksAndMessages(null)
            anchorViews?.getParentView()?.overlay?.clear()
            anchorViews?.getParentView()?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
            animating = false
        }
    }

    companion object {
        private const val TAG = "SuperDiggAnimationController"
    }
}
