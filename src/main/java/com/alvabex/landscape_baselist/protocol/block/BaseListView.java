/*
 * Interface that other parts of the app use to drive a feed list. It covers removing or updating
 * one item, scrolling to a position, swapping the data source or the whole item list, and
 * restoring either one. It also covers asking for load-more or refresh, dispatching ListEvent
 * objects, and locking or unlocking auto-play and scrolling. DefaultImpls gives a static entry to
 * tryRefresh in which the source argument can be left out.
 */
package com.alvabex.landscape_baselist.protocol.block;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.landscape_baselist.protocol.DataSource2;
import com.alvabex.landscape_baselist.protocol.block.base.ListEvent;

import java.util.List;

/**
 * 对外暴露的接口
 */
public interface BaseListView {
    void removeFeedItem(int position);

    void scrollToPositionSmooth(int position, boolean alignTop);

    void updateFeedItem(IFeedData feed, int position);

    void dispatchEvent(ListEvent listEvent);

    void changeDataSource(DataSource2 dataSource2);

    void setFeedList(List<? extends IFeedData> feedList, int position);

    void setFeedListSmooth(List<IFeedData> feedList, int position, boolean alignTop);

    boolean restoreDataSource();

    boolean restoreDataSet();

    boolean isLoading();

    boolean tryLoadMore(boolean showLoadingMore);

    boolean tryRefresh(boolean force, String source);

    void unlockAutoPlay();

    void setScrollEnabled(boolean enabled);

    void lockAutoPlay();

    public final class DefaultImpls {
        /**
         * Bit 2 of mask marks source as left out, so it becomes null. For example, mask 2 calls
         * tryRefresh(force, null), while mask 0 passes source through. A non-null handler always
         * throws instead of calling tryRefresh.
         */
        public static boolean tryRefresh$default(BaseListView baseListView, boolean force, String source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryRefresh");
            } else {
                if ((mask & 2) != 0) {
                    source = null;
                }
                return baseListView.tryRefresh(force, source);
            }
        }
    }
}
