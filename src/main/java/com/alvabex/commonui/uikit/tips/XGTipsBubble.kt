/*
 * Shows a short tip as a popup bubble whose arrow points at an anchor view, then removes it again
 * with a scale-and-fade animation. Builder collects the settings, and the private constructor
 * copies them into a BubbleArrowLayout that becomes the popup's content. That layout holds either
 * a caller-supplied view or a generated text view. show() measures the layout, asks it whether the
 * bubble fits and where it goes, opens the popup there and starts the grow animation. Dismissal
 * runs the reverse animation, and only its end callback hides the layout, notifies the listener
 * and closes the underlying PopupWindow.
 */
package com.alvabex.commonui.uikit.tips

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.view.animation.PathInterpolator
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.bytedance.common.utility.Logger
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R

/**
 * Configuration is fixed at construction; isDismissing, animatorSet and the pending auto-dismiss
 * runnable are the only state that changes while the bubble is on screen.
 */
class XGTipsBubble private constructor(private val builder: Builder) : PopupWindow() {
    private var animatorSet: AnimatorSet? = null
    /**
     * Set at the start of a dismiss animation and cleared on each show, so repeated dismiss calls
     * do not start a second reverse animation.
     */
    private var isDismissing: Boolean = false
    private var enableAutoDismiss: Boolean = true
    private val context: Context
    private val bubbleText: CharSequence?
    private val orientation: Int
    private val anchorView: View?
    private var distanceToAnchor: Int = 0
    private val contentLayout: BubbleArrowLayout
    private val showAnimDuration: Long
    private val dismissAnimDuration: Long
    private val autoDismissDelay: Long
    private val leftAvatarDrawable: Drawable?
    private val rightIconDrawable: Drawable?
    private val distanceRightIconToText: Int
    private val clickListener: OnBubbleClickListener?
    private val showListener: OnBubbleShowListener?
    private val dismissListener: OnBubbleDismissListener?
    private var dismissAfterClick: Boolean
    private val customView: View?
    private var bubbleTextView: XGTextView? = null
    private val autoDismissRunnable: Runnable

