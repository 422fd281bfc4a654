/*
 * Hosts a panel that slides or fades into a video layer host and is dismissed by a click on its
 * container, a drag or a call, notifying the host as it shows and hides. addToRoot() builds a
 * full-size container holding a DragableRelativeLayout, into which the subclass content view
 * (inflated from getLayoutId() by default) is placed; show() must follow it, since show() returns
 * early while the drag view is null. Placement and animation follow one of two styles: the default
 * slides from the bottom in portrait or the right in landscape, while setUseNewUI/setGravity
 * aligns by gravity and fades with a short vertical shift. The showing flag gates show() and
 * dismiss(), and a static flag tracks bottom-left placement across instances. Each method first
 * asks the shared companion fixer and returns early, with its result when one is expected, if that
 * result is non-null.
 */
package com.ss.android.videoshop.commonbase.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.view.DragableRelativeLayout
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.layer.ILayer
import com.ss.android.videoshop.layer.ILayerHost

/**
 * Constructor arguments are stored once; isPortrait holds the orientation the current views were
 * built for and is changed only by show().
 */
abstract class AbstractDismissLayer(context: Context, root: ViewGroup, host: ILayerHost, layer: ILayer, isPortrait: Boolean) {
    protected var contentView: View? = null
        private set
    private var dragView: DragableRelativeLayout? = null
    private var container: RelativeLayout? = null
    /**
     * Slide distance in pixels for the default style, set on each show() from the content's layout
     * height in portrait or width in landscape; a 400-pixel-tall portrait panel moves translationY
     * from 400 to 0 when shown.
     */
    private var translationSize = 0
    private var showing = false
    /**
     * Keeps addToRoot() from building views twice; cleared by changePortrait() and, when
     * removeOnDismiss is set, by dismiss().
     */
    private var addedToRoot = false
    private var forceDragable = false
    private var dismissWithNotify = false
    private var dismissNotifyOnAnimationEnd = false
    /**
     * Time of the last show(), or 0 when no dismiss notification is configured; sent unchanged
     * with the show event 1650 and the dismiss events 1651.
     */
    private var showTimeMillis: Long = 0
    private var removeOnDismiss = false
    private var useNewUI = false
    private var gravity = Gravity.NO_GRAVITY
    private var dragable = true
    private var notifyEvents = true
    private var useDefaultContainer = true
    private val context: Context
    private val rootView: ViewGroup
    private val layerHost: ILayerHost
    private val layer: ILayer
    /**
     * 16dp in pixels, for example 48 at density 3; the vertical shift used by the new-style show
     * and dismiss animations.
     */
    private val dismissOffset: Float
    private var isPortrait = false

    init {
        this.context = context
        rootView = root
        layerHost = host
        this.layer = layer
        this.isPortrait = isPortrait
        dismissOffset = UIUtils.dip2Px(context, 16f)
    }

    /**
     * Builds the content view, strips it from any parent and applies the background. It then adds
     * the view to the drag view with placement-specific params and aligns the drag view in its
     * container. This needs the drag view's params to be RelativeLayout params, which holds only
     * after addToRoot() has added it to the container; otherwise the content is built but never
     * added.
     */
    private fun resetPosition() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("resetPosition", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        contentView = createContentView()
        UIUtils.detachFromParent(contentView)
        setBackGround()
        // Content without layout params defaults to full width and wrapped height.
        var width = contentView?.getLayoutParams()?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val height = contentView?.getLayoutParams()?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = dragView?.getLayoutParams() as? RelativeLayout.LayoutParams
        if (layoutParams != null) {
            if (useNewUI) {
                setLayoutParamsForNewUI(layoutParams)
                // In portrait a nonzero portraitHeight replaces the width value, which is then
                // passed as the second size argument.
                if (isPortrait) {
                    if (portraitHeight != 0) {
                        width = portraitHeight
                    }
                    dragView?.addView(contentView,
                            CenterLayoutParams(
                                    height,
                                    width, true))
                } else {
                    dragView?.addView(contentView,
                            DragableRelativeLayout.LayoutParams(width, height))
                }
            } else {
                // Default style: portrait docks to the parent bottom with drag direction 0, and
                // landscape docks right with direction 3. The rule is added to the drag view's
                // existing params without removing earlier rules.
                val rule: Int
                if (isPortrait) {
                    dragView?.setDirection(0)
                    if (portraitHeight != 0) {
                        width = portraitHeight
                    }
                    dragView?.addView(contentView,
                            BottomLayoutParams(
                                    height,
                                    width, true))
                    rule = RelativeLayout.ALIGN_PARENT_BOTTOM
                } else {
                    dragView?.setDirection(3)
                    dragView?.addView(contentView,
                            SideLayoutParams(
                                    width,
                                    height, true))
                    rule = RelativeLayout.ALIGN_PARENT_RIGHT
                }
                layoutParams.addRule(rule, RelativeLayout.TRUE)
            }
            // Reassigning the params makes the added rules take effect on the next layout pass.
            dragView?.setLayoutParams(layoutParams)
        }
    }

