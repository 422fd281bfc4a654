/*
 * Shows and hides a bottom mask view over the player, either at once or through alpha and
 * translation animators that it builds and returns to the caller. Other layers drive it through
 * the ControlListener from createLayerStateInquirer: showAnimated goes to showMask, and reset
 * returns the view to rest. The show flag holds the target visibility, and state marks an
 * animation in flight (1 showing, 2 hiding); state goes back to 0 only through setState, which
 * reset calls.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.alvabex.landscape.video.protocol.player.ControlListener
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.utility.getDp
import com.alvabex.utility.setVisibilityInVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class BottomMaskLayer : BaseVideoLayer() {
    /**
     * Null until onCreateView runs; until then, the null-safe calls below do nothing.
     */
    var mRootView: View? = null
        private set
    //是否显示状态
    private var show: Boolean = true
    //动画状态 0：无状态，1：正在展示，2：正在隐藏
    private var state: Int = 0
    override fun getZIndex(): Int {
        return LandVideoLayerType.BOTTOM_MASK_LAYER.zIndex
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return arrayListOf(1000154)
    }

    /**
     * Only visibility and the show flag follow the title view's interactive mode here; alpha,
     * translation and state stay as they are.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) {
            return false
        }
        //是否显示底部遮罩
        when (event.type) {
            1000154 -> {
                val playerTitleView =
                    getLayerStateInquirer(PlayerTitleView::class.java)
                // In interactive mode the mask is hidden. Otherwise it is shown. No animation is
                // used here.
                if (playerTitleView != null && playerTitleView.isInInteractiveModeOn()) {
                    mRootView?.visibility = View.GONE
                    show = false
                } else {
                    mRootView?.visibility = View.VISIBLE
                    show = true
                }
            }
        }
        return super.handleVideoEvent(event)
    }

    //对外提供显示状态（isShowing）
    override fun isShowing(): Boolean {
        return show
    }

    //展示
    protected fun showMask(show: Boolean, animated: Boolean): MutableList<Pair<String, Animator>>? {
        //显示、隐藏冲突取消
        if (show == this.show && state != 0) {
            // A repeated request for the same target while state is not 0 yields no animators;
            // e.g. showMask(true, true) twice before reset returns null the second time.
            return null
        }
        // The flags are set before any animation, so isShowing reports the target at once; with no
        // root view nothing changes.
        mRootView?.let {
            this.show = show
            state = if (show) 1 else 2
            if (show) {
                // The view is made visible before animating so the fade-in can be seen; hiding
                // leaves GONE to the listener.
                it.visibility = View.VISIBLE
            }
            // The animators are built but not started; the caller must start them. Example: hiding
            // from rest fades alpha 1 to 0 over 300 ms and slides translationY 0 to
            // DEFAULT_TRANSLATION_Y over 500 ms.
            if (animated) {
                val alpha = ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, if(show) 1f else 0f)
                val translationY = ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, it.translationY, if(show) 0f else DEFAULT_TRANSLATION_Y)
                translationY.duration = 500
                translationY.interpolator = ElasticInterpolator(4.0f) as TimeInterpolator
                alpha.duration = 300

                // Only the longer translation animator carries the listener, so GONE lands after
                // the slide, not after the 300 ms fade.
                translationY.addListener(MaskAnimatorListener(it, this, show, animated))
                return java.util.ArrayList<Pair<String, Animator>>().apply {
                    add(Pair(View.ALPHA.name, alpha))
                    add(Pair(View.TRANSLATION_Y.name, translationY))
                }
            }
            // Instant path: the view jumps to its end state, with alpha forced to 1 and a hidden
            // offset of 180 dp.
            it.visibility = if(show) View.VISIBLE else View.GONE
            it.translationY = if (show) 0f else 180.getDp().toFloat()
            it.alpha = 1f
            return null
        }
        return null
    }

    fun setShow(show: Boolean) {
        this.show = show
    }

    fun setState(state: Int) {
        this.state = state
    }

    class MaskAnimatorListener(val view: View, val layer: BottomMaskLayer, val show: Boolean, val animated: Boolean): AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!show) {
                view.visibility = View.GONE
            }
        }

        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
            if (show) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Without a context or inflater this returns null; the preloaded view's layout params must be
     * RelativeLayout.LayoutParams or the cast throws.
     */
    override fun onCreateView(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        if (context == null || inflater == null) {
            return null
        }
        mRootView = PreloadViewHelper.getPreloadView(inflater, context, R.layout.i2, layerMainContainer, false)
        return mutableListOf(Pair.create(mRootView as View, mRootView?.layoutParams as RelativeLayout.LayoutParams))
    }

    /**
     * Read from resources on each access, so it needs the layer's context.
     */
    val DEFAULT_TRANSLATION_Y: Float
        get() = context.resources.getDimension(R.dimen.d5)

    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : ControlListener {
            override fun showAnimated(
                show: Boolean,
                animated: Boolean
            ): MutableList<Pair<String, Animator>>? {
                return showMask(show, animated)
            }

            /**
             * Visibility follows interactive mode, alpha goes to 1, translationY to
             * DEFAULT_TRANSLATION_Y and state to 0, so showMask can animate again.
             */
            override fun reset() {
                val playerTitleView = getLayerStateInquirer(PlayerTitleView::class.java)
                if (playerTitleView != null && playerTitleView.isInInteractiveModeOn()) {
                    mRootView?.visibility = View.GONE
                    setShow(false)
                } else {
                    mRootView?.visibility = View.VISIBLE
                    setShow(true)
                }
                mRootView?.alpha = 1f
                mRootView?.translationY = DEFAULT_TRANSLATION_Y
                setState(0)
            }

            override fun onDestroy() {
                mRootView?.setVisibilityInVisible()
            }
        }
    }
}
