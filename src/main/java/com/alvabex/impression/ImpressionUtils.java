/*
 * Static helpers that turn an arbitrary list-cell object into impression holders and measure how
 * much of a view is on screen. Each checks the static fixer first and returns its result when that
 * result is non-null.
 */
package com.alvabex.impression;

import android.graphics.Rect;
import android.view.View;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class ImpressionUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Accepts either a holder itself or an ImpressionHolderProvider. Anything else, including
     * null, yields null.
     */
    public static ImpressionItemHolder castImpressionHolder(Object holder) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("castImpressionHolder", "(Ljava/lang/Object;)Lcom/alvabex/impression/ImpressionItemHolder;", null, new Object[]{holder});
        }
        if (fix != null) {
            return (ImpressionItemHolder) fix.value;
        } else if (holder instanceof ImpressionItemHolder) {
            return (ImpressionItemHolder) holder;
        } else {
            return holder instanceof ImpressionHolderProvider ? ((ImpressionHolderProvider) holder).getImpressionHolder() : null;
        }
    }

    /**
     * Only an ImpressionListProvider yields a list. A bare ImpressionItemHolder or a single-holder
     * provider gives null, so castImpressionHolder has to be tried separately for those.
     */
    public static List<ImpressionItemHolder> castMultiImpressionHolder(Object holder) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("castMultiImpressionHolder", "(Ljava/lang/Object;)Ljava/util/List;", null, new Object[]{holder});
        }
        if (fix != null) {
            return (List) fix.value;
        }
        return holder instanceof ImpressionListProvider ? ((ImpressionListProvider) holder).getImpressionHolders() : null;
    }

    public static int getCurrentVisibleHeight(View itemView) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null) {
         fix = __fixer_ly06__.fix("getCurrentVisibleHeight", "(Landroid/view/View;)I", null, new Object[]{itemView});
        }
        if (fix != null) {
            return ((Integer) fix.value).intValue();
        } else if (itemView == null) {
            return 0;
        } else {
            Rect rect = new Rect();
            // getLocalVisibleRect returns false when no part of the view is visible, giving 0.
            // Otherwise the result is the visible height in pixels, so a 300-pixel item with 120
            // pixels on screen gives 120.
            return itemView.getLocalVisibleRect(rect) ? rect.bottom - rect.top : 0;
        }
    }
}
