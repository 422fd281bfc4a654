/*
 * Sets up a vertical list for the relation screen by overriding the factory hooks of
 * EmptyAwareRecyclerView for its load-more footer, header empty wrapper and layout manager. The
 * footer is returned hidden, and the empty wrapper has its empty loading view stopped before it is
 * handed back. The private wrapper builds its FlashEmptyView from R.layout.k1. The layout manager
 * is linear, vertical and not reversed.
 */
package com.alvabex.landscape.profile.specific.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.alvabex.commonui.view.ListFooter
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.pullrefresh.EmptyAwareRecyclerView
import com.alvabex.commonui.view.pullrefresh.FlashEmptyView
import com.alvabex.commonui.view.pullrefresh.HeaderEmptyWrapperView
import com.alvabex.commonui.view.pullrefresh.IHeaderEmptyWrapper
import com.alvabex.commonui.view.pullrefresh.LoadMoreFooterView
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.ss.android.article.video.landscape.R

class RelationRecyclerView : EmptyAwareRecyclerView {

    constructor(context: Context?) : super(context){}

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){}



    /**
     * The footer is created already hidden, so it stays invisible until other code shows it.
     */
    override fun createLoadMoreFooter(): ListFooter {
        val loadMoreFooterView = LoadMoreFooterView(context, 56797)
        loadMoreFooterView.hide()
        return loadMoreFooterView
    }



    /**
     * The wrapper is stopped before it is returned, so it never starts out showing its loading
     * view. It always returns a wrapper, although the type allows null.
     */
    override fun createHeaderEmptyWrapper(context: Context): IHeaderEmptyWrapper? {
        val emptyWrapper = RelationHeaderEmptyWrapper(context)
        emptyWrapper.stopEmptyLoadingView()
        return emptyWrapper
    }

    /**
     * Only delegates to the base class, so the no-data behaviour is unchanged.
     */
    override fun showNoDataView(noDataView: NoDataView?) {
        super.showNoDataView(noDataView)
    }

    /**
     * All three flags are set on the manager before it is returned, so the list never sees it
     * unconfigured.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = ExtendLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManager.setDisableScrollWhenRequestChildFocus(true)
        layoutManager.setFixScrollArea(true)
        layoutManager.setRecycleChildrenOnDetach(true)
        return layoutManager
    }

    /**
     * Changes only the layout that the flash empty view is inflated from. All other behaviour
     * comes from HeaderEmptyWrapperView.
     */
    private class RelationHeaderEmptyWrapper(context: Context) : HeaderEmptyWrapperView(context) {

        override fun generalFlashEmptyView(context: Context): FlashEmptyView {
            return FlashEmptyView(context, R.layout.k1)
        }
    }
}
