/*
 * Shows an overlay of an animation view (or an image) with text over a tinted background inside a
 * host ViewGroup, while scrolling a target view forward and back. attach builds the views once
 * through the subclass factory methods and adds the container to the host. start then builds one
 * combined AnimatorSet: a fade-in, a hold and a fade-out, plus the target scroll round trips and a
 * timer that clears click interception. When the fade-out ends, the container is removed and
 * FINISHED is published to state observers. Call setDemotion, then attach, then start; start
 * throws before attach, and after detach the cleared context makes attach and start do nothing.
 */
package com.alvabex.commonui.view.indicator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.LinearLayout.VERTICAL
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.alvabex.commonui.view.InterceptLinearLayout
import com.alvabex.commonui.view.animation.SimpleAnimatorListener
import com.alvabex.jupiter.WeakViewHolder
import com.ss.android.article.video.landscape.R

import java.lang.ref.WeakReference

/**
 * Subclasses supply the text and image views and can override the behavior flags; the params
 * decide the timings, the scroll axis and the scroll distance.
 */
abstract class SwipeIndicator(protected var context: Context?, private val animatorParams: SwipeAnimatorParams) {

    /**
     * Receives FINISHED when the fade-out completes, CANCEL_BY_CLICK when the container is tapped,
     * and CANCELED from cancel; a tap that reaches cancel(true) while the set is running posts
     * CANCEL_BY_CLICK and then CANCELED.
     */
    private val stateData = MutableLiveData<SwipeIndicatorState>()
    /**
     * Holds the construction time until the hold animator of start begins, which overwrites it.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * Assigned only in initView, so the code reads it only after initialized is true.
     */
    protected lateinit var animContainer: InterceptLinearLayout
    protected lateinit var text: TextView
    private var lottieView: LottieAnimationView? = null
    private var imageView: ImageView? = null

    /**
     * Set once by initView and never reset, so setDemotion keeps throwing even after detach.
     */
    private var initialized = false
    /**
     * True only while the fade-out set runs; cancel(true) checks it so it does not start a second
     * fade-out.
     */
    private var animating = false
    /**
     * When true, initView builds an ImageView instead of the LottieAnimationView.
     */
    private var demotion = false

    private var targetView: View? = null
    /**
     * Holds the combined set built by start, or the standalone fade-out set built by cancel(true).
     */
    private var animatorSet: AnimatorSet? = null

    companion object{
        private fun removeFromGroup(group: ViewGroup, view: View) {
            // The removed view is stored in WeakViewHolder.viewRef as a WeakReference before it
            // leaves the group.
            WeakViewHolder.viewRef = WeakReference(view)
            group.removeView(view)
        }
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

/** ------------------------------- 动画 ------------------------------- **/

    /** 动画产生策略 **/

    //常规
    private fun getCommonInterpolator(): Interpolator {
        // A cubic Bezier with control points (0.48, 0.04) and (0.52, 0.96) gives a symmetric curve
        // that starts and ends slowly.
        return getPathInterpolatorCompat(0.48F, 0.04F,0.52F,0.96F)
    }

    //21及以上使用PathInterpolator
    private fun getPathInterpolatorCompat(startX: Float, startY: Float, endX: Float, endY: Float): Interpolator {
        // PathInterpolator needs API 21, so older devices fall back to linear timing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PathInterpolator(startX, startY, endX, endY)
        }
        return LinearInterpolator()
    }

    //延迟用
    private fun getDelayAnimator(duration: Long): Animator {
        // Has no listener and changes nothing; it only fills a gap of the given length inside
        // sequential sets.
        return ValueAnimator.ofInt(0, 1).setDuration(duration)
    }

    //应用常规动画策略
    protected fun applyCommonStrategy(animator: Animator) {
        // Every fade and scroll animator is given this 500 ms duration, so each full scroll round
        // trip below lasts 500 + 420 + 500 = 1420 ms.
        animator.duration = 500
        animator.interpolator = getCommonInterpolator()
    }

