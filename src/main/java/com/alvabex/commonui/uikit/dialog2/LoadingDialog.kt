/*
 * Shows a modal loading dialog with a spinning logo and an optional message. Instances come only
 * from buildDialog, which lets a companion patch return its own dialog before falling back to the
 * private constructor. onCreate picks one of two layouts: with withCloseButton it inflates a
 * layout resource that holds the message, the logo and a close view that cancels the dialog;
 * without it, it builds a horizontal LinearLayout in code that holds a tinted logo and a
 * width-capped text. Both paths end by starting the rotation animation on the logo, so each path
 * must assign ivLogo.
 */
package com.alvabex.commonui.uikit.dialog2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class LoadingDialog private constructor(context: Context, private val message: CharSequence?, private val withCloseButton: Boolean, style: Int) :
    SSDialog(context, style) {
    companion object {
        // Hot-patch hooks for the dialog, its close listener and this companion
        @Volatile
        private var patchFixer: IFixer? = null
        @Volatile
        private var closeClickPatchFixer: IFixer? = null
        @Volatile
        private var companionPatchFixer: IFixer? = null

        @JvmStatic
        fun buildDialog(context: Context, message: CharSequence?, withCloseButton: Boolean = true, @StyleRes style: Int = R.style.qn): LoadingDialog {
            val fixer = companionPatchFixer
            if (fixer != null) {
                val result = fixer.fix("buildDialog", "(Landroid/content/Context;Ljava/lang/CharSequence;ZI)Lcom/alvabex/commonui/uikit/loading/LoadingDialog;", this, arrayOf<Any?>(context, message, withCloseButton, style))
                if (result != null) return result.value as LoadingDialog
            }
            return LoadingDialog(context, message, withCloseButton, style)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val fixer = patchFixer
        // A non-null fix result means the patch has replaced the whole method, so nothing below
        // runs, not even super.onCreate.
        if (fixer != null && fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, arrayOf<Any?>(savedInstanceState)) != null) return
        super.onCreate(savedInstanceState)
        // Taps outside the dialog do not dismiss it; in the close-button layout the close view is
        // the way to cancel it.
        this.setCanceledOnTouchOutside(false)
        val ivLogo: ImageView
        if (withCloseButton) {
            this.setContentView(R.layout.l8)
            // The !! asserts that these ids exist in R.layout.l8; if one is missing, onCreate
            // throws.
            val tvMessage = findViewById<XGTextView>(R.id.aiv)!!
            ivLogo = findViewById<ImageView>(R.id.ax)!!
            // A null or zero-length message hides the text view instead of leaving an empty line.
            if (!TextUtils.isEmpty(message)) {
                tvMessage.text = message
            } else {
                tvMessage.visibility = View.GONE
            }
            findViewById<View>(R.id.ln)!!.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v:View){
                    val clickFixer = closeClickPatchFixer
                    // The listener has its own patch hook, and the dialog stays open when that
                    // hook handles the click; inside this object, this is the listener, so the
                    // dialog is reached through the qualified this@LoadingDialog.
                    if (clickFixer != null && clickFixer.fix("onClick", "(Landroid/view/View;)V", this, arrayOf<Any?>(v)) != null) return
                    this@LoadingDialog.cancel()
                }
            })
        } else {
            // toInt() truncates each pixel size, so a converted value of 59.9 becomes 59.
            val padding = UIUtils.dip2Px(context, 4f).toInt()
            val logo = UIUtils.dip2Px(context, 20f).toInt()
            val maxWidth = UIUtils.dip2Px(context, 248f).toInt()
            val dialogView = LinearLayout(context)
            dialogView.setBackgroundResource(R.drawable.qu)
            // ivLogo is created before the drawable check so it is always assigned for the
            // animation at the end, even when the drawable is null and the view is never added to
            // the layout.
            ivLogo = AppCompatImageView(context)
            val drawable = XGContextCompat.getDrawable(context, R.drawable.ta)
            drawable?.let {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // users of the same resource.
                it.mutate()
                DrawableCompat.setTint(it, XGContextCompat.getColor(context, R.color.i))
                ivLogo.setAlpha(0.54f)
                ivLogo.setImageDrawable(it)
                val logoParams = ViewGroup.MarginLayoutParams(logo, logo)
                dialogView.addView(ivLogo, logoParams)
            }
            if (!TextUtils.isEmpty(message)) {
                val textView = XGTextView(context).apply {
                    // Caps the text width so that long messages wrap instead of widening the
                    // dialog.
                    this.maxWidth = maxWidth
                    setFontType(4)
                    gravity = Gravity.CENTER
                    setTextColor(XGContextCompat.getColor(context, R.color.i))
                    text = message
                }
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The left margin keeps the text apart from the logo, which was added first in the
                // row.
                layoutParams.leftMargin = padding
                dialogView.addView(textView, layoutParams)
            }
            this.setContentView(dialogView)
        }
        // This runs after both branches and relies on each of them having set ivLogo.
        val rotate = AnimationUtils.loadAnimation(context, R.anim.b2)
        ivLogo.startAnimation(rotate)
    }
}
