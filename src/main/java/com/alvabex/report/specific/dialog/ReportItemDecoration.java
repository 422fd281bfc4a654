package com.alvabex.report.specific.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;

/**
 * Adds space above the first row and below the last row only.
 */
public class ReportItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean zeroTopPadding;

    public ReportItemDecoration(boolean zeroTopPadding) {
        this.zeroTopPadding = zeroTopPadding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first row gets 20dp on top, or 0dp when zeroTopPadding is set. Because the
        // checks are separate, a one-row list also gets bottom space.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = (int) UIUtils.dip2Px(view.getContext(), zeroTopPadding ? 0 : 20);
        }
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = (int) UIUtils.dip2Px(view.getContext(), 12);
        }
    }
}