    //带alpha的颜色
    private fun Int.withAlpha(alpha: Float): Int {
        // Replaces the color's own alpha; for example 0.54 gives (0.54 * 255).toInt() = 137.
        val alphaValue = (alpha * 255).toInt()
        val r = Color.red(this)
        val g = Color.green(this)
        val b = Color.blue(this)

        return Color.argb(alphaValue, r, g, b)
    }

    //scrollTo支持
    protected fun isTargetViewSupportScrollTo(targetView: View): Boolean {
        // RecyclerView does not support scrolling to an absolute position, so it is moved with
        // relative scrollBy steps instead.
        return targetView !is RecyclerView
    }

    //根据支持情况获取目标动画
    protected fun getTargetScrollAnimator(targetView: View): Animator {
        val distance = animatorParams.scrollDistance
        val orientation = animatorParams.orientation

        val isSupport = isTargetViewSupportScrollTo(targetView)

        // Forward and backward are separate animators; each scrollTo variant reads the scroll
        // position at build time, so both share the same base.
        val forward: Animator = if (isSupport) getTargetAnimatorUseScrollTo(targetView, distance, orientation, false) else getTargetAnimatorUseScrollBy(targetView, distance, orientation, false)
        val backward: Animator = if (isSupport) getTargetAnimatorUseScrollTo(targetView, distance, orientation, true) else getTargetAnimatorUseScrollBy(targetView, distance, orientation, true)

        return AnimatorSet().apply {
            playSequentially(forward, getDelayAnimator(420), backward)
        }
    }

    //使用支持scrollTo的view
    private fun getTargetAnimatorUseScrollTo(targetView: View, distance: Int, orientation: Int, backward: Boolean): Animator {
        // Any orientation other than VERTICAL is treated as horizontal. With scrollY 0 and
        // distance 200, forward runs 0→200 and backward runs 200→0.
        val currentPos = if (orientation == VERTICAL) targetView.scrollY else targetView.scrollX
        val targetPos = currentPos + distance
        val start = if (backward) targetPos else currentPos
        val end = if (backward) currentPos else targetPos

        return ValueAnimator.ofInt(start, end).apply {
            addUpdateListener {
                // Only one axis changes on each frame; the other axis keeps its current scroll.
                val value = it?.animatedValue as? Int ?: return@addUpdateListener

                if (orientation == VERTICAL) {
                    targetView.scrollTo(targetView.scrollX, value)
                } else {
                    targetView.scrollTo(value, targetView.scrollY)
                }
            }
            applyCommonStrategy(this)
        }
    }

