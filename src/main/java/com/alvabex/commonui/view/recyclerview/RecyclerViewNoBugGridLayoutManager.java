/*
 * Grid layout manager whose layout pass catches IndexOutOfBoundsException from the standard
 * GridLayoutManager layout and lets other exceptions propagate.
 */
package com.alvabex.commonui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavia.builddependencies.fixer.IFixer;

public class RecyclerViewNoBugGridLayoutManager extends GridLayoutManager {
    private static volatile IFixer __fixer_ly06__;

    public RecyclerViewNoBugGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLayoutChildren", "(Landroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)V", this, new Object[]{recycler, state}) == null) {
            try {
                // Only this exception type is caught, so the layout pass returns normally to
                // RecyclerView instead of throwing.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException unused) {
                // Layout errors from inconsistent adapter data are ignored
            }
        }
    }
}
