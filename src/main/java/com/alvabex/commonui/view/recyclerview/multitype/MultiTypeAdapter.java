/*
 * Drives a RecyclerView whose rows come from several templates. Each item is matched to a template
 * by a data-type key, and that template's view type goes back to RecyclerView. The holder created
 * for that type has its item view tagged with the view type, so later bind, lifecycle, scroll and
 * click calls reach the same template again. Two maps serve the data-type and view-type lookups,
 * and one list holds the items; the add and set methods change that list and report through the
 * safeNotify methods, which defer while layout is running. Most methods first offer the call to a
 * static IFixer hook, and a non-null result replaces the body.
 */
package com.alvabex.commonui.view.recyclerview.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.alvabex.commonui.view.recyclerview.BaseAdapter;
import com.alvabex.commonui.view.recyclerview.container.IContainerContext;
import com.alvabex.commonui.view.recyclerview.container.TemplateGroup;
import com.alvabex.utility.touch.RecyclerViewHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTypeAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    private static volatile IFixer __fixer_ly06__ = null;
    /**
     * Read once when the class loads; it picks between throwing on duplicate templates and missing
     * item views, or tolerating them and adding the placeholder template.
     */
    private static final boolean DEBUG = Logger.debug();
    /**
     * Keyed by a DataTypeProvider value or by an item's class; getTemplateByData reads it for each
     * item position.
     */
    private final Map<Object, BaseTemplate<?, RecyclerView.ViewHolder>> mDataTypeTemplateMap;
    private List<Object> mDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * Keyed by view type; onCreateViewHolder reads it directly, and every other holder callback
     * reaches it through the item view's tag.
     */
    private final Map<Integer, BaseTemplate<?, RecyclerView.ViewHolder>> mViewTypeTemplateMap;

    public interface DataTypeProvider<T> {
        T getDataType();
    }

    /**
     * Flattens the groups into one list in group order and attaches each template's contexts
     * before the constructor registers it. A group with a null template list adds nothing. Because
     * this is static, templates receive their contexts before the adapter itself exists.
     */
    private static List<BaseTemplate<?, RecyclerView.ViewHolder>> processTemplateBundle(IContainerContext iContainerContext, List<TemplateGroup> list) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("processTemplateBundle", "(Lcom/alvabex/commonui/view/recyclerview/container/IContainerContext;Ljava/util/List;)Ljava/util/List;", null, new Object[]{iContainerContext, list})) != null) {
            return (List) fix.value;
        }
        ArrayList arrayList = new ArrayList();
        for (TemplateGroup templateGroup : list) {
            List templates = templateGroup.getTemplates();
            if (templates != null) {
                arrayList.addAll(templates);
                for (BaseTemplate baseTemplate : (List<BaseTemplate>) templates) {
                    // Each template gets the group's context for its own view type, so two
                    // templates in one group can receive different contexts.
                    baseTemplate.attachContext(iContainerContext, templateGroup.getTemplateContext(baseTemplate.getViewType()));
                }
            }
        }
        return arrayList;
    }

    public MultiTypeAdapter(IContainerContext iContainerContext, List<TemplateGroup> list) {
        this(processTemplateBundle(iContainerContext, list), null);
    }

    public MultiTypeAdapter(List<BaseTemplate<?, RecyclerView.ViewHolder>> list) {
        this(list, null);
    }

    public MultiTypeAdapter(List<BaseTemplate<?, RecyclerView.ViewHolder>> list, List<?> datas) {
        this.mDataTypeTemplateMap = new HashMap();
        this.mViewTypeTemplateMap = new HashMap();
        // A non-null list is kept as given, not copied, so the caller and the adapter share it and
        // later changes by either side are seen by both.
        this.mDatas = datas == null ? new ArrayList<>() : (List<Object>) datas;
        for (BaseTemplate<?, RecyclerView.ViewHolder> baseTemplate : list) {
            addTemplate(baseTemplate);
        }
        // Outside debug builds, unknown data types fall back to a placeholder template.
        if (DEBUG || this.mViewTypeTemplateMap.containsKey(Integer.valueOf(PlaceholderTemplate.viewTypeId))) {
            return;
        }
        addTemplate((BaseTemplate) new PlaceholderTemplate<Object>());
    }

    /**
     * A null template is ignored. The template's adapter field is set before the duplicate checks,
     * so a template that throws in debug is still left pointing at this adapter. Outside debug, a
     * duplicate key silently replaces the earlier template in that map.
     */
    public void addTemplate(BaseTemplate<?, RecyclerView.ViewHolder> baseTemplate) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("addTemplate", "(Lcom/alvabex/commonui/view/recyclerview/multitype/BaseTemplate;)V", this, new Object[]{baseTemplate}) == null) && baseTemplate != null) {
            baseTemplate.adapter = this;
            BaseTemplate<?, RecyclerView.ViewHolder> previous = this.mDataTypeTemplateMap.put(baseTemplate.getDataType(), baseTemplate);
            if (DEBUG && previous != null) {
                throw new IllegalArgumentException(baseTemplate.getDataType() + " has multiple templates.");
            }
            int viewType = baseTemplate.getViewType();
            BaseTemplate<?, RecyclerView.ViewHolder> existing = this.mViewTypeTemplateMap.get(Integer.valueOf(viewType));
            if (DEBUG && existing != null) {
                throw new IllegalArgumentException("the viewType: " + viewType + ", has already template.");
            }
            this.mViewTypeTemplateMap.put(Integer.valueOf(viewType), baseTemplate);
        }
    }

    /**
     * Copies into the current list instead of adopting the caller's list.
     */
    public void setData(List<?> list) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setData", "(Ljava/util/List;)V", this, new Object[]{list}) == null) {
            setData(list, false);
        }
    }

    public void setData(List<?> list, boolean replaceList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setData", "(Ljava/util/List;Z)V", this, new Object[]{list, Boolean.valueOf(replaceList)}) == null) {
            // With replaceList true, the caller's list becomes the adapter's list by reference, so
            // it must be mutable for later addData and insertData calls; otherwise the contents
            // are copied and the caller's list is not retained.
            if (replaceList) {
                this.mDatas = (List<Object>) list;
            } else {
                this.mDatas.clear();
                this.mDatas.addAll(list);
            }
            safeNotifyDataSetChanged();
        }
    }

    /**
     * Reports the new range starting at the old size. Example: with 5 items, adding 3 notifies an
     * insertion at position 5 with a count of 3.
     */
    public void addData(List<?> list) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("addData", "(Ljava/util/List;)V", this, new Object[]{list}) == null) && this.mDatas != null) {
            int size = this.mDatas.size();
            int addedSize = list.size();
            this.mDatas.addAll(list);
            safeNotifyItemRangeInserted(size, addedSize);
        }
    }

    public void insertData(Object data, int position) {
        IFixer iFixer = __fixer_ly06__;
        // position may equal size, which appends, but may not exceed it. Null items and out-of-range
        // positions are dropped without any notification.
        if ((iFixer == null || iFixer.fix("insertData", "(Ljava/lang/Object;I)V", this, new Object[]{data, Integer.valueOf(position)}) == null) && this.mDatas != null && data != null && this.mDatas.size() >= position) {
            this.mDatas.add(position, data);
            safeNotifyItemInserted(position);
        }
    }

    /**
     * Returns the live backing list, not a copy, cast without a check; changes made through it
     * bypass the notifications.
     */
    public <T> List<T> getData() {
        FixerResult fix;
        Object data;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getData", "()Ljava/util/List;", this, new Object[0])) == null) {
            data = this.mDatas;
        } else {
            data = fix.value;
        }
        return (List<T>) data;
    }

    /**
     * An out-of-range position returns null rather than throwing. Example: with 3 items, position
     * 3 or -1 gives null.
     */
    public <T> T getItem(int position) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getItem", "(I)Ljava/lang/Object;", this, new Object[]{Integer.valueOf(position)})) == null)) {
            return (T) fix.value;
        }
        if (position < 0 || position >= this.mDatas.size()) {
            return null;
        }
        return (T) this.mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getItemCount", "()I", this, new Object[0])) == null) ? this.mDatas.size() : ((Integer) fix.value).intValue();
    }

    /**
     * Unknown item types fall back to the placeholder view type after the onTemplateNotFound hook
     * runs. A null item also takes this path, because getTemplateByData returns null for it.
     */
    @Override
    public int getItemViewType(int position) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getItemViewType", "(I)I", this, new Object[]{Integer.valueOf(position)})) == null)) {
            return ((Integer) fix.value).intValue();
        }
        Object item = getItem(position);
        BaseTemplate<?, ?> templateByData = getTemplateByData(item);
        if (templateByData == null) {
            onTemplateNotFound(item);
        }
        return templateByData != null ? templateByData.getViewType() : PlaceholderTemplate.viewTypeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FixerResult fix;
        Object holder;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", this, new Object[]{viewGroup, Integer.valueOf(viewType)})) == null)) {
            holder = fix.value;
        } else {
            if (this.mLayoutInflater == null) {
                this.mLayoutInflater = LayoutInflater.from(viewGroup.getContext());
            }
            BaseTemplate<?, ?> template = getTemplate(viewType);
            RecyclerView.ViewHolder viewHolder = null;
            if (template != null) {
                viewHolder = template.onCreateViewHolder(this.mLayoutInflater, viewGroup, viewType);
                // onTemplateCreate runs once per created holder, not once per template.
                onTemplateCreate(template);
            }
            // Tag the item view with its view type so its template can be looked up later.
            if (!(viewHolder == null || viewHolder.itemView == null)) {
                viewHolder.itemView.setTag(R.id.nz, Integer.valueOf(viewType));
            }
            holder = viewHolder;
        }
        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V", this, new Object[]{viewHolder, Integer.valueOf(position)}) == null) {
            super.onBindViewHolder(viewHolder, position);
            View view = viewHolder.itemView;
            // Outside debug builds a null item view is tolerated: getTemplate(View) returns null
            // for it, so nothing is bound.
            if (view == null && DEBUG) {
                throw new IllegalStateException("item view is null, position = " + position);
            }
            BaseTemplate template = getTemplate(view);
            Object item = getItem(position);
            if (template != null && item != null) {
                template.onBindViewHolder(viewHolder, item, position);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        BaseTemplate template;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onViewAttachedToWindow", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{viewHolder}) == null) && (template = getTemplate(viewHolder.itemView)) != null) {
            template.onViewAttachedToWindow(viewHolder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        BaseTemplate template;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onViewDetachedFromWindow", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{viewHolder}) == null) && (template = getTemplate(viewHolder.itemView)) != null) {
            template.onViewDetachedFromWindow(viewHolder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        BaseTemplate template;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onViewRecycled", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{viewHolder}) == null) && viewHolder != null && (template = getTemplate(viewHolder.itemView)) != null) {
            template.onRecycled(viewHolder);
        }
    }

    @Override
    protected boolean dispatchOnItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        FixerResult fix;
        boolean handled;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("dispatchOnItemClick", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)Z", this, new Object[]{viewHolder, Integer.valueOf(position)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        BaseTemplate template = getTemplate(viewHolder.itemView);
        if (template == null || !template.onItemClick(this, viewHolder, position)) {
            handled = super.dispatchOnItemClick(viewHolder, position);
        } else {
            handled = true;
        }
        return handled;
    }

    @Override
    protected boolean dispatchOnItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
        FixerResult fix;
        boolean handled;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("dispatchOnItemLongClick", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)Z", this, new Object[]{viewHolder, Integer.valueOf(position)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        BaseTemplate template = getTemplate(viewHolder.itemView);
        if (template == null || !template.onItemLongClick(this, viewHolder, position)) {
            handled = super.dispatchOnItemLongClick(viewHolder, position);
        } else {
            handled = true;
        }
        return handled;
    }

    /**
     * Notifying while the owner RecyclerView is computing layout is not allowed, so in that case
     * the call is posted to run later on the view's queue. An IllegalStateException thrown when it
     * runs is passed to Logger.throwException instead of propagating. With no owner RecyclerView,
     * the adapter notifies immediately.
     */
    public final void safeNotifyDataSetChanged() {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("safeNotifyDataSetChanged", "()V", this, new Object[0]) == null)) {
            return;
        }
        if (this.mOwnerRecyclerView != null && this.mOwnerRecyclerView.isComputingLayout()) {
            this.mOwnerRecyclerView.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer runFixer = __fixer_ly06__;
                    if (runFixer != null && runFixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    try {
                        MultiTypeAdapter.this.notifyDataSetChanged();
                    } catch (IllegalStateException e) {
                        Logger.throwException(e);
                    }
                }
            });
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The position is captured when the call is made, and a deferred notification uses that value
     * even if the list changes before it runs.
     */
    public final void safeNotifyItemInserted(final int position) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("safeNotifyItemInserted", "(I)V", this, new Object[]{Integer.valueOf(position)}) == null)) {
            return;
        }
        if (this.mOwnerRecyclerView != null && this.mOwnerRecyclerView.isComputingLayout()) {
            this.mOwnerRecyclerView.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer runFixer = __fixer_ly06__;
                    if (runFixer != null && runFixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    try {
                        MultiTypeAdapter.this.notifyItemInserted(position);
                    } catch (IllegalStateException e) {
                        Logger.throwException(e);
                    }
                }
            });
        } else {
            notifyItemInserted(position);
        }
    }

    /**
     * Follows the same deferral rule as safeNotifyItemInserted, with both the start and the count
     * fixed at call time.
     */
    public final void safeNotifyItemRangeInserted(final int positionStart, final int count) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("safeNotifyItemRangeInserted", "(II)V", this, new Object[]{Integer.valueOf(positionStart), Integer.valueOf(count)}) == null)) {
            return;
        }
        if (this.mOwnerRecyclerView != null && this.mOwnerRecyclerView.isComputingLayout()) {
            this.mOwnerRecyclerView.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer runFixer = __fixer_ly06__;
                    if (runFixer != null && runFixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    try {
                        MultiTypeAdapter.this.notifyItemRangeInserted(positionStart, count);
                    } catch (IllegalStateException e) {
                        Logger.throwException(e);
                    }
                }
            });
        } else {
            notifyItemRangeInserted(positionStart, count);
        }
    }

    /**
     * Returns -1 when no template is registered for the key.
     */
    protected int getViewTypeByDataType(Object dataType) {
        FixerResult fix;
        BaseTemplate baseTemplate;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getViewTypeByDataType", "(Ljava/lang/Object;)I", this, new Object[]{dataType})) == null)) {
            return ((Integer) fix.value).intValue();
        }
        baseTemplate = this.mDataTypeTemplateMap.get(dataType);
        return baseTemplate != null ? baseTemplate.getViewType() : -1;
    }

    /**
     * Subclass hook that does nothing here; getItemViewType calls it once per lookup that misses,
     * which can happen on every layout pass.
     */
    protected void onTemplateNotFound(Object item) {
    }

    protected void onTemplateCreate(BaseTemplate baseTemplate) {
    }

    @Override
    protected void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onScrollStateChanged", "(Landroidx/recyclerview/widget/RecyclerView;I)V", this, new Object[]{recyclerView, Integer.valueOf(newState)}) == null) {
            if (recyclerView != null) {
                int childCount = recyclerView.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = recyclerView.getChildAt(index);
                    BaseTemplate template = getTemplate(childAt);
                    if (template != null) {
                        RecyclerView.ViewHolder viewHolder = RecyclerViewHelper.safeGetChildViewHolder(this.mOwnerRecyclerView, childAt);
                        if (viewHolder != null) {
                            template.onScrolled(viewHolder, newState);
                        }
                    }
                }
            }
        }
    }

    private BaseTemplate<?, ?> getTemplate(int viewType) {
        FixerResult fix;
        Object template;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getTemplate", "(I)Lcom/alvabex/commonui/view/recyclerview/multitype/BaseTemplate;", this, new Object[]{Integer.valueOf(viewType)})) == null) {
            template = this.mViewTypeTemplateMap.get(Integer.valueOf(viewType));
        } else {
            template = fix.value;
        }
        return (BaseTemplate) template;
    }

    /**
     * A missing view, a missing tag or a tag that is not an Integer gives null, which the callers
     * treat as no template.
     */
    private BaseTemplate<?, ?> getTemplate(View view) {
        FixerResult fix;
        Object tag;
        BaseTemplate<?, ?> baseTemplate;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getTemplate", "(Landroid/view/View;)Lcom/alvabex/commonui/view/recyclerview/multitype/BaseTemplate;", this, new Object[]{view})) != null) {
            return (BaseTemplate) fix.value;
        }
        if (view != null) {
            tag = view.getTag(R.id.nz);
        } else {
            tag = null;
        }
        if (tag instanceof Integer) {
            baseTemplate = getTemplate(((Integer) tag).intValue());
        } else {
            baseTemplate = null;
        }
        return baseTemplate;
    }

    /**
     * An item that implements DataTypeProvider chooses its own key. Any other item is keyed by its
     * exact runtime class, so an item whose class is a subclass of a registered class does not
     * match that registration.
     */
    private BaseTemplate<?, ?> getTemplateByData(Object item) {
        FixerResult fix;
        Object dataType;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getTemplateByData", "(Ljava/lang/Object;)Lcom/alvabex/commonui/view/recyclerview/multitype/BaseTemplate;", this, new Object[]{item})) != null) {
            return (BaseTemplate) fix.value;
        }
        if (item == null) {
            return null;
        }
        if (item instanceof DataTypeProvider) {
            dataType = ((DataTypeProvider) item).getDataType();
        } else {
            dataType = item.getClass();
        }
        return this.mDataTypeTemplateMap.get(dataType);
    }
}
