/*
 * Stateless singleton with two view-geometry helpers. One maps a child view's drawing bounds into
 * an ancestor's coordinates. The other places a view in a ViewGroup's overlay as a fixed-size
 * square. Each method first consults __fixer_ly06__ and returns its result instead when it gives
 * one.
 */
package com.alvabex.commonui.view.digg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ViewHelper {
    private static volatile IFixer __fixer_ly06__;
    public static final ViewHelper INSTANCE = new ViewHelper();

    private ViewHelper() {
    }

    /**
     * Returns the view's drawing rectangle in viewGroup's coordinates, or null when either
     * argument is null or mapping throws. offsetDescendantRectToMyCoords throws
     * IllegalArgumentException when view is not a descendant, and the catch turns that into null.
     * Example: a view at left 30, top 50 directly inside the group yields Rect(30, 50, 30 + width,
     * 50 + height).
     */
    public final Rect getViewPosIntParent(View view, ViewGroup viewGroup) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getViewPosIntParent", "(Landroid/view/View;Landroid/view/ViewGroup;)Landroid/graphics/Rect;", this, new Object[]{view, viewGroup});
            if (fix != null) {
                return (Rect) fix.value;
            }
        }
        Rect rect = null;
        if (!(view == null || viewGroup == null)) {
            try {
                Rect rect2 = new Rect();
                view.getDrawingRect(rect2);
                viewGroup.offsetDescendantRectToMyCoords(view, rect2);
                return rect2;
            } catch (Exception unused) {
                return null;
            }
        }
        return rect;
    }

    /**
     * Views in a group overlay are not measured or laid out by the parent, so the view is sized by
     * hand here. It becomes a size-by-size square anchored at the overlay's top-left.
     */
    public final void addViewToParentOverlay(View view, ViewGroup viewGroup, int size) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addViewToParentOverlay", "(Landroid/view/View;Landroid/view/ViewGroup;I)V", this, new Object[]{view, viewGroup, Integer.valueOf(size)}) == null) {
            if (!(view == null || viewGroup == null)) {
                view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, size, size);
                // Clearing first leaves only this view in the overlay, so repeated calls replace
                // the view rather than stacking views.
                viewGroup.getOverlay().clear();
                viewGroup.getOverlay().add(view);
            }
        }
    }
}
