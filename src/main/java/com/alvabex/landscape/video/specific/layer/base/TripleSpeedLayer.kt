/*
 * Shows an overlay that holds a Lottie animation. Other layers drive it only through the
 * PlayerShowable inquirer returned by createLayerStateInquirer. show switches the overlay on or
 * off, either at once or with a 300 ms fade. While the overlay is up, it hides the PlayControlView
 * controls if their control mode was 0 or 1, and records that in needsRestore so the next hide
 * brings them back. rootView comes from onCreateView, and fastIcon is resolved against it, so the
 * view must exist before show runs. Each method first consults the companion's IFixer and uses a
 * non-null result in place of its own body.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.player.PlayerShowable
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class TripleSpeedLayer : BaseVideoLayer() {

    /**
     * Delegated to the FindViewById object built by fv, so the icon is looked up under rootView by
     * its id.
     */
    val fastIcon: LottieAnimationView by (fv<LottieAnimationView>(R.id.t9))
    /**
     * The state asked for by the last show call. It changes at the start of a fade, not at the
     * end, so isShowing reports the new state right away.
     */
    private var showing = false
    /**
     * It is true only between a show that hid the controls and the next hide, which clears it
     * before it restores them.
     */
    private var needsRestore = false // 用于恢复ControlStatus
    /**
     * Holds the last fade-out so that a later show can cancel it.
     */
    private var hideAnimator: Animator? = null

    /**
     * Assigned only in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var rootView: View

    /**
     * A call with the state already in place returns at once, so the controls are hidden and
     * restored at most once for each toggle.
     */
    private fun show(show: Boolean, animate: Boolean) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "show",
                "(ZZ)V",
                this,
                arrayOf(java.lang.Boolean.valueOf(show), java.lang.Boolean.valueOf(animate))
            ) != null
        ) {
            return
        }
        if (show == showing) {
            return
        }
        showing = show
        if (show) {
            // Cancelling a fade-out still in progress runs its listener, which sets the view to
            // GONE and stops the icon. The code below then makes the view visible again, so this
            // cancel must come before those steps.
            hideAnimator?.cancel()
        }
        if (!animate) {
            if (show) {
                // A missing PlayControlView gives mode 0. That still sets needsRestore to true,
                // although the hide call on the next line is then skipped.
                val controlStatus = getLayerStateInquirer(PlayControlView::class.java)
                    ?.getControlMode() ?: 0
                needsRestore = controlStatus == 0 || controlStatus == 1
                if (needsRestore) { // Hide controllerView
                    getLayerStateInquirer(PlayControlView::class.java)?.showPlayControl(false, false, false, false, false, true, true)
                }
                rootView.visibility = View.VISIBLE
                rootView.alpha = 1.0f
                fastIcon.playAnimation()
            } else {
                if (needsRestore) { // Restore controllerView
                    needsRestore = false
                    getLayerStateInquirer(PlayControlView::class.java)?.showPlayControl(true, false, false, false, false, true, true)
                }
                fastIcon.cancelAnimation()
                rootView.visibility = View.GONE
            }
        } else {
            // An animated show makes the view visible at alpha 0 and fades it to 1 over 300 ms.
            // This fade-in is not stored in hideAnimator.
            if (show) {
                rootView.visibility = View.VISIBLE
                rootView.alpha = 0f
                val controlStatus = getLayerStateInquirer(PlayControlView::class.java)
                    ?.getControlMode() ?: 0
                needsRestore = controlStatus == 0 || controlStatus == 1
                if (needsRestore) { // Hide controllerView
                    // Same hide as the instant path, except that the second, third and fourth
                    // flags are true.
                    getLayerStateInquirer(PlayControlView::class.java)?.showPlayControl(false, true, true, true, false, true, true)
                }
                fastIcon.playAnimation()
                ObjectAnimator.ofFloat(rootView, View.ALPHA, 0.0f, 1.0f).apply {
                    duration = 300
                }.start()
            } else {
                // During the 300 ms fade-out the view stays VISIBLE. The listener sets it to GONE
                // and stops the icon, whether the fade ends normally or is cancelled by a later
                // show.
                hideAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 1.0f, 0.0f).apply {
                    duration = 300
                    addListener(object : AnimatorListenerAdapter() {
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        override fun onAnimationCancel(animation: Animator) {
                            val fix = __fixer_ly06__
                            if (fix != null && fix.fix(
                                    "onAnimationCancel",
                                    "(Landroid/animation/Animator;)V",
                                    this,
                                    arrayOf(animation)
                                ) != null
                            ) {
                                return
                            }
                            fastIcon.cancelAnimation()
                            rootView.visibility = View.GONE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            val fix = __fixer_ly06__
                            if (fix != null && fix.fix(
                                    "onAnimationEnd",
                                    "(Landroid/animation/Animator;)V",
                                    this,
                                    arrayOf(animation)
                                ) != null
                            ) {
                                return
                            }
                            fastIcon.cancelAnimation()
                            rootView.visibility = View.GONE
                        }
                    })
                }.also { it.start() }
                // The controls are restored as soon as the fade-out starts, while the overlay is
                // still fading, not after it ends.
                if (needsRestore) { // Restore controllerView
                    needsRestore = false
                    getLayerStateInquirer(PlayControlView::class.java)?.showPlayControl(true, true, true, true, false, true, true)
                }
            }
        }
    }

    /**
     * Builds a view finder whose parent is rootView. getParent reads rootView each time it is
     * called, so a lookup made before onCreateView throws.
     */
    protected fun <T : View?> fv(id: Int): FindViewById<T > {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix =
                fix.fix(
                    "fv",
                    "(I)Lcom/ss/android/videoshop/commonbase/ext/FindViewById;",
                    this,
                    arrayOf<Any>(id)
                )
            if (iFix != null) {
                return iFix.value as FindViewById<T >
            }
        }
        return object: FindViewById<T >(id) {
            @Volatile
            private var __fixer_ly06__: IFixer? = null

            override fun getParent() : View {
                val fix = __fixer_ly06__
                if (fix != null) {
                    val iFix = fix.fix("getParent", "()Landroid/view/View;", this, arrayOf<Any>())
                    if (iFix != null) {
                        return iFix.value as View
                    }
                }
                return rootView
            }
        }
    }

    /**
     * The inquirer only forwards show to the layer's private show, so every caller goes through
     * the same state checks and control handling.
     */
    override fun createLayerStateInquirer(): LayerStateInquirer {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix =
                fix.fix(
                    "createLayerStateInquirer",
                    "()Lcom/ss/android/videoshop/api/LayerStateInquirer;",
                    this,
                    arrayOf()
                )
            if (iFix != null) {
                return iFix.value as LayerStateInquirer
            }
        }
        return object : PlayerShowable {
            @Volatile
            private var __fixer_ly06__: IFixer? = null

            override fun show(show: Boolean, animate: Boolean) {
                val fix = __fixer_ly06__
                if (fix != null && fix.fix(
                        "show",
                        "(ZZ)V",
                        this,
                        arrayOf(java.lang.Boolean.valueOf(show), java.lang.Boolean.valueOf(animate))
                    ) != null
                ) {
                    return
                }
                this@TripleSpeedLayer.show(show, animate)
            }
        }
    }

    /**
     * An empty list: this layer subscribes to no video events and is driven only through its
     * inquirer.
     */
    public override fun getSupportEvents(): ArrayList<Int> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("getSupportEvents", "()Ljava/util/ArrayList;", this, arrayOf())
            if (iFix != null) {
                return iFix.value as ArrayList<Int>
            }
        }
        return arrayListOf()
    }

    /**
     * The layer's stacking order comes from LandVideoLayerType.TRIPLE_SPEED.
     */
    override fun getZIndex(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("getZIndex", "()I", this, arrayOf())
            if (iFix != null) {
                return iFix.value as Int
            }
        }
        return LandVideoLayerType.TRIPLE_SPEED.zIndex
    }

    override fun isShowing(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("isShowing", "()Z", this, arrayOf())
            if (iFix != null) {
                return iFix.value as Boolean
            }
        }
        return showing
    }

    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix =
                fix.fix(
                    "onCreateView",
                    "(Landroid/content/Context;Landroid/view/LayoutInflater;)Ljava/util/List;",
                    this,
                    arrayOf(context, inflater)
                )
            if (iFix != null) {
                return iFix.value as MutableList<Pair<View, RelativeLayout.LayoutParams>>?
            }
        }
        // If the context or inflater is null, the method returns null without inflating, and
        // rootView stays unassigned.
        if (context == null || inflater == null) return null

        // Inflating against layerMainContainer without attaching gives the root view layout params
        // made by that container. The cast below needs them to be RelativeLayout.LayoutParams.
        rootView = inflater.inflate(R.layout.i_, layerMainContainer, false)
        return mutableListOf(
            Pair.create(
                rootView,
                rootView.layoutParams as RelativeLayout.LayoutParams
            )
        )
    }

    companion object {
        /**
         * Shared by all instances; when set, a non-null fix result replaces the body of the method
         * that consulted it.
         */
        @Volatile private var __fixer_ly06__: IFixer? = null
    }
}
