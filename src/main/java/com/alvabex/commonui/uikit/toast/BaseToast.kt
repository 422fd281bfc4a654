/*
 * Holds the shared state and view of a custom toast: the message, an optional icon, the duration
 * and the gravity, plus a LinearLayout that holds the icon, if there is one, followed by the text.
 * The constructor stores its arguments, replaces a non-positive duration with 2500 and builds the
 * view at once, so subclasses can read it through the protected getters right after construction.
 * createView and every getter first ask the class's IFixer hook and return the patched value when
 * the hook gives one. Subclasses decide how the view is shown and implement cancel.
 */
package com.alvabex.commonui.uikit.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

abstract class BaseToast(
    context: Context,
    message: CharSequence,
    duration: Int,
    icon: Drawable?
) {
    private val context: Context
    private val message: CharSequence
    /**
     * Starts at -1, but the init block always overwrites it.
     */
    private var duration = -1
    private val icon: Drawable?
    private var toastView: ViewGroup? = null
    /**
     * Stays null when no icon is given; subclasses animate it only when hasIcon is true.
     */
    private var imageView: AppCompatImageView? = null
    private var hasIcon = false
    /**
     * Nothing in this class changes it, so a toast is centered unless a patch returns another
     * gravity.
     */
    private var gravity = Gravity.CENTER

    init {
        this.context = context
        this.message = message
        this.duration = duration
        this.icon = icon
        // For example, a duration of 0 or -1 becomes 2500, while 3000 is kept as it is.
        if (this.duration <= 0) {
            this.duration = 2500
        }

        hasIcon = icon != null
        // createView runs from the base initializer, before any subclass field is set, so it may
        // read only this class's own fields.
        createView()
    }

    /**
     * When a patch handles createView, toastView stays null, and both subclasses then skip showing
     * the toast.
     */
    internal fun createView() {
        val fixer = patchFixer
        if (fixer != null && fixer.fix("createView", "()V", this, arrayOf<Any?>()) != null) return
        val padding: Int = UIUtils.dip2Px(context, 4f).toInt()
        val logo: Int = UIUtils.dip2Px(context, 20f).toInt()
        val maxWidth: Int = UIUtils.dip2Px(context, 248f).toInt()
        toastView = LinearLayout(context)
        // toastView is non-null from here on, so the later !! assertions hold.
        toastView!!.setBackgroundResource(R.drawable.qu)
        // Inside apply, gravity names the text view's own gravity, which centers its lines; the
        // toast's gravity field is left as it is.
        val textView = XGTextView(context).apply {
            this.maxWidth = maxWidth
            setFontType(4)
            gravity = Gravity.CENTER
            setTextColor(XGContextCompat.getColor(context, R.color.i))
            text = message
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The icon is added first so it sits left of the text, with padding as its right margin.
        if (hasIcon) {
            imageView = AppCompatImageView(context)
            imageView!!.setImageDrawable(icon)
            val logoParams = ViewGroup.MarginLayoutParams(logo, logo)
            logoParams.rightMargin = padding
            toastView!!.addView(imageView, logoParams)
        }
        toastView!!.addView(textView, params)
    }

    /**
     * Each protected getter follows one pattern: a non-null fix result wins, otherwise the stored
     * field is returned; the patched value is cast, so it must match the return type.
     */
    protected fun getToastView(): ViewGroup? {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getToastView", "()Landroid/view/ViewGroup;", this, arrayOf<Any?>())
            if (result != null) return result.value as ViewGroup?
        }
        return toastView
    }

    protected fun getImageView(): AppCompatImageView? {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getImageView", "()Landroidx/appcompat/widget/AppCompatImageView;", this, arrayOf<Any?>())
            if (result != null) return result.value as AppCompatImageView?
        }
        return imageView
    }

    protected fun getHasIcon(): Boolean {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getHasIcon", "()Z", this, arrayOf<Any?>())
            if (result != null) return result.value as Boolean
        }
        return hasIcon
    }

    protected fun getGravity(): Int {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getGravity", "()I", this, arrayOf<Any?>())
            if (result != null) return result.value as Int
        }
        return gravity
    }

    /**
     * Because this member is internal, its hook is looked up under the JVM name Kotlin gives
     * internal members, getDuration$commonui_release, and not under the plain name.
     */
    internal fun getDuration(): Int {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getDuration\$commonui_release", "()I", this, arrayOf<Any?>())
            if (result != null) return result.value as Int
        }
        return duration
    }

    protected fun getContext(): Context {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getContext", "()Landroid/content/Context;", this, arrayOf<Any?>())
            if (result != null) return result.value as Context
        }
        return context
    }

    protected fun getMessage(): CharSequence {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getMessage", "()Ljava/lang/CharSequence;", this, arrayOf<Any?>())
            if (result != null) return result.value as CharSequence
        }
        return message
    }

    protected fun getIcon(): Drawable? {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getIcon", "()Landroid/graphics/drawable/Drawable;", this, arrayOf<Any?>())
            if (result != null) return result.value as Drawable?
        }
        return icon
    }

    /**
     * Each subclass hides or removes its own displayed toast here.
     */
    internal abstract fun cancel()

    companion object {
        // Hot-patch hook for this class's methods
        @Volatile
        private var patchFixer: IFixer? = null
    }
}
