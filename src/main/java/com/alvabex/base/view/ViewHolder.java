/*
 * Keeps a holder for a list item view, storing the view both in the superclass and in its own
 * public field.
 */
package com.alvabex.base.view;

import android.util.SparseArray;
import android.view.View;

import com.alvabex.base.event.ArticleViewHolder;

public class ViewHolder extends ArticleViewHolder {
    public View view;
    private final SparseArray<View> viewsById = new SparseArray<>();

    public ViewHolder(View mView) {
        super(mView);
        this.view = mView;
    }
}
