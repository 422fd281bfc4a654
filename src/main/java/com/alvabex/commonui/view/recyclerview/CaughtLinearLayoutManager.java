/*
 * Linear layout manager that runs the standard child layout but catches an
 * IndexOutOfBoundsException thrown during it. It reports the exception to EnsureManager under the
 * tag RecyclerView_LayoutException instead of letting it propagate. The four-argument constructor
 * taking attributes and style values is the only one declared.
 */
package com.alvabex.commonui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.services.apm.api.EnsureManager;
import com.veldavia.builddependencies.fixer.IFixer;

public class CaughtLinearLayoutManager extends LinearLayoutManager {
    private static volatile IFixer __fixer_ly06__;

    public CaughtLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("onLayoutChildren", "(Landroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)V", this, new Object[]{recycler, state}) == null) {
            try {
                // Only IndexOutOfBoundsException is caught, and then this layout pass returns
                // without rethrowing. Any other exception still propagates to the caller.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                EnsureManager.ensureNotReachHere(e, "RecyclerView_LayoutException");
            }
        }
    }
}
