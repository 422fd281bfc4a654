/*
 * Staggered grid layout manager that reports unconsumed scroll distance to over-scroll listeners
 * and turns off predictive item animations. ExtendRecyclerView forwards its listeners here through
 * IOverScrollProvider; after each scroll pass, any non-zero difference between the requested and
 * the consumed distance goes to every listener.
 */
package com.alvabex.commonui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.alvabex.commonui.view.IOverScrollProvider;
import com.alvabex.commonui.view.OverScrollListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExtendStaggeredGridLayoutManager extends StaggeredGridLayoutManager implements IOverScrollProvider {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created on first add. Being copy-on-write, it can be iterated during scroll callbacks while
     * listeners are added or removed, even from inside a callback.
     */
    private CopyOnWriteArrayList<OverScrollListener> overScrollListeners;

    public ExtendStaggeredGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override // com.alvabex.commonui.view.IOverScrollProvider
    public void addOverScrollListener(OverScrollListener overScrollListener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("addOverScrollListener", "(Lcom/alvabex/commonui/view/OverScrollListener;)V", this, new Object[]{overScrollListener}) == null) && overScrollListener != null) {
            if (this.overScrollListeners == null) {
                this.overScrollListeners = new CopyOnWriteArrayList<>();
            } else if (this.overScrollListeners.contains(overScrollListener)) {
                return;
            }
            this.overScrollListeners.add(overScrollListener);
        }
    }

    @Override // com.alvabex.commonui.view.IOverScrollProvider
    public void removeOverScrollListener(OverScrollListener overScrollListener) {
        IFixer iFixer = __fixer_ly06__;
        // Nothing happens before the first add, while the list is still null.
        if ((iFixer == null || iFixer.fix("removeOverScrollListener", "(Lcom/alvabex/commonui/view/OverScrollListener;)V", this, new Object[]{overScrollListener}) == null) && this.overScrollListeners != null && overScrollListener != null) {
            this.overScrollListeners.remove(overScrollListener);
        }
    }

    @Override // androidx.recyclerview.widget.StaggeredGridLayoutManager
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("scrollHorizontallyBy", "(ILandroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)I", this, new Object[]{Integer.valueOf(dx), recycler, state});
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        // super returns the distance actually scrolled: dx = 50 with only 20 pixels left to scroll
        // gives 20, and 30 is reported.
        int scrollHorizontallyBy = super.scrollHorizontallyBy(dx, recycler, state);
        // The part of the requested distance that could not be scrolled is reported as overscroll
        if (!CollectionUtils.isEmpty(this.overScrollListeners) && dx - scrollHorizontallyBy != 0) {
            Iterator<OverScrollListener> it = this.overScrollListeners.iterator();
            while (it.hasNext()) {
                it.next().overScrollHorizontallyBy(dx - scrollHorizontallyBy);
            }
        }
        return scrollHorizontallyBy;
    }

    @Override // androidx.recyclerview.widget.StaggeredGridLayoutManager
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("scrollVerticallyBy", "(ILandroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)I", this, new Object[]{Integer.valueOf(dy), recycler, state});
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        int scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state);
        // dy = -40 with only -15 possible gives a report of -25; a fully consumed scroll reports
        // nothing.
        if (!CollectionUtils.isEmpty(this.overScrollListeners) && dy - scrollVerticallyBy != 0) {
            Iterator<OverScrollListener> it = this.overScrollListeners.iterator();
            while (it.hasNext()) {
                it.next().overScrollVerticallyBy(dy - scrollVerticallyBy);
            }
        }
        return scrollVerticallyBy;
    }

    @Override // androidx.recyclerview.widget.StaggeredGridLayoutManager
    public boolean supportsPredictiveItemAnimations() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("supportsPredictiveItemAnimations", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        // Returning false makes RecyclerView use simple item animations for this manager instead
        // of predictive ones.
        return false;
    }
}
