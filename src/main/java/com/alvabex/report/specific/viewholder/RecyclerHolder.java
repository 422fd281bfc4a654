/*
 * Looks up the nested RecyclerView with id a8e once, at construction; the root view is reachable
 * only through the inherited itemView.
 */
package com.alvabex.report.specific.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.article.video.landscape.R;

public class RecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public RecyclerHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.a8e);
    }
}
