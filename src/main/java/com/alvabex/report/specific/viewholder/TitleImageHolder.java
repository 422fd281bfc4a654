/*
 * Finds the title TextView and the ImageView once, when the holder is created, so binding code can
 * set text and image directly; either field is null if the inflated layout lacks that id.
 */
package com.alvabex.report.specific.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.article.video.landscape.R;

public class TitleImageHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView titleView;
    public ImageView imageView;

    public TitleImageHolder(View view) {
        super(view);
        rootView = view;
        titleView = view.findViewById(R.id.afy);
        imageView = view.findViewById(R.id.y6);
    }
}
