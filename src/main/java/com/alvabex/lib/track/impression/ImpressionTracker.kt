/*
 * Decides whether one view is exposed enough to count as an impression and reports each change to
 * the bound ImpressionConfig's listeners. Window attach and detach, view-tree scroll and layout
 * events, and the manager's ImpressionCallback calls all lead to computeVisibility. They reach it
 * either directly through a 100 ms throttle or through a delayed ComputeTask on the manager's
 * handler. computeVisibility hands its verdict to preInvokeChange, which acts only when the stored
 * flag flips. A positive minimum duration delays the impression callback, and a pending refresh
 * holds a detach back 300 ms so that a quick reattach cancels it.
 */
package com.alvabex.lib.track.impression

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.max
import kotlin.math.min

/**
 * 曝光状态维护类
 */
internal class ImpressionTracker(
    private val manager: ImpressionManager,
    private val view: View
) :
    View.OnAttachStateChangeListener,
    ViewTreeObserver.OnGlobalLayoutListener,
    ViewTreeObserver.OnScrollChangedListener,
    ImpressionCallback {
    /**
     * The last state reported to listeners; each new result is compared against it, so listeners
     * fire only on a flip.
     */
    private var visible = false

    /**
     * Start time of the latest computeVisibility in milliseconds; computeWithThrottle computes at
     * once only when more than 100 ms have passed since it.
     */
    private var lastComputeTime = 0L

    /**
     * Set by onDetach; it makes the next performDetach defer hiding by 300 ms instead of reporting
     * at once.
     */
    private var pendingRefresh = false

    /**
     * True while a deferred detach is waiting, so repeated performDetach calls return early;
     * detachRunnable clears it before calling performDetach again.
     */
    private var ignoreDetach = false

    private var rootView: View? = null

    /**
     * Ensures the scroll and layout listeners are added once and removed only if they were added.
     */
    private var treeListenerAdded = false

    private var impression: ImpressionConfig? = null

    /**
     * Set by onInvisible; while it is set, computeVisibility always reports not visible.
     */
    private var paused = false

    /**
     * Runs after minExposeDuration; every invokeListeners call removes it first, so hiding within
     * the delay cancels the impression.
     */
    private val invokeRunnable: Runnable = Runnable {
        log("pending_invoke", "", "", true)
        invokeImpressionListener()
    }

    private val detachRunnable: Runnable = Runnable {
        ignoreDetach = false
        performDetach()
    }

    /**
     * A single reused instance holding the last posted reason and expected state; run skips the
     * compute if visible already equals that expectation.
     */
    private inner class ComputeTask : Runnable {
        private var computeReason: String? = null
        private var expectVisible: Boolean = false

        fun setComputeReason(reason: String?) {
            this.computeReason = reason
        }

        fun setExpectVisible(expect: Boolean) {
            this.expectVisible = expect
        }

        override fun run() {
            if (visible != expectVisible) {
                computeVisibility(computeReason ?: "")
            }
        }
    }

    private val computeRunnable: ComputeTask = ComputeTask()

    /**
     * Only the attach listener is registered here; the tree listeners wait until the view is
     * attached.
     */
    init {
        view.addOnAttachStateChangeListener(this)
    }

    private fun isVisible(): Boolean {
        return this.visible
    }

    private fun computeVisibility(reason: String) {
        log("compute", reason, "", "")
        lastComputeTime = System.currentTimeMillis()
        if (paused) {
            manager.debugLogger?.let {
                log("skip_compute", "paused", "", "")
            }
            preInvokeChange(reason, false)
            return
        }
        if (!isViewAttached()) {
            manager.debugLogger?.let {
                log("skip_compute", "detach", "", false)
            }
            preInvokeChange(reason, false)
            return
        }
        val root = getRootView()
        val parent = view.parent
        if (parent is View && root != null) {
            if (!view.isShown) {
                manager.debugLogger?.let {
                    log("skip_compute", "invisible", "", false)
                }
                preInvokeChange(reason, false)
                return
            }
            val rect = Rect()
            // Returns false when no part of the view shows, and fills rect in root coordinates.
            var visible = view.getGlobalVisibleRect(rect)
            val containerRect = manager.containerRect
            if (visible) {
                // Clamps the container to the screen: container top -50 and bottom 2000 on a
                // 1920-high screen gives 0..1920, so a rect from 1900 to 2100 still counts as
                // visible.
                val minTop = max(0, containerRect.top)
                val maxBottom = min(manager.screenHeight, containerRect.bottom)
                val minLeft = max(0, containerRect.left)
                val maxRight = min(manager.screenWidth, containerRect.right)
                visible = rect.bottom > minTop && rect.top < maxBottom && rect.right > minLeft && rect.left < maxRight
            }
            // A 200x100 view showing 200x40 gives min(1.0, 0.4) = 0.4, which fails a threshold of
            // 0.5; the comparison is strict.
            val minExposePercentage = impression?.minExposePercentage ?: 0f
            if (minExposePercentage > 0) {
                visible = visible && min(
                    (rect.width().toFloat() / view.width),
                    (rect.height().toFloat() / view.height)
                ) > minExposePercentage
            }
            manager.debugLogger?.let {
                log(
                    "compute", reason,
                    "rect:" + rect + "/containerRect:" + containerRect
                        + "/screenSize:[" + manager.screenWidth + "," + manager.screenHeight + "]"
                        + "/size:[" + view.width + "," + view.height + "]"
                        + "/cost:[" + (System.currentTimeMillis() - lastComputeTime) + "]",
                    visible
                )
            }
            preInvokeChange(reason, visible)
        } else {
            manager.debugLogger?.let {
                log("skip_compute", "noparent", "", false)
            }
            preInvokeChange(reason, false)
        }
    }

    /**
     * Exceptions from the logger are swallowed; the prefix uses the config name, or hashCode when
     * nothing is bound.
     */
    private fun log(action: String?, cause: String?, factor: String?, result: Any?) {
        try {
            manager.debugLogger?.onImpression(
                manager.pageName.orEmpty() + (impression?.name ?: hashCode())
                    + "/action:" + action + "/cause:" + cause + "/factor:" + factor + "/result:" + result
            )
        } catch (ignored: Exception) {
        }
    }

    private fun preInvokeChange(reason: String, visible: Boolean) {
        if (this.visible != visible) {
            this.visible = visible
            log("pre_invoke", reason, "", visible)
            invokeListeners(visible = visible)
        }
    }

    /**
     * Without a bound config nothing fires, though visible was already updated; hiding calls only
     * the visibility listener and never impressionListener.
     */
    private fun invokeListeners(visible: Boolean) {
        manager.handler.removeCallbacks(invokeRunnable)
        val impression = impression ?: return
        if (visible) {
            if (impression.minExposeDuration == 0L) {
                invokeImpressionListener()
                log("invoke", "", "", true)
            } else {
                manager.handler.postDelayed(invokeRunnable, impression.minExposeDuration)
            }
        } else {
            impression.visibilityChangedListener
                ?.onVisibilityChanged(false)
            log("invoke", "", "", false)
        }
    }

    /**
     * A scroll at t=0 computes; one at t=50 posts a compute for 100 ms later expecting the
     * opposite state, and each further scroll replaces that post.
     */
    private fun computeWithThrottle(reason: String) {
        if (System.currentTimeMillis() - lastComputeTime > 100) {
            computeVisibility(reason)
        } else {
            postComputeTask(reason, !isVisible())
        }
    }

    /**
     * Posts nothing if the expectation already matches, for example on attach while visible;
     * otherwise it replaces any pending task, so only the latest reason runs.
     */
    private fun postComputeTask(reason: String, expectVisible: Boolean) {
        if (expectVisible != visible) {
            manager.handler.removeCallbacks(computeRunnable)
            computeRunnable.setComputeReason(reason)
            computeRunnable.setExpectVisible(expectVisible)
            manager.handler.postDelayed(computeRunnable, 100)
            log("post_compute", reason, "", "")
        }
    }

    private fun getRootView(): View? {
        if (rootView == null) {
            rootView = view.rootView
        }
        return rootView
    }

    private fun isViewAttached(): Boolean {
        // isAttachedToWindow needs API 19; below that the view is treated as attached.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) view.isAttachedToWindow else true
    }

    private fun addViewTreeListener() {
        if (!isViewAttached()) {
            return
        }
        if (!treeListenerAdded) {
            treeListenerAdded = true
            view.viewTreeObserver.addOnScrollChangedListener(this)
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    private fun removeViewTreeListener() {
        if (treeListenerAdded) {
            treeListenerAdded = false
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view.viewTreeObserver.removeOnScrollChangedListener(this)
        }
    }

    private fun performAttach() {
        // Cancelling the deferred detach keeps a view that reattaches within 300 ms visible, with
        // no hide callback.
        manager.handler.removeCallbacks(detachRunnable)
        ignoreDetach = false
        pendingRefresh = false
        postComputeTask("attach", true)
    }

    private fun performDetach() {
        if (ignoreDetach) {
            return
        }
        manager.handler.removeCallbacks(computeRunnable)
        manager.handler.removeCallbacks(detachRunnable)
        // After 300 ms detachRunnable re-enters with pendingRefresh false and reports hidden if
        // the view is still visible.
        if (pendingRefresh) {
            log("temp_ignore", "detach", "", "")
            manager.handler.postDelayed(detachRunnable, 300)
            pendingRefresh = false
            ignoreDetach = true
        } else if (isVisible()) {
            visible = false
            log("pre_invoke", "detach", "", false)
            invokeListeners(false)
        }
    }

    override fun bindImpression(impression: ImpressionConfig) {
        // Configs are compared with equals; a new config while visible sends false to the old
        // config's listener and resets visible, so the new one gets a fresh show.
        if (this.impression != impression) {
            if (isVisible()) {
                this.impression?.visibilityChangedListener?.onVisibilityChanged(false)
                log("invoke", "rebind", "", false)
                visible = false
            }
            this.impression = impression
        }
        addViewTreeListener()
        postComputeTask(reason = "bind", expectVisible = true)
    }

    private fun invokeImpressionListener() {
        impression?.apply {
            visibilityChangedListener
                ?.onVisibilityChanged(true)
            // Passes true only before this config's first impression; the flag lives on the
            // config, so rebinding the same config keeps it.
            impressionListener?.onImpression(!hasFirstImpressionInvoked)
            hasFirstImpressionInvoked = true
        }
    }

    override fun onRefresh() {
        computeWithThrottle("manual")
    }

    override fun onVisible() {
        paused = false
        addViewTreeListener()
        postComputeTask("resume", true)
    }

    /**
     * Reports hidden before pausing, and drops the tree listeners, so scroll and layout events
     * stop until onVisible.
     */
    override fun onInvisible() {
        if (isVisible()) {
            log("pre_invoke", "pause", "", false)
            invokeListeners(false)
            visible = false
        }
        paused = true
        removeViewTreeListener()
    }

    /**
     * Only marks the refresh; its effect comes at the next window detach.
     */
    override fun onDetach() {
        log("refreshed", "refreshed", "", "")
        pendingRefresh = true
    }

    override fun onGlobalLayout() {
        postComputeTask("layout", !isVisible())
    }

    override fun onScrollChanged() {
        computeWithThrottle("scroll")
    }

    override fun onViewAttachedToWindow(v: View) {
        addViewTreeListener()
        log("per_attach", "attach", "", "")
        performAttach()
    }

    /**
     * The tree listeners are removed before performDetach, so no scroll or layout compute follows
     * the detach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        removeViewTreeListener()
        log("per_detach", "detach", "", "")
        performDetach()
    }
}
