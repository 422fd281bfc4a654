/*
 * Caches the item root view and the nested RecyclerView found by id a8f, so an adapter can bind a
 * child list without repeating the lookup.
 */
package com.alvabex.report.specific.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.article.video.landscape.R;

public class ChildListHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public RecyclerView recyclerView;

    public ChildListHolder(View view) {
        super(view);
        rootView = view;
        recyclerView = view.findViewById(R.id.a8f);
    }
}