    //使用支持scrollBy的view
    private fun getTargetAnimatorUseScrollBy(targetView: View, distance: Int, orientation: Int, backward: Boolean): Animator {
        return ValueAnimator.ofInt(0, 1).apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

                // Belongs to this listener alone, so every animator built here counts from zero.
                private var lastScrolled = 0

                override fun onAnimationUpdate(animation: ValueAnimator) {
                    if (animation == null) {
                        return
                    }
                    val currentProgress = animation.animatedFraction
                    // Scrolls only the pixels not yet scrolled. The running total is truncated
                    // toInt, so the pass ends exactly at distance and the return pass lands where
                    // it started.
                    val currentScrolled = (distance * currentProgress).toInt()
                    // With distance 200 and a fraction of 0.5, currentScrolled is 100 and
                    // lastScrolled is 0, so this frame scrolls by 100 pixels (by -100 when
                    // backward is true).
                    var scroll = currentScrolled - lastScrolled
                    if (backward) {
                        scroll = 0 - scroll
                    }
                    if (orientation == VERTICAL) {
                        targetView.scrollBy(0, scroll)
                    } else {
                        targetView.scrollBy(scroll, 0)
                    }

                    lastScrolled = currentScrolled
                }

            })
            applyCommonStrategy(this)
        }
    }

    //动画集合
    protected fun getImageEnterAnimator(image: ImageView): Animator {
        val alpha = ObjectAnimator.ofFloat(image,
                "alpha", 0F, 1F)

        applyCommonStrategy(alpha)

        return alpha
    }

    protected fun getTextEnterAnimator(textView: TextView): Animator {
        val alpha = ObjectAnimator.ofFloat(textView,
                "alpha", 0F, 1F)

        applyCommonStrategy(alpha)

        return alpha
    }

    protected fun getBackgroundEnterAnimator(context: Context, container: View): Animator {
        // The color's own alpha is discarded by withAlpha; the background animators below run only
        // from alpha 0 to 0.54 of it.
        val toColor = ContextCompat.getColor(context, R.color.e)
        return ValueAnimator.ofFloat(0F, 0.54F).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                container.setBackgroundColor(toColor.withAlpha(alpha))
            }
            applyCommonStrategy(this)
        }
    }

    protected fun getImageExitAnimator(image: ImageView): Animator {
        val alpha = ObjectAnimator.ofFloat(image, "alpha", 1F, 0F)

        applyCommonStrategy(alpha)

        return alpha
    }

    protected fun getTextExitAnimator(textView: TextView): Animator {
        val alpha = ObjectAnimator.ofFloat(textView,
                "alpha", 1F, 0F)

        applyCommonStrategy(alpha)

        return alpha
    }

    protected fun getBackgroundExitAnimator(context: Context, container: View): Animator {
        val toColor = ContextCompat.getColor(context, R.color.e)
        return ValueAnimator.ofFloat(0.54F, 0F).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                container.setBackgroundColor(toColor.withAlpha(alpha))
            }
            applyCommonStrategy(this)
        }
    }

    /**
     * Each part fades in over the same 500 ms, and the background part is used only when
     * withDefaultBackground() is true; lottieView takes priority, and initView sets only one of
     * the two views.
     */
    private fun getEnterAnimatorSet(context: Context): AnimatorSet {
        return AnimatorSet().apply {
            val animatorList = mutableListOf<Animator>()
            if (withDefaultBackground()) {
                animatorList.add(getBackgroundEnterAnimator(context, animContainer))
            }
            animatorList.add(getTextEnterAnimator(text))
            val image = lottieView ?: imageView
            if (image != null) {
                animatorList.add(getImageEnterAnimator(image))
            }
            //同时播放
            playTogether(animatorList)

            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animator: Animator) {
                    //如果需要后续动画，那就执行非默认背景的动画
                    if (updateBackground()) {
                        // Runs after the main set and outside it, so it overlaps the hold of start
                        // instead of lengthening the sequence.
                        val animator = getBackgroundEnterAnimatorV1(animContainer)
                        animator.addListener(object : SimpleAnimatorListener() {
                            override fun onAnimationStart(animation: Animator) {
                                super.onAnimationStart(animation)
                                lottieView?.playAnimation()
                            }
                        })
                        animator.start()
                        //注意这里返回了，lottie由非默认背景动画开始时播放
                        return
                    }

                    //无需更新背景，播放
                    lottieView?.playAnimation()
                }
            })
        }
    }

    /**
     * The exit animators start from fixed values (alpha 1, background 0.54), not from wherever a
     * canceled enter animation left them.
     */
    private fun getExitAnimatorSet(context: Context): AnimatorSet {
        return AnimatorSet().apply {
            val animatorList = mutableListOf<Animator>()
            if (withDefaultBackground()) {
                animatorList.add(getBackgroundExitAnimator(context, animContainer))
            }
            // When updateBackground() is true, both background fades run on the same container at
            // once.
            if (updateBackground()) {
                animatorList.add(getBackgroundExitAnimatorV1(animContainer))
            }
            animatorList.add(getTextExitAnimator(text))
            val image = lottieView ?: imageView
            if (image != null) {
                animatorList.add(getImageExitAnimator(image))
            }
            //同时播放
            playTogether(animatorList)

            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                    lottieView?.cancelAnimation()
                }

                // This is the only path that posts FINISHED, and it also runs for the standalone
                // fade-out that cancel(true) starts.
                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    detach()
                    stateData.value = SwipeIndicatorState.FINISHED
                }

                // A canceled fade-out does not detach; cancel(false) detaches on its own.
                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                }
            })
        }
    }

    //渐显背景前的准备，由子类实现
    protected open fun prepareBackground() {}

    //渐显背景v1
    private fun getBackgroundEnterAnimatorV1(view: View): Animator {
        // Called when the animator is built, which happens at the end of the enter set, so a
        // subclass can set the background just before the fade.
        prepareBackground()
        return ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener {
                // A view with no background is skipped; a value of 0.5 gives alpha 127.
                view.background?.alpha = ((it.animatedValue as Float) * 255).toInt()
            }
            applyCommonStrategy(this)
        }
    }

    //渐隐背景v1
    private fun getBackgroundExitAnimatorV1(view: View): Animator {
        return ValueAnimator.ofFloat(1F, 0F).apply {
            addUpdateListener {
                view.background?.alpha = ((it.animatedValue as Float) * 255).toInt()
            }
            applyCommonStrategy(this)
        }
    }

