package com.alvabex.landscape.search.specific;

import com.alvabex.feature.network.SearchQueryParams;
import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.landscape.search.specific.result.SearchResultProviderRegistry;
import com.alvabex.landscape_baselist.protocol.DataSource2;
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState;

import java.util.List;

/**
 * The search Activity as its result pages, result panel and data source see it: query parameters,
 * the shared video list, the panel's coordinator events, the playing tab and loading more results.
 */
public interface SearchActivityHost {

    SearchQueryParams.CommonParams getSearchQueryCommonParams();

    void onCoordinatorProgressSync(float progress);

    void updatePlayingTab(int tabPosition);

    void notifyDataListChange(int position, List<IFeedData> data, boolean refresh);

    void setResultView(SearchTabContainer view);

    void setFeedListDataCallBack(DataSource2.CallBack coordinator);

    void onCoordinatorStateChange(CoordinatorState coordinatorState);

    void setVideoListHeader(boolean loading, boolean noDataHeader);

    SearchResultProviderRegistry getResultController();

    boolean isCurrentPlayingTab(int position);

    boolean hasMoreSearchResult();

    void tryLoadMoreCurrentSearchResult();

    void onSearchEditTextClick();

    void onClearSearchEditTextClick();

    void onSearchPanelBackClick();

    boolean inSearchResult();

    boolean isPlayVideoListEmpty();

    String getSearchPosition();

    void onShowOverlayPanel();

    void onRollbackSinglePanel();

    /**
     * False once the Activity is finishing: late search replies are dropped.
     */
    boolean isActive();

    /**
     * True while the result page is shown.
     */
    boolean isCurrentPageVisible();
}
