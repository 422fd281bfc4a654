/*
 * Full-size container that shows or hides one skeleton placeholder view while its shimmer runs.
 * showSkeletonView makes sure the placeholder is a child of this container, creating or
 * re-parenting it as needed, then starts the animation. hideSkeletonView stops the animation and
 * removes the placeholder but keeps the reference, so a later show re-adds the same instance.
 */
package com.alvabex.commonui.view.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.bytedance.common.utility.UIUtils
import com.alvabex.jupiter.WeakViewHolder
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference

open class SkeletonFlashContainerView constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, private val layoutId: Int? = null) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var flashMaskView: SkeletonFlashDisplayView? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Built through the open factory, so subclasses can supply their own display view.
        flashMaskView = generalFlashEmptyView(context)
        addView(flashMaskView)
    }

    // Keeps a weak reference to the view before it is removed from the container.
    private fun recycleView(viewGroup: ViewGroup, view: View) {
        WeakViewHolder.viewRef = WeakReference(view)
        (viewGroup as SkeletonFlashContainerView).removeView(view)
    }

    open fun generalFlashEmptyView(context: Context): SkeletonFlashDisplayView {
        // When no layoutId was given, it falls back to the default skeleton layout.
        return SkeletonFlashDisplayView(context, layoutId ?: R.layout.dw)
    }

    fun showSkeletonView() {
        if (this.flashMaskView == null) {
            this.flashMaskView = generalFlashEmptyView(getContext())
        }
        val skeletonFlashDisplayView: SkeletonFlashDisplayView? = this.flashMaskView
        val parent: ViewParent? = skeletonFlashDisplayView?.parent
        // If the placeholder belongs to another parent, its animation is stopped and it is moved
        // here. If it is already a child of this container, it is not added again.
        if (parent != null && parent != this) {
            skeletonFlashDisplayView?.stop()
            UIUtils.detachFromParent(this.flashMaskView)
            addView(this.flashMaskView)
        } else if (parent == null) {
            addView(this.flashMaskView)
        }
        UIUtils.setViewVisibility(this.flashMaskView, View.VISIBLE)
        this.flashMaskView?.start()
        setVisibility(View.VISIBLE)
    }

    fun hideSkeletonView() {
        this.flashMaskView?.let {
            it.stop()
            // Removal does not clear flashMaskView, so the next show finds a null parent and
            // re-adds it.
            recycleView(this as ViewGroup, it)
            setVisibility(View.GONE)
        }
    }

    fun getLayoutId(): Int? {
        return layoutId
    }

    fun getMFlashMaskView(): SkeletonFlashDisplayView? {
        return this.flashMaskView
    }
}
