package com.ss.android.videoshop.commonbase.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a tier's list; a tier layer resets it when the video stops or changes.
 */
public abstract class BaseListTierAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Drops the selection state built for the last video. */
    public abstract void reset();
}
