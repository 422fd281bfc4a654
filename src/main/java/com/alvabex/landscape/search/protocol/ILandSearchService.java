/*
 * Entry points the search feature offers: opening the search screen with a Bundle, the shared
 * status manager, and building result-card and feed-tab search views.
 */
package com.alvabex.landscape.search.protocol;

import android.content.Context;
import android.os.Bundle;

public interface ILandSearchService {
    void startSearchActivity(Context context, Bundle bundle);

    SearchStatusManager getSearchStatusManager();

    SearchResultCardView generateSearchResultView(Context context, SearchResultListCtx listCtx);

    IFeedTabSearchView generateFeedTabSearchView(Context context, String callFrom);
}
