/*
 * Manages a stack of drawer panels shown at the end edge of a host ViewGroup. Each panel is a
 * DrawerContainer whose inner frame slides on translationX, optionally paired with a dimming mask
 * view. initNewContainer pushes a new pair and attaches it off-screen; show, hide and the drag
 * behavior's slide-off callback then animate the top panel, reporting a 0-to-1 open fraction
 * through onTranslation and the mask's alpha. hideAll slides every panel out at once, while
 * removeTopDrawerLayout and removeAll detach views and pop the stack. Because view and every
 * getTop helper read the stack's top, pushing must precede attaching and popping must follow
 * detaching.
 */
package com.alvabex.landscape_baselist.specific.interact.drawer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.util.getBehavior
import com.alvabex.landscape_baselist.specific.interact.layout.DrawerLayout
import com.alvabex.utility.toColor
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Stack

/**
 * Passes itself as the DrawerTag argument to each of the four tag listeners. When container2 is
 * null, or is not a FrameLayout, ConstraintLayout or RelativeLayout, no panel or mask view is ever
 * attached.
 */
class DrawerLayoutCard(
    private val context: Context,
    private val interactiveContext: InteractiveContext,
    private val container2: ViewGroup?
) : DefaultDrawerContainer(context) {
    /**
     * onHide fires when a single-panel dismiss animation ends, onHideAll when hideAll's combined
     * animation ends, onShow when an enter animation ends, and onUserSlideOff right after a drag
     * slides the top panel off.
     */
    private var onHide: Function1<DrawerTag, Unit>? = null
    private var onHideAll: Function1<DrawerTag, Unit>? = null
    private var onShow: Function1<DrawerTag, Unit>? = null
    private var onUserSlideOff: Function1<DrawerTag, Unit>? = null
    /**
     * Receives (width - translationX) / width. It is 1 when the panel is fully open at 0 and falls
     * to 0 when translationX equals the width.
     */
    private var onTranslation: Function1<Float, Unit>? = null
    /**
     * Set to true only when hideAll builds the top panel's animator, and reset only by removeAll.
     */
    private var needTranslate = false
    /**
     * Duration in milliseconds for a full-width slide. Each animator scales it by the distance
     * still left to travel.
     */
    private val animDuration = 496L
    private val interpolatorFactor = 4.0f
    // Each entry pairs an optional dimming mask with its drawer container
    private val containerStack = Stack<Pair<View?, DrawerContainer>>()

    fun getOnHide(): Function1<DrawerTag, Unit>? {
        return onHide
    }

    fun setOnHide(listener: Function1<DrawerTag, Unit>?) {
        onHide = listener
    }

    fun getOnHideAll(): Function1<DrawerTag, Unit>? {
        return onHideAll
    }

    fun setOnHideAll(listener: Function1<DrawerTag, Unit>?) {
        onHideAll = listener
    }

    fun getOnShow(): Function1<DrawerTag, Unit>? {
        return onShow
    }

    fun setOnShow(listener: Function1<DrawerTag, Unit>?) {
        onShow = listener
    }

    fun getOnUserSlideOff(): Function1<DrawerTag, Unit>? {
        return onUserSlideOff
    }

    fun setOnUserSlideOff(listener: Function1<DrawerTag, Unit>?) {
        onUserSlideOff = listener
    }

    fun getOnTranslation(): Function1<Float, Unit>? {
        return onTranslation
    }

    fun setOnTranslation(listener: Function1<Float, Unit>?) {
        onTranslation = listener
    }

    fun getNeedTranslate(): Boolean {
        return needTranslate
    }

    /**
     * The top DrawerContainer, or null when the stack is empty.
     */
    override val view: View?
        get() = getTopContainer() as View?

    fun getTopLayout(): DrawerLayout? {
        if (containerStack.isEmpty())
            return null
        // getDrawerLayout is lateinit, but initNewContainer sets it before pushing, so every
        // stacked container has one.
        return containerStack.peek().second.getDrawerLayout()
    }

    fun updateTopLayout(layout: DrawerLayout) {
        if (containerStack.isEmpty())
            return
        containerStack.peek().second.setDrawerLayout(layout)
    }

    /**
     * Sizes the view to the drawer width and full parent height, pinned to the end or right edge,
     * whichever layout type the host is. Masks are placed the same way, so a mask covers only the
     * drawer strip.
     */
    private fun addToContainer(view: View?) {
        if (container2 is FrameLayout) {
            val layoutParams = FrameLayout.LayoutParams(interactiveContext.getDrawerWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.END
            container2.addView(view, layoutParams)
        } else if (container2 is ConstraintLayout) {
            val layoutParams = ConstraintLayout.LayoutParams(interactiveContext.getDrawerWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            container2.addView(view, layoutParams)
        } else if (container2 is RelativeLayout) {
            val layoutParams = RelativeLayout.LayoutParams(interactiveContext.getDrawerWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            container2.addView(view, layoutParams)
        }
    }

    private fun getTopContainer(): DrawerContainer? {
        return if (containerStack.isEmpty()) null else containerStack.peek().second
    }

    private fun getTopContainerMask(): View? {
        return if (containerStack.isEmpty()) null else containerStack.peek().first
    }

    private fun launchDrawerEnterAnim() {
        val drawerContainer = getTopContainer() ?: return
        val frameLayout = drawerContainer.getSubContainer()
        // Animates from wherever the panel currently sits, so a half-dragged panel springs back
        // from its drag position.
        val animator = ValueAnimator.ofFloat(*floatArrayOf(frameLayout.getTranslationX(), 0.0f))
        animator.setInterpolator(ElasticInterpolator(interpolatorFactor))
        val width = frameLayout.getWidth().toFloat()
        // Scales the duration by the remaining distance: width 400 and translationX 200 gives 496
        // * 200 / 400 = 248 ms. If the frame is not yet measured (width 0), the full 496 ms is
        // used.
        val duration = if (width > 0)
            (animDuration * frameLayout.getTranslationX() / width).toLong()
        else
            animDuration
        animator.setDuration(duration)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val floatValue = animation.getAnimatedValue() as Float
                frameLayout.setTranslationX(floatValue)
                // The fraction uses the outer container's width, not the sub container's. With
                // width 400 and value 100, both the listener and the mask alpha get 0.75.
                val view = this@DrawerLayoutCard.view
                if (view != null) {
                    val value = view.getWidth()
                    if (value > 0) {
                        onTranslation?.invoke((value.toFloat() - floatValue) / value.toFloat())
                        getTopContainerMask()?.setAlpha((value.toFloat() - floatValue) / value.toFloat())
                    }
                }
            }
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onShow?.invoke(this@DrawerLayoutCard)
                // Dragging stays off while the animator runs and is restored from the layout's
                // isDraggable flag only at the end.
                getTopContainer()?.setDragable((getTopLayout()?.isDraggable() == true))
                getTopContainerMask()?.setAlpha(1.0f)
            }

            override fun onAnimationStart(animation: Animator) {
                getTopContainer()?.setDragable(false)
            }
        })
        animator.start()
    }

    private fun launchDrawerDismissAnim() {
        val drawerContainer = getTopContainer() ?: return
        val frameLayout = drawerContainer.getSubContainer()
        val width = frameLayout.getWidth().toFloat()
        // Slides toward the sub container's own width, which moves the panel fully past the end
        // edge.
        val animator = ValueAnimator.ofFloat(*floatArrayOf(frameLayout.getTranslationX(), width))
        animator.setInterpolator(ElasticInterpolator(interpolatorFactor))
        // Duration covers the distance left: width 400 at translationX 100 gives 496 * 300 / 400 =
        // 372 ms.
        animator.setDuration((animDuration * (width - frameLayout.getTranslationX()) / width).toLong())
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val floatValue = animation.getAnimatedValue() as Float
                frameLayout.setTranslationX(floatValue)
                val view = this@DrawerLayoutCard.view
                if (view != null) {
                    val value = view.getWidth()
                    if (value > 0) {
                        onTranslation?.invoke((value.toFloat() - floatValue) / value.toFloat())
                        getTopContainerMask()?.setAlpha((value.toFloat() - floatValue) / value.toFloat())
                    }
                }
            }
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            // The dismissed panel stays in the stack and attached; only removeTopDrawerLayout or
            // removeAll take it away.
            override fun onAnimationEnd(animation: Animator) {
                getTopContainer()?.setDragable((getTopLayout()?.isDraggable() == true))
                onHide?.invoke(this@DrawerLayoutCard)
                getTopContainerMask()?.setAlpha(0.0f)
            }

            override fun onAnimationStart(animation: Animator) {
                getTopContainer()?.setDragable(false)
            }
        })
        animator.start()
    }

    /**
     * reportTranslation decides whether this animator reports onTranslation. hideAll passes true only for the top
     * drawer, so listeners get one stream of values. Masks passed here slide out with translationX
     * rather than fading.
     */
    private fun buildDrawerDismissAnim(view: View?, reportTranslation: Boolean): Animator? {
        if (view == null) {
            return null
        }
        // Each call reads the width and translation of the view passed in, so a mask and its panel
        // are timed independently.
        val width = view.getWidth().toFloat()
        val animator = ValueAnimator.ofFloat(*floatArrayOf(view.getTranslationX(), width))
        animator.setInterpolator(ElasticInterpolator(interpolatorFactor))
        animator.setDuration((animDuration * (width - view.getTranslationX()) / width).toLong())
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            val floatValue = valueAnimator.getAnimatedValue() as Float
            view.setTranslationX(floatValue)
            val value = view.getWidth()
            if (value <= 0) {
                return@AnimatorUpdateListener
            }
            if (reportTranslation) {
                onTranslation?.invoke(java.lang.Float.valueOf((value.toFloat() - floatValue) / value.toFloat()))
            }
        })
        return animator
    }

    /**
     * Only builds and attaches the panel in its hidden position; a later call to show is needed to
     * slide it in.
     */
    fun initNewContainer(layout: DrawerLayout, withMask: Boolean = false) {
        var frameLayout: View? = null
        if (withMask) {
            // Added before the drawer container, so the mask sits beneath the panel in the host's
            // child order.
            frameLayout = FrameLayout(context)
            frameLayout.setBackgroundColor(R.color.l9.toColor)
            frameLayout.setAlpha(0.0f)
            addToContainer(frameLayout)
        }
        val drawerContainer = DrawerContainer(context)
        // Starting at drawer-width translation keeps the panel off-screen until the enter
        // animation runs.
        drawerContainer.getSubContainer().setTranslationX(interactiveContext.getDrawerWidth().toFloat())
        drawerContainer.setDrawerLayout(layout)
        drawerContainer.getDrawerBehavior().setOnScroll { offset: Float ->
            view?.let { view ->
                val value = view.getWidth()
                // Converts the drag offset into the open fraction: a 400-wide view dragged to
                // offset 100 reports 0.75.
                val fraction = (value.toFloat() - offset) / value.toFloat()
                onTranslation?.invoke(java.lang.Float.valueOf(fraction))
                getTopContainerMask()?.setAlpha(fraction)
            }
        }
        drawerContainer.getDrawerBehavior().setOnSlideOff { slidOff: Boolean ->
            if (slidOff) {
                launchDrawerDismissAnim()
                onUserSlideOff?.invoke(this@DrawerLayoutCard)
            } else {
                launchDrawerEnterAnim()
            }
        }
        // The push must come before addToContainer, because view returns the top of the
        // stack.
        containerStack.push(Pair(frameLayout, drawerContainer))
        addToContainer(view)
    }

    /**
     * Stack iteration runs from bottom to top, so the first element is the oldest panel.
     */
    fun getContainerList(): MutableList<DrawerLayout> {
        val layouts = ArrayList<DrawerLayout>()
        for (pair in containerStack) {
            layouts.add(pair.second.getDrawerLayout())
        }
        return layouts
    }

    fun show() {
        val view = this@DrawerLayoutCard.view
        // If the top view yields a DrawerBehavior, its slide-off handler is replaced with one that
        // runs the same animations but never calls onUserSlideOff.
        val behavior = view?.getBehavior()
        (behavior as? DrawerBehavior)?.setOnSlideOff { slidOff: Boolean ->
            if (slidOff) {
                launchDrawerDismissAnim()
            } else {
                launchDrawerEnterAnim()
            }
        }
        launchDrawerEnterAnim()
    }

    fun hide() {
        launchDrawerDismissAnim()
    }

    /**
     * Removing the top panel first hides its layout, then empties and detaches the container and
     * its mask, and pops last, since every step before reads the current top. Returns true once
     * the stack is empty, including when it was already empty.
     */
    fun removeTopDrawerLayout(): Boolean {
        getTopLayout()?.hide()
        getTopContainer()?.removeAllViews()
        // With a null container2 the views stay attached, yet the entry is still popped.
        container2?.let {
            detachView(
                it,
                getTopContainer() as View?
            )
        }
        getTopContainerMask()?.let { view ->
            container2?.let {
                detachView(
                    it,
                    view
                )
            }
        }
        if (containerStack.isNotEmpty()) {
            containerStack.pop()
        }
        return containerStack.isEmpty()
    }

    fun isSinglePanel(): Boolean {
        return containerStack.size == 1
    }

    fun hideAll() {
        val arrayList = ArrayList<Animator?>()
        // Walks the stack bottom to top, adding the mask's animator before its panel's. Masks
        // slide out on translationX here rather than fading.
        containerStack.forEach { containMapping ->
            containMapping.first?.let {
                arrayList.add(buildDrawerDismissAnim(it, false))
            }
            // Compares pairs by value against the top entry, so only the top panel drives
            // onTranslation and sets needTranslate. An empty stack never reaches peek.
            arrayList.add(if (containerStack.peek() == containMapping) {
                needTranslate = true
                buildDrawerDismissAnim(containMapping.second.getSubContainer(), true)
            } else buildDrawerDismissAnim(containMapping.second.getSubContainer(), false))
        }
        // All animators start together, but each one's duration depends on that view's own
        // remaining distance.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(arrayList)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                getTopContainer()?.setDragable(
                    getTopLayout()?.isDraggable() ?: false
                )
                // Nothing is popped or detached here; the panels remain stacked in their hidden
                // positions.
                onHideAll?.invoke(this@DrawerLayoutCard)
            }

            override fun onAnimationStart(animation: Animator) {
                getTopContainer()?.setDragable(false)
            }
        })
        animatorSet.start()
    }

    fun removeAll() {
        // Applies the same teardown as removeTopDrawerLayout to every entry, bottom to top, then
        // clears the stack at once. No hide listener is invoked.
        for (next in containerStack) {
            val contMask1 = next.first
            val contMask2 = next.second
            contMask2.getDrawerLayout().hide()
            contMask2.removeAllViews()
            container2?.let { detachView(it, contMask2 as View?) }
            if (contMask1 != null) {
                container2?.let { detachView(it, contMask1) }
            }
        }
        needTranslate = false
        containerStack.clear()
    }

    companion object {

        /**
         * Each call replaces the reference held in WeakViewHolder.viewRef, so it keeps only the
         * most recently detached view.
         */
        private fun detachView(
            container: ViewGroup,
            view: View?
        ) {
            // Record the view being removed before detaching it
            WeakViewHolder.viewRef = WeakReference(view)
            container.removeView(view)
        }
    }

    /**
     * Wraps one inner FrameLayout that holds the drawer's content and is the view that slides.
     * Touches reach the DrawerBehavior only while dragable is true.
     */
    private class DrawerContainer(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, attrs, defStyle) {
        private lateinit var drawerLayout: DrawerLayout
        private val subContainer = FrameLayout(context)

        fun getSubContainer() = subContainer

        private var dragable = true

        init {
            // Runs after subContainer is initialized, since property initializers and init blocks
            // execute in declaration order. The equality check in addView lets this one child
            // attach to the outer frame.
            addView(subContainer)
        }

        /**
         * Built after the init block, so the behavior is bound to a sub container that is already
         * attached.
         */
        private val drawerBehavior = DrawerBehavior().apply { init(subContainer) }

        fun setDrawerLayout(a1: DrawerLayout) {
            drawerLayout = a1
        }

        fun getDrawerLayout() = drawerLayout

        fun setDragable(dragable: Boolean) {
            this.dragable = dragable
        }

        fun getDrawerBehavior() = drawerBehavior

        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            // Non-null assertions mean a null event throws; the outer frame still intercepts if
            // its own default says so.
            val b1 = if (dragable) drawerBehavior.onInterceptTouchEvent(ev!!)
            else false
            return (b1 || super.onInterceptTouchEvent(ev))
        }

        override fun onTouchEvent(event: MotionEvent?): Boolean {
            // A null result from the behavior falls back to the default handling. While dragging
            // is disabled the container returns false and consumes nothing.
            return if (dragable) drawerBehavior.onTouchEvent(event!!) ?: super.onTouchEvent(event)
            else false
        }

        // Children other than the sub container are routed into it
        override fun addView(child: View?, index: Int) {
            // Routing every other child into subContainer makes added content move with the
            // sliding frame.
            if (child == subContainer) {
                super.addView(child, index)
            }
            else {
                subContainer.addView(child, index)
            }
        }

        override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
            if (child == subContainer) {
                super.addView(child, index, params)
            }
            else {
                subContainer.addView(child, index, params)
            }
        }

        override fun removeAllViews() {
            // Clears only the content; the sub container itself stays attached to this frame.
            subContainer.removeAllViews()
        }

        override fun removeView(view: View?) {
            // Goes through detachView so that content removals are recorded too.
            detachView(subContainer, view)
        }

        override fun removeViewAt(index: Int) {
            subContainer.removeViewAt(index)
        }
    }
}
