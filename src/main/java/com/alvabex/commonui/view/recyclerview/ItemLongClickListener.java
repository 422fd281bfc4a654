package com.alvabex.commonui.view.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Handles a long press on a list item; returns true when it consumed the press.
 */
public interface ItemLongClickListener<VH extends RecyclerView.ViewHolder> {
    boolean onItemLongClick(RecyclerView.Adapter<VH> adapter, VH holder, int position);
}
