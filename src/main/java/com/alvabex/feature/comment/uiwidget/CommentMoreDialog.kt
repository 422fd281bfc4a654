/*
 * Shows a dialog that lists MenuOption rows in a recycler view, with an optional spring-in
 * animation. onCreate applies the dim amount, dismiss listener and outside-touch cancelling from
 * the DialogConfig, sets the content view, then builds the list. A tap travels from
 * MoreDialogAdapter to the click handler here, which dismisses the dialog unless the interceptor
 * returns true. show plays the animation after the window is shown, but only when animateOnShow is
 * set.
 */
package com.alvabex.feature.comment.uiwidget

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.ss.android.article.video.landscape.R

class CommentMoreDialog protected constructor() : SSDialog(null) {
    class MenuOption {
        var text: CharSequence? = null
            private set

        var id: String? = null
            private set

        // Options are considered equal when their ids match
        override fun equals(other: Any?): Boolean {
            if (other is MenuOption) {
                return TextUtils.equals(other.id, id)
            }
            return false
        }

        /**
         * The hash uses only id, to match equals. A null id hashes to 0, and TextUtils.equals
         * treats two null ids as equal, so all id-less options match one another.
         */
        override fun hashCode(): Int {
            return id?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "MenuOption(text=" + text + ", id=" + id + ")"
        }
    }

    /**
     * These values are read once, in onCreate. Changing them afterwards has no effect on a dialog
     * that is already created.
     */
    class DialogConfig {
        internal var dimAlpha = 0f
            private set

        internal var onDismissListener: DialogInterface.OnDismissListener? = null
            private set

        internal var canceledOnTouchOutside = false
            private set
    }

    /**
     * Return true to consume the click and keep the dialog open. Return false to let the dialog
     * dismiss itself.
     */
    interface OptionClickInterceptor {
        fun onOptionClick(
            dialog: CommentMoreDialog?,
            option: MenuOption?,
            pos: Int
        ): Boolean
    }

    private var adapter: MoreDialogAdapter? = null
    private var options: MutableList<MenuOption>? = null
    private var clickInterceptor: OptionClickInterceptor? = null
    private var params: DialogConfig? = null
    private var animateOnShow = false
    private fun initRecyclerView() {
        // With a null or empty option list, no adapter is built and the recycler view stays
        // without one.
        if (options == null || options!!.isEmpty()) {
            return
        }
        val adapter = MoreDialogAdapter(options!!)
        adapter.setItemClickListener(object : MoreDialogAdapter.MoreOptionClickListener {
            override fun onMoreOptionClick(option: MenuOption, position: Int) {
                if (clickInterceptor == null || !clickInterceptor!!.onOptionClick(
                        this@CommentMoreDialog,
                        option,
                        position
                    )
                ) {
                    dismiss()
                }
            }
        })
        this.adapter = adapter
        // This lookup only finds the view after setContentView, which is why onCreate calls this
        // method last. If the view is absent, the adapter is kept but never attached.
        val recyclerView = findViewById<ExtendRecyclerView?>(R.id.nh)
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.setLayoutManager(LinearLayoutManager(context))
            recyclerView.setAdapter(adapter)
        }
    }

    /**
     * Springs alpha, scale X and scale Y of the decor view from 0 toward 1, all at once, with one
     * shared SpringForce (damping 0.75, stiffness 550). Below API 24 the dialog appears without
     * animation.
     */
    private fun playShowAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val spring = SpringForce(1f)
            spring.dampingRatio = 0.75f
            spring.stiffness = 550f
            val alphaAnim = SpringAnimation(window?.decorView, DynamicAnimation.ALPHA)
                .setSpring(spring)
                .setStartValue(0f)
            val AnimX = SpringAnimation(window?.decorView, DynamicAnimation.SCALE_X)
                .setSpring(spring)
                .setStartValue(0f)
            val AnimY = SpringAnimation(window?.decorView, DynamicAnimation.SCALE_Y)
                .setSpring(spring)
                .setStartValue(0f)
            alphaAnim.start()
            AnimX.start()
            AnimY.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // params is read with !!, so a DialogConfig must be assigned before the dialog is created,
        // or onCreate throws.
        val dimAlpha = params!!.dimAlpha
        val dismissListener = params!!.onDismissListener
        val touchOutside = params!!.canceledOnTouchOutside
        if (dismissListener != null) {
            setOnDismissListener(dismissListener)
        }
        // With the default dimAlpha of 0f, the content behind the dialog is not dimmed.
        window?.setDimAmount(dimAlpha)
        setCanceledOnTouchOutside(touchOutside)
        setContentView(R.layout.cy)
        initRecyclerView()
    }

    override fun show() {
        // super.show runs first so the decor view exists before the animation starts.
        super.show()
        if (animateOnShow) {
            playShowAnimation()
        }
    }

    companion object
}
