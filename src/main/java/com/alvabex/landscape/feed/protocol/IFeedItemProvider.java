/*
 * Supplies SnapResult-wrapped item offsets or item views from a RecyclerView layout manager.
 */
package com.alvabex.landscape.feed.protocol;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface IFeedItemProvider {
    SnapResult<int[]> getItemOffsets(RecyclerView.LayoutManager layoutManager, View view);

    SnapResult<View> getItemViews(RecyclerView.LayoutManager layoutManager);
}
