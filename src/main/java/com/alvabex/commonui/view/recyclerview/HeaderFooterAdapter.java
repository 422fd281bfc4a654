/*
 * Wraps a RecyclerView adapter and adds fixed header views before its items and footer views after
 * them, so positions run headers, then wrapped items, then footers. Notifications from the wrapped
 * adapter arrive through dataObserver and are sent on again, shifted by the header count.
 * getItemViewType gives headers negative types from -1000 and footers negative types from -2000,
 * and onCreateViewHolder maps these back to list indices to build FixedViewHolder rows. Each such
 * row is wrapped in a FrameLayout and kept out of the recycle pool. Bind and lifecycle calls for
 * wrapped rows are passed through with the header offset removed, while fixed rows go to the base
 * adapter. Each method first asks the static __fixer_ly06__ field, and when it is set and returns
 * a non-null result, that result is used instead of the normal body.
 */
package com.alvabex.commonui.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * VERTICAL is 0 by default initialisation and HORIZONTAL is 1; wrapHeaderOrFooter compares
     * orientation with VERTICAL to choose which axis the wrapper stretches along.
     */
    public static int VERTICAL;
    public static int HORIZONTAL = 1;
    /**
     * Set in onAttachedToRecyclerView and cleared on detach. While it is null, header and footer
     * wrappers keep plain ViewGroup.LayoutParams and their view types are not removed from the
     * recycle pool.
     */
    protected RecyclerView recyclerView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * The index of an entry is its position within its block and also fixes its view type: -1000 +
     * index for headers and -2000 + index for footers. Lists passed to the constructor are used as
     * given, so removals here change the caller's lists.
     */
    private List<ExtendRecyclerView.ViewInfo> headerViews;
    private List<ExtendRecyclerView.ViewInfo> footerViews;
    /**
     * Registered on whichever adapter setAdapter wraps; it turns the wrapped adapter's positions
     * into this adapter's positions by adding the current header count.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() { // from class: com.alvabex.commonui.view.recyclerview.HeaderFooterAdapter.1
        // The observer has its own fixer field, checked in the same way as the outer class's.
        private static volatile IFixer __fixer_ly06__;

        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public void onChanged() {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onChanged", "()V", this, new Object[0]) == null) {
                HeaderFooterAdapter.this.notifyDataSetChanged();
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public void onItemRangeChanged(int positionStart, int itemCount) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onItemRangeChanged", "(II)V", this, new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}) == null) {
                HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.this;
                // Example: with 2 headers, a change at wrapped positions 3..4 is reported as
                // positions 5..6.
                headerFooterAdapter.notifyItemRangeChanged(headerFooterAdapter.getHeaderViewsCount() + positionStart, itemCount);
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onItemRangeChanged", "(IILjava/lang/Object;)V", this, new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount), payload}) == null) {
                HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.this;
                headerFooterAdapter.notifyItemRangeChanged(headerFooterAdapter.getHeaderViewsCount() + positionStart, itemCount, payload);
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public void onItemRangeInserted(int positionStart, int itemCount) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onItemRangeInserted", "(II)V", this, new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}) == null) {
                HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.this;
                headerFooterAdapter.notifyItemRangeInserted(headerFooterAdapter.getHeaderViewsCount() + positionStart, itemCount);
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onItemRangeRemoved", "(II)V", this, new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}) == null) {
                HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.this;
                headerFooterAdapter.notifyItemRangeRemoved(headerFooterAdapter.getHeaderViewsCount() + positionStart, itemCount);
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onItemRangeMoved", "(III)V", this, new Object[]{Integer.valueOf(fromPosition), Integer.valueOf(toPosition), Integer.valueOf(itemCount)}) == null) {
                int headerViewCount = HeaderFooterAdapter.this.getHeaderViewsCount();
                // Only a move of a single item between different positions maps to
                // notifyItemMoved. Anything else is reported as a change over the whole span
                // touched, starting at the smaller position and covering |from - to| + itemCount
                // items. Example: 3 headers, moving 2 items from 2 to 5, gives
                // notifyItemRangeChanged(5, 5).
                if (fromPosition == toPosition || itemCount != 1) {
                    HeaderFooterAdapter.this.notifyItemRangeChanged(headerViewCount + Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + itemCount);
                } else {
                    HeaderFooterAdapter.this.notifyItemMoved(headerViewCount + fromPosition, headerViewCount + toPosition);
                }
            }
        }
    };
    /**
     * Starts as VERTICAL, so wrappers fill the list width and wrap their height.
     */
    private int orientation = VERTICAL;

    public HeaderFooterAdapter(List<ExtendRecyclerView.ViewInfo> headers, List<ExtendRecyclerView.ViewInfo> footers, RecyclerView.Adapter wrapped) {
        // A null list becomes a new empty list, so the size() calls later never meet null.
        headerViews = headers == null ? new ArrayList<>() : headers;
        if (footers == null) {
            footerViews = new ArrayList<>();
        } else {
            footerViews = footers;
        }
        // Goes through setAdapter so the observer is registered on the wrapped adapter; a null
        // adapter is allowed and counts as zero items.
        setAdapter(wrapped);
    }

    /**
     * Removes the first entry whose view is the same object as v (compared by reference, not by
     * equals) and reports whether one was found. The loop returns right after the removal, so the
     * shifted indices are never read.
     */
    private boolean removeFixedViewInfo(View v, List<ExtendRecyclerView.ViewInfo> where) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("removeFixedViewInfo", "(Landroid/view/View;Ljava/util/List;)Z", this, new Object[]{v, where});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        int len = where.size();
        for (int i = 0; i < len; i++) {
            ExtendRecyclerView.ViewInfo vi = where.get(i);
            if (vi.view == v) {
                where.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the item view for a header or footer row: the view goes into a new FrameLayout whose
     * layout params fill the cross axis and wrap the scrolling axis.
     */
    private View wrapHeaderOrFooter(View view) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("wrapHeaderOrFooter", "(Landroid/view/View;)Landroid/view/View;", this, new Object[]{view});
            if (fix != null) {
                return (View) fix.value;
            }
        }
        ViewGroup.LayoutParams lp = orientation == VERTICAL ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            // Converted through the layout manager so the params are the type it expects. One
            // example is the StaggeredGridLayoutManager.LayoutParams that onBindViewHolder checks
            // when it sets full span.
            lp = recyclerView.getLayoutManager().generateLayoutParams(lp);
        }
        // The view is handed to UIUtils.detachFromParent first because FrameLayout.addView throws
        // if the child still has a parent. This can happen when the same header is wrapped again
        // for a new holder.
        UIUtils.detachFromParent(view);
        FrameLayout wrapper = new FrameLayout(view.getContext());
        wrapper.addView(view);
        wrapper.setLayoutParams(lp);
        return wrapper;
    }

    /**
     * Sets the pool limit for this view type to 0, so header and footer holders are not kept for
     * reuse and each new holder wraps the view again. Without an attached RecyclerView this does
     * nothing.
     */
    private void setNotRecycleViewType(int viewType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setNotRecycleViewType", "(I)V", this, new Object[]{Integer.valueOf(viewType)}) == null) {
            RecyclerView recyclerView2 = recyclerView;
            if (recyclerView2 != null) {
                RecyclerView.RecycledViewPool pool = recyclerView2.getRecycledViewPool();
                if (pool != null) {
                    pool.setMaxRecycledViews(viewType, 0);
                }
            }
        }
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getWrappedAdapter", "()Landroidx/recyclerview/widget/RecyclerView$Adapter;", this, new Object[0]);
            if (fix != null) {
                return (RecyclerView.Adapter) fix.value;
            }
        }
        return this.wrappedAdapter;
    }

    /**
     * The old adapter is unregistered before the new one is registered, so updates from a replaced
     * adapter no longer reach this one. notifyDataSetChanged then rebinds every row, because every
     * position after the headers may have changed.
     */
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setAdapter", "(Landroidx/recyclerview/widget/RecyclerView$Adapter;)V", this, new Object[]{adapter}) == null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter2 = this.wrappedAdapter;
            if (adapter2 != null) {
                adapter2.unregisterAdapterDataObserver(this.dataObserver);
            }
            this.wrappedAdapter = adapter;
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter3 = this.wrappedAdapter;
            if (adapter3 != null) {
                adapter3.registerAdapterDataObserver(this.dataObserver);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * True for positions 0 to headerCount - 1; there is no check against the total item count.
     */
    public boolean isHeader(int position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isHeader", "(I)Z", this, new Object[]{Integer.valueOf(position)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return position < getHeaderViewsCount();
    }

    public boolean removeHeader(View v) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("removeHeader", "(Landroid/view/View;)Z", this, new Object[]{v});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean result = false;
        // On success the view is also detached from its wrapper and a full refresh is sent, since
        // every later position moves up by one.
        if (headerViews.size() > 0) {
            result = removeFixedViewInfo(v, headerViews);
            if (result) {
                UIUtils.detachFromParent(v);
                notifyDataSetChanged();
            }
        }
        return result;
    }

    public int getHeaderViewsCount() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getHeaderViewsCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return headerViews.size();
    }

    public boolean isFooter(int position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isFooter", "(I)Z", this, new Object[]{Integer.valueOf(position)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Footers take the last footerCount positions. Example: 10 items in all with 2 footers
        // gives true for 8 and 9 only.
        int itemCount = getItemCount();
        return itemCount - getFooterViewsCount() <= position && position < itemCount;
    }

    public boolean removeFooter(View v) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("removeFooter", "(Landroid/view/View;)Z", this, new Object[]{v});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean result = false;
        // The same steps as removeHeader, applied to the footer list; a full refresh is sent even
        // though positions before the footers do not move.
        if (footerViews.size() > 0) {
            result = removeFixedViewInfo(v, footerViews);
            if (result) {
                UIUtils.detachFromParent(v);
                notifyDataSetChanged();
            }
        }
        return result;
    }

    public int getFooterViewsCount() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getFooterViewsCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return footerViews.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getItemCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // The total is headers + wrapped items + footers; with no wrapped adapter, only the fixed
        // rows count.
        int count = getHeaderViewsCount() + getFooterViewsCount();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
        return count + (adapter != null ? adapter.getItemCount() : 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getItemId", "(I)J", this, new Object[]{Integer.valueOf(position)});
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        int headerCount = getHeaderViewsCount();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
        // Only positions inside the wrapped block take the wrapped adapter's id, with the header
        // count subtracted. Header and footer rows fall back to the base adapter's id, which is
        // RecyclerView.NO_ID unless stable ids are supplied there.
        return adapter != null && position >= headerCount && position - headerCount < adapter.getItemCount() ? adapter.getItemId(position - headerCount) : super.getItemId(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getItemViewType", "(I)I", this, new Object[]{Integer.valueOf(position)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Example with 2 headers, 5 wrapped items and 2 footers: positions 0 and 1 give -1000 and
        // -999, positions 2..6 give the wrapped types of items 0..4, and positions 7 and 8 give
        // -2000 and -1999.
        int wrappedItemCount = this.wrappedAdapter != null ? this.wrappedAdapter.getItemCount() : 0;
        int headerCount = getHeaderViewsCount();
        // Headers use negative view types starting at -1000, footers starting at -2000
        if (position < headerCount) {
            return position - 1000;
        }
        if (position < headerCount || position >= headerCount + wrappedItemCount) {
            return (position - 2000) - headerCount - wrappedItemCount;
        }
        int wrappedItemViewType = this.wrappedAdapter.getItemViewType(position - headerCount);
        // Negative types are reserved for the fixed rows, so onCreateViewHolder would take a
        // negative wrapped type for a header or footer; such a type is rejected here instead.
        if (wrappedItemViewType < 0) {
            throw new IllegalArgumentException("Your adapter's itemViewType must >= 0");
        }
        return wrappedItemViewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onAttachedToRecyclerView", "(Landroidx/recyclerview/widget/RecyclerView;)V", this, new Object[]{recyclerView2}) == null) {
            // Stored before forwarding so that wrapHeaderOrFooter and setNotRecycleViewType can
            // reach the layout manager and the recycle pool.
            this.recyclerView = recyclerView2;
            super.onAttachedToRecyclerView(recyclerView2);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
            if (adapter != null) {
                adapter.onAttachedToRecyclerView(recyclerView2);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IFixer fixer = __fixer_ly06__;
        // While no wrapped adapter is present, nothing is bound and full span is not set, not even
        // for fixed rows.
        if ((fixer == null || fixer.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V", this, new Object[]{holder, Integer.valueOf(position)}) == null) && this.wrappedAdapter != null) {
            int headerCount = getHeaderViewsCount();
            // Fixed rows need no binding because their content is the wrapped header or footer
            // view itself; under a staggered grid they are only made to span every column.
            if (position < headerCount || position >= this.wrappedAdapter.getItemCount() + headerCount) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                    return;
                }
                return;
            }
            // The wrapped adapter receives its own position, with the header offset removed.
            this.wrappedAdapter.onBindViewHolder(holder, position - headerCount);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", this, new Object[]{parent, Integer.valueOf(viewType)});
            if (fix != null) {
                return (RecyclerView.ViewHolder) fix.value;
            }
        }
        // Footer types are checked first because they form the lower range: a type below -2000 +
        // footerCount is footer index type + 2000. Example: -1999 with 2 footers is below -1998,
        // so it is footer 1. -999 with 2 headers fails that test but is below -998, so it is
        // header 1.
        if (viewType < getFooterViewsCount() - 2000) {
            setNotRecycleViewType(viewType);
            return new FixedViewHolder(wrapHeaderOrFooter(footerViews.get(viewType + 2000).view));
        } else if (viewType < getHeaderViewsCount() - 1000) {
            setNotRecycleViewType(viewType);
            return new FixedViewHolder(wrapHeaderOrFooter(headerViews.get(viewType + 1000).view));
        } else {
            // Any other type belongs to the wrapped adapter; with none set, null is returned.
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
            return adapter != null ? adapter.onCreateViewHolder(parent, viewType) : null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onDetachedFromRecyclerView(RecyclerView recyclerView2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onDetachedFromRecyclerView", "(Landroidx/recyclerview/widget/RecyclerView;)V", this, new Object[]{recyclerView2}) == null) {
            // Cleared so that later wrappers and pool changes no longer touch a RecyclerView this
            // adapter has left.
            this.recyclerView = null;
            super.onDetachedFromRecyclerView(recyclerView2);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
            if (adapter != null) {
                adapter.onDetachedFromRecyclerView(recyclerView2);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("onFailedToRecycleView", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)Z", this, new Object[]{holder});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Fixed holders get the base adapter's answer. The wrapped adapter decides for all other
        // holders, and the answer is false when no adapter is set.
        if (FixedViewHolder.class.isInstance(holder)) {
            return super.onFailedToRecycleView(holder);
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
        if (adapter == null || !adapter.onFailedToRecycleView(holder)) {
            return false;
        }
        return true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onViewAttachedToWindow", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{holder}) == null) {
            // The same split as in onFailedToRecycleView: fixed holders go to the base adapter,
            // the rest to the wrapped one.
            if (FixedViewHolder.class.isInstance(holder)) {
                super.onViewAttachedToWindow(holder);
                return;
            }
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
            if (adapter != null) {
                adapter.onViewAttachedToWindow(holder);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onViewDetachedFromWindow", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{holder}) == null) {
            if (FixedViewHolder.class.isInstance(holder)) {
                super.onViewDetachedFromWindow(holder);
                return;
            }
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
            if (adapter != null) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onViewRecycled", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{holder}) == null) {
            // Wrapped holders go back to the adapter that created them, so its own cleanup runs on
            // them.
            if (FixedViewHolder.class.isInstance(holder)) {
                super.onViewRecycled(holder);
                return;
            }
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
            if (adapter != null) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * Marks holders created for headers and footers so the lifecycle methods can tell them apart
     * from the wrapped adapter's holders.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
