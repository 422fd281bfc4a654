/*
 * Callbacks a search result page gets during a load: loading and refresh state, each data batch
 * with its tab type and more flag, the finish, and empty.
 */
package com.alvabex.landscape.search.specific.result;

import com.alvabex.landscape.search.protocol.SearchFeedItem;

import java.util.List;

public interface ISearchResultPage {

    void showLoading();

    void setRefreshing(boolean value);

    void onDataLoaded(boolean isFast,int tabType, boolean hasMore, List<? extends SearchFeedItem> data);

    void onLoadFinished(boolean hasData,int tabType,boolean isRefresh, boolean hasMore);

    void showEmpty();
}
