/*
 * Search result list operations: its data provider, selecting a tab with an optional force flag,
 * replacing or inserting feed items by position, and its item count.
 */
package com.alvabex.landscape.search.protocol;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;

import java.util.List;

public interface SearchResultListCtx {

    BaseListEntity getDataProvider();

    void updateTab(int selectTab, boolean force);

    void updateItem(IFeedData feedItem, int position);

    void addItems(List<? extends IFeedData> items, int index);

    int getItemCount();
}
