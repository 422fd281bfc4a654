/*
 * Styles and drives the footer row at the bottom of the emoticon board, built on the inherited
 * ListFooter views. The view-taking constructor restyles the inherited text, progress and
 * alternate views once; loadMore forwards to an optional load-more listener; showLoading puts the
 * footer into a visible text-plus-progress state. Every method first asks the static
 * __fixer_ly06__ hook, and a non-null answer from it replaces the rest of the method.
 */
package com.alvabex.feature.emoticon.emoticonboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.ListFooter;
import com.alvabex.commonui.view.pullrefresh.PullRefreshRecyclerView;
import com.alvabex.utility.UtilityKotlinExtentionsKt;
import com.alvabex.utility.XGContextCompat;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public final class EmoticonBoardFooter extends ListFooter {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Only read in loadMore, so loading more does nothing while this is null.
     */
    private PullRefreshRecyclerView.OnLoadMoreListener onLoadMoreListener;

    public EmoticonBoardFooter(View view) {
        // init runs only after the parent constructor and so styles whatever views the parent has
        // set; the no-argument constructor below skips init entirely.
        super(view);
        init();
    }

    private void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        TextView textView = this.mText;
        if (textView != null) {
            this.mText.setText(R.string.pj);
        }
        TextView textView2 = this.mText;
        if (textView2 != null) {
            this.mText.setTextColor(XGContextCompat.getColor(textView2.getContext(), R.color.n));
        }
        setProcessColor(R.color.l5);
        // Forces the progress view to a 12dp square.
        UIUtils.updateLayout(this.mLoadingView, UtilityKotlinExtentionsKt.getDpInt(12), UtilityKotlinExtentionsKt.getDpInt(12));
        // KEEP leaves the left and right padding untouched; only top (12dp) and bottom (19dp)
        // change.
        XGUIUtils.updatePadding(this.mAltView, XGUIUtils.KEEP, UtilityKotlinExtentionsKt.getDpInt(12), XGUIUtils.KEEP, UtilityKotlinExtentionsKt.getDpInt(19));
        // Width is kept as it is while height becomes wrap_content, so the row grows with the
        // padding set above.
        UIUtils.updateLayout(this.mAltView, UIUtils.LAYOUT_PARAMS_KEEP, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override // com.alvabex.commonui.view.ListFooter
    protected void loadMore() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("loadMore", "()V", this, new Object[0]) != null) {
            return;
        }
        // Copied to a local so the null check and the call see the same listener.
        PullRefreshRecyclerView.OnLoadMoreListener onLoadMoreListener = this.onLoadMoreListener;
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    public EmoticonBoardFooter() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showLoading() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showLoading", "()V", this, new Object[0]) != null) {
            return;
        }
        // Once the status is 6, repeated calls return at once, so the views are only switched
        // again after something else changes the status.
        if (this.mLastStatus == 6) {
            return;
        }
        this.mLastStatus = 6;
        View view = this.mView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The more-view is the one inherited view hidden here; the row, the alternate view, the
        // progress view and the text are all made visible.
        TextView moreView = this.mMoreView;
        if (moreView != null) {
            moreView.setVisibility(View.GONE);
        }
        View altView = this.mAltView;
        if (altView != null) {
            altView.setVisibility(View.VISIBLE);
        }
        View loadingView = this.mLoadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        TextView text = this.mText;
        if (text != null) {
            text.setVisibility(View.VISIBLE);
        }
        super.hideSofaAndShowDivider();
        // Clears the error flag so the footer no longer counts as showing an error while loading.
        this.mShowingError = false;
    }
}
