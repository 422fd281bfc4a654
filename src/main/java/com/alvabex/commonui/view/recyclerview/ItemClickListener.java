package com.alvabex.commonui.view.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Handles a tap on a list item; returns true when it consumed the tap.
 */
public interface ItemClickListener<VH extends RecyclerView.ViewHolder> {
    boolean onItemClick(RecyclerView.Adapter<VH> adapter, VH holder, int position);
}
