/*
 * Shows a BaseToast view by adding it directly to an activity's window through WindowManager;
 * SystemToast falls back to it when a platform Toast fails. The constructor prepares wrap-content,
 * translucent window parameters that keep the screen on, take neither focus nor touches and use
 * the base gravity. show displays nothing itself: it hands the toast to ToastManager.add, and
 * showWindowToast is the method that adds the view and runs the fade-and-pop animation. cancel
 * fades the view out and removes it, and does nothing when the view is not attached.
 */
package com.alvabex.commonui.uikit.toast

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.WindowManager
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.Logger
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.veldavia.builddependencies.fixer.IFixer

internal class WindowManagerToast private constructor(
    activity: Activity,
    message: CharSequence,
    duration: Int,
    drawable: Drawable?
) : BaseToast(activity, message, duration, drawable) {
    private val windowManager: WindowManager
    private val layoutParams: WindowManager.LayoutParams?
    private val activity: Activity

    init {
        this.activity = activity
        // Taken from the activity rather than the application, so the added view belongs to this
        // activity's window.
        windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.format = PixelFormat.TRANSLUCENT
        // With these flags, touches pass through to the activity beneath and the toast never takes
        // focus, while FLAG_KEEP_SCREEN_ON keeps the screen awake while the toast is shown.
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        // getGravity() can be called here because BaseToast's init has already run; without a
        // patch it gives Gravity.CENTER.
        params.gravity = getGravity()
        layoutParams = params
    }

    private fun doShowAnim() {
        val fixer = patchFixer
        if (fixer != null && fixer.fix("doShowAnim", "()V", this, arrayOf<Any?>()) != null) return
        // The whole view fades in over 100 ms, and when there is an icon, the icon also pops from
        // zero to full scale over 500 ms with an elastic curve.
        val alphaAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(getToastView(), "alpha", 0f, 1f).setDuration(100)
        alphaAnim.start()
        if (getHasIcon()) {
            val sx: ObjectAnimator = ObjectAnimator.ofFloat(getImageView(), "scaleX", 0f, 1f)
            val sy: ObjectAnimator = ObjectAnimator.ofFloat(getImageView(), "scaleY", 0f, 1f)
            val animSet = AnimatorSet()
            animSet.setDuration(500)
            animSet.setInterpolator(ElasticInterpolator(0.78f))
            animSet.playTogether(sx, sy)
            animSet.start()
        }
    }

    private fun doCancelAnim() {
        val fixer = patchFixer
        if (fixer != null && fixer.fix("doCancelAnim", "()V", this, arrayOf<Any?>()) != null) return
        ObjectAnimator.ofFloat(getToastView(), "alpha", 1f, 0f).setDuration(100).start()
    }

    override fun cancel() {
        val fixer = patchFixer
        if (fixer != null && fixer.fix("cancel\$commonui_release", "()V", this, arrayOf<Any?>()) != null) return
        // A view with no parent was never added or has already been removed, so cancel returns
        // early; the safe call also covers a null toast view.
        if (getToastView()?.getParent() == null) {
            return
        }
        // Exceptions from the animation or the removal are logged and reported instead of thrown,
        // so cancel does not fail in its caller.
        try {
            doCancelAnim()
            windowManager.removeView(getToastView())
        } catch (e: Exception) {
            Logger.throwException(e)
            ExceptionMonitor.ensureNotReachHere(e, "WindowManagerToast.cancel()")
        }
    }

    internal fun show(){
        val fixer = patchFixer
        if (fixer != null && fixer.fix("show\$commonui_release", "()V", this, arrayOf<Any?>()) != null) return
        // When the view is null, for example because a patch handled createView, the toast is
        // never queued.
        if (getToastView() != null) {
            ToastManager.add(this)
        }
    }

    internal fun showWindowToast(){
        val fixer = patchFixer
        if (fixer != null && fixer.fix("showWindowToast\$commonui_release", "()V", this, arrayOf<Any?>()) != null) return
        // The window of a finishing activity is going away, so nothing is added to it.
        if (activity!!.isFinishing) {
            return
        }
        try {
            // addView uses the parameters built in init; any exception here is logged and reported
            // instead of being thrown.
            windowManager.addView(getToastView(), layoutParams)
            doShowAnim()
        } catch (e: Exception) {
            Logger.throwException(e)
            ExceptionMonitor.ensureNotReachHere(e, "WindowManagerToast.showWindowToast()")
        }
    }

    companion object {
        // Hot-patch hooks for the toast and for this companion
        @Volatile
        private var patchFixer: IFixer? = null
        @Volatile
        private var companionPatchFixer: IFixer? = null

        /**
         * Only builds the toast; show must still be called to queue it.
         */
        fun makeText(
            activity: Activity,
            message: CharSequence,
            duration: Int,
            icon: Drawable?
        ): WindowManagerToast {
            val fixer = companionPatchFixer
            if (fixer != null) {
                val result = fixer.fix(
                    "makeText",
                    "(Landroid/app/Activity;Ljava/lang/CharSequence;ILandroid/graphics/drawable/Drawable;)Lcom/alvabex/commonui/uikit/toast/WindowManagerToast;",
                    this,
                    arrayOf<Any?>(
                        activity,
                        message,
                        duration,
                        icon
                    )
                )
                if (result != null) return result.value as WindowManagerToast
            }
            return WindowManagerToast(
                activity,
                message,
                duration,
                icon
            )
        }
    }
}