    init {
        context = builder.getContext()
        bubbleText = builder.getBubbleText()
        orientation = builder.getOrientation()
        anchorView = builder.getAnchorView()
        distanceToAnchor = builder.getDistanceToAnchor()
        // The layout receives the anchor, orientation and distance so it can compute the popup
        // position and arrow point read later by realShow and animatorShowOrDismiss.
        contentLayout =
            BubbleArrowLayout(
                context,
                orientation,
                anchorView,
                distanceToAnchor,
                builder.getCustomColor(),
                builder.getNeedShadow()
            )
        contentView = contentLayout
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        showAnimDuration = builder.getShowAnimDuration()
        dismissAnimDuration = builder.getDismissAnimDuration()
        autoDismissDelay = builder.getAutoDismissDelay()
        leftAvatarDrawable = builder.getLeftAvatarDrawable()
        rightIconDrawable = builder.getRightIconDrawable()
        distanceRightIconToText = builder.getDistanceRightIconToText()
        clickListener = builder.getClickListener()
        showListener = builder.getShowListener()
        dismissListener = builder.getDismissListener()
        dismissAfterClick = builder.isBubbleDismissAfterClick()
        customView = builder.getCustomView()
        // A custom view replaces the text view entirely, so click handling and dismissAfterClick
        // apply only to the generated text view.
        if (customView != null) {
            contentLayout.addView(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            bubbleTextView = initBubbleText()
            bubbleTextView?.setOnClickListener {
                // The dismiss starts before the listener runs, so a listener that calls show()
                // again sees a bubble that is already dismissing.
                if (dismissAfterClick) {
                    dismiss()
                }
                clickListener?.onBubbleClick()
            }
        }
        // Kept hidden until the show animation starts, so the bubble never appears at full size
        // before scaling up from zero.
        contentLayout.visibility = View.GONE
        // A non-null background lets PopupWindow handle outside touches, which makes
        // isOutsideTouchable take effect on older platform versions.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = builder.getFocusable()
        isOutsideTouchable = builder.getOutsideTouchable()
        // Lets the popup be placed at the coordinates the layout computed even where they fall
        // partly outside the screen.
        isClippingEnabled = false
        enableAutoDismiss = builder.getEnableAutoDismiss()
        // The auto-dismiss is always animated and goes through animatorShowOrDismiss directly,
        // skipping the isDismissing check in dismiss().
        autoDismissRunnable = Runnable {
            animatorShowOrDismiss(false, true)
        }
    }

    private fun showAtLocation(view: View, gravity: Int, x: Int, y: Int, withAnimation: Boolean) {
        try {
            // Gravity 0 with absolute x and y means the view only supplies the window token; the
            // position comes entirely from the layout's anchor coordinates.
            super.showAtLocation(view, gravity, x, y)
            animatorShowOrDismiss(true, withAnimation)
        } catch (e: Exception) {
            Logger.throwException(e)
        }
    }

    /**
     * Calling this while the bubble is already showing dismisses it instead, so show() toggles; it
     * does nothing without an anchor view.
     */
    private fun realShow(withAnimation: Boolean) {
        if (anchorView == null) {
            return
        }
        // Clears a timer left from an earlier show so it cannot close this one early.
        contentLayout.removeCallbacks(autoDismissRunnable)
        if (!isShowing) {
            // Measuring with unspecified specs gives the layout its natural size, which it needs
            // to compute canShow and the anchor coordinates.
            measure()
            if (!contentLayout.canShow) {
                return
            }

            if (enableAutoDismiss) {
                contentLayout.postDelayed(autoDismissRunnable, autoDismissDelay)
            }
            isDismissing = false
            showAtLocation(
                anchorView,
                0,
                contentLayout.anchorViewX,
                contentLayout.anchorViewY,
                withAnimation
            )
        } else if (withAnimation) {
            dismiss()
        } else {
            dismissWithoutAnimation()
        }
    }

    /**
     * Builds one scale-and-alpha animation for either direction. With withAnimation false the
     * duration is zero, but the end listener still fires, so a dismiss without animation is still
     * torn down through onAnimationEnd.
     */
    private fun animatorShowOrDismiss(isShow: Boolean, withAnimation: Boolean) {
        if (!isShow) {
            isDismissing = true
        }
        // A fresh set is created on every call; onDestroy nulls it, and the posted block checks
        // for null so a teardown that happens before the post runs skips the animation.
        animatorSet = AnimatorSet()
        // Posted so the layout has been laid out and its arrow coordinates are ready before they
        // are used as the pivot.
        contentLayout.post {
            if (animatorSet == null) {
                return@post
            }
            // Scaling about the arrow tip makes the bubble grow out of, and shrink back into, the
            // point aimed at the anchor.
            contentLayout.pivotX = contentLayout.rArrowX.toFloat()
            contentLayout.pivotY = contentLayout.rArrowY.toFloat()
            val fromValue = if (isShow) {
                0f
            } else {
                1f
            }
            val toValue = if (isShow) {
                1f
            } else {
                0f
            }
            val baseDuration = if (isShow) {
                showAnimDuration
            } else {
                dismissAnimDuration
            }
            val duration = if (withAnimation) {
                // Older versions get three quarters of the configured time; with the default 400
                // ms that is 300 ms.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    (baseDuration * 0.75f).toLong()
                } else {
                    baseDuration
                }
            } else {
                0L
            }
            val scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX", fromValue, toValue).apply {
                setDuration(duration)
                setInterpolator(buildInterpolator())
            }
            val scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", fromValue, toValue).apply {
                setDuration(duration)
                setInterpolator(buildInterpolator())
            }
            val alphaAnimator =
                ObjectAnimator.ofFloat(contentLayout, "alpha", fromValue, toValue).apply {
                    setDuration(duration)
                    setInterpolator(buildInterpolator())
                }
            animatorSet?.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
            contentLayout.visibility = View.VISIBLE
            animatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Only a dismiss tears down; a finished show leaves the bubble in place until
                    // the timer, a click or a caller dismisses it.
                    if (!isShow) {
                        contentLayout.visibility = View.GONE
                        dismissListener?.onBubbleDismiss()
                        onDestroy()
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (isShow) {
                        showListener?.onBubbleShow()
                        contentLayout.visibility = View.VISIBLE
                    }
                }
            })
            animatorSet?.start()
        }
    }

    /**
     * Creates the default text bubble with 12 dp side padding, 8 dp top and bottom padding and a
     * 280 dp width cap, adds it to the layout and attaches the optional left and right drawables.
     */
    private fun initBubbleText(): XGTextView {
        val horizontalPadding = getDpInt(12)
        val verticalPadding = getDpInt(8)
        val drawablePadding = getDpInt(4)
        val textView = XGTextView(context)
        if (!TextUtils.isEmpty(bubbleText)) {
            textView.text = bubbleText
        }
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        textView.maxWidth = getDpInt(280)
        textView.setFontType(4)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.i))
        contentLayout.addView(
            textView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.compoundDrawablePadding = drawablePadding
        // setCompoundDrawables uses the bounds as given, so the avatar must be sized here to a 20
        // dp square before it is attached.
        leftAvatarDrawable?.setBounds(0, 0, getDpInt(20), getDpInt(20))
        // The right padding grows by distanceRightIconToText to make room for the icon. With the
        // default distance of 0 the bounds run from about -4 dp to 12 dp, which is 16 dp wide and
        // 16 dp tall.
        if (rightIconDrawable != null) {
            textView.setPadding(
                horizontalPadding,
                verticalPadding, distanceRightIconToText + verticalPadding,
                verticalPadding
            )
            rightIconDrawable!!.setBounds(
                (distanceRightIconToText - drawablePadding),
                0,
                (horizontalPadding + distanceRightIconToText),
                getDpInt(16),
            )
        }
        textView.setCompoundDrawables(
            leftAvatarDrawable, null, rightIconDrawable,
            null,
        )
        return textView
    }

    private fun measure() {
        contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    /**
     * Both interpolators overshoot, so the bubble briefly scales past full size before settling;
     * the PathInterpolator's 1.3 control point produces that overshoot.
     */
    private fun buildInterpolator(): TimeInterpolator {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PathInterpolator(0.3f, 1.3f, 0.3f, 1.0f)
        } else {
            OvershootInterpolator(0.85f)
        }
    }

    /**
     * Removes the listeners before cancelling, because cancel would otherwise trigger
     * onAnimationEnd and run this teardown a second time.
     */
    private fun onDestroy() {
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
        // Skips the window dismiss when the context is a finishing Activity; super.dismiss
        // bypasses the animated override below.
        if (context !is Activity || !(context as Activity).isFinishing) {
            if (isShowing) {
                try {
                    super.dismiss()
                } catch (e: Exception) {
                    Logger.throwException(e)
                }
            }
        }
    }

    fun show() {
        realShow(true)
    }

    /**
     * Same guard as dismiss(), but the reverse animation runs with zero duration.
     */
    fun dismissWithoutAnimation() {
        if (!isDismissing) {
            animatorShowOrDismiss(false, false)
            contentLayout.removeCallbacks(autoDismissRunnable)
        }
    }

    override fun dismiss() {
        if (!isDismissing) {
            animatorShowOrDismiss(false, true)
            contentLayout.removeCallbacks(autoDismissRunnable)
        }
    }

    /**
     * A public entry point that, unlike show(), neither measures the layout, checks canShow nor
     * schedules auto-dismiss; it always animates the show.
     */
    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        try {
            isDismissing = false
            super.showAtLocation(parent, gravity, x, y)
            animatorShowOrDismiss(true, true)
        } catch (e: Exception) {
            Logger.throwException(e)
        }
    }

    interface OnBubbleClickListener {
        fun onBubbleClick()
    }

    interface OnBubbleShowListener {
        fun onBubbleShow()
    }

    interface OnBubbleDismissListener {
        fun onBubbleDismiss()
    }

    /**
     * Default settings are a 4 dp anchor gap, 400 ms animations, a 3000 ms auto-dismiss and
     * outside touches enabled. Fields without a setter here keep their defaults.
     */
    class Builder(private val context: Context) {
        private var anchorView: View? = null
        private var orientation: Int = 0
        private var distanceToAnchor: Int = getDpInt(4)
        private var bubbleText: CharSequence? = null
        private var showAnimDuration: Long = 400L
        private var dismissAnimDuration: Long = 400L
        private var autoDismissDelay: Long = 3000L
        private var leftAvatarDrawable: Drawable? = null
        private var rightIconDrawable: Drawable? = null
        private var distanceRightIconToText: Int = getDpInt(0)
        private var clickListener: OnBubbleClickListener? = null
        private var showListener: OnBubbleShowListener? = null
        private var dismissListener: OnBubbleDismissListener? = null
        private var focusable: Boolean = false
        private var outsideTouchable: Boolean = true
        private var dismissAfterClick: Boolean = false
        private var customView: View? = null
        private var enableAutoDismiss: Boolean = true
        private var customColor: Int? = null
        private var needShadow = false

        fun setAnchorView(view: View) = apply { anchorView = view }
        fun setOrientation(value: Int) = apply { orientation = value }
        fun isNeedShadow(value: Boolean) = apply { needShadow = value }
        fun setDismissAnimDuration(value: Long) = apply { dismissAnimDuration = value }
        fun setFocusable(value: Boolean) = apply { focusable = value }
        fun setOutsideTouchable(value: Boolean) = apply { outsideTouchable = value }
        fun setCustomView(view: View?) = apply { customView = view }
        fun setEnableAutoDismiss(value: Boolean) = apply { enableAutoDismiss = value }
        fun setCustomColor(value: Int?) = apply { customColor = value }

        fun getContext(): Context = context
        internal fun getAnchorView(): View? = anchorView
        internal fun getOrientation(): Int = orientation
        internal fun getDistanceToAnchor(): Int = distanceToAnchor
        internal fun getBubbleText(): CharSequence? = bubbleText
        internal fun getShowAnimDuration(): Long = showAnimDuration
        internal fun getDismissAnimDuration(): Long = dismissAnimDuration
        internal fun getAutoDismissDelay(): Long = autoDismissDelay
        internal fun getLeftAvatarDrawable(): Drawable? = leftAvatarDrawable
        internal fun getRightIconDrawable(): Drawable? = rightIconDrawable
        internal fun getDistanceRightIconToText(): Int = distanceRightIconToText
        internal fun getClickListener(): OnBubbleClickListener? = clickListener
        internal fun getShowListener(): OnBubbleShowListener? = showListener
        internal fun getDismissListener(): OnBubbleDismissListener? = dismissListener
        internal fun getFocusable(): Boolean = focusable
        internal fun getOutsideTouchable(): Boolean = outsideTouchable
        internal fun isBubbleDismissAfterClick(): Boolean = dismissAfterClick
        internal fun getCustomView(): View? = customView
        internal fun getEnableAutoDismiss(): Boolean = enableAutoDismiss
        internal fun getCustomColor(): Int? = customColor
        internal fun getNeedShadow(): Boolean = needShadow

        /**
         * Each call makes a new bubble; a given custom view can be added to only one parent, so
         * building twice with the same view fails when the second layout adds it.
         */
        fun build(): XGTipsBubble {
            return XGTipsBubble(this)
        }

    }

    companion object
}
