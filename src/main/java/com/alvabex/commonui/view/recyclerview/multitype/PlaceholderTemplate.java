/*
 * Supplies a list item template that renders nothing: it claims Object as its data type, creates a
 * holder around an empty Space view, and hides that view on every bind. Its single view type id is
 * drawn once from the shared idGenerator when the class is initialized, so all instances report
 * the same id.
 */
package com.alvabex.commonui.view.recyclerview.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class PlaceholderTemplate<DATA> extends BaseTemplate<DATA, PlaceholderTemplate.PlaceholderViewHolder>{
    /**
     * When this static hook is set and its fix call returns non-null, the methods below return
     * that result, or simply return, instead of running their own code.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Static, so the counter is advanced only once per class load and the id is shared by every
     * instance; incrementing keeps it apart from ids drawn before or after from that counter.
     */
    protected static int viewTypeId = idGenerator.incrementAndGet();

    @Override
    public  Object getDataType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDataType", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return (Object) Object.class;
    }

    @Override
    public  void onBindViewHolder(PlaceholderViewHolder holder, DATA item, int position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onBindViewHolder",
                "(Lcom/alvabex/commonui/view/recyclerview/multitype/PlaceholderTemplate$PlaceholderViewHolder;Ljava/lang/Object;I)V",
                this, new Object[] {holder, item, position}) != null) {
            return;
        }
        // The row is hidden each time it is bound, so it takes up no space in the list.
        UIUtils.setViewVisibility(holder.itemView, View.GONE);
    }

    @Override
    public PlaceholderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("onCreateViewHolder",
                    "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;I)Lcom/alvabex/commonui/view/recyclerview/multitype/PlaceholderTemplate$PlaceholderViewHolder;",
                    this, new Object[] {inflater, parent, viewType});
            if (result != null) {
                return (PlaceholderViewHolder) result.value;
            }
        }
        // An empty Space from the inflater's context is enough because binding hides it anyway;
        // parent and viewType are not used.
        return new PlaceholderViewHolder(new Space(inflater.getContext()));
    }

    @Override
    public int getViewType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getViewType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return viewTypeId;
    }

    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
