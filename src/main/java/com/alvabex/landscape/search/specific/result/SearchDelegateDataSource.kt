package com.alvabex.landscape.search.specific.result

import com.alvabex.landscape.search.specific.SearchActivityHost
import com.alvabex.landscape_baselist.protocol.DataSource2

class SearchDelegateDataSource(private val searchContext: SearchActivityHost) :
        DataSource2.EmptyDataSource() {

    override fun setCallback(callBack: DataSource2.CallBack) {
        super.setCallback(callBack)
        // The same callback is also handed to the search host as its coordinator.
        searchContext.setFeedListDataCallBack(callBack)
    }

    //动作
    override fun setFlag(refresh: Boolean) {
        // Only a load-more (false) asks for the next page of results. A refresh does nothing.
        if (!refresh) {
            searchContext.tryLoadMoreCurrentSearchResult()
        }
    }

    override fun isDelegateDataSource(): Boolean {
        return true
    }

    //流程框架
    override fun hasMore(): Boolean {
        return searchContext.hasMoreSearchResult()
    }
}