    /**
     * Adds parent-align rules from gravity, one per axis: left is tested before right and top
     * before bottom, so only the first match on each axis is added. An axis with neither side set
     * gets no rule. For example, BOTTOM|LEFT yields ALIGN_PARENT_LEFT and ALIGN_PARENT_BOTTOM.
     */
    private fun setLayoutParamsForNewUI(layoutParams: RelativeLayout.LayoutParams) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setLayoutParamsForNewUI", "(Landroid/widget/RelativeLayout\$LayoutParams;)V", this, arrayOf<Any>(layoutParams)) != null) {
            return
        }
        if (gravity and Gravity.LEFT == Gravity.LEFT) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        } else if (gravity and Gravity.RIGHT == Gravity.RIGHT) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        }
        if (gravity and Gravity.TOP == Gravity.TOP) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        } else if (gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        }
    }

    /**
     * Reverse of showAnimator: the new style shifts down by dismissOffset while fading to
     * transparent, and the default slides out by translationSize along Y in portrait or X in
     * landscape. dismiss() sets the duration, interpolator and listener.
     */
    private fun getDismissAnimator(): Animator {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val returnValue = fixer.fix("getDismissAnimator", "()Landroid/animation/Animator;", this, arrayOf<Any>())
            if (returnValue != null) {
                return returnValue.value as Animator
            }
        }
        return if (useNewUI) {
            val translateAnimator = ObjectAnimator.ofFloat(dragView, "translationY", 0f, dismissOffset)
            val alphaAnimator = ObjectAnimator.ofFloat(dragView, "alpha", 1f, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(translateAnimator, alphaAnimator)
            animatorSet
        } else {
            if (isPortrait) ObjectAnimator.ofFloat(dragView, "translationY", 0f, translationSize.toFloat()) else ObjectAnimator.ofFloat(dragView, "translationX", 0f, translationSize.toFloat())
        }
    }

    /**
     * The drag and dismiss-animation listeners read this getter rather than the field.
     */
    protected val isDismissWithNotify: Boolean
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val returnValue = fixer.fix("getMIsDismissWithNotify", "()Z", this, arrayOf<Any>())
                if (returnValue != null) {
                    return returnValue.value as Boolean
                }
            }
            return dismissWithNotify
        }
    protected val isDismissNotifyOnAnimationEnd: Boolean
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val returnValue = fixer.fix("getMDismissNotifyOnAnimationEnd", "()Z", this, arrayOf<Any>())
                if (returnValue != null) {
                    return returnValue.value as Boolean
                }
            }
            return dismissNotifyOnAnimationEnd
        }

    /**
     * Inflating against dragView with attachToRoot false gives the root view its XML layout params
     * without attaching it, so resetPosition() can read its width and height.
     */
    protected open fun createContentView(): View? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val returnValue = fixer.fix("getView", "()Landroid/view/View;", this, arrayOf<Any>())
            if (returnValue != null) {
                return returnValue.value as View?
            }
        }
        return LayoutInflater.from(context).inflate(getLayoutId(), dragView, false)
    }

    fun isShowing(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val returnValue = fixer.fix("isShowing", "()Z", this, arrayOf<Any>())
            if (returnValue != null) {
                return returnValue.value as Boolean
            }
        }
        return showing
    }

    /**
     * Does nothing after the first call until addedToRoot is cleared. Builds a drag view with drag
     * range 0.3, wraps it in a container that fills rootView, and adds that container through the
     * layer. resetPosition() must come after the container add, because only then does the drag
     * view carry RelativeLayout params; initViews() runs last so subclasses see the attached
     * content.
     */
    fun addToRoot() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("addToRoot", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        if (addedToRoot) {
            return
        }
        addedToRoot = true
        dragView = DragableRelativeLayout(context)
        dragView!!.setDragRange(0.3f)
        dragView!!.setDragable(dragable)
        dragView!!.setForceDragable(forceDragable)
        // With the default container, a click on it closes the panel through the listener set
        // below; the plain RelativeLayout gets no click handling.
        container = if (useDefaultContainer) TouchInterceptLayout(context) else RelativeLayout(context)
        container!!.addView(dragView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layer.addView2Host(container, rootView, lp)
        dragView!!.setOnDragListener(object : DragableRelativeLayout.OnDragListener {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
            override fun onDragStart() {}
            override fun onDragCancel() {}
            // A finished drag hides the panel at once with no animation, then sends 1651 if
            // dismissWithNotify is on, whatever the on-animation-end flag says. Unlike dismiss(),
            // it neither removes the container from the host nor clears the bottom-left flag.
            override fun onDragFinish() {
                val fixer = __fixer_ly06__
                if (fixer != null && fixer.fix("onDragDismiss", "()V", this, arrayOf<Any>()) != null) {
                    return
                }
                setShowing(false)
                UIUtils.setViewVisibility(mContainer, View.GONE)
                if (isDismissWithNotify) {
                    mLayerHost.notifyEvent(CommonLayerEvent(1651, showTimeMillis))
                }
                onDismissed()
                onDismissEnd()
            }

            override fun onDragMove() {}
        })
        if (useDefaultContainer) {
            container!!.setOnClickListener(object : View.OnClickListener {
                @Volatile
                private var __fixer_ly06__: IFixer? = null
                override fun onClick(v: View) {
                    val fixer = __fixer_ly06__
                    if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any>(v)) != null) {
                        return
                    }
                    handleClickClose()
                }
            })
        }
        resetPosition()
        initViews()
    }

    /**
     * Reached from a click on the default container; subclasses may override it to change what the
     * click does.
     */
    protected open fun handleClickClose() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("handleClickClose", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        dismiss()
    }

    /**
     * Zero means no override; a nonzero value sets the content's size in portrait, as applied in
     * resetPosition().
     */
    open val portraitHeight: Int
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val returnValue = fixer.fix("getPortraitHeight", "()I", this, arrayOf<Any>())
                if (returnValue != null) {
                    return returnValue.value as Int
                }
            }
            return 0
        }

    open fun changePortrait() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("changePortrait", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        // Detaching and clearing the flag lets addToRoot() build a new drag view, container and
        // content view for the new orientation. initViews() runs again before
        // onPortraitChanged().
        UIUtils.detachFromParent(container)
        addedToRoot = false
        addToRoot()
        onPortraitChanged()
    }

    /**
     * Returning true makes show() skip animation and makes dismiss() take its immediate branch.
     */
    protected open fun disableAnimator(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val returnValue = fixer.fix("disableAnimator", "()Z", this, arrayOf<Any>())
            if (returnValue != null) {
                return returnValue.value as Boolean
            }
        }
        return false
    }

    /**
     * The new style rises by dismissOffset while fading in from alpha 0; the default slides from
     * translationSize back to 0, so landscape content 300 wide moves translationX from 300 to 0. A
     * new animator is built on each read.
     */
    protected val showAnimator: Animator
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val returnValue = fixer.fix("getShowAnimator", "()Landroid/animation/Animator;", this, arrayOf<Any>())
                if (returnValue != null) {
                    return returnValue.value as Animator
                }
            }
            return if (useNewUI) {
                val translateAnimator = ObjectAnimator.ofFloat(dragView, "translationY", dismissOffset, 0f)
                val alphaAnimator = ObjectAnimator.ofFloat(dragView, "alpha", 0f, 1f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(translateAnimator, alphaAnimator)
                animatorSet
            } else {
                if (isPortrait) ObjectAnimator.ofFloat(dragView, "translationY", translationSize.toFloat(), 0f) else ObjectAnimator.ofFloat(dragView, "translationX", translationSize.toFloat(), 0f)
            }
        }

    open fun onDismissAnimationEnd() {}
    open fun onShowAnimationEnd() {}
    open fun onDismissed() {}
    /**
     * When true, onDismissEnd() also executes command 1663.
     */
    open fun isNotifyEventOnDismissEnd(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val returnValue = fixer.fix("isNotifyEventOnDismissEnd", "()Z", this, arrayOf<Any>())
            if (returnValue != null) {
                return returnValue.value as Boolean
            }
        }
        return false
    }

    open fun onPortraitChanged() {}
    /**
     * No-op if not showing. Hides the container at once and calls onDismissed() before
     * onDismissEnd(), then sends 1651 whenever dismissWithNotify is set. Leaves addedToRoot, the
     * container and the bottom-left flag unchanged.
     */
    open fun dismissWithoutAnimation() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("dismissWithoutAnimation", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        if (!showing) {
            return
        }
        showing = false
        UIUtils.setViewVisibility(container, View.GONE)
        onDismissed()
        onDismissEnd()
        if (dismissWithNotify) {
            layerHost.notifyEvent(CommonLayerEvent(1651, showTimeMillis))
        }
    }

    /**
     * Switches to the gravity-aligned style, turns on dismiss notification, turns off dragging and
     * keeps views attached on dismiss. Before addToRoot() the flags are picked up when the views
     * are built; afterwards the background, alignment and drag state are re-applied in place,
     * adding rules to the current params.
     */
    fun setUseNewUI(gravity: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setUseNewUI", "(I)V", this, arrayOf<Any>(gravity)) != null) {
            return
        }
        useNewUI = true
        this.gravity = gravity
        dismissWithNotify = true
        dragable = false
        removeOnDismiss = false
        if (addedToRoot) {
            setBackGround()
            val params = dragView?.getLayoutParams() as? RelativeLayout.LayoutParams
            if (params != null) {
                setLayoutParamsForNewUI(params)
                dragView?.setLayoutParams(params)
                dragView?.setDragable(false)
            }
        }
    }

    /**
     * Requires addToRoot() first and does nothing while already showing. The flag is set before
     * prepareShow() and visibility, and the 200 ms animation starts once the container is visible.
     * The show event 1650 goes out last.
     */
    open fun show(isPortrait: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("show", "(Z)V", this, arrayOf<Any>(isPortrait)) != null) {
            return
        }
        if (showing || dragView == null) {
            return
        }
        if (isPortrait != this.isPortrait) {
            this.isPortrait = isPortrait
            changePortrait()
        } else if (removeOnDismiss && !addedToRoot) {
            addToRoot()
        }
        // Recomputed after any rebuild above, so it matches the current content and orientation.
        translationSize = if (this.isPortrait) contentView?.getLayoutParams()?.height
                ?: 0 else contentView?.getLayoutParams()?.width ?: 0
        showing = true
        prepareShow()
        UIUtils.setViewVisibility(container, View.VISIBLE)
        if (!disableAnimator()) {
            val animator = showAnimator
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 200
            animator.start()
            animator.addListener(object : AnimatorListenerAdapter() {
                @Volatile
                private var __fixer_ly06__: IFixer? = null
                override fun onAnimationEnd(animation: Animator) {
                    val fixer = __fixer_ly06__
                    if (fixer != null && fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, arrayOf<Any>(animation)) != null) {
                        return
                    }
                    onShowAnimationEnd()
                }
            })
        }
        // Only exact BOTTOM|LEFT gravity sets the shared flag; dismiss() clears it under the same
        // test.
        if (useNewUI && gravity == (Gravity.BOTTOM or Gravity.LEFT)) {
            isGravityBottomLocked = true
        }
        // The timestamp is kept only when a dismiss notification is configured; otherwise both
        // events carry 0.
        showTimeMillis = if (notifyEvents && (dismissWithNotify || dismissNotifyOnAnimationEnd)) System.currentTimeMillis() else 0
        if (notifyEvents) {
            layerHost.notifyEvent(CommonLayerEvent(1650, showTimeMillis))
        }
    }

    /**
     * Same as setUseNewUI(gravity), so it also changes the dismiss and drag flags.
     */
    fun setGravity(gravity: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setGravity", "(I)V", this, arrayOf<Any>(gravity)) != null) {
            return
        }
        setUseNewUI(gravity)
    }

    /** Sets up the content view after it is added; empty by default. */
    protected open fun initViews() {}
    /**
     * Used by the drag listener to clear the flag without running dismiss().
     */
    protected fun setShowing(showing: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setMIsShowing", "(Z)V", this, arrayOf<Any>(showing)) != null) {
            return
        }
        this.showing = showing
    }

    /**
     * show() calls this after the showing flag is set and before the container becomes visible.
     */
    abstract fun prepareShow()
    protected abstract fun getLayoutId(): Int
    /**
     * No-op unless showing with views built. With animation, hiding plus onDismissAnimationEnd()
     * and onDismissEnd() wait for the 200 ms animation, while onDismissed(), any immediate
     * notification and removal run now. Without animation all of these run now, with onDismissed()
     * last. When dismissWithNotify is on, 1651 is sent at animation end or cancel if
     * dismissNotifyOnAnimationEnd is set, and immediately otherwise.
     */
    open fun dismiss() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("dismiss", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        if (!showing || dragView == null) {
            return
        }
        showing = false
        if (!disableAnimator()) {
            val animator = getDismissAnimator()
            animator.addListener(object : AnimatorListenerAdapter() {
                @Volatile
                private var __fixer_ly06__: IFixer? = null
                override fun onAnimationCancel(animation: Animator) {
                    val fixer = __fixer_ly06__
                    if (fixer != null && fixer.fix("onAnimationCancel", "(Landroid/animation/Animator;)V", this, arrayOf<Any>(animation)) != null) {
                        return
                    }
                    super.onAnimationCancel(animation)
                    if (isDismissNotifyOnAnimationEnd && isDismissWithNotify) {
                        mLayerHost.notifyEvent(CommonLayerEvent(1651, showTimeMillis))
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    val fixer = __fixer_ly06__
                    if (fixer != null && fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, arrayOf<Any>(animation)) != null) {
                        return
                    }
                    UIUtils.setViewVisibility(mContainer, View.GONE)
                    if (isDismissNotifyOnAnimationEnd && isDismissWithNotify) {
                        mLayerHost.notifyEvent(CommonLayerEvent(1651, showTimeMillis))
                    }
                    onDismissAnimationEnd()
                    onDismissEnd()
                }
            })
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 200
            animator.start()
        } else {
            UIUtils.setViewVisibility(container, View.GONE)
            if (dismissNotifyOnAnimationEnd && dismissWithNotify) {
                layerHost.notifyEvent(CommonLayerEvent(1651, showTimeMillis))
            }
            onDismissAnimationEnd()
            onDismissEnd()
        }
        if (useNewUI && gravity == (Gravity.BOTTOM or Gravity.LEFT)) {
            isGravityBottomLocked = false
        }
        if (!dismissNotifyOnAnimationEnd && dismissWithNotify) {
            layerHost.notifyEvent(CommonLayerEvent(1651, showTimeMillis))
        }
        // The container leaves the host right away, and the next show() rebuilds it through
        // addToRoot().
        if (removeOnDismiss) {
            layer.removeViewFromHost(container)
            addedToRoot = false
        }
        onDismissed()
    }

    /**
     * Called from resetPosition() after the content is built and from setUseNewUI() on the current
     * content; does nothing when contentView is null.
     */
    open fun setBackGround() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setBackGround", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        contentView?.setBackgroundDrawable(RoundRectPatternDrawable(context))
    }

    /**
     * Runs at the end of every dismiss path: drag finish, dismissWithoutAnimation() and both
     * branches of dismiss(). Always sends 1664; command 1663 is executed first only when
     * isNotifyEventOnDismissEnd() is true.
     */
    open fun onDismissEnd() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onDismissEnd", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        if (isNotifyEventOnDismissEnd()) {
            layerHost.execCommand(BaseLayerCommand(1663))
        }
        layerHost.notifyEvent(CommonLayerEvent(1664))
    }

    /**
     * These accessors return the stored fields unless the fixer supplies a value; the anonymous
     * listeners use mContainer and mLayerHost to reach the outer instance.
     */
    protected val mContext: Context
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val returnValue = fixer.fix("getMContext", "()Landroid/content/Context;", this, arrayOf<Any>())
                if (returnValue != null) {
                    return returnValue.value as Context
                }
            }
            return context
        }

    val mContentView: View?
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val returnValue = fixer.fix("getMContentView", "()Landroid/view/View;", this, arrayOf<Any>())
                if (returnValue != null) {
                    return returnValue.value as View?
                }
            }
            return contentView
        }

    val mContainer: RelativeLayout?
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val returnValue = fixer.fix("getMContainer", "()Landroid/widget/RelativeLayout;", this, arrayOf<Any>())
                if (returnValue != null) {
                    return returnValue.value as RelativeLayout?
                }
            }
            return container
        }

    val mLayerHost: ILayerHost
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val returnValue = fixer.fix("getMLayerHost", "()Lcom/ss/android/videoshop/layer/ILayerHost;", this, arrayOf<Any>())
                if (returnValue != null) {
                    return returnValue.value as ILayerHost
                }
            }
            return layerHost
        }

    /**
     * The three params classes differ only in type, marking the bottom, center and side placements
     * chosen in resetPosition().
     */
    private class BottomLayoutParams(width: Int, height: Int, dragable: Boolean) : DragableRelativeLayout.LayoutParams(width, height, dragable)

    private class CenterLayoutParams(width: Int, height: Int, dragable: Boolean) : DragableRelativeLayout.LayoutParams(width, height, dragable)

    private class SideLayoutParams(width: Int, height: Int, dragable: Boolean) : DragableRelativeLayout.LayoutParams(width, height, dragable)

    /**
     * Shared by all instances: the fixer consulted at the start of each method, and the
     * bottom-left flag set in show() and cleared in dismiss().
     */
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
        private var isGravityBottomLocked = false
    }
}
