/*
 * Extends RecyclerView with header and footer views, visible-position queries and routing of
 * over-scroll listeners. Header and footer views are kept as ViewInfo entries in two lists.
 * Whenever either list is non-empty, setAdapter wraps a plain adapter in a HeaderFooterAdapter
 * built from those lists, and adding a header or footer after an adapter is installed re-runs
 * setAdapter so the wrap can also happen late. Over-scroll listeners go to the layout manager when
 * it implements IOverScrollProvider; if no layout manager is set yet, they wait in a pending list
 * until setLayoutManager hands them over. Every method apart from the constructors first offers
 * its call to __fixer_ly06__ and runs its own body only when that yields null.
 */
package com.alvabex.commonui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.alvabex.commonui.view.IOverScrollProvider;
import com.alvabex.commonui.view.OverScrollListener;
import com.alvabex.commonui.view.SmoothScrollListener;
import com.alvabex.utility.MathUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExtendRecyclerView extends RecyclerView {
    /**
     * When set, each method passes its name, JVM type descriptor, this and its arguments to fix. A
     * non-null FixerResult ends the call, and methods that return a value cast and return its
     * value field instead of running their own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Headers in display order; addHeaderView may insert at an index, and this list object is
     * passed to each HeaderFooterAdapter that setAdapter builds.
     */
    private final ArrayList<ViewInfo> mHeaderViewInfos = new ArrayList<>();
    /**
     * Footers in the order they were added; like the header list, it is passed to each
     * HeaderFooterAdapter built by setAdapter.
     */
    private final ArrayList<ViewInfo> mFooterViewInfos = new ArrayList<>();
    /**
     * Holds listeners added while no layout manager is set and is created on first use.
     * setLayoutManager forwards and clears them once an IOverScrollProvider is installed;
     * otherwise they stay here.
     */
    private CopyOnWriteArrayList<OverScrollListener> mOverScrollListeners;
    /**
     * Reused by both staggered-grid position queries to avoid allocating on each call. It is
     * reallocated whenever its length differs from the span count.
     */
    private int[] mTempPosArray;

    /**
     * Pairs a header or footer view with the data object given when it was added; lookups and
     * removals match on the view by reference.
     */
    static class ViewInfo {
        public Object tag;
        public View view;

        public ViewInfo(View view) {
            this.view = view;
        }
    }

    public ExtendRecyclerView(Context context) {
        super(context);
    }

    public ExtendRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Removes only the first entry whose view is the same object as the given one; an absent view
     * or an empty list leaves the list unchanged.
     */
    private void removeFixedViewInfo(View view, ArrayList<ViewInfo> arrayList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("removeFixedViewInfo", "(Landroid/view/View;Ljava/util/ArrayList;)V", this, new Object[]{view, arrayList}) == null) {
            int size = arrayList.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                } else if (arrayList.get(i).view == view) {
                    arrayList.remove(i);
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * RecyclerView throws an IllegalStateException when notifyDataSetChanged is called while it is
     * computing a layout, so in that case the call is posted to run in a later message, after the
     * current layout pass.
     */
    private void safeNotifyDataSetChanged(final RecyclerView.Adapter adapter) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("safeNotifyDataSetChanged", "(Landroidx/recyclerview/widget/RecyclerView$Adapter;)V", this, new Object[]{adapter}) == null) {
            if (isComputingLayout()) {
                post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds a footer with no data, passing isSelectable as true.
     */
    public void addFooterView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addFooterView", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
            addFooterView(view, null, true);
        }
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addFooterView", "(Landroid/view/View;Ljava/lang/Object;Z)V", this, new Object[]{view, data, Boolean.valueOf(isSelectable)}) == null) {
            // The footer is recorded before setAdapter below runs, so that setAdapter sees a
            // non-empty list and wraps the adapter.
            ViewInfo viewInfo = new ViewInfo(view);
            viewInfo.tag = data;
            this.mFooterViewInfos.add(viewInfo);
            // This may already be a HeaderFooterAdapter; with no adapter, the footer only waits in
            // the list until the next setAdapter call.
            RecyclerView.Adapter adapter = super.getAdapter();
            if (adapter != null) {
                // A plain adapter is re-installed through setAdapter, which now wraps it, while an
                // existing wrapper is kept. The notification below goes to the adapter read before
                // any re-install.
                if (!HeaderFooterAdapter.class.isInstance(adapter)) {
                    setAdapter(adapter);
                }
                safeNotifyDataSetChanged(adapter);
            }
        }
    }

    public void addHeaderView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addHeaderView", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
            addHeaderView(view, null, true, -1);
        }
    }

    public void addHeaderView(View view, Object data, boolean isSelectable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addHeaderView", "(Landroid/view/View;Ljava/lang/Object;Z)V", this, new Object[]{view, data, Boolean.valueOf(isSelectable)}) == null) {
            addHeaderView(view, data, isSelectable, -1);
        }
    }

    public void addHeaderView(View view, Object data, boolean isSelectable, int index) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addHeaderView", "(Landroid/view/View;Ljava/lang/Object;ZI)V", this, new Object[]{view, data, Boolean.valueOf(isSelectable), Integer.valueOf(index)}) == null) {
            ViewInfo viewInfo = new ViewInfo(view);
            viewInfo.tag = data;
            // A non-negative index is clamped to the list size, so with two headers an index of 5
            // inserts at position 2, the end. A negative index, which the shorter overloads pass,
            // appends.
            if (index >= 0) {
                this.mHeaderViewInfos.add(Math.min(index, this.mHeaderViewInfos.size()), viewInfo);
            } else {
                this.mHeaderViewInfos.add(viewInfo);
            }
            // As in addFooterView, a plain adapter is re-installed so it gets wrapped, and the
            // adapter read here is then notified, with the notification deferred if a layout is in
            // progress.
            RecyclerView.Adapter adapter = super.getAdapter();
            if (adapter != null) {
                if (!HeaderFooterAdapter.class.isInstance(adapter)) {
                    setAdapter(adapter);
                }
                safeNotifyDataSetChanged(adapter);
            }
        }
    }

    public void addOverScrollListener(OverScrollListener overScrollListener) {
        IFixer iFixer = __fixer_ly06__;
        // Null listeners are ignored. Once a layout manager is set, the listener goes straight to
        // it only if it implements IOverScrollProvider; with any other layout manager the listener
        // is not stored anywhere.
        if ((iFixer == null || iFixer.fix("addOverScrollListener", "(Lcom/alvabex/commonui/view/OverScrollListener;)V", this, new Object[]{overScrollListener}) == null) && overScrollListener != null) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null) {
                // Kept until a layout manager is set
                if (this.mOverScrollListeners == null) {
                    this.mOverScrollListeners = new CopyOnWriteArrayList<>();
                }
                this.mOverScrollListeners.add(overScrollListener);
            } else if (layoutManager instanceof IOverScrollProvider) {
                ((IOverScrollProvider) layoutManager).addOverScrollListener(overScrollListener);
            }
        }
    }

    /**
     * Counts the items of the installed adapter, which is the HeaderFooterAdapter when setAdapter
     * wrapped one, and returns 0 with no adapter.
     */
    public int getCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getCount", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

    /**
     * Returns the adapter position of the child at index 0, or -1 with no children;
     * getChildAdapterPosition can itself return RecyclerView.NO_POSITION (-1) for a child whose
     * position is not known.
     */
    public int getFirstVisiblePosition() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getFirstVisiblePosition", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        if (getChildCount() > 0) {
            return getChildAdapterPosition(getChildAt(0));
        }
        return -1;
    }

    /**
     * Asks the layout manager for the first visible item. Linear managers, including
     * GridLayoutManager as a subclass, answer directly; staggered grids report one position per
     * span and the smallest is taken; other managers fall back to the first child.
     */
    public int getFirstVisiblePositionWithoutHideItem() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getFirstVisiblePositionWithoutHideItem", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            // A non-positive span count gives -1 before any array is allocated.
            if (spanCount <= 0) {
                return -1;
            }
            int[] posArray = this.mTempPosArray;
            if (posArray == null || posArray.length != spanCount) {
                this.mTempPosArray = new int[spanCount];
            }
            staggeredGridLayoutManager.findFirstVisibleItemPositions(this.mTempPosArray);
            // With 3 spans reporting {4, 2, 5}, findMin gives 2.
            return MathUtils.findMin(this.mTempPosArray);
        } else if (getChildCount() > 0) {
            return getChildAdapterPosition(getChildAt(0));
        } else {
            return -1;
        }
    }

    public int getFooterViewsCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getFooterViewsCount", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return this.mFooterViewInfos.size();
    }

    public int getHeaderViewsCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getHeaderViewsCount", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return this.mHeaderViewInfos.size();
    }

    /**
     * Mirrors getFirstVisiblePositionWithoutHideItem for the last visible item: linear managers
     * answer directly, staggered grids take the largest per-span position, and other managers use
     * the child with the highest index.
     */
    public int getLastVisiblePosition() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getLastVisiblePosition", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            if (spanCount <= 0) {
                return -1;
            }
            int[] posArray = this.mTempPosArray;
            if (posArray == null || posArray.length != spanCount) {
                this.mTempPosArray = new int[spanCount];
            }
            staggeredGridLayoutManager.findLastVisibleItemPositions(this.mTempPosArray);
            // With spans reporting {9, 11, 10}, findMax gives 11. The array is shared with the
            // first-position query, so it holds the results of whichever query ran last.
            return MathUtils.findMax(this.mTempPosArray);
        } else if (getChildCount() > 0) {
            return getChildAdapterPosition(getChildAt(getChildCount() - 1));
        } else {
            return -1;
        }
    }

    /**
     * Unwraps a HeaderFooterAdapter to the adapter it wraps. A plain adapter or null is returned
     * as is, and a wrapper whose wrapped adapter is null returns the wrapper itself.
     */
    public RecyclerView.Adapter getOriginAdapter() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getOriginAdapter", "()Landroidx/recyclerview/widget/RecyclerView$Adapter;", this, new Object[0]);
            if (result != null) {
                return (RecyclerView.Adapter) result.value;
            }
        }
        RecyclerView.Adapter adapter = super.getAdapter();
        if (!HeaderFooterAdapter.class.isInstance(adapter)) {
            return adapter;
        }
        RecyclerView.Adapter wrappedAdapter = ((HeaderFooterAdapter) adapter).getWrappedAdapter();
        return wrappedAdapter != null ? wrappedAdapter : adapter;
    }

    /**
     * Compares by reference, so only the exact View instance that was added counts.
     */
    public boolean isContainHeaderView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isContainHeaderView", "(Landroid/view/View;)Z", this, new Object[]{view});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        ArrayList<ViewInfo> arrayList = this.mHeaderViewInfos;
        if (arrayList == null) {
            return false;
        }
        Iterator<ViewInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            if (it.next().view == view) {
                return true;
            }
        }
        return false;
    }

    public boolean isFooter(int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isFooter", "(I)Z", this, new Object[]{Integer.valueOf(position)});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        RecyclerView.Adapter adapter = super.getAdapter();
        // Without a HeaderFooterAdapter installed, no position is a footer; otherwise the wrapper
        // decides.
        return (adapter instanceof HeaderFooterAdapter) && ((HeaderFooterAdapter) adapter).isFooter(position);
    }

    public boolean isHeader(int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isHeader", "(I)Z", this, new Object[]{Integer.valueOf(position)});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        RecyclerView.Adapter adapter = super.getAdapter();
        return (adapter instanceof HeaderFooterAdapter) && ((HeaderFooterAdapter) adapter).isHeader(position);
    }

    /**
     * Returns false at once when no footers were added, without touching the adapter. With a
     * wrapper installed, the result is the wrapper's removeFooter answer; with a plain adapter or
     * none, it is true even if the view was never a footer.
     */
    public boolean removeFooterView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("removeFooterView", "(Landroid/view/View;)Z", this, new Object[]{view});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        if (this.mFooterViewInfos.size() <= 0) {
            return false;
        }
        boolean removed = true;
        RecyclerView.Adapter adapter = super.getAdapter();
        if (HeaderFooterAdapter.class.isInstance(adapter) && !((HeaderFooterAdapter) adapter).removeFooter(view)) {
            removed = false;
        }
        // The list entry is removed regardless of what the adapter reported.
        removeFixedViewInfo(view, this.mFooterViewInfos);
        return removed;
    }

    /**
     * Same flow as removeFooterView, applied to the header list and the wrapper's removeHeader.
     */
    public boolean removeHeaderView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("removeHeaderView", "(Landroid/view/View;)Z", this, new Object[]{view});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        if (this.mHeaderViewInfos.size() <= 0) {
            return false;
        }
        boolean removed = true;
        RecyclerView.Adapter adapter = super.getAdapter();
        if (HeaderFooterAdapter.class.isInstance(adapter) && !((HeaderFooterAdapter) adapter).removeHeader(view)) {
            removed = false;
        }
        removeFixedViewInfo(view, this.mHeaderViewInfos);
        return removed;
    }

    public void removeOverScrollListener(OverScrollListener overScrollListener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("removeOverScrollListener", "(Lcom/alvabex/commonui/view/OverScrollListener;)V", this, new Object[]{overScrollListener}) == null) && overScrollListener != null) {
            // A listener may be in the pending list or in the layout manager, depending on when it
            // was added, so both places are cleared.
            if (!CollectionUtils.isEmpty(this.mOverScrollListeners)) {
                this.mOverScrollListeners.remove(overScrollListener);
            }
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof IOverScrollProvider) {
                ((IOverScrollProvider) layoutManager).removeOverScrollListener(overScrollListener);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public void setAdapter(RecyclerView.Adapter adapter) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAdapter", "(Landroidx/recyclerview/widget/RecyclerView$Adapter;)V", this, new Object[]{adapter}) == null) {
            super.setAdapter((this.mHeaderViewInfos.size() > 0 || this.mFooterViewInfos.size() > 0) && !HeaderFooterAdapter.class.isInstance(adapter) ? new HeaderFooterAdapter(this.mHeaderViewInfos, this.mFooterViewInfos, adapter) : adapter);
        }
    }

    /**
     * hasStableIds is applied only to a wrapper built here; an adapter passed through unwrapped
     * keeps its own setting. A later addHeaderView or addFooterView that wraps a plain adapter
     * goes through the one-argument setAdapter, which makes no stable-id setting.
     */
    public void setAdapter(RecyclerView.Adapter adapter, boolean hasStableIds) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAdapter", "(Landroidx/recyclerview/widget/RecyclerView$Adapter;Z)V", this, new Object[]{adapter, Boolean.valueOf(hasStableIds)}) == null) {
            if ((this.mHeaderViewInfos.size() > 0 || this.mFooterViewInfos.size() > 0) && !HeaderFooterAdapter.class.isInstance(adapter)) {
                HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(this.mHeaderViewInfos, this.mFooterViewInfos, adapter);
                headerFooterAdapter.setHasStableIds(hasStableIds);
                adapter = headerFooterAdapter;
            }
            super.setAdapter(adapter);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public void setLayoutManager(LayoutManager layoutManager) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLayoutManager", "(Landroidx/recyclerview/widget/RecyclerView$LayoutManager;)V", this, new Object[]{layoutManager}) == null) {
            if (layoutManager != null) {
                // Item prefetch is turned off on every non-null layout manager before it is
                // attached.
                layoutManager.setItemPrefetchEnabled(false);
            }
            super.setLayoutManager(layoutManager);
            if (layoutManager instanceof IOverScrollProvider) {
                // Hand over listeners added before the layout manager was set
                CopyOnWriteArrayList<OverScrollListener> copyOnWriteArrayList = this.mOverScrollListeners;
                if (!CollectionUtils.isEmpty(copyOnWriteArrayList)) {
                    Iterator<OverScrollListener> it = copyOnWriteArrayList.iterator();
                    while (it.hasNext()) {
                        ((IOverScrollProvider) layoutManager).addOverScrollListener(it.next());
                    }
                    // Clearing after the hand-over keeps a later IOverScrollProvider from
                    // receiving the same listeners again. If the new manager is not a provider,
                    // the pending list is left as is for the next one.
                    copyOnWriteArrayList.clear();
                }
            }
        }
    }

    /**
     * There are three outcomes. A frozen layout does not scroll and only reports the end. An
     * ExtendLinearLayoutManager gets the listener and then runs a normal smooth scroll. Any other
     * layout manager jumps when a listener is given, or smooth-scrolls when it is null.
     */
    public void smoothScrollToPosition(int position, final SmoothScrollListener smoothScrollListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("smoothScrollToPosition", "(ILcom/alvabex/commonui/view/SmoothScrollListener;)V", this, new Object[]{Integer.valueOf(position), smoothScrollListener}) == null) {
            if (isLayoutFrozen()) {
                if (smoothScrollListener != null) {
                    // onScrollEnd is posted, so it arrives after this method returns, as on the
                    // jump path.
                    post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        public void run() {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                smoothScrollListener.onScrollEnd();
                            }
                        }
                    });
                }
                return;
            }
            LayoutManager layoutManager = getLayoutManager();
            // The listener is registered before smoothScrollToPosition at the end starts the
            // scroll, and a null listener is passed on unchanged.
            if (layoutManager instanceof ExtendLinearLayoutManager) {
                ((ExtendLinearLayoutManager) layoutManager).setNextSmoothScrollListener(smoothScrollListener);
            } else if (smoothScrollListener != null) {
                // Without a listener-aware layout manager, jump directly and notify afterwards
                scrollToPosition(position);
                // Posting delays onScrollEnd until after the jump has been requested, and the
                // return below skips the smooth scroll.
                post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            smoothScrollListener.onScrollEnd();
                        }
                    }
                });
                return;
            }
            smoothScrollToPosition(position);
        }
    }
}
