/*
 * A ListFooter for comment lists that reports load-more requests and the shown loading state to a
 * callback registered with setCallback. The constructor restyles the text, and each override runs
 * the superclass behaviour where there is one, then the callback if one is set.
 */
package com.alvabex.feature.comment;

import android.view.View;

import com.alvabex.commonui.view.ListFooter;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CommentFooter extends ListFooter {
    private static volatile IFixer __fixer_ly06__;
    private ICommentFooterCallBack callback;

    public interface ICommentFooterCallBack {
        void onLoadMore();

        void onShowLoading();
    }

    public void setCallback(ICommentFooterCallBack iCommentFooterCallBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCallback", "(Lcom/alvabex/feature/comment/CommentFooter$ICommentFooterCallBack;)V", this, new Object[]{iCommentFooterCallBack}) == null) {
            this.callback = iCommentFooterCallBack;
        }
    }

    public CommentFooter(View view, int mode) {
        super(view);
        // Mode 4 recolors both the progress indicator and the text with the same color resource;
        // other modes keep the ListFooter colors.
        if (mode == 4) {
            changeProgressColor(R.color.bq);
            this.mText.setTextColor(view.getResources().getColor(R.color.bq));
        }
        // Clears all four margins of the inherited text view.
        XGUIUtils.updateMarginDp(this.mText, 0, 0, 0, 0);
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void dismissNoNetworkError() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissNoNetworkError", "()V", this, new Object[0]) == null) {
            // Sets the inherited status to 2 before the superclass dismissal runs.
            this.mLastStatus = 2;
            super.dismissNoNetworkError();
        }
    }

    @Override // com.alvabex.commonui.view.ListFooter
    protected void loadMore() {
        IFixer iFixer = __fixer_ly06__;
        // With no callback set, a load-more request is dropped without any other effect.
        if ((iFixer == null || iFixer.fix("loadMore", "()V", this, new Object[0]) == null) && this.callback != null) {
            this.callback.onLoadMore();
        }
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showLoading() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showLoading", "()V", this, new Object[0]) == null) {
            // The superclass shows the loading state first, so the callback is told only after the
            // footer has switched to it.
            super.showLoading();
            if (this.callback != null) {
                this.callback.onShowLoading();
            }
        }
    }
}
