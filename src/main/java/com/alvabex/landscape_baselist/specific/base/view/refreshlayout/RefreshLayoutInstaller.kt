/*
 * Builds the pull-to-refresh header and the load-more footer for a NestedSwipeRefreshLayout, and
 * drives their arrow and loading icons from the pull offset. Each install method inflates a
 * layout, puts a pull-progress drawable into its background ImageView and registers a listener
 * with the layout. The layout reports drag offsets to that listener, along with begin, end, reset
 * and error events. Both listeners pass these events on to the SwipeRefreshCallback observers
 * stored in the shared callbackMap under the hash of the same context.
 */
package com.alvabex.landscape_baselist.specific.base.view.refreshlayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bytedance.common.utility.collection.WeakContainer
import com.alvabex.landscape_baselist.protocol.SwipeRefreshCallback
import com.alvabex.nestedswiperefreshlayout.NestedSwipeRefreshLayout
import com.alvabex.nestedswiperefreshlayout.RefreshHeaderFooterListener
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

object RefreshLayoutInstaller {

    /**
     * Observers grouped by context hash code. A null context is looked up under key 0, and entries
     * are never removed from the map.
     */
    private var callbackMap = mutableMapOf<Int, WeakContainer<SwipeRefreshCallback>>()

    /**
     * Creates the container for a hash on first use and appends to it on later calls.
     */
    fun addSwipeRefreshCallback(contextHash: Int, callback: SwipeRefreshCallback) {
        var list = callbackMap[contextHash]
        if (list == null) {
            list = WeakContainer<SwipeRefreshCallback>()
            callbackMap[contextHash] = list
        }
        list.add(callback)
    }

