/*
 * Operations on the search result list view: paging status, editability per item type, replacing
 * items from an index, showing or hiding the empty state, clearing, and setting the header.
 * DefaultImpls lets a caller leave out the animated flag by going through a static helper that
 * fills in the default before it calls the interface method.
 */
package com.alvabex.landscape.search.specific;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.landscape.search.specific.base.ISearchBase;

import java.util.List;

public interface SearchResultListView extends ISearchBase {

    boolean hasMore();

    boolean isLoading();

    boolean isItemEditable(int itemType);

    void updateItems(int index, List<? extends IFeedData> newData, boolean notifyChange);

    void hideEmpty();

    void showEmpty();

    void clearList();

    void setVideoListHeader(boolean hasDivider, boolean animated);

    final class DefaultImpls {
        // Applies the default value (false) for "animated" when its bit is set in the mask.
        public static void setVideoListHeader$default(SearchResultListView searchResultListView, boolean hasDivider, boolean animated, int mask, Object handler) {
            // A non-null handler asks for a super call that this helper cannot serve, so it throws
            // instead of dispatching.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setVideoListHeader");
            }
            // With mask 2 and animated true the view still gets false; with mask 0 the caller's
            // value passes through; hasDivider is never defaulted.
            if ((mask & 2) != 0) {
                animated = false;
            }
            searchResultListView.setVideoListHeader(hasDivider, animated);
        }
    }
}
