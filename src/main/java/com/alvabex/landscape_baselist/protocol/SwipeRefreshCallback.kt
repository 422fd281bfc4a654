package com.alvabex.landscape_baselist.protocol

/**
 * Told of a page's pull-to-refresh header and load-more footer: start, how far it is pulled, end.
 * Each method does nothing unless overridden.
 */
interface SwipeRefreshCallback {
    fun onPullRefreshStart() {}

    fun onPullRefreshOffset(offset: Int) {}

    fun onPullRefreshEnd() {}

    fun onLoadMoreStart() {}

    fun onLoadMoreOffset(offset: Int) {}

    fun onLoadMoreEnd() {}
}
