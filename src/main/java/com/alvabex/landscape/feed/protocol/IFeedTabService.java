/*
 * Gives the feed tab fragment and a refreshable status-bar view, adjusts a landscape layout, and
 * preloads category data.
 */
package com.alvabex.landscape.feed.protocol;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public interface IFeedTabService {
    void adjustLandscapeLayout(View view);

    Fragment getFeedTabFragment();

    IFeedRefreshable getStatusBarView(Context context, ViewGroup viewGroup);

    void preloadCategoryData();
}
