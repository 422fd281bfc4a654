/*
 * Holds the picked image attachments shown in a RecyclerView, creating an ImageViewHolder for each
 * row and binding the attachment's path into it. setData appends to or replaces the list,
 * clearData empties it, and the delete listener given to every holder removes single rows. All
 * three keep emptyView in step with the list: it is shown when setData leaves entries and hidden
 * whenever the list becomes empty. getImageData hands out the live list, or null when it is empty.
 */
package com.alvabex.feature.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.recyclerview.BaseAdapter;
import com.alvabex.mediachooser.protocol.Attachment;
import com.alvabex.utility.CollectionUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    /**
     * When set, each method passes its name, JVM signature, receiver and arguments here first, and
     * a non-null result replaces the method's own work.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Assigned nowhere in this class; setData shows it when entries exist and every path that
     * empties the list hides it.
     */
    View emptyView;
    /**
     * Shared by getItemCount, onBindViewHolder and the delete listener; getImageData returns this
     * same instance, so changes made through it reach no adapter notification.
     */
    List<Attachment> attachments = new ArrayList<>();
    /**
     * Each thumbnail's delete button drops its attachment; emptyView hides with the last one.
     */
    private OnImageClickListener listener = new OnImageClickListener() {
        @Override
        public void onItemClick(int position) {
            // position is the holder's layout position read at tap time, so it indexes the current
            // list even after earlier removals.
            CommentImageAdapter.this.attachments.remove(position);
            notifyItemRemoved(position);
            if (CommentImageAdapter.this.attachments.isEmpty()) {
                UIUtils.setViewVisibility(CommentImageAdapter.this.emptyView, View.GONE);
            }
        }
    };

    /**
     * Clears the list, hides emptyView and refreshes every row at once.
     */
    public void clearData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clearData", "()V", this, new Object[0]) == null) {
            this.attachments.clear();
            UIUtils.setViewVisibility(this.emptyView, View.GONE);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list does nothing; entries that are not Attachment are skipped. With reset the old
     * entries are dropped first, otherwise new ones are appended.
     */
    public void setData(List list, boolean reset) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setData", "(Ljava/util/List;Z)V", this, new Object[]{list, Boolean.valueOf(reset)}) == null) && list != null) {
            if (reset) {
                this.attachments.clear();
                notifyDataSetChanged();
            }
            for (Object item : list) {
                if (item instanceof Attachment) {
                    this.attachments.add((Attachment) item);
                    // Only index 0 takes the full refresh; e.g. adding three items to an empty
                    // list gives notifyDataSetChanged, then inserts at 1 and 2.
                    if (this.attachments.size() - 1 > 0) {
                        notifyItemInserted(this.attachments.size() - 1);
                    } else {
                        notifyDataSetChanged();
                    }
                }
            }
            if (this.attachments.size() > 0) {
                UIUtils.setViewVisibility(this.emptyView, View.VISIBLE);
            } else {
                UIUtils.setViewVisibility(this.emptyView, View.GONE);
            }
        }
    }

    /**
     * Returns null rather than an empty list, so callers can test for null to mean no images.
     */
    public List<Attachment> getImageData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImageData", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        if (CollectionUtils.isEmpty(this.attachments)) {
            return null;
        }
        return this.attachments;
    }

    @Override
    public int getItemCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getItemCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V", this, new Object[]{viewHolder, Integer.valueOf(position)}) == null) {
            super.onBindViewHolder(viewHolder, position);
            // Only ImageViewHolder rows are bound, and position must lie inside attachments or get
            // throws.
            if (viewHolder instanceof ImageViewHolder) {
                ((ImageViewHolder) viewHolder).bindData(this.attachments.get(position).getAttachmentPath());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", this, new Object[]{viewGroup, Integer.valueOf(viewType)});
            if (fix != null) {
                return (RecyclerView.ViewHolder) fix.value;
            }
        }
        // Every row gets the adapter's single listener, so a delete tap from any holder runs the
        // same removal code.
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.d0, viewGroup, false), this.listener);
    }

    interface OnImageClickListener {
        void onItemClick(int position);
    }
}
