/*
 * Footer for a pull-to-refresh list that switches one inflated view between hidden, loading,
 * "more", and free-text states, recording the current state in the inherited mLastStatus field.
 * Each show or hide method first checks that field and does nothing if the footer is already in
 * that state, so repeated calls are cheap. Tapping the footer and calling loadMore() both go to
 * the same listener set by setLoadMoreListener. The loading spinner is a lazily built rotating
 * drawable, tinted for the current themeMode when the footer is constructed.
 */
package com.alvabex.commonui.view.pullrefresh

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.drawable.AutoRotateDrawable
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.uikit.theme.ThemeResMapper
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.ss.android.article.video.landscape.R

open class LoadMoreFooterView constructor(private val context: Context, private var themeMode: Int) : PullRefreshNoOpFooter() {
    private var loadMoreListener2: PullRefreshRecyclerView.OnLoadMoreListener? = null
    private var textView: XGTextView? = null
    private var loadingView: ImageView? = null
    private var loadingDrawable: AutoRotateDrawable? = null
    /**
     * Inflated without a parent, so nothing is attached until a caller adds the view returned by
     * getView(). It is declared above the init block, so it exists when init runs.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.l7, null, false)
    override fun getStatus(): Int {
        return mLastStatus
    }

    override fun getView(): View {
        return contentView
    }

    override fun hide() {
        // Status 1 is the hidden state. Returning early skips setting the visibility again.
        if (mLastStatus == 1) {
            return
        }
        mLastStatus = 1
        UIUtils.setViewVisibility(contentView, View.GONE)
    }

    override fun loadMore() {
        loadMoreListener2?.onLoadMore()
    }

    override fun setLoadMoreListener(onLoadMoreListener: PullRefreshRecyclerView.OnLoadMoreListener?) {
        loadMoreListener2 = onLoadMoreListener
    }

    override fun showLoading() {
        if (mLastStatus == 6) {
            return
        }
        UIUtils.setViewVisibility(contentView, View.VISIBLE)
        mLastStatus = 6
        // textView is assigned in init, so this `!!` holds only if the layout really contains that
        // id.
        textView!!.text = XGContextCompat.getString(context, R.string.pj)
        // While loading, the footer is not clickable, so a tap cannot fire a second onLoadMore
        // through the click listener set in init.
        contentView.isClickable = false
        UIUtils.setViewVisibility(loadingView, View.VISIBLE)
    }

    override fun showMore() {
        if (mLastStatus == 3) {
            return
        }
        UIUtils.setViewVisibility(contentView, View.VISIBLE)
        mLastStatus = 3
        textView!!.text = XGContextCompat.getString(context, R.string.aal)
        // Clickable again, so a tap asks the listener for the next page.
        contentView.isClickable = true
        UIUtils.setViewVisibility(loadingView, View.GONE)
    }

    fun showNoMore() {
        showText(XGContextCompat.getString(context, R.string.aaj))
    }

    override fun showText(i: Int) {
        showText(XGContextCompat.getString(context, i))
    }

    override fun showText(text: String?) {
        // Both conditions must match to skip. If the same text is shown while in another state,
        // for example 3, the footer still switches to state 5 and hides the spinner.
        if (TextUtils.equals(textView!!.text, text) && mLastStatus == 5) {
            return
        }
        UIUtils.setViewVisibility(contentView, View.VISIBLE)
        mLastStatus = 5
        textView!!.text = text
        contentView.isClickable = true
        UIUtils.setViewVisibility(loadingView, View.GONE)
    }

    private fun getLoadingDrawable(): AutoRotateDrawable? {
        // Built once and cached. fitXGTheme clears the cache first, so the tint follows the
        // current themeMode; 1000 is the rotation interval handed to AutoRotateDrawable.
        if (loadingDrawable == null) {
            loadingDrawable = AutoRotateDrawable(
                XGUIUtils.tintDrawable(
                    R.drawable.t_,
                    ThemeResMapper.getColorResByTheme(themeMode, R.color.l3)
                ), 1000
            )
        }
        return loadingDrawable
    }

    private fun fitXGTheme() {
        textView!!.setTextColor(
            XGContextCompat.getColor(
                context,
                ThemeResMapper.getColorResByTheme(themeMode, R.color.n)
            )
        )
        loadingDrawable = null
        loadingView!!.setImageDrawable(getLoadingDrawable())
    }

    init {
        // Both lookups must finish before fitXGTheme, which dereferences textView and loadingView
        // with `!!`.
        textView = contentView.findViewById(R.id.abe)
        contentView.setOnClickListener(View.OnClickListener {
            loadMoreListener2?.onLoadMore()
        })
        loadingView = contentView.findViewById(R.id.aba)
        fitXGTheme()
    }
}
