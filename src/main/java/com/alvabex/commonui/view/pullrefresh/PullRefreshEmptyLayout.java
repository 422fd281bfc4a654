/*
 * Frame layout that fills its parent and switches between two contents: a FlashEmptyView used as
 * the loading placeholder and a NoDataView passed in by the caller. It starts with the flash view
 * already attached. showEmptyLoadingView re-attaches that view and can start it, and
 * stopEmptyLoadingView stops and removes it. showNoDataView removes all children before adding the
 * no-data view, and hideNoDataView later detaches the no-data view kept in a field. Every public
 * entry point first consults the static fixer and skips its body when the fixer returns a non-null
 * result.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.NoDataView;
import com.alvabex.jupiter.WeakViewHolder;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;

public class PullRefreshEmptyLayout extends FrameLayout implements IHeaderEmptyWrapper {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created again in showEmptyLoadingView if it is null. stopEmptyLoadingView removes it but
     * keeps the reference, so a later show reuses the same instance.
     */
    private FlashEmptyView flashEmptyView;
    /**
     * Holds the view from the last non-null showNoDataView call and is null until then.
     * hideNoDataView passes it to detachFromParent as it is.
     */
    private NoDataView noDataView;

    public PullRefreshEmptyLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.flashEmptyView = new FlashEmptyView(context);
        addView(this.flashEmptyView);
    }

    @Override // com.alvabex.commonui.view.pullrefresh.IHeaderEmptyWrapper
    public void showEmptyLoadingView(boolean animate) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("showEmptyLoadingView", "(Z)V", this, new Object[]{Boolean.valueOf(animate)}) == null) {
            if (this.flashEmptyView == null) {
                this.flashEmptyView = new FlashEmptyView(getContext());
            }
            ViewParent parent = this.flashEmptyView.getParent();
            // A flash view held by some other parent has its animation stopped and is detached
            // from that parent.
            if (!(parent == null || parent == this)) {
                this.flashEmptyView.stop();
                UIUtils.detachFromParent(this.flashEmptyView);
            }
            // The view is added only if it had no parent when checked. A view that is already a
            // child of this layout stays where it is.
            if (parent == null) {
                addView(this.flashEmptyView);
            }
            UIUtils.setViewVisibility(this.flashEmptyView, View.VISIBLE);
            // Animation starts only when it is requested and the view implements Animatable.
            // Otherwise the view is only made visible.
            if (animate && (this.flashEmptyView instanceof Animatable)) {
                this.flashEmptyView.start();
            }
        }
    }

    @Override // com.alvabex.commonui.view.pullrefresh.IHeaderEmptyWrapper
    public void showNoDataView(NoDataView view) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("showNoDataView", "(Lcom/alvabex/commonui/view/NoDataView;)V", this, new Object[]{view}) == null) {
            // The default offset is 120 dp, converted to pixels for this view's context.
            showNoDataView(view, (int) UIUtils.dip2Px(getContext(), 120.0f));
        }
    }

    @Override // com.alvabex.commonui.view.pullrefresh.IHeaderEmptyWrapper
    public void showNoDataView(NoDataView view, int offset) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("showNoDataView", "(Lcom/alvabex/commonui/view/NoDataView;I)V", this, new Object[]{view, Integer.valueOf(offset)}) == null) {
            if (view != null) {
                this.noDataView = view;
                // The view spans the full screen width and the screen height minus offset. For example,
                // a 1920 px screen with offset = 360 gives 1560 px. A null view is ignored and leaves
                // the current children as they are.
                this.noDataView.setLayoutParams(new ViewGroup.LayoutParams(UIUtils.getScreenWidth(getContext()), UIUtils.getScreenHeight(getContext()) - offset));
                // Android's addView rejects a child that still has a parent, so the view is
                // detached from any earlier parent before it is added here.
                UIUtils.detachFromParent(this.noDataView);
                // This also removes the flash view, so the loading placeholder and the no-data
                // view are never children at the same time.
                removeAllViews();
                UIUtils.setViewVisibility(view, View.VISIBLE);
                addView(view);
            }
        }
    }

    @Override // com.alvabex.commonui.view.pullrefresh.IHeaderEmptyWrapper
    public void hideNoDataView() {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("hideNoDataView", "()V", this, new Object[0]) == null) {
            // Only the stored no-data view is detached. The flash view is not restored here, so
            // showEmptyLoadingView must be called to bring it back.
            UIUtils.detachFromParent(this.noDataView);
        }
    }

    /**
     * Stores a weak reference to the view in WeakViewHolder.viewRef before removing it. The cast
     * assumes the group is a PullRefreshEmptyLayout.
     */
    private static void com_alvabex_jupiter_WeakViewHolder_removeViewAndTrack(ViewGroup viewGroup, View view) {
        WeakViewHolder.viewRef = new WeakReference<>(view);
        ((PullRefreshEmptyLayout) viewGroup).removeView(view);
    }

    @Override // com.alvabex.commonui.view.pullrefresh.IHeaderEmptyWrapper
    public void stopEmptyLoadingView() {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("stopEmptyLoadingView", "()V", this, new Object[0]) == null) {
            if (this.flashEmptyView != null) {
                this.flashEmptyView.stop();
            }
            // The view is stopped first and then removed, and the field keeps it for reuse by
            // showEmptyLoadingView.
            if (this.flashEmptyView != null) {
                com_alvabex_jupiter_WeakViewHolder_removeViewAndTrack(this, this.flashEmptyView);
            }
        }
    }
}