    /**
     * @param layout 宿主 SwipeRefreshLayout
     */
    fun installHeaderView(
        layout: NestedSwipeRefreshLayout,
        context: Context?,
        resources: Resources?
    ) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.fq, null)
        val header = TopRefreshDrawable(context)
        // The ImageView that hosts the drawable is also the arrow that the listener scales and
        // moves; a5n is the loading icon.
        val backgroundView = contentView.findViewById<View>(R.id.a5m) as ImageView
        val loadingView = contentView.findViewById<View>(R.id.a5n) as ImageView
        // The screen width sets how far a pull must go before the arrow reaches full scale (see n2
        // in setOffset).
        val screenWidth = XGUIUtils.getScreenRealWidth(context).toFloat()
        backgroundView.setImageDrawable(header)
        layout.setHeaderView(
            contentView,
            HeaderAnimationCallback(
                backgroundView,
                screenWidth,
                header,
                loadingView,
                context
            )
        )
    }

    /**
     * @param layout 宿主 SwipeRefreshLayout
     */
    fun installLoadingMoreFooter(
        layout: NestedSwipeRefreshLayout,
        context: Context?,
        resources: Resources?
    ) {
        // Mirrors installHeaderView, but uses the footer layout and a BottomRefreshDrawable, and
        // registers through setFooterView.
        val contentView = LayoutInflater.from(context).inflate(R.layout.fp, null)
        val header = BottomRefreshDrawable(context)
        val backgroundView = contentView.findViewById<View>(R.id.a5m) as ImageView
        val loadingView = contentView.findViewById<View>(R.id.a5n) as ImageView
        val screenWidth = XGUIUtils.getScreenRealWidth(context).toFloat()
        backgroundView.setImageDrawable(header)
        layout.setFooterView(
            contentView,
            FooterAnimationCallback(
                backgroundView,
                screenWidth,
                header,
                loadingView,
                context
            )
        )
    }

    /**
     * Turns header pull offsets into the arrow's scale and position and the loading icon's
     * position and fade. It also passes refresh begin, offset and end on to observers.
     */
    private class HeaderAnimationCallback(
        private val arrowView: ImageView,
        private val screenWidth: Float,
        private val drawable: TopRefreshDrawable,
        private val loadingView: ImageView,
        private val context: Context?
    ) :
        RefreshHeaderFooterListener {
        /**
         * Set by endAnimation and cleared by reset; while it is set, setOffset ignores offsets, so
         * the icons stay where the refresh left them.
         */
        private var animationEnded = false

        private val matrix = Matrix()
        private val rect = RectF()
        override fun beginAnimation() {
            drawable.startByCustom()

            val observers = RefreshLayoutInstaller.callbackMap[context?.hashCode() ?: 0]
            observers?.forEach { observer ->
                observer.onPullRefreshStart()
            }
        }

        override fun setPercent(percent: Float) {}


        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        override fun setOffset(offset: Int) {
            if (arrowView.visibility == View.VISIBLE && !animationEnded) {
                // Progress counts the pull in arrow minimum heights: with minimumHeight 100, an
                // offset of 166 gives 1.66, where scaling starts.
                val progress = offset.toFloat() / arrowView.minimumHeight
                // 拉动距离达到屏幕宽度一半时对应的进度
                val n2 = screenWidth / 2f / arrowView.minimumHeight

                // Pull progress reaches the drawable only while it is not running its own
                // animation started by beginAnimation.
                if (!drawable.isRunning) {
                    drawable.setPullProgress(progress)
                    arrowView.invalidate()
                }

                // Example: minimumHeight 100 and screen width 1080 give n2 5.4; offset 300 gives
                // progress 3, pulledUpProgress (3 - 1.66) / 3.74 ≈ 0.358 and scale ≈ 1.18, which
                // reaches the 1.5 cap at progress n2.
                if (progress >= 1.66f) {
                    val pulledUpProgress = (progress - 1.66f) / (n2 - 1.66f)
                    // NaN comes from 0/0 when progress and n2 both equal 1.66; returning here also
                    // skips the observer call for this offset.
                    if (pulledUpProgress.isNaN()) {
                        return
                    } else {
                        // 超过阈值后图标随进度放大，最大 1.5 倍
                        val scale = (pulledUpProgress * 0.5f + 1).coerceAtMost(1.5f)
                        arrowView.scaleX = scale
                        arrowView.scaleY = scale
                        rect.set(
                            0f, 0f, arrowView.width.toFloat(),
                            arrowView.height.toFloat()
                        )
                        matrix.setScale(scale, scale, rect.centerX(), 0f)
                        matrix.mapRect(rect, rect)
                        // 图标放大时位置也要随着变化
                        arrowView.translationY = (scale - 1) * arrowView.minimumHeight /
                                2f - (offset - arrowView.minimumHeight).toFloat()
                        // 图标放大时 loadingView 的位置也要随着变化
                        loadingView.translationY = loadingView.measuredHeight.toFloat() +
                                arrowView.minimumHeight - offset + pulledUpProgress * 0.34f * arrowView.minimumHeight
                    }
                } else {
                    // Between one arrow height and progress 1.66 both icons follow the pull
                    // without scaling; below one arrow height the arrow rests at 0 and the loading
                    // icon is gone.
                    if (offset >= arrowView.minimumHeight) {
                        loadingView.setVisibilityVisible()
                        loadingView.translationY =
                            // 进度小于1.66时图标不缩放，loadingView 随拉动距离移动
                            (loadingView.measuredHeight - (offset - arrowView.minimumHeight)).toFloat()
                        // loadingView 从不可见到可见
                        loadingView.alpha =
                            ((progress - 1f) / 0.33f).coerceAtMost(1f)
                        // 进度小于1.66时图标不缩放
                        arrowView.translationY = -(offset - arrowView.minimumHeight).toFloat()
                    } else {
                        arrowView.translationY = 0f
                        loadingView.setVisibilityGone()
                    }
                    // Setting scale to 1 here also undoes the zero scale that reset leaves.
                    arrowView.scaleX = 1f
                    arrowView.scaleY = 1f
                }

                // Reached only when the guard passes and there was no NaN return.
                val observers = RefreshLayoutInstaller.callbackMap[context?.hashCode() ?: 0]
                observers?.forEach { observer ->
                    observer.onPullRefreshOffset(offset)
                }
            }
        }

        /**
         * Stops the drawable and freezes the icons through animationEnded before telling observers
         * that the refresh has ended.
         */
        override fun endAnimation() {
            drawable.stop()
            animationEnded = true

            val observers = RefreshLayoutInstaller.callbackMap[context?.hashCode() ?: 0]
            observers?.forEach { observer ->
                observer.onPullRefreshEnd()
            }
        }

        /**
         * Makes the arrow visible again at scale 0, so it stays unseen until the next setOffset
         * sets its scale. It also cancels any setErrorText slide still running.
         */
        override fun reset() {
            animationEnded = false
            arrowView.visibility = View.VISIBLE
            arrowView.translationY = 0f
            arrowView.scaleY = 0f
            arrowView.scaleX = 0f
            arrowView.animate().cancel()
            drawable.stop()
        }

        override fun setErrorText(errorText: String) {
            // Slides the arrow up by its own height and then hides it, so the visibility guard in
            // setOffset ignores later offsets until reset.
            arrowView.animate()
                .translationY(-arrowView.height.toFloat())
                .setListener(object : AnimatorListenerAdapter() {

                    private var cancelled = false

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // A slide cancelled by reset must not hide the arrow that reset has just
                        // made visible.
                        if (!cancelled) {
                            arrowView.visibility = View.INVISIBLE
                        }
                    }
                })
        }
    }

    /**
     * Footer version of HeaderAnimationCallback: offsets move the icons down instead of up, and
     * load-more events go to observers.
     */
    private class FooterAnimationCallback(
        private val arrowView: ImageView,
        private val screenWidth: Float,
        private val drawable: BottomRefreshDrawable,
        private val loadingView: ImageView,
        private val context: Context?
    ) :
        RefreshHeaderFooterListener {
        private var animationEnded = false
        private val matrix = Matrix()
        private val rect = RectF()

        override fun beginAnimation() {
            drawable.startByCustom()
            val observers = RefreshLayoutInstaller.callbackMap[context?.hashCode() ?: 0]
            observers?.forEach { observer ->
                observer.onLoadMoreStart()
            }
        }

        override fun setPercent(percent: Float) {
        }


        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        override fun setOffset(offset: Int) {
            if (arrowView.visibility == View.VISIBLE && !animationEnded) {
                val progress = offset.toFloat() / arrowView.minimumHeight
                // 拉动距离达到屏幕宽度一半时对应的进度
                val n2 = screenWidth / 2f / arrowView.minimumHeight
                if (!drawable.isRunning) {
                    drawable.setPullProgress(progress)
                    arrowView.invalidate()
                }

                // Same scale curve as the header: progress 3 with n2 5.4 gives scale ≈ 1.18.
                if (progress >= 1.66f) {
                    val pulledDownProgress =
                        (progress - 1.66f).div(n2 - 1.66f)
                    if (pulledDownProgress.isNaN()) {
                        return
                    } else {
                        pulledDownProgress.times(0.5f).plus(1).coerceAtMost(1.5f)
                            .also {
                                arrowView.scaleX = it
                                arrowView.scaleY = it
                                rect.set(
                                    0f, 0f, arrowView.width.toFloat(),
                                    arrowView.height.toFloat()
                                )
                                matrix.setScale(it, it, rect.centerX(), rect.centerY())
                                matrix.mapRect(rect, rect)
                                // 图标放大的时候位置也要随着变化
                                arrowView.translationY = (offset - arrowView.height) -
                                        (it - 1) * arrowView.minimumHeight / 2f
                                // 图标放大的时候 loadingView 的位置也要随着变化
                                loadingView.translationY = arrowView.translationY -
                                        loadingView.height -
                                        pulledDownProgress * 0.34f * arrowView.minimumHeight
                            }
                    }
                } else {
                    // Unlike the header, alpha is updated for every offset below 1.66, not only
                    // once the loading icon is visible.
                    loadingView.alpha =
                        ((progress - 1f) / 0.33f).coerceAtMost(1f)
                    if (offset >= arrowView.minimumHeight) {
                        loadingView.setVisibilityVisible()
                        loadingView.translationY =
                            // 进度小于1.66时图标不缩放，loadingView 随拉动距离移动
                            (offset - arrowView.minimumHeight - loadingView.measuredHeight).toFloat()
                        arrowView.translationY = (offset - arrowView.minimumHeight).toFloat()
                    } else {
                        arrowView.translationY = 0f
                        loadingView.setVisibilityGone()
                    }
                    arrowView.scaleX = 1f
                    arrowView.scaleY = 1f
                }
            }

            // This call is outside the visibility guard, so observers get every offset, even after
            // endAnimation. Only the NaN return above skips it.
            val observers = RefreshLayoutInstaller.callbackMap[context?.hashCode() ?: 0]
            observers?.forEach { observer ->
                observer.onLoadMoreOffset(offset)
            }
        }

        /**
         * Like the header's endAnimation, but observers get the load-more end event.
         */
        override fun endAnimation() {
            animationEnded = true
            drawable.stop()

            val observers = RefreshLayoutInstaller.callbackMap[context?.hashCode() ?: 0]
            observers?.forEach { observer ->
                observer.onLoadMoreEnd()
            }
        }

        /**
         * Leaves the arrow's translation and scale untouched; the next setOffset that passes the
         * guard sets both. Zero alpha keeps the loading icon unseen until progress passes 1 again.
         */
        override fun reset() {
            animationEnded = false
            arrowView.setVisibilityVisible()
            loadingView.alpha = 0f
            drawable.stop()
        }

        /**
         * There is no error animation for the footer, so the arrow stays visible and offsets keep
         * being processed.
         */
        override fun setErrorText(errorText: String) {
        }
    }
}
