package com.alvabex.commonui.view.pullrefresh;

import com.alvabex.commonui.view.ListFooter;
import com.alvabex.commonui.view.NoDataView;

/**
 * A list with an empty-state header and a load-more footer.
 */
public interface IPullRecyclerView {
    void addOnBeforeDetachFromWindowListener(PullRefreshRecyclerView.OnBeforeDetachFromWindowListener listener);

    void removeOnBeforeDetachFromWindowListener(PullRefreshRecyclerView.OnBeforeDetachFromWindowListener listener);

    IHeaderEmptyWrapper getHeaderEmptyWrapper();

    void replaceIHeaderEmptyWrapper(IHeaderEmptyWrapper wrapper);

    ListFooter getLoadMoreFooter();

    void replaceIFooterEmptyWrapper(ListFooter footer);

    void setOnLoadMoreListener(PullRefreshRecyclerView.OnLoadMoreListener listener);

    void hideLoadMoreFooter();

    void showFooterHasMore();

    void showFooterLoading();

    void showFooterMessage(String message);

    void showEmptyLoadingView(boolean animate);

    void stopEmptyLoadingView();

    void showNoDataView(NoDataView view);

    void showNoDataView(NoDataView view, int offset);

    void hideNoDataView();
}
