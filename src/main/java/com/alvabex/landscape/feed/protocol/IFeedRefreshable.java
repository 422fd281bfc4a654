/*
 * Single-method contract for anything that can be told to refresh.
 */
package com.alvabex.landscape.feed.protocol;

public interface IFeedRefreshable {
    void onRefresh();
}
