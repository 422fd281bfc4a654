/*
 * Declares the profile feed presenter contract. It covers binding a user id, PgcUser and
 * ITrackNode; paging through refresh, loadMore and hasMore with emptiness and refresh queries; and
 * tab selection. It also holds a DataSource2 listener, exposes a BaseListEntity through
 * getDataProvider, and lets feed data be inserted at a position through addFeedData.
 */
package com.alvabex.landscape.profile.protocol;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.landscape_baselist.protocol.DataSource2;
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;
import com.alvabex.lib.track.ITrackNode;

import java.util.List;

public interface ProfileFeedPresenter {
    void addFeedData(List<IFeedData> dataList, int position, boolean flag);

    void bindUser(long userId, PgcUser pgcUser, ITrackNode trackNode);

    int getCurrentTab();

    BaseListEntity getDataProvider();

    ITrackNode getTrackNode();

    boolean hasMore();

    boolean isEmpty();

    boolean isRefreshing();

    void loadMore();

    void notifyPanelDismissed();

    void refresh();

    void setDataListener(DataSource2 listener);

    void syncPlaybackState();

    void updateTab(int tab, boolean flag);
}
