/*
 * Implements IFeedTabService by handing each request to the feed category code. It builds a new
 * FeedCategoryFragment, inflates the status bar layout into the given container and wraps it in
 * NetworkStatusViewHolder. Layout adjustment and category preloading go to LandscapeLayout and
 * CategoryListManager. It keeps no state of its own, and each method first lets the companion
 * fixer supply the result.
 */
package com.alvabex.landscape.feed.specific

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvabex.landscape.feed.protocol.IFeedTabService
import com.alvabex.landscape.feed.protocol.IFeedRefreshable
import com.alvabex.landscape.feed.specific.category.model.CategoryListManager
import com.alvabex.landscape.feed.specific.category.view.FeedCategoryFragment
import com.alvabex.landscape.feed.specific.category.widget.NetworkStatusViewHolder
import com.alvabex.landscape.feed.specific.utils.LandscapeLayout
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class FeedTabServiceImpl  : IFeedTabService{
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * A new fragment on every call; nothing is cached.
     */
    override fun getFeedTabFragment(): Fragment {
        var iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getFeedTabFragment", "()Landroidx/fragment/app/Fragment;", this, arrayOf())
            if (fix != null) {
                return fix.value as Fragment
            }
        }
        return FeedCategoryFragment()
    }

    override fun getStatusBarView(context: Context, container: ViewGroup): IFeedRefreshable {
        var iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getStatusBarView", "(Landroid/content/Context;Landroid/view/ViewGroup;)Lcom/alvabex/landscape/feed/protocol/IStatusBarManager;", this, arrayOf(context, container))
            if (fix != null) {
                return fix.value as IFeedRefreshable
            }
        }
        // Because attachToRoot is true, inflate returns the container itself rather than the
        // layout's root view, so the holder is built around the container and the inflated views
        // are already attached to it.
        val rootView = LayoutInflater.from(context).inflate(R.layout.fs, container, true) as ViewGroup
        return NetworkStatusViewHolder(rootView)
    }

    override fun adjustLandscapeLayout(view: View?) {
        var iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("adjustLandscapeLayout", "(Landroid/view/View;)V", this, arrayOf(view))
            if (fix != null) {
                return
            }
        }
        // A null view is passed through unchanged.
        LandscapeLayout.adjustLandscapeLayout(view)
    }

    override fun preloadCategoryData() {
        var iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("preloadCategoryData", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        CategoryListManager.preloadCategoryData()
    }
}