/** ------------------------------- api ------------------------------- **/

//  一些表现控制

    //是否默认背景，影响着动画背景色表现
    open fun withDefaultBackground() = true

    //是否更新了顶部背景，影响着能否使用最后的非默认背景动画
    //取决于实现，如果实现需要在默认动画后，设定顶部非默认背景图时才会用到
    open fun updateBackground() = false

    //进入后是否一直重复
    open fun isAlwaysRepeat() = false

    //是否为tips引导，决定装配时的布局位置
    open fun isTipsGuide() = false

    //降级
    open fun setDemotion(demotion:Boolean) {
        // Views are built from this flag in initView, so a change after that would have no effect.
        if (initialized) {
            throw IllegalStateException("must call before attach")
        }
        this.demotion = demotion
    }

//  View创建，初始化等

    //create view
    protected abstract fun createLottieView(): LottieAnimationView
    protected abstract fun createImageView(): ImageView
    protected abstract fun createText(): TextView

    //callback
    protected open fun onViewCreated() {}
    protected open fun onContainerReady() {}

    //创建容器及内部view，降级时使用ImageView代替lottie
    private fun initView(context: Context) {
        // Keeps repeated attach calls from replacing the views and listeners built the first time.
        if (initialized) {
            return
        }
        val container = InterceptLinearLayout(context)
        container.gravity = Gravity.CENTER
        container.orientation = VERTICAL
        text = createText()
        // Every view starts invisible, and the enter animators fade it to 1.
        text.alpha = 0F
        if (demotion) {
            val image = createImageView()
            image.alpha = 0F
            container.addView(image)
            imageView = image
        } else {
            val lottie = createLottieView()
            lottie.alpha = 0F
            container.addView(lottie)
            lottieView = lottie
        }
        // The image or animation view is added first, so it sits above the text in the vertical
        // column.
        container.addView(text)
        // Interception stays on until the timer in start turns it off, halfway through
        // lottieDuration.
        container.setIntercept(true)
        container.setOnClickListener {
            stateData.value = SwipeIndicatorState.CANCEL_BY_CLICK
            cancel(true)
        }
        animContainer = container
        initialized = true
        onViewCreated()
        onContainerReady()
    }

//  面向内部的生命周期管理

    //拆下来
    private fun detach() {
        // Because initialized is never reset, this removal can run again on later calls, but the
        // parent lookup finds nothing once the view has been removed.
        if (initialized) (animContainer.parent as? ViewGroup)?.let {
            // animContainer is read only after initView has run, for example not when cancel is
            // called before attach.
            removeFromGroup(it, animContainer)
        }
        // A null context makes later attach and start calls return without doing anything, and
        // makes cancel(true) store null instead of a new set.
        context = null
    }

    //组装
    open fun attach(container: ViewGroup, targetScrollView: View) {
        // If detach has already run, this whole block is skipped and no views are built or added.
        context?.let {
            this.targetView = targetScrollView
            //必须在有context，有scrollView之后才算初始化完毕
            initView(it)
            var layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // A tips guide in a RelativeLayout is pinned to the bottom at its own height;
            // otherwise the container fills the host.
            if (isTipsGuide() && container is RelativeLayout) {
                layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            }
            (animContainer.parent as? ViewGroup)?.removeView(animContainer)
            container.addView(animContainer, layoutParams)
        }
    }

    open fun getState(): LiveData<SwipeIndicatorState> {
        // Each call returns a new MediatorLiveData, which forwards values only while it has an
        // active observer.
        val md = MediatorLiveData<SwipeIndicatorState>()
        md.addSource(stateData) { md.value = it }
        return md
    }

