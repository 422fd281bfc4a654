/*
 * A linear layout manager that catches IndexOutOfBoundsException thrown during scrolling and
 * layout by its parent class, logs it at debug level and carries on, so the exception does not
 * propagate.
 */
package com.alvabex.commonui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SafeExtendLinearLayoutManager extends ExtendLinearLayoutManager {
    private static volatile IFixer __fixer_ly06__;

    public SafeExtendLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SafeExtendLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("scrollHorizontallyBy", "(ILandroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)I", this, new Object[]{Integer.valueOf(dx), recycler, state});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // If the scroll throws, 0 is returned, meaning no distance was consumed, so the list stays
        // where it is for this step.
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.d("SafeExtendLinearLayoutManager", "scrollHorizontallyBy : meet a IOOBE in RecyclerView");
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("scrollVerticallyBy", "(ILandroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)I", this, new Object[]{Integer.valueOf(dy), recycler, state});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // The same guard for vertical scrolling: an exception gives 0 pixels scrolled.
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.d("SafeExtendLinearLayoutManager", "scrollVerticallyBy : meet a IOOBE in RecyclerView");
            return 0;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onLayoutChildren", "(Landroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)V", this, new Object[]{recycler, state}) == null) {
            // A layout pass that throws simply stops at that point with no retry, and the views
            // stay as the interrupted pass left them.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Logger.d("SafeExtendLinearLayoutManager", "onLayoutChildren : meet a IOOBE in RecyclerView");
            }
        }
    }
}
