package com.alvabex.nestedswiperefreshlayout;

/**
 * An OnRefreshListener that does nothing, for listeners that handle only some of the events.
 */
public class SimpleOnRefreshListener implements NestedSwipeRefreshLayout.OnRefreshListener {
    @Override
    public void onLoadMorPercent(float percent) {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onLoadMoreCancel() {
    }

    @Override
    public void onLoadMoreEnd() {
    }

    @Override
    public void onLoadMoreGestureBegin() {
    }

    @Override
    public void onLoadMoreGestureEnd() {
    }

    @Override
    public void onLoadMoreNotReady() {
    }

    @Override
    public void onLoadMoreReady() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRefreshCancel() {
    }

    @Override
    public void onRefreshEnd() {
    }

    @Override
    public void onRefreshGestureBegin() {
    }

    @Override
    public void onRefreshGestureEnd() {
    }

    @Override
    public void onRefreshNotReady() {
    }

    @Override
    public void onRefreshPercent(float percent) {
    }

    @Override
    public void onRefreshReady() {
    }
}