//  面向外部的生命周期管理

    //开始动画，必须在创建完成之后开始
    open fun start() {
        if (!initialized) {
            throw IllegalStateException("hasn't init yet")
        }
        // attach sets targetView before initView runs, so once initialized is true this can be
        // null only if a subclass attach changed it.
        val targetView = targetView ?: return

        val context = context ?: return

        val sequenceSet = AnimatorSet()
        sequenceSet.apply {
            //进入
            val enterAnimatorSet = getEnterAnimatorSet(context)
            //退出
            val exitAnimatorSet = getExitAnimatorSet(context)
            //lottie的时间
            val lottieDelayAnim = getDelayAnimator(animatorParams.lottieDuration) as ValueAnimator
            if (isAlwaysRepeat()) {
                // The hold repeats about a billion times its length, so the exit set is reached in
                // practice only through cancel.
                lottieDelayAnim.repeatCount = Int.MAX_VALUE / 2
            }

            //入、延迟、出 sequen
            playSequentially(enterAnimatorSet, lottieDelayAnim, exitAnimatorSet)

            //为了追踪播放信息
            lottieDelayAnim.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    setStartTime(System.currentTimeMillis())
                }
            })

            //需要等待入场动画结束，目标动画才开始
            val delayTargetScrollSet = AnimatorSet().apply {
                // Counted on top of the outer set's delay; with startDelay 1000, the scroll starts
                // 1000 + 1300 ms after start() is called.
                startDelay = animatorParams.startDelay + 300
                // Two scroll round trips with scrollIdle between them take 1420 + scrollIdle +
                // 1420 ms.
                playSequentially(getTargetScrollAnimator(targetView),
                        getDelayAnimator(animatorParams.scrollIdle),
                        getTargetScrollAnimator(targetView))
            }

            //lottie时长过半后取消点击拦截
            val delayInterceptSet = getDelayAnimator(animatorParams.lottieDuration / 2)

            delayInterceptSet.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    animContainer.setIntercept(false)
                }
            })

            // The nested sets start only through this outer set, which delays all three branches
            // by startDelay.
            animatorSet = AnimatorSet().apply {
                startDelay = animatorParams.startDelay
                playTogether(sequenceSet, delayTargetScrollSet, delayInterceptSet)
            }.apply {
                start()
            }
        }
    }

    //withAnim：是否以动画形式消失，退出动画进行中时不重复处理
    //withAnim为false：立即cancel所有动画，并移除自身
    open fun cancel(withAnim: Boolean) {
        // When the set is not running, for example before start or after it finished, this only
        // detaches and posts no state.
        if (animatorSet?.isRunning == true) {
            if (withAnim) {
                if (!animating) {
                    animatorSet?.cancel()
                    // The replacement fade-out ends with detach and FINISHED, so observers see
                    // CANCELED and then FINISHED.
                    animatorSet = context?.let { getExitAnimatorSet(it).apply { start() } }
                    stateData.value = SwipeIndicatorState.CANCELED
                }
            } else {
                animatorSet?.cancel()
                lottieView?.cancelAnimation()
                stateData.value = SwipeIndicatorState.CANCELED
                // Removes the container right away; the state is posted before detach clears the
                // context.
                detach()
            }
        }else{
            detach()
        }
    }

    //动画可调参数
    data class SwipeAnimatorParams(val startDelay: Long, val lottieDuration: Long, val orientation: Int, val scrollDistance: Int, val scrollIdle: Long)
}
