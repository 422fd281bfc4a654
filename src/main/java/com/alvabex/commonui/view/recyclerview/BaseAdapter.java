package com.alvabex.commonui.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base that knows the RecyclerView it is attached to, passes that list's scroll state
 * changes to onScrollStateChanged, and turns taps and long presses on items that have no click
 * handler of their own into dispatchOnItemClick / dispatchOnItemLongClick.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected RecyclerView mOwnerRecyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            BaseAdapter.this.onScrollStateChanged(recyclerView, newState);
        }
    };

    public RecyclerView getOwnerRecyclerView() {
        return mOwnerRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mOwnerRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        if (mOwnerRecyclerView == recyclerView) {
            mOwnerRecyclerView = null;
        }
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        View itemView = holder.itemView;
        if (itemView == null || itemView.hasOnClickListeners()) {
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    dispatchOnItemClick(holder, pos);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                return pos != RecyclerView.NO_POSITION && dispatchOnItemLongClick(holder, pos);
            }
        });
    }

    /** Returns true when the tap was handled. */
    protected boolean dispatchOnItemClick(VH holder, int position) {
        return false;
    }

    /** Returns true when the long press was handled. */
    protected boolean dispatchOnItemLongClick(VH holder, int position) {
        return false;
    }

    protected void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
