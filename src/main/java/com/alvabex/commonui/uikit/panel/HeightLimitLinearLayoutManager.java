package com.alvabex.commonui.uikit.panel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout whose list is never measured taller than a maximum height (the rest of
 * the list scrolls). Without a maximum it measures as usual.
 */
public class HeightLimitLinearLayoutManager extends LinearLayoutManager {
    private int maxHeight = -1;

    public HeightLimitLinearLayoutManager(Context context) {
        super(context);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        if (maxHeight > 0 && heightSize > maxHeight) {
            heightSize = maxHeight;
        }
        super.setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
