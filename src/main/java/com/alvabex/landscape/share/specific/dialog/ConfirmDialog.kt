/*
 * Shows a modal confirmation dialog filled from a ConfirmData. The views are looked up, filled and
 * wired in onCreate, which runs when the dialog is first shown, so the view fields are null before
 * that and each use of them is null-safe. Overriding show adds a spring pop-in on the window's
 * decor view. Both buttons dismiss the dialog, and the confirm button runs the supplied action
 * first.
 */
package com.alvabex.landscape.share.specific.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.image.AsyncImageView
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class ConfirmDialog(
    context: Context,
    private val confirmData: ConfirmData
): SSDialog(context, R.style.q9) {

    private var coverImage: AsyncImageView? = null
    private var closeButton: ImageView? = null
    private var mainContentView: TextView? = null
    private var descView: TextView? = null
    private var confirmButton: View? = null
    private var confirmIcon: ImageView? = null
    private var confirmText: TextView? = null

    private fun initViews() {
        setContentView(R.layout.kk)
        // Taps outside the card do not close it, so the close button is the explicit way out.
        setCanceledOnTouchOutside(false)
        coverImage = findViewById(R.id.qf)
        closeButton = findViewById(R.id.ju)
        descView = findViewById(R.id.a1d)
        mainContentView = findViewById(R.id.f)
        confirmButton = findViewById(R.id.oa)
        confirmIcon = findViewById(R.id.a_e)
        confirmText = findViewById(R.id.a_m)
    }

    private fun initData() {
        // A null background falls back to a bundled drawable.
        coverImage?.background = confirmData.backgroundDrawable ?: XGContextCompat.getDrawable(context, R.drawable.j6)

        mainContentView?.text = confirmData.mainContent
        descView?.text =  confirmData.descContent
        // btnColor is passed as a background resource rather than turned into a color value.
        confirmButton?.setBackgroundResource(confirmData.btnColor)
        confirmIcon?.setImageResource(confirmData.btnIcon)
        confirmText?.text = confirmData.shareTxt
    }

    private fun initListeners() {
        closeButton?.setOnClickListener {
            dismiss()
        }
        confirmButton?.setOnClickListener {
            // The action runs while the dialog is still showing, and it is dismissed afterwards.
            confirmData.onConfirmClick()
            dismiss()
        }
    }

    private fun doShowAnim() {
        // The animation runs only on API 24 and above; older devices show the dialog without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // All three animations share this force, which targets 1.0, so alpha and both scales
            // spring together from 0 to full size with a low bounce.
            val forceAnim = SpringForce(1.0f)
            forceAnim.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            forceAnim.stiffness = 550f

            val springAnimationAlpha =
                SpringAnimation(window?.decorView, DynamicAnimation.ALPHA)
                    .setSpring(forceAnim).setStartValue(0f)

            val springAnimationX =
                SpringAnimation(window?.decorView, DynamicAnimation.SCALE_X)
                    .setSpring(forceAnim).setStartValue(0f)

            val springAnimationY =
                SpringAnimation(window?.decorView, DynamicAnimation.SCALE_Y)
                    .setSpring(forceAnim).setStartValue(0f)

            springAnimationAlpha.start()
            springAnimationX.start()
            springAnimationY.start()
        }
    }

    override fun show() {
        // super.show comes first so that onCreate has run and the window exists before the decor
        // view is animated.
        super.show()
        doShowAnim()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
        initListeners()
    }
}
