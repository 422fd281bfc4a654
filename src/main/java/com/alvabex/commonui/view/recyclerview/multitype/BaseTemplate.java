/*
 * Defines the per-view-type unit that MultiTypeAdapter uses. A subclass declares one data-type key
 * and one view type, creates and binds its own view holders, and may react to attach, detach,
 * recycle, scroll and click events that the adapter routes to it. The adapter fills the adapter
 * field when the template is registered, and attachContext supplies the container and template
 * contexts. attachContext, the two click handlers and getRecyclerView first offer the call to the
 * static IFixer hook, and a non-null result from it replaces the method's own body.
 */
package com.alvabex.commonui.view.recyclerview.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.commonui.view.recyclerview.ItemClickListener;
import com.alvabex.commonui.view.recyclerview.ItemLongClickListener;
import com.alvabex.commonui.view.recyclerview.container.IContainerContext;
import com.alvabex.commonui.view.recyclerview.container.ITemplateContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseTemplate<DATA, VH extends RecyclerView.ViewHolder> implements ItemClickListener<VH>, ItemLongClickListener<VH> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * One counter shared by every template subclass because it is static; it starts at 0, and
     * AtomicInteger keeps increments consistent across threads.
     */
    protected static final AtomicInteger idGenerator = new AtomicInteger(0);
    /**
     * Set by MultiTypeAdapter.addTemplate and null until the template has been added to an
     * adapter.
     */
    protected MultiTypeAdapter adapter;
    protected ITemplateContext templateContext;
    protected IContainerContext containerContext;

    public abstract void onBindViewHolder(VH vh, DATA data, int position);

    /**
     * The key the adapter maps to this template; it must equal an item's DataTypeProvider value or
     * the item's exact class, or no item reaches this template.
     */
    public abstract Object getDataType();

    /**
     * Must be unique per adapter: in debug builds a second template with the same value makes
     * addTemplate throw, and otherwise the later template replaces the earlier one.
     */
    public abstract int getViewType();

    public abstract VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType);

    /**
     * The lifecycle hooks do nothing by default; the adapter calls them only for holders whose
     * item view carries this template's view-type tag.
     */
    public void onViewAttachedToWindow(VH vh) {
    }

    public void onViewDetachedFromWindow(VH vh) {
    }

    public void onRecycled(VH vh) {
    }

    public void onScrolled(VH vh, int newState) {
    }

    /**
     * Called by MultiTypeAdapter.processTemplateBundle with the template context that the group
     * returns for this template's view type.
     */
    public void attachContext(IContainerContext iContainerContext, ITemplateContext iTemplateContext) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("attachContext", "(Lcom/alvabex/commonui/view/recyclerview/container/IContainerContext;Lcom/alvabex/commonui/view/recyclerview/container/ITemplateContext;)V", this, new Object[]{iContainerContext, iTemplateContext}) == null) {
            this.containerContext = iContainerContext;
            this.templateContext = iTemplateContext;
        }
    }

    /**
     * Returning false lets the adapter fall back to BaseAdapter's own click dispatch, and a
     * subclass returns true to consume the click.
     */
    @Override
    public boolean onItemClick(RecyclerView.Adapter<VH> adapter, VH vh, int position) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("onItemClick", "(Landroidx/recyclerview/widget/RecyclerView$Adapter;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)Z", this, new Object[]{adapter, vh, Integer.valueOf(position)})) == null) {
            return false;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    @Override
    public boolean onItemLongClick(RecyclerView.Adapter<VH> adapter, VH vh, int position) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("onItemLongClick", "(Landroidx/recyclerview/widget/RecyclerView$Adapter;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)Z", this, new Object[]{adapter, vh, Integer.valueOf(position)})) == null) {
            return false;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    /**
     * Reads the RecyclerView of the owning adapter, so the adapter field must already be set by
     * addTemplate; before that, dereferencing it throws a NullPointerException.
     */
    public final RecyclerView getRecyclerView() {
        FixerResult fix;
        Object recyclerView;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getRecyclerView", "()Landroidx/recyclerview/widget/RecyclerView;", this, new Object[0])) == null) {
            recyclerView = this.adapter.getOwnerRecyclerView();
        } else {
            recyclerView = fix.value;
        }
        return (RecyclerView) recyclerView;
    }
}
