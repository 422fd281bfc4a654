/*
 * Keeps only the item's root view, for rows whose binding needs no child view lookups.
 */
package com.alvabex.report.specific.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlainViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public PlainViewHolder(View view) {
        super(view);
        rootView = view;
    }
}
