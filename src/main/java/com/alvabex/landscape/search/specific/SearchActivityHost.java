package com.alvabex.landscape.search.specific;

import com.alvabex.feature.network.SearchQueryParams;
import com.alvabex.landscape.search.specific.result.SearchResultProviderRegistry;
import com.alvabex.landscape.search.specific.result.coordinator.SearchCoordinatorListener;
import com.alvabex.landscape_baselist.protocol.DataSource2;

/**
 * Combines the result list view and coordinator events with control of the panel, search state and
 * dismissal.
 */
public interface SearchActivityHost extends SearchResultListView, SearchCoordinatorListener {

    SearchQueryParams.CommonParams getPanel();

    void setCoordinator(DataSource2.CallBack coordinator);

    void setResultView(SearchTabContainer view);

    /**
     * Takes an int state, not SearchActivityState.
     */
    void setSearchState(int state);

    SearchResultProviderRegistry getResultController();

    boolean isSearching();

    void dismiss();
}
