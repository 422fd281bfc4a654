/*
 * Refresh layout whose header and footer are installed only when setupHeaderFooter is called, not
 * automatically. initHeaderView swaps the header for a bottom-aligned container. onMeasure then
 * re-measures that container to half the layout's inner height.
 */
package com.alvabex.landscape_baselist.specific.base.view.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.nestedswiperefreshlayout.NestedSwipeRefreshLayout
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference

class LandscapeRefreshLayout : NestedSwipeRefreshLayout {
    private var headerInstalled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    companion object {

        // 移除旧的 HeaderView 前先以弱引用记录下来
        @JvmStatic
        private fun detachView(group: ViewGroup, view: View?) {
            // The group must be a LandscapeRefreshLayout or the cast throws; the old view is
            // stored in WeakViewHolder before it is removed.
            WeakViewHolder.viewRef = WeakReference(view)
            (group as LandscapeRefreshLayout).removeView(view)
        }
    }

    /**
     * 初始化 HeaderView/FooterView
     */
    fun setupHeaderFooter() {
        // The flag turns repeated calls into no-ops, so the header and footer are inflated once
        // per layout.
        if (!headerInstalled) {
            setAnimatingHeight(60)
            RefreshLayoutInstaller.installHeaderView(this, context, null)
            RefreshLayoutInstaller.installLoadingMoreFooter(this, context, context?.resources)
            setFooterViewBackgroundColor(
                XGContextCompat.getColor(
                    context,
                    R.color.a4
                )
            )
            headerInstalled = true
        }
    }

    override fun installHeaderFooter() {
        // 不在此处注册，改为手动调用 setupHeaderFooter()
    }

    override fun initHeaderView() {
        val parent = this
        val old = mHeaderView
        detachView(parent, old)
        mHeaderView = BottomAlignHeaderView(context, true)
        // Lets the arrow draw past the container's bounds when it is scaled or moved.
        mHeaderView.clipChildren = false
        addView(mHeaderView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mHeaderView?.apply {
            // Example: a measured height of 800 with padding 20 at top and bottom gives an exact
            // header height of 380.
            val measureHeight =
                (this@LandscapeRefreshLayout.measuredHeight - this@LandscapeRefreshLayout.paddingTop -
                        this@LandscapeRefreshLayout.paddingBottom) / 2
            val measureSpec = MeasureSpec.makeMeasureSpec(
                measureHeight, MeasureSpec.EXACTLY
            )
            measure(widthMeasureSpec, measureSpec)
        }
    }
}
