/*
 * Pools page views for a ViewPager so they can be reused. destroyItem detaches a page's view and
 * adds it to recycledViews. instantiateItem takes the most recently pooled view, hands it to the
 * subclass's createView to rebind for the new position, and adds the result to the container. The
 * view itself serves as the page key, so isViewFromObject is an identity check. Each overridden
 * method first offers the call to the static IFixer and returns early when that gives a non-null
 * result.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alvabex.jupiter.WeakViewHolder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public abstract class ViewRecyclerPagerAdapter extends PagerAdapter {
    private static volatile IFixer __fixer_ly06__;
    protected final LinkedList<View> recycledViews = new LinkedList<View>();
    protected final LayoutInflater inflater;
    protected final Context context;

    public ViewRecyclerPagerAdapter(Context context, LayoutInflater inflater) {
        this.inflater = inflater;
        this.context = context;
    }

    /**
     * Before removing the view from the container, stores it in WeakViewHolder's static weak
     * reference, replacing whatever view was stored there before.
     */
    private static void detachView(ViewGroup container, View view) {
        WeakViewHolder.viewRef = new WeakReference<>(view);
        container.removeView(view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("destroyItem", "(Landroid/view/ViewGroup;ILjava/lang/Object;)V", this, new Object[]{container, Integer.valueOf(position), object}) != null) {
            return;
        }
        // A null page object has no view to pool, so the method ignores it.
        if (object == null) {
            return;
        }

        final View view = (View) object;
        detachView(container, view);
        recycledViews.add(view);

        onViewRecycled(view);
    }

    /**
     * Hook that runs after the view has been detached and pooled, so subclasses can clear per-page
     * state. It does nothing by default.
     */
    public void onViewRecycled(View view) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("instantiateItem", "(Landroid/view/ViewGroup;I)Ljava/lang/Object;", this, new Object[]{container, Integer.valueOf(position)});
            if (fix != null) {
                return fix.value;
            }
        }
        // Takes from the end of the list, so the last destroyed view is reused first. reusedView
        // is null when the pool is empty.
        View recycledView = recycledViews.isEmpty() ? null : recycledViews
                .removeLast();
        View view = createView(position, recycledView, container);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isViewFromObject", "(Landroid/view/View;Ljava/lang/Object;)Z", this, new Object[]{view, object});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return !(view != object);
    }

    /**
     * reusedView is either null or a view with no parent. The returned view must also have no
     * parent, because instantiateItem adds it straight to the container.
     */
    protected abstract View createView(int position, View reusedView, ViewGroup container);
}
