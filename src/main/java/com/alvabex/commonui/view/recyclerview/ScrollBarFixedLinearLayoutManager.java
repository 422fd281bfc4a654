package com.alvabex.commonui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout whose vertical scroll bar does not jump when rows differ in height: offset and
 * range are measured in pixels from the average height of the rows on screen, instead of the
 * item counts the platform uses once rows vary.
 */
public class ScrollBarFixedLinearLayoutManager extends LinearLayoutManager {
    public ScrollBarFixedLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollBarFixedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollBarFixedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private boolean fixScrollArea;

    /**
     * Turns the pixel-based scroll bar measuring on or off.
     */
    public void setFixScrollArea(boolean fixScrollArea) {
        this.fixScrollArea = fixScrollArea;
    }

    private float averageRowHeight() {
        int count = getChildCount();
        if (!fixScrollArea || count == 0) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            total += getDecoratedMeasuredHeight(child);
        }
        return (float) total / count;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        float average = averageRowHeight();
        if (average <= 0) {
            return super.computeVerticalScrollRange(state);
        }
        return Math.round(average * state.getItemCount());
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        float average = averageRowHeight();
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (average <= 0 || first == null) {
            return super.computeVerticalScrollOffset(state);
        }
        return Math.round(getPosition(first) * average - getDecoratedTop(first));
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return fixScrollArea && getChildCount() > 0 ? getHeight() : super.computeVerticalScrollExtent(state);
    }
}
