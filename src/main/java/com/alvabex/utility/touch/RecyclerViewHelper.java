/*
 * Looks up the ViewHolder of a RecyclerView child without letting the lookup throw, giving
 * __fixer_ly06__ the first chance to supply the result.
 */
package com.alvabex.utility.touch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class RecyclerViewHelper {
    private static volatile IFixer __fixer_ly06__;

    public static RecyclerView.ViewHolder safeGetChildViewHolder(RecyclerView recyclerView, View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getChildViewHolder", "(Landroidx/recyclerview/widget/RecyclerView;Landroid/view/View;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", null, new Object[]{recyclerView, view});
            if (fix != null) {
                return (RecyclerView.ViewHolder) fix.value;
            }
        }
        RecyclerView.ViewHolder viewHolder = null;
        // Null arguments return null before any call into RecyclerView.
        if (recyclerView == null || view == null) {
            return null;
        }
        try {
            // getChildViewHolder throws when the view is not a direct child of recyclerView; any
            // Throwable here leaves the result null.
            viewHolder = recyclerView.getChildViewHolder(view);
        } catch (Throwable unused) {
        }
        return viewHolder;
    }
}
