/*
 * Shows a transient banner as its own window, added through the activity's WindowManager at the
 * top or bottom of the screen, holding an optional title, message, custom view and trailing icon.
 * An instance comes from make, is configured through chained setters and then shown; show inflates
 * the layout, adds it to the window, springs it in and posts a shared DismissRunnable as its
 * timeout. Companion fields sCurrent and sShowing track the one banner on screen, so showing a new
 * one first dismisses the old one. dismiss fades and shrinks the view before removing it, while a
 * lifecycle observer dismisses on a picture-in-picture pause and removes the view at once on
 * destroy. Gravity, hideArrow and autoDismiss are read only inside show, so they must be set
 * before it.
 */
package com.alvabex.commonui.uikit.snackbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.bytedance.services.apm.api.EnsureManager
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.image.AsyncImageView
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

/**
 * The constructor is private, so instances come only from make, which turns the Context into an
 * Activity first.
 */
class XGSnackBar private constructor(private val activity: Activity,
                                     private val title: CharSequence?,
                                     private val message: CharSequence?,
                                     private val customView: View?,
                                     private var iconView: View?){

    private var windowManager: WindowManager?=null
    private var layoutParams:WindowManager.LayoutParams? = null
    private var view: View? = null
    private var titleView: XGTextView? = null
    private var messageView: XGTextView? = null
    private var customViewContainer:ViewGroup? = null
    private var iconContainer:ViewGroup? = null
    private var clickListener:View.OnClickListener? = null
    private var callback: Callback?=null
    // 0 = top, 1 = bottom
    private var gravity = defaultGravity
    /**
     * Timeout in milliseconds, used only while autoDismiss is true.
     */
    private var duration = 3000L
    private var hideArrow = false
    private var autoDismiss = true
    /**
     * Caps the banner width on wide screens; at a density of 2 this is 1040 px, so a 1200 px
     * screen gives 1200 - 48 = 1152, capped to 1040.
     */
    private val maxWidth = getDpInt(520)
    private val handler: Handler = GlobalHandler.getMainHandler()


    interface Callback {
        /**
         * Called when the SnackBarView is shown.
         */
        fun onShow()

        /**
         * Called when the SnackBarView is dismissed.
         */
        fun onDismiss()
    }

    /**
     * Registered in show and removed again in dismiss or destroy, so it only acts while a banner
     * is attached.
     */
    private val lifecycleObserver = object :LifecycleObserver{
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause(){
            // isInPictureInPictureMode exists only from API 24, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode){
                dismiss()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy(){
            // The activity is going away, so the window view is removed at once, without the fade.
            if (view?.parent != null) {
                // Failures while removing the view are logged rather than thrown.
                try {
                    windowManager?.removeViewImmediate(view)
                } catch (t: Exception) {
                    Logger.throwException(t)
                }
            }
            // Shared state is cleared only when this instance is still current, so a newer
            // banner's timer and flags are left alone.
            if (sCurrent == this@XGSnackBar) {
                handler.removeCallbacks(DismissRunnable)
                sCurrent = null
                sShowing = false
            }
            (activity as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        }
    }

    /**
     * A single object, so removeCallbacks can cancel a pending timeout by identity; it dismisses
     * whatever sCurrent is when it runs, not the instance that posted it.
     */
    private object DismissRunnable:Runnable{
        override fun run() {
            sCurrent?.dismiss()
        }
    }

    /**
     * Fades to 0 and shrinks to 0.95 over 200 ms; onEnd is called only from onAnimationEnd.
     */
    private fun doDismissAnim(onEnd: (() -> Unit)) {
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.95f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.95f)
        AnimatorSet().apply {
            setDuration(200L)
            interpolator = DecelerateInterpolator()
            playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

            })
        }.start()
    }

    companion object {
        /**
         * Shared by all instances, so at most one banner is tracked as current at a time.
         */
        private var sCurrent:XGSnackBar? = null
        private var sShowing = false
        private var bottomTabHeight = 0
        private var topMarginHeight = 0
        /**
         * Read when an instance is constructed, so changing it affects only banners made
         * afterwards.
         */
        private var defaultGravity = 1

        @JvmStatic
        fun make(
            context: Context,
            title: CharSequence?,
            message: CharSequence?,
            customView: View?,
            iconView: View?
        ): XGSnackBar {
            // Throws NullPointerException when no Activity can be obtained from the context.
            return XGSnackBar(ToastUtils.getActivityOrNull(context)?:throw NullPointerException(),
                title, message, customView, iconView)
        }

        @JvmStatic
        fun make(
            context: Context,
            title: CharSequence?,
            message: CharSequence? = null,
            iconUrl: String? = null
        ):XGSnackBar {
            // The loaded image goes into the custom-view slot, not the icon slot; a null url gives
            // no custom view, and the icon falls back to the default arrow unless it is hidden.
            return make(context, title, message, getCircleImageView(context, iconUrl), null)
        }

        fun getIconImageView(context: Context, @DrawableRes resId: Int, @ColorInt tint:Int? = null): ImageView {
            return ImageView(context).apply {
                // The drawable is tinted only when a tint is passed.
                val drawable = tint?.let { XGUIUtils.tintDrawable(XGContextCompat.getDrawable(context, resId), tint) } ?: XGContextCompat.getDrawable(context, resId)
                layoutParams = FrameLayout.LayoutParams(getDpInt(20), getDpInt(20))
                setImageDrawable(drawable)
            }
        }

        fun getCircleImageView(context: Context, url:String?):AsyncImageView? {
            return url?.let {
                AsyncImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(getDpInt(36), getDpInt(36))
                    // With compat scaling on, the 36 dp size is scaled by the font scale.
                    if (ScaleUtils.isCompatEnable()) {
                        ScaleUtils.scaleLayoutWidthHeight(this, ScaleUtils.getFontScale(context))
                    }
                    setPlaceHolderImage(R.color.kt)
                    val roundingParams = RoundingParams.asCircle()
                    hierarchy.roundingParams = roundingParams
                    hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                    setImageURI(it)
                }
            }
        }

        fun setBottomTabHeight(height: Int) {
            bottomTabHeight = height
        }

        /**
         * The gravity (0 top, 1 bottom) of snackbars made afterwards.
         */
        fun setGravity(gravity: Int) {
            defaultGravity = gravity
        }

        fun setTopMarginHeight(height:Int){
            topMarginHeight = height
        }
    }

    /**
     * Runs on every show, rebuilding the window params and inflating a fresh view.
     */
    private fun initView() {
        windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        layoutParams = WindowManager.LayoutParams().apply {
            // Width is the screen width minus 24 dp, capped at maxWidth.
            width = (UIUtils.getScreenWidth(activity) - getDpInt(24)).coerceAtMost(maxWidth)
            width = (UIUtils.getScreenWidth(activity) - getDpInt(24)).coerceAtMost(maxWidth)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSLUCENT
            // The window does not take key focus, and it keeps the screen on while shown.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            // A gravity other than 0 or 1 leaves the window gravity and y offset at their
            // defaults.
            when (this@XGSnackBar.gravity) {
                0 -> {
                    this.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    this.y = activity.resources.getDimensionPixelSize(R.dimen.iu) + topMarginHeight
                }
                1 -> {
                    this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    this.y = activity.resources.getDimensionPixelSize(R.dimen.iw) + bottomTabHeight
                }
            }
        }

        view = LayoutInflater.from(activity).inflate(R.layout.le,null)

        // Title and message are filled only when non-empty.
        if (!TextUtils.isEmpty(title)) {
            titleView = view?.findViewById(R.id.an8)
            titleView?.text = title
        }
        if (!TextUtils.isEmpty(message)) {
            messageView = view?.findViewById(R.id.anh)
            messageView?.text = message
            if (!hideArrow) {
                // While the trailing icon is shown, the message is cut to one line.
                messageView?.maxLines = 1
            }
            messageView?.setVisibilityVisible()
        }
        if (customView != null) {
            customViewContainer = view?.findViewById(R.id.a4m)
            // A view can have only one parent, so the view is detached before addView, which would
            // otherwise throw.
            UIUtils.detachFromParent(customView)
            customViewContainer?.addView(customView)
            customViewContainer?.setVisibilityVisible()
        }
        if (!hideArrow) {
            iconContainer = view?.findViewById(R.id.a4n)
            if (iconView == null) {
                // Falls back to a default drawable when no icon view was given.
                iconView = getIconImageView(activity, R.drawable.qx)
            }
            UIUtils.detachFromParent(iconView)
            iconContainer?.addView(iconView)
            iconContainer?.setVisibilityVisible()
        }
        view?.apply {
            ViewCompat.setElevation(this, getDp(2))
            // Measuring here makes measuredHeight available to animateShow before any layout pass.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            if (clickListener != null) {
                // A click runs the listener and then dismisses the banner.
                setOnClickListener {
                    clickListener?.onClick(view)
                    dismiss()
                }
            }
        }
    }

    private fun isViewValid(): Boolean {
        // Both checks guard the window calls, since adding or removing views for a finishing or
        // destroyed activity can fail.
        return (!activity.isFinishing && !activity.isDestroyed)
    }

    private fun animateShow(){
        // The spring pulls translationY to 0 from one measured height off the chosen edge; a 120
        // px banner at the bottom starts at +120 and settles at 0.
        val spring = SpringForce(0f).apply {
            setDampingRatio(0.7f)
            setStiffness(387f)
        }
        view?.let {
            val springY = SpringAnimation(it, DynamicAnimation.TRANSLATION_Y).setSpring(spring)
            when (gravity) {
                0 -> {
                    springY.setStartValue(-it.measuredHeight.toFloat())
                }
                1 -> {
                    springY.setStartValue(it.measuredHeight.toFloat())
                }
            }
            springY.start()
        }
    }

    fun setGravity(gravity:Int): XGSnackBar{
        this.gravity = gravity
        return this
    }

    fun setAutoDismiss(autoDismiss:Boolean):XGSnackBar{
        this.autoDismiss = autoDismiss
        return this
    }

    fun show(){
        if (!isViewValid()){
            return
        }
        if (sShowing) {
            // The old banner's fade has only started when this one is added, so both can be on
            // screen for up to 200 ms.
            DismissRunnable.run()
        }
        // Set before the view exists, so DismissRunnable and destroy treat this instance as
        // current.
        sCurrent = this
        initView()
        UIUtils.detachFromParent(view)
        windowManager?.addView(view, layoutParams)
        animateShow()
        sShowing = true
        callback?.onShow()
        // With autoDismiss off, the banner is still dismissed after 60000 ms.
        handler.postDelayed(DismissRunnable, if (autoDismiss) duration else 60000L)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
    }

    fun setHideArrow(hideArrow:Boolean):XGSnackBar{
        this.hideArrow = hideArrow
        return this
    }

    /**
     * Acts only while the view is attached and the activity is alive, so a second call after the
     * view is removed does nothing.
     */
    fun dismiss(){
        if (view?.parent != null && isViewValid()){
            doDismissAnim {
                // Removal is posted to the view's queue after the animation, and the activity is
                // checked again because it may have finished meanwhile.
                view?.post{
                    if (isViewValid()){
                        try {
                            windowManager?.removeView(view)
                        } catch (t: Exception) {
                            Logger.throwException(t)
                            EnsureManager.ensureNotReachHere(t, "XGSnackBar#dismiss:" + activity)
                        }
                        callback?.onDismiss()
                        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
                    }
                }
            }
            // Shared state is cleared right away, before the animation ends, so a new show is not
            // blocked by the fading banner.
            handler.removeCallbacks(DismissRunnable)
            sCurrent = null
            sShowing = false
        }
    }

}
