/*
 * Manages a slide-in panel drawn over a video layer host. addToRoot builds a full-size container
 * (click-to-close or plain) holding a draggable layout, inflates the subclass's layoutId into it
 * and attaches the container to rootView through the layer. After that, show and dismiss toggle
 * the container's visibility with a 200 ms slide, or a 16dp slide plus fade in the new-UI mode,
 * and send numbered events to the host. The mIsShowing flag gates both directions, and a timestamp
 * taken on show travels back with the dismiss event. Most members first ask __fixer_ly06__ to
 * handle the call by name and signature; a non-null result is used and the normal body is skipped.
 */
package com.alvabex.feature.video.player.layer.decor.list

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
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.player.layer.decor.RepeatBitmapRoundDrawable
import com.alvabex.feature.video.widget.ClickableRelativeLayout
import com.alvabex.kotlin.commonfun.adaptFullScreenNew
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.layer.ILayer
import com.ss.android.videoshop.layer.ILayerHost

/**
 * portrait is mutable: show overwrites it when the requested orientation differs and then rebuilds
 * the panel through changePortrait. rootView is only the parent passed to layer.addView2Host,
 * while host receives every event and command this class emits.
 */
abstract class BasePanelLayer(private var context: Context, private var rootView: ViewGroup, private var host: ILayerHost, private val layer: ILayer, private var portrait: Boolean) {
    /**
     * Replaced by a newly inflated view each time resetPosition runs, including after every
     * orientation change, so an earlier instance is dropped.
     */
    private var contentView: View? = null
    /**
     * Created in addToRoot. show and dismiss do nothing while it is null, and every show and
     * dismiss animator targets it.
     */
    private var dragView: DragableRelativeLayout? = null
    /**
     * Full-size wrapper around dragView that is handed to the host. show and dismiss toggle its
     * visibility, and removeOnDismiss removes it from the host.
     */
    private var container: RelativeLayout? = null
    /**
     * Start (show) and end (dismiss) translation for the old-UI slide. It is recomputed on every
     * show from the content view's layout params: height in portrait, width in landscape.
     */
    private var offset: Int = 0
    private var mIsShowing: Boolean = false
    /**
     * Stops addToRoot from building twice. changePortrait clears it, and so does dismiss when
     * removeOnDismiss is set, so the next addToRoot rebuilds.
     */
    private var addedToRoot: Boolean = false
    /**
     * Both drag flags are read only when addToRoot creates dragView, so changing them later has no
     * effect until the panel is rebuilt. The exception is setUseNewUI, which also turns dragging
     * off on an existing dragView.
     */
    private var dragable: Boolean = true
    private var forceDragable: Boolean = false
    /**
     * When true (the default), show sends event 100650 and may record a timestamp for the matching
     * dismiss event.
     */
    private var notifyShowEvent: Boolean = true
    /**
     * Ensures event 101952 goes out only on the first show of this instance.
     */
    private var showEventSent: Boolean = false
    /**
     * dismissWithNotify decides whether hiding sends event 100651. dismissNotifyOnAnimationEnd
     * moves that event from the moment dismiss is called to the end or cancel of the dismiss
     * animation.
     */
    private var dismissWithNotify: Boolean = false
    private var dismissNotifyOnAnimationEnd: Boolean = false
    /**
     * Read in addToRoot: when true, the container is a ClickableRelativeLayout whose click calls
     * handleClickClose. setClickClose therefore only affects panels built after the call.
     */
    private var clickClose: Boolean = true
    /**
     * When true, dismiss removes the container from the host and clears addedToRoot, so a later
     * show re-adds it.
     */
    private var removeOnDismiss: Boolean = false
    private var useNewUI: Boolean = false
    private var newUiGravity: Int = 0
    /**
     * Vertical travel of the new-UI slide, converted from 16dp to pixels in init.
     */
    private var dismissOffset: Float = 0.0f
    /**
     * Exposes host to the anonymous listeners, which read it through this getter rather than the
     * private field.
     */
    val mLayerHost: ILayerHost
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getMLayerHost", "()Lcom/ss/android/videoshop/layer/ILayerHost;", this, arrayOf<Any>())
                if (fix != null) {
                    return fix.value as ILayerHost
                }
            }
            return host
        }
    protected val mIsDismissWithNotify: Boolean
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getMIsDismissWithNotify", "()Z", this, arrayOf<Any>())
                if (fix != null) {
                    return fix.value as Boolean
                }
            }
            return dismissWithNotify
        }
    val mContainer: RelativeLayout?
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getMContainer", "()Landroid/widget/RelativeLayout;", this, arrayOf<Any>())
                if (fix != null) {
                    return fix.value as RelativeLayout?
                }
            }
            return container
        }
    val mContentView: View?
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getMContentView", "()Landroid/view/View;", this, arrayOf<Any>())
                if (fix != null) {
                    return fix.value as View?
                }
            }
            return contentView
        }
    /**
     * Sent with the show event 100650 and again with every 100651 dismiss event, so the two can be
     * paired; 0 when no dismiss notification is configured.
     */
    private var timestamp: Long = 0
    protected val mDismissNotifyOnAnimationEnd: Boolean
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getMDismissNotifyOnAnimationEnd", "()Z", this, arrayOf<Any>())
                if (fix != null) {
                    return fix.value as Boolean
                }
            }
            return dismissNotifyOnAnimationEnd
        }
    /**
     * A new animator is built on each read, so every show gets its own instance. Example: in the
     * old UI in portrait with an offset of 600 px, translationY runs from 600 to 0; in landscape
     * the same range is applied to translationX.
     */
    private val showAnimator: Animator
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getShowAnimator", "()Landroid/animation/Animator;", this, arrayOf<Any>())
                if (fix != null) {
                    return fix.value as Animator
                }
            }
            // The new UI ignores portrait and offset: the panel rises by dismissOffset while alpha
            // goes from 0 to 1, both in one AnimatorSet.
            return if (this.useNewUI) {
                val translationY: ObjectAnimator? = ObjectAnimator.ofFloat(dragView, "translationY", this.dismissOffset, 0.0F)
                val ofFloat = ObjectAnimator.ofFloat(dragView, "alpha", 0.0F, 1.0F)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(translationY, ofFloat)
                animatorSet
            } else if (portrait) ObjectAnimator.ofFloat(
                dragView,
                "translationY",
                offset.toFloat(),
                0.0F
            ) else ObjectAnimator.ofFloat(
                dragView,
                "translationX",
                offset.toFloat(),
                0.0F
            )
        }
    /**
     * The reverse of showAnimator: it moves from 0 out to offset, or out to dismissOffset with a
     * fade to 0 in the new UI, and is rebuilt on each read.
     */
    private val dismissAnimator: Animator
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getDismissAnimator", "()Landroid/animation/Animator;", this, arrayOf<Any>())
                if (fix != null) {
                    return fix.value as Animator
                }
            }
            return if (this.useNewUI) {
                val translationY: ObjectAnimator? = ObjectAnimator.ofFloat(
                    dragView,
                    "translationY",
                    0.0F,
                    this.dismissOffset
                )
                val ofFloat = ObjectAnimator.ofFloat(dragView, "alpha", 1.0F, 0.0F)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(translationY, ofFloat)
                animatorSet
            } else if (portrait) ObjectAnimator.ofFloat(
                dragView,
                "translationY",
                0.0F,
                offset.toFloat()
            ) else ObjectAnimator.ofFloat(dragView, "translationX", 0.0F, offset.toFloat())
        }

    init {
        // Computed once, so dismissOffset uses the density of the context given at construction.
        dismissOffset = UIUtils.dip2Px(context, 16.0F)
    }

    /**
     * Maps Gravity bits onto RelativeLayout parent-alignment rules on the given params; rules
     * already on the params are kept. Example: Gravity.RIGHT or Gravity.BOTTOM adds
     * align-parent-right and align-parent-bottom. Gravity.CENTER_HORIZONTAL matches neither
     * horizontal test, so no horizontal rule is added. A value carrying both the left and right
     * bits gets only left, because left is tested first.
     */
    private fun setLayoutParamsForNewUI(params: RelativeLayout.LayoutParams) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix(
                "setLayoutParamsForNewUI",
                "(Landroid/widget/RelativeLayout\$LayoutParams;)V",
                this,
                arrayOf<Any?>(params)) != null
        ) {
            return
        }
        // Horizontal gravity bits: left -> align parent left, right -> align parent right
        if ((newUiGravity and Gravity.LEFT) == Gravity.LEFT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        } else if ((newUiGravity and Gravity.RIGHT) == Gravity.RIGHT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        }
        // Vertical gravity bits: top -> align parent top, bottom -> align parent bottom
        if ((newUiGravity and Gravity.TOP) == Gravity.TOP) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        } else if ((newUiGravity and Gravity.BOTTOM) == Gravity.BOTTOM) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        }
    }

    /**
     * Inflates the content view, detaches it from any previous parent, sizes it and adds it to
     * dragView. It also sets dragView's alignment rules, old or new UI, and writes the params
     * back. addToRoot calls it only after dragView and its RelativeLayout params exist.
     */
    private fun resetPosition() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("resetPosition", "()V", this, arrayOf<Any>()) == null) {
            this.contentView = this.view
            UIUtils.detachFromParent(contentView)
            var backgroundTarget = contentView
            if (backgroundTarget != null) {
                // The rounded repeat-bitmap background is applied only in the new UI; in the old
                // UI the content keeps whatever background its layout defines.
                if (!this.useNewUI) {
                    backgroundTarget = null
                }
                if (backgroundTarget != null) {
                    backgroundTarget.setBackgroundDrawable(RepeatBitmapRoundDrawable(context))
                }
            }

            // MATCH_PARENT and WRAP_CONTENT are the fallbacks when the inflated view has no params.
            var width: Int = contentView?.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            val height: Int = contentView?.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

            // If dragView has no RelativeLayout params, nothing is added, so the content view
            // stays unattached.
            val dragParams = dragView?.layoutParams as? RelativeLayout.LayoutParams
            if (dragParams != null) {
                if (this.useNewUI) {
                    this.setLayoutParamsForNewUI(dragParams)
                    if (this.portrait) {
                        // A non-zero portraitHeight replaces width. The sizes are then passed as
                        // height first and width second, so portrait hands the two values over in
                        // the opposite order to landscape.
                        width = if (this.portraitHeight != 0) this.portraitHeight else width
                        dragView?.addView(contentView, object : DragableRelativeLayout.LayoutParams(height, width, true) {})
                    } else {
                        dragView?.addView(contentView, DragableRelativeLayout.LayoutParams(width, height))
                    }
                } else {
                    // The old UI picks a drag direction per orientation, adds the content, then
                    // pins dragView to its parent with the rule chosen for that orientation.
                    val rule: Int
                    if (this.portrait) {
                        dragView?.setDirection(0)
                        width = if (this.portraitHeight != 0) this.portraitHeight else width
                        dragView?.addView(contentView, object : DragableRelativeLayout.LayoutParams(height, width, true) {})
                        rule = 12
                    } else {
                        dragView?.setDirection(3)
                        dragView?.addView(contentView, object : DragableRelativeLayout.LayoutParams(width, height, true) {})
                        rule = 11
                    }

                    // addRule adds to the same params object that already carries any earlier
                    // rules, and the params are written back just below.
                    dragParams.addRule(rule, -1)
                }

                // Reassigning the params makes dragView lay out again with the rules added above.
                dragView?.layoutParams = dragParams
                if (this.useNewUI) {
                    dragView.adaptFullScreenNew(true, this.portrait, true, true)
                }
            }
        }
    }

    /**
     * Switches this panel to the new UI: notify on dismiss, no dragging, and the container stays
     * attached after dismiss. Called before addToRoot, it leaves gravity and background for
     * resetPosition to apply. Called afterwards, it patches the existing content view and dragView
     * in place.
     */
    fun setUseNewUI(gravity: Int) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("setUseNewUI", "(I)V", this, arrayOf<Any?>(gravity)) != null) {
            return
        }
        useNewUI = true
        newUiGravity = gravity
        dismissWithNotify = true
        dragable = false
        removeOnDismiss = false
        if (addedToRoot) {
            contentView?.setBackgroundDrawable(RepeatBitmapRoundDrawable(context))
            val dragParams = dragView?.layoutParams as? RelativeLayout.LayoutParams
            if (dragParams != null) {
                setLayoutParamsForNewUI(dragParams)
                dragView?.layoutParams = dragParams
                dragView?.setDragable(false)
            }
        }
    }

    /**
     * Used by the drag listener to clear the showing state without going through dismiss.
     */
    protected fun setMIsShowing(showing: Boolean) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("setMIsShowing", "(Z)V", this, arrayOf<Any?>(showing)) != null) {
            return
        }
        this.mIsShowing = showing
    }

    fun setClickClose(clickClose: Boolean) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("setClickClose", "(Z)V", this, arrayOf<Any?>(clickClose)) != null) {
            return
        }
        this.clickClose = clickClose
    }

    /**
     * Does nothing while already showing, or before addToRoot has created dragView, so addToRoot
     * must be called once beforehand. An orientation change rebuilds the whole panel first.
     * Otherwise a panel removed by a dismiss with removeOnDismiss is re-added.
     */
    open fun show(isPortrait: Boolean) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("show", "(Z)V", this, arrayOf<Any?>(isPortrait)) == null) {
            if (!this.mIsShowing && dragView != null) {
                if (isPortrait != this.portrait) {
                    this.portrait = isPortrait
                    this.changePortrait()
                } else if (this.removeOnDismiss && !this.addedToRoot) {
                    this.addToRoot()
                }

                // The offset reads the size from the content view's current layout params, which
                // resetPosition set when it attached the view; missing params give 0, meaning no
                // slide distance.
                val size: Int
                if (this.portrait) {
                    val params = contentView?.layoutParams
                    if (params != null) {
                        size = params.height
                    } else {
                        size = 0
                    }

                    this.offset = size
                } else {
                    val params = contentView?.layoutParams
                    if (params != null) {
                        size = params.width
                    } else {
                        size = 0
                    }

                    this.offset = size
                }

                // Set before onPrepareShow, so isShowing already reports true inside that hook.
                this.mIsShowing = true
                this.onPrepareShow()
                // The container becomes visible before animating. With animators disabled it
                // simply appears and onShowAnimationEnd runs at once.
                UIUtils.setViewVisibility(container, View.VISIBLE)
                if (!this.disableAnimator) {
                    val animator: Animator = this.showAnimator
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.duration = 200L
                    animator.start()
                    // When the show animation ends, the subclass hook onShowAnimationEnd runs on
                    // the outer panel.
                    animator.addListener(object : AnimatorListenerAdapter() {
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        override fun onAnimationEnd(animation: Animator) {
                            val iFixer = __fixer_ly06__
                            if (iFixer == null || iFixer.fix(
                                    "onAnimationEnd",
                                    "(Landroid/animation/Animator;)V",
                                    this,
                                    arrayOf<Any?>(animation)
                                ) == null
                            ) {
                                this@BasePanelLayer.onShowAnimationEnd()
                            }

                        }
                    })
                } else {
                    this.onShowAnimationEnd()
                }

                // shownInNewUi lives in the companion object, so every panel of this class shares
                // the one flag. It is set here only in the new UI with newUiGravity 83, and
                // dismiss clears it under the same condition.
                if (this.useNewUI && this.newUiGravity == 83) {
                    shownInNewUi = true
                }

                // Example: with notifyShowEvent and dismissWithNotify both true, the current time
                // (say 1000 ms) is stored and sent with 100650 here and later with 100651. If
                // neither dismiss flag is set, 0 is stored and sent.
                this.timestamp =
                    if (this.notifyShowEvent && (this.dismissWithNotify || this.dismissNotifyOnAnimationEnd)) {
                        System.currentTimeMillis()
                    } else {
                        0L
                    }
                if (this.notifyShowEvent) {
                    host.notifyEvent(CommonLayerEvent(100650, this.timestamp))
                }

                // Only panels reporting isAdNeedNotifyEvent send 100670 on show; onDismissEnd
                // sends their counterpart event 100669.
                if (this.isAdNeedNotifyEvent) {
                    host.notifyEvent(CommonLayerEvent(100670))
                }

                if (!showEventSent) {
                    showEventSent = true
                    host.notifyEvent(CommonLayerEvent(101952))
                }

            }
        }
    }

    /**
     * Inflated by the view getter; its root's layout params decide the content size and the slide
     * offset.
     */
    protected abstract val layoutId: Int

    /**
     * Called at the end of addToRoot, after the new content view has been added to dragView, and
     * again on each rebuild after an orientation change.
     */
    protected abstract fun onViewAdded()

    /**
     * Inflates with dragView as parent only so the root gets matching layout params, without
     * attaching it; resetPosition does the attaching. If dragView is null, the params are missing
     * and resetPosition falls back to MATCH_PARENT by WRAP_CONTENT.
     */
    protected open val view: View?
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getView", "()Landroid/view/View;", this, arrayOf<Any>())
                if (fix != null) {
                    return fix.value as View?
                }
            }
            return LayoutInflater.from(context).inflate(layoutId, dragView, false)
        }

    /**
     * Runs on each show after mIsShowing is set and before the container is made visible.
     */
    abstract fun onPrepareShow()

    fun isShowing(): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("isShowing", "()Z", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        return mIsShowing
    }

    /**
     * Builds the view tree once per addedToRoot cycle: a container, the dragView inside it, the
     * drag and click listeners and the inflated content. The drag flags and clickClose are read at
     * this point, and a second call returns at once until changePortrait or removeOnDismiss clears
     * addedToRoot.
     */
    fun addToRoot() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("addToRoot", "()V", this, arrayOf<Any>()) == null) {
            if (!addedToRoot) {
                addedToRoot = true
                this.dragView = DragableRelativeLayout(context)
                dragView?.setDragRange(0.3f)
                dragView?.setDragable(this.dragable)
                dragView?.setForceDragable(this.forceDragable)
                if (clickClose) {
                    this.container = ClickableRelativeLayout(context)
                } else {
                    this.container = RelativeLayout(context)
                }

                // dragView wraps its content, while the container fills the root, so touches
                // outside the panel land on the container.
                container?.addView(dragView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                layer.addView2Host(container, rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                dragView?.setOnDragListener(object : DragableRelativeLayout.OnDragListener {
                    @Volatile
                    private var __fixer_ly06__: IFixer? = null

                    override fun onDragStart() {
                    }

                    // A finished drag hides the panel without the dismiss animator. It sends
                    // 100651 when dismissWithNotify or isAudioMode holds, ignoring
                    // dismissNotifyOnAnimationEnd. It calls onHide and onDismissEnd but not
                    // onDismissed, and neither clears shownInNewUi nor removes the container.
                    override fun onDragFinish() {
                        val iFixer = __fixer_ly06__
                        if (iFixer == null || iFixer.fix(
                                "onDragDismiss",
                                "()V",
                                this,
                                arrayOf<Any>()
                            ) == null
                        ) {
                            this@BasePanelLayer.setMIsShowing(false)
                            UIUtils.setViewVisibility(mContainer, View.GONE)
                            if (this@BasePanelLayer.mIsDismissWithNotify || isAudioMode) {
                                this@BasePanelLayer.mLayerHost.notifyEvent(
                                    CommonLayerEvent(100651,
                                        this@BasePanelLayer.timestamp)
                                )
                            }

                            this@BasePanelLayer.onHide()
                            onDismissEnd()
                        }

                    }

                    override fun onDragCancel() {
                    }

                    override fun onDragMove() {
                    }
                })
                if (clickClose) {
                    // Only a ClickableRelativeLayout container gets this listener; a click
                    // anywhere on the container goes through handleClickClose, which subclasses
                    // may override.
                    container?.setOnClickListener(object : View.OnClickListener {
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        override fun onClick(view: View) {
                            val iFixer = __fixer_ly06__
                            if (iFixer == null || iFixer.fix(
                                    "onClick",
                                    "(Landroid/view/View;)V",
                                    this,
                                    arrayOf<Any?>(view)
                                ) == null
                            ) {
                                this@BasePanelLayer.handleClickClose()
                            }

                        }
                    })
                }

                // resetPosition needs dragView and its RelativeLayout params already in place, so
                // it runs after the views above are built; onViewAdded then sees the new
                // contentView.
                this.resetPosition()
                this.onViewAdded()
            }
        }
    }

    /**
     * By default a click on the container behaves exactly like dismiss, including its showing
     * check and animation.
     */
    protected open fun handleClickClose() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("handleClickClose", "()V", this, arrayOf<Any>()) == null) {
            dismiss()
        }
    }

    /**
     * Zero keeps the content view's own size. A non-zero value replaces the width argument in
     * portrait layouts in resetPosition.
     */
    open val portraitHeight: Int
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix(
                    "getPortraitHeight",
                    "()I",
                    this,
                    arrayOf<Any>()
                )
                if (fix != null) {
                    return fix.value as Int
                }
            }
            return 0
        }

    /**
     * Detaches the old container and clears addedToRoot, so addToRoot builds a new container,
     * dragView and content view. show calls this after storing the new portrait value, so the
     * rebuilt layout uses it.
     */
    open fun changePortrait() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("changePortrait", "()V", this, arrayOf<Any>()) == null) {
            UIUtils.detachFromParent(container)
            addedToRoot = false
            addToRoot()
            this.onPortraitChanged()
        }
    }

    /**
     * Hides a showing panel. Only one 100651 event path applies, chosen by
     * dismissNotifyOnAnimationEnd: deferred to the animator callbacks, or sent at once below.
     * onHide runs synchronously, and onDismissed and onDismissEnd follow when the animation ends.
     */
    open fun dismiss() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, arrayOf<Any>()) == null) {
            if (this.mIsShowing && dragView != null) {
                // Cleared at once, so a second dismiss during the animation is ignored and show
                // may run again before it finishes.
                this.mIsShowing = false
                if (!this.disableAnimator) {
                    val animator: Animator = this.dismissAnimator
                    animator.addListener(object : AnimatorListenerAdapter() {
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        override fun onAnimationEnd(animation: Animator) {
                            val iFixer = __fixer_ly06__
                            if (iFixer == null || iFixer.fix(
                                    "onAnimationEnd",
                                    "(Landroid/animation/Animator;)V",
                                    this,
                                    arrayOf<Any?>(animation)
                                ) == null
                            ) {
                                UIUtils.setViewVisibility(mContainer, View.GONE)
                                // At the end of the animation, 100651 is sent only if it was
                                // deferred (dismissNotifyOnAnimationEnd) and either
                                // dismissWithNotify or isAudioMode holds.
                                if (this@BasePanelLayer.mDismissNotifyOnAnimationEnd && (this@BasePanelLayer.mIsDismissWithNotify || isAudioMode)) {
                                    this@BasePanelLayer.mLayerHost.notifyEvent(
                                        CommonLayerEvent(100651,
                                            this@BasePanelLayer.timestamp)
                                    )
                                }

                                this@BasePanelLayer.onDismissed()
                                onDismissEnd()
                            }

                        }

                        override fun onAnimationCancel(animation: Animator) {
                            val iFixer = __fixer_ly06__
                            if (iFixer == null || iFixer.fix(
                                    "onAnimationCancel",
                                    "(Landroid/animation/Animator;)V",
                                    this,
                                    arrayOf<Any?>(animation)
                                ) == null
                            ) {
                                super.onAnimationCancel(animation)
                                // On cancel, the deferred event goes out when dismissWithNotify is
                                // set; isAudioMode is not consulted in this branch.
                                if (this@BasePanelLayer.mDismissNotifyOnAnimationEnd && this@BasePanelLayer.mIsDismissWithNotify) {
                                    this@BasePanelLayer.mLayerHost.notifyEvent(
                                        CommonLayerEvent(100651,
                                            this@BasePanelLayer.timestamp)
                                    )
                                }

                            }

                        }
                    })
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.duration = 200L
                    animator.start()
                } else {
                    // Without animators, the container is hidden and the end-of-animation steps
                    // run right away, in the same order as the animator callback.
                    UIUtils.setViewVisibility(container, View.GONE)
                    if (this.dismissNotifyOnAnimationEnd && (this.dismissWithNotify || isAudioMode)) {
                        host.notifyEvent(CommonLayerEvent(100651, this.timestamp))
                    }

                    this.onDismissed()
                    onDismissEnd()
                }

                if (this.useNewUI && this.newUiGravity == 83) {
                    shownInNewUi = false
                }

                // Immediate notification. It is the counterpart of the deferred one, so for a
                // given dismissNotifyOnAnimationEnd value only one of the two applies.
                if (!this.dismissNotifyOnAnimationEnd && (this.dismissWithNotify || isAudioMode)) {
                    host.notifyEvent(CommonLayerEvent(100651, this.timestamp))
                }

                // The container is removed from the host right away, while any dismiss animation
                // is still scheduled. Clearing addedToRoot lets show re-add it.
                if (this.removeOnDismiss) {
                    layer.removeViewFromHost(container)
                    addedToRoot = false
                }

                this.onHide()
            }
        }
    }

    /**
     * Animations follow the global setting from VideoConfig unless a subclass overrides this. When
     * it returns true, show and dismiss switch visibility immediately.
     */
    protected open val disableAnimator: Boolean
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix(
                    "disableAnimator",
                    "()Z",
                    this,
                    arrayOf<Any>()
                )
                if (fix != null) {
                    return fix.value as Boolean
                }
            }
            return !VideoConfig.instance.getSettingDepend().isAnimatorEnabled()
        }

    open fun onShowAnimationEnd() {}

    open fun onHide() {}

    open fun onDismissed() {}

    /**
     * When true, onDismissEnd also executes command 100663 on the host.
     */
    open val isNotifyEventOnDismissEnd: Boolean
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix(
                    "isNotifyEventOnDismissEnd",
                    "()Z",
                    this,
                    arrayOf<Any>()
                )
                if (fix != null) {
                    return fix.value as Boolean
                }
            }
            return false
        }
    open val isAdNeedNotifyEvent: Boolean
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix(
                    "isAdNeedNotifyEvent",
                    "()Z",
                    this,
                    arrayOf<Any>()
                )
                if (fix != null) {
                    return fix.value as Boolean
                }
            }
            return false
        }
    /**
     * Not open, so unless __fixer_ly06__ answers, it returns false, and the dismiss conditions
     * that test it then depend on dismissWithNotify alone.
     */
    val isAudioMode: Boolean
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix(
                    "isAudioMode",
                    "()Z",
                    this,
                    arrayOf<Any>()
                )
                if (fix != null) {
                    return fix.value as Boolean
                }
            }
            return false
        }

    /**
     * Final step of dismiss, drag dismissal and dismissWithoutAnimation. It always sends 100664,
     * optionally executes command 100663 first and sends 100669 last for ad panels.
     */
    open fun onDismissEnd() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("onDismissEnd", "()V", this, arrayOf<Any>()) == null) {
            if (this.isNotifyEventOnDismissEnd) {
                host.execCommand(BaseLayerCommand(100663))
            }

            host.notifyEvent(CommonLayerEvent(100664))
            if (this.isAdNeedNotifyEvent) {
                host.notifyEvent(CommonLayerEvent(100669))
            }

        }
    }

    open fun onPortraitChanged() {}

    /**
     * Hides at once and sends 100651 whenever dismissWithNotify is set, regardless of
     * dismissNotifyOnAnimationEnd. Unlike dismiss, it does not check dragView, call onDismissed,
     * clear shownInNewUi or remove the container.
     */
    open fun dismissWithoutAnimation() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("dismissWithoutAnimation", "()V", this, arrayOf<Any>()) == null) {
            if (this.mIsShowing) {
                this.mIsShowing = false
                UIUtils.setViewVisibility(container, View.GONE)
                this.onHide()
                onDismissEnd()
                if (this.dismissWithNotify) {
                    host.notifyEvent(CommonLayerEvent(100651, this.timestamp))
                }

            }
        }
    }

    /**
     * The companion's __fixer_ly06__ is consulted by the outer class's own members, while each
     * anonymous listener checks its own field of the same name. shownInNewUi is shared by all
     * panels.
     */
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
        private var shownInNewUi = false
    }
}
