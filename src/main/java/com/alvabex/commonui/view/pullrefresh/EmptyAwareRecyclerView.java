/*
 * Recycler view that empties a MultiTypeAdapter's items before showing the empty loading state,
 * and otherwise inherits its behaviour from PullRefreshRecyclerView. It is declared abstract, so
 * it is only used through subclasses.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;

public abstract class EmptyAwareRecyclerView extends PullRefreshRecyclerView {
    /**
     * Static hook checked by each override. When it is set and its fix call, given the method name
     * and descriptor, returns a non-null result, the method's own body is skipped.
     */
    private static volatile IFixer __fixer_ly06__;

    public EmptyAwareRecyclerView(Context context) {
        super(context);
    }

    public EmptyAwareRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmptyAwareRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override // com.alvabex.commonui.view.pullrefresh.PullRefreshRecyclerView
    public void showEmptyLoadingView(boolean animate) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("showEmptyLoadingView", "(Z)V", this, new Object[]{Boolean.valueOf(animate)}) == null) {
            RecyclerView.Adapter originAdapter = getOriginAdapter();
            // Only a MultiTypeAdapter is emptied. Any other adapter keeps its current items.
            if (originAdapter instanceof MultiTypeAdapter) {
                ((MultiTypeAdapter) originAdapter).setData(new ArrayList());
            }
            // The clearing runs before the parent call, so the adapter already holds an empty list
            // when the parent shows its loading view.
            super.showEmptyLoadingView(animate);
        }
    }
}
