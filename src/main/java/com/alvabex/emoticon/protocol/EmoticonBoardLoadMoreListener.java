/*
 * Callback with one no-argument method, onLoadMore, which EmoticonPanelConfig stores.
 */
package com.alvabex.emoticon.protocol;

public interface EmoticonBoardLoadMoreListener {
    void onLoadMore();
}
