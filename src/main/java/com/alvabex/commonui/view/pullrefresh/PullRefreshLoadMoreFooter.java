/*
 * Footer for a pull-refresh list that puts its own text resources on the more view and the loading
 * text, and passes load-more requests to a listener. initView runs only from the constructor that
 * takes a view; the no-argument constructor never calls it. loadMore calls the listener set by
 * setLoadMoreListener and does nothing when none is set.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.view.View;

import com.alvabex.commonui.view.ListFooter;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class PullRefreshLoadMoreFooter extends ListFooter {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Null until setLoadMoreListener is called. It can be replaced or cleared at any time.
     */
    private PullRefreshRecyclerView.OnLoadMoreListener loadMoreListener;

    public PullRefreshLoadMoreFooter() {
    }

    public PullRefreshLoadMoreFooter(View view) {
        super(view);
        initView();
    }

    public void initView() {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        // Skipped when the base constructor left mMoreView null.
        if (this.mMoreView != null) {
            this.mMoreView.setText(R.string.pi);
        }
    }

    public void setLoadMoreListener(PullRefreshRecyclerView.OnLoadMoreListener onLoadMoreListener) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setLoadMoreListener", "(Lcom/alvabex/commonui/view/pullrefresh/PullRefreshRecyclerView$OnLoadMoreListener;)V", this, new Object[]{onLoadMoreListener}) == null) {
            this.loadMoreListener = onLoadMoreListener;
        }
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showLoading() {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("showLoading", "()V", this, new Object[0]) == null) {
            // The base loading state is applied first and the label is set afterwards, so the text
            // set here is the one left showing.
            super.showLoading();
            if (this.mText != null) {
                this.mText.setText(R.string.pj);
            }
        }
    }

    @Override // com.alvabex.commonui.view.ListFooter
    protected void loadMore() {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("loadMore", "()V", this, new Object[0]) == null) {
            if (this.loadMoreListener != null) {
                this.loadMoreListener.onLoadMore();
            }
        }
    }
}
