/*
 * Shows a BaseToast view through a platform Toast and replaces any earlier one through the
 * currentToast field shared in the companion. show cancels the previous toast, wraps the prebuilt
 * view in a new Toast with the base gravity and duration, shows it and plays the icon's pop-in. If
 * showing throws, it logs the error and falls back to a WindowManagerToast on the context's
 * activity, when one can be found. cancel hides whatever toast is current, which may be one
 * started by another SystemToast.
 */
package com.alvabex.commonui.uikit.toast

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.Logger
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.veldavia.builddependencies.fixer.IFixer

class SystemToast(context: Context, message: CharSequence, duration: Int, icon: Drawable?) :
    BaseToast(context, message, duration, icon) {
    internal fun show(){
        val fixer = patchFixer
        if (fixer != null && fixer.fix("show\$commonui_release", "()V", this, arrayOf<Any?>()) != null) return
        // The previous toast is cancelled first, so a new message replaces it rather than waiting
        // behind it.
        if (currentToast != null) {
            currentToast!!.cancel()
        }
        val systemToast = Toast(getContext())
        val toastView = getToastView()
        if (toastView != null) {
            systemToast.setView(toastView)
            systemToast.setGravity(getGravity(), 0, 0)
            systemToast.setDuration(getDuration())
            // Stored before show() so that a later show or cancel, from any SystemToast, can reach
            // this toast.
            currentToast = systemToast
            try {
                currentToast!!.show()
                doShowAnim()
            } catch (e: Exception) {
                Logger.throwException(e)
                ExceptionMonitor.ensureNotReachHere(e, "SystemToast.show()")

                // 此处应该对所有 Exception 进行兜底处理
                val activity = ToastUtils.getActivityOrNull(
                    getContext()
                )
                // The fallback needs an Activity because WindowManagerToast adds its view through
                // that activity's window manager; when no activity is found, the message is not
                // shown.
                if (activity != null) {
                    WindowManagerToast.Companion.makeText(activity, getMessage(), getDuration(), getIcon()).show()
                }
            }
        }
    }

    private fun doShowAnim() {
        val fixer = patchFixer
        if (fixer != null && fixer.fix("doShowAnim", "()V", this, arrayOf<Any?>()) != null) return
        // Only the icon pops in: it grows from zero to full size on both axes over 500 ms with an
        // elastic curve, while the text appears without animation.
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

    override fun cancel() {
        val fixer = patchFixer
        if (fixer != null && fixer.fix("cancel\$commonui_release", "()V", this, arrayOf<Any?>()) != null) return
        // Acts on the shared currentToast, not on this instance, and does nothing before any toast
        // has been shown.
        currentToast?.cancel()
    }

    companion object {
        // Hot-patch hooks for the toast and for this companion
        @Volatile
        private var patchFixer: IFixer? = null
        @Volatile
        private var companionPatchFixer: IFixer? = null
        /**
         * Shared by every SystemToast: the most recently shown platform Toast, or null before the
         * first show.
         */
        private var currentToast: Toast? = null

        /**
         * Only builds the toast; callers still have to call show.
         */
        fun makeText(
            context: Context,
            message: CharSequence,
            duration: Int,
            icon: Drawable?
        ): SystemToast {
            val fixer = companionPatchFixer
            if (fixer != null) {
                val result = fixer.fix(
                    "makeText",
                    "(Landroid/content/Context;Ljava/lang/CharSequence;ILandroid/graphics/drawable/Drawable;)Lcom/alvabex/commonui/uikit/toast/SystemToast;",
                    this,
                    arrayOf<Any?>(
                        context,
                        message,
                        duration,
                        icon
                    )
                )
                if (result != null) return result.value as SystemToast
            }
            return SystemToast(
                context,
                message,
                duration,
                icon
            )
        }
    }
}
