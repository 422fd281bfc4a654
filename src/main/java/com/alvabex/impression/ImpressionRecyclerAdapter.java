/*
 * Connects a multi-type RecyclerView adapter to an impression recorder. It keeps a weak reference
 * to its RecyclerView and attaches a scroll listener that resumes all impressions when scrolling
 * stops. It reports the currently attached children as ImpressionItemHolder entries for the
 * recorder to walk. Pause and resume calls go through a lazily fetched IImpressionRecorder, and a
 * paused flag stops pauseAllImpression from pausing twice in a row. Recycled holders are paused
 * and cleared. Every method first asks the static fixer hook, and a non-null result from it
 * replaces the rest of the method.
 */
package com.alvabex.impression;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate;
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter;
import com.alvabex.utility.touch.RecyclerViewHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ImpressionRecyclerAdapter<T extends RecyclerView> extends MultiTypeAdapter implements IImpressionAdapter {
    /**
     * When set, each method passes its own name, JVM signature, receiver and arguments here. A
     * non-null FixerResult then short-circuits the method: value-returning methods return its
     * value, and void methods skip their body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Filled lazily by ensureImpressionRecorder from getImpressionRecorder. By default that method
     * returns this same field, so the field stays null, and every pause or resume does nothing,
     * unless a subclass assigns it or overrides getImpressionRecorder.
     */
    protected IImpressionRecorder impressionRecorder;
    /**
     * Returned unchanged by both canResume and canResumeItem, so one flag gates the whole list.
     */
    protected boolean listVisible = true;
    /**
     * Starts true, so pauseAllImpression does nothing until a resume has reached the recorder.
     * Both resume methods set it false, but only pauseAllImpression sets it true again;
     * pauseImpression leaves it alone.
     */
    private boolean paused = true;
    /**
     * Held weakly so the adapter does not keep the view alive; once the view is collected,
     * getRecyclerView yields null.
     */
    private WeakReference<T> recyclerViewRef;

    @Override
    public boolean canResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isImpressionListVisible", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.listVisible;
    }

    public ImpressionRecyclerAdapter(List<BaseTemplate<?, RecyclerView.ViewHolder>> templates) {
        super(templates);
    }

    public ImpressionRecyclerAdapter(List<BaseTemplate<?, RecyclerView.ViewHolder>> templates, List<?> data) {
        super(templates, data);
    }

    private void addScrollListener() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addScrollListenerForResume", "()V", this, new Object[0]) != null) {
            return;
        }
        T recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // The anonymous listener has its own static fixer field, separate from the adapter's,
            // and it is checked in the same way.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onScrollStateChanged", "(Landroidx/recyclerview/widget/RecyclerView;I)V", this, new Object[]{view, Integer.valueOf(newState)}) == null) {
                        super.onScrollStateChanged(view, newState);
                        // Resume impressions once scrolling has come to rest.
                        if (newState == 0) {
                            ImpressionRecyclerAdapter.this.resumeAllImpression();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onScrolled", "(Landroidx/recyclerview/widget/RecyclerView;II)V", this, new Object[]{view, Integer.valueOf(dx), Integer.valueOf(dy)}) == null) {
                        // Only delegates, so no impression work is done for each scroll step;
                        // resuming waits for the state change.
                        super.onScrolled(view, dx, dy);
                    }
                }
            });
        }
    }

    private void ensureImpressionRecorder() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("ensureImpressionRecorder", "()V", this, new Object[0]) != null) {
            return;
        }
        // The recorder is fetched only while the field is null; once set, it is kept for all later
        // calls.
        if (this.impressionRecorder == null) {
            this.impressionRecorder = getImpressionRecorder();
        }
    }

    public void setRecyclerView(T recyclerView) {
        WeakReference weakReference = null;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRecyclerView", "(Landroidx/recyclerview/widget/RecyclerView;)V", this, new Object[]{recyclerView}) == null) {
            if (recyclerView != null) {
                weakReference = new WeakReference(recyclerView);
                this.recyclerViewRef = weakReference;
            }
            // Passing null clears the reference. addScrollListener then finds no view and attaches
            // nothing.
            this.recyclerViewRef = weakReference;
            addScrollListener();
        }
    }

    public void resumeImpression(ImpressionItemHolder impressionItemHolder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resumeImpression", "(Lcom/alvabex/impression/ImpressionItemHolder;)V", this, new Object[]{impressionItemHolder}) == null) {
            ensureImpressionRecorder();
            // With a null holder or no recorder, the call is a no-op and paused keeps its old
            // value.
            if (this.impressionRecorder != null && impressionItemHolder != null) {
                this.impressionRecorder.resumeImpression(impressionItemHolder);
                this.paused = false;
            }
        }
    }

    @Override
    public boolean canResumeItem(int position, ImpressionItemHolder holder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isImpressionItemVisible", "(ILcom/alvabex/impression/ImpressionItemHolder;)Z", this, new Object[]{Integer.valueOf(position), holder});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Position and holder are ignored; every item follows the list-wide flag.
        return this.listVisible;
    }

    @Override
    public List<ImpressionItemHolder> getImpressionItems() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImpressionHolderList", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        T recyclerView = getRecyclerView();
        if (recyclerView == null) {
            // Null, not an empty list, tells the caller that no view is attached.
            return null;
        }
        List<ImpressionItemHolder> imgImpressionHolders = new ArrayList();
        int childCnt = recyclerView.getChildCount();
        int i = 0;
        // Only children currently laid out are visited, not the whole data set. With 5 attached
        // children over 100 data items, at most those 5 views contribute holders.
        while (i < childCnt) {
            RecyclerView.ViewHolder viewHolder = RecyclerViewHelper.safeGetChildViewHolder(recyclerView, recyclerView.getChildAt(i));
            List<ImpressionItemHolder> multiItem = ImpressionUtils.castMultiImpressionHolder(viewHolder);
            // A view that exposes several sub-holders adds them as they are, unmeasured. Only a
            // single-holder view gets its height and visible height written before it is added.
            if (CollectionUtils.isEmpty(multiItem)) {
                ImpressionItemHolder item = ImpressionUtils.castImpressionHolder(viewHolder);
                if (item != null) {
                    View childView = recyclerView.getChildAt(i);
                    // Measured on every call, so each holder carries the geometry current at the
                    // time of the query.
                    item.mCardHeight = childView.getHeight();
                    item.mCurrentVisibleHeight = ImpressionUtils.getCurrentVisibleHeight(childView);
                    imgImpressionHolders.add(item);
                }
            } else {
                imgImpressionHolders.addAll(multiItem);
            }
            i++;
        }
        return imgImpressionHolders;
    }

    public void pauseImpression(ImpressionItemHolder impressionItemHolder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("pauseImpression", "(Lcom/alvabex/impression/ImpressionItemHolder;)V", this, new Object[]{impressionItemHolder}) == null) {
            ensureImpressionRecorder();
            if (this.impressionRecorder != null && impressionItemHolder != null) {
                // Unlike the resume methods, this does not touch the paused flag.
                this.impressionRecorder.pauseImpression(impressionItemHolder);
            }
        }
    }

    public IImpressionRecorder getImpressionRecorder() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImpressionRecorder", "()Lcom/alvabex/impression/IImpressionRecorder;", this, new Object[0]);
            if (fix != null) {
                return (IImpressionRecorder) fix.value;
            }
        }
        return this.impressionRecorder;
    }

    public void resumeAllImpression() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resumeAllImpression", "()V", this, new Object[0]) == null) {
            ensureImpressionRecorder();
            if (this.impressionRecorder != null) {
                this.impressionRecorder.resumeAllImpression(this);
                this.paused = false;
            }
        }
    }

    public void pauseAllImpression() {
        IFixer iFixer = __fixer_ly06__;
        // The fixer is asked before the paused check. After one successful pause-all, further
        // calls return early until a resume clears the flag.
        if ((iFixer == null || iFixer.fix("pauseAllImpression", "()V", this, new Object[0]) == null) && !this.paused) {
            ensureImpressionRecorder();
            if (this.impressionRecorder != null) {
                this.impressionRecorder.pauseAllImpression(this);
                this.paused = true;
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onViewRecycled", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{holder}) == null) {
            super.onViewRecycled(holder);
            List<ImpressionItemHolder> holders = ImpressionUtils.castMultiImpressionHolder(holder);
            if (CollectionUtils.isEmpty(holders)) {
                ImpressionItemHolder holder2 = ImpressionUtils.castImpressionHolder(holder);
                if (holder2 != null) {
                    // Size and visible height are stored before pausing, so the recorder's pause
                    // call receives the holder's last measured geometry.
                    if (holder.itemView != null) {
                        holder2.mCardHeight = holder.itemView.getHeight();
                        holder2.setCurrentVisibleHeight(ImpressionUtils.getCurrentVisibleHeight(holder.itemView));
                    }
                    pauseImpression(holder2);
                    // Cleared after the pause, so the pause still sees the holder's tracked state.
                    holder2.clearImpression();
                    return;
                }
                return;
            }
            // Sub-holders are paused and cleared without being measured, unlike the single-holder
            // path.
            for (ImpressionItemHolder holderItem : holders) {
                pauseImpression(holderItem);
                holderItem.clearImpression();
            }
        }
    }

    public T getRecyclerView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRecyclerView", "()Landroidx/recyclerview/widget/RecyclerView;", this, new Object[0]);
            if (fix != null) {
                return (T) fix.value;
            }
        }
        // Null when no view was set, when it was cleared with null, or when it has been
        // garbage-collected.
        return this.recyclerViewRef != null ? this.recyclerViewRef.get() : null;
    }
}
