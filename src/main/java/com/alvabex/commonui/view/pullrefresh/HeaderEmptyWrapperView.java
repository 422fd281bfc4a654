/*
 * Holds either a flash loading placeholder or a caller-supplied no-data view, and fills its
 * parent. The constructor adds the flash view at once. showNoDataView clears all children and
 * installs the no-data view. stopEmptyLoadingView stops and detaches the flash view, while the
 * field keeps it so showEmptyLoadingView can put the same instance back. Each public method runs
 * its own body only when the static __fixer_ly06__ hook is unset or its fix call returns null.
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
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;

public class HeaderEmptyWrapperView extends FrameLayout implements IHeaderEmptyWrapper {
   private static volatile IFixer __fixer_ly06__;
   private FlashEmptyView flashEmptyView;
   /**
    * Null until showNoDataView receives a non-null view; after that it holds the last such view.
    */
   private NoDataView noDataView;

   public HeaderEmptyWrapperView(Context context) {
      super(context);
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      this.setLayoutParams(params);
      this.flashEmptyView = this.generalFlashEmptyView(context);
      this.addView(this.flashEmptyView);
   }

   // Keeps a weak reference to the removed view before detaching it
   private static void recycleView(ViewGroup parent, View view) {
      // The static slot is overwritten on each call, so it holds only the most recently removed
      // view; the cast means parent must be a HeaderEmptyWrapperView.
      WeakViewHolder.viewRef = new WeakReference(view);
      ((HeaderEmptyWrapperView)parent).removeView(view);
   }

   /**
    * Subclasses can override this to supply another flash view; the default is a
    * DefaultFlashEmptyView.
    */
   public FlashEmptyView generalFlashEmptyView(Context context) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         FixerResult result = fixer.fix("generalFlashEmptyView", "(Landroid/content/Context;)Lcom/alvabex/commonui/view/pullrefresh/FlashEmptyView;", this, new Object[]{context});
         if(result != null) {
            return (FlashEmptyView)result.value;
         }
      }

      return new DefaultFlashEmptyView(context);
   }

   @Override
   public void hideNoDataView() {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("hideNoDataView", "()V", this, new Object[0]) == null) {
         UIUtils.detachFromParent(this.noDataView);
      }
   }

   @Override
   public void showEmptyLoadingView(boolean animate) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showEmptyLoadingView", "(Z)V", this, new Object[]{Boolean.valueOf(animate)}) == null) {
         if(this.flashEmptyView == null) {
            this.flashEmptyView = this.generalFlashEmptyView(this.getContext());
         }

         ViewParent parent = this.flashEmptyView.getParent();
         // A flash view held by some other parent is stopped and detached; one already inside this
         // wrapper is left in place.
         if(parent != null && parent != this) {
            this.flashEmptyView.stop();
            UIUtils.detachFromParent(this.flashEmptyView);
         }

         // Adds the view only when it had no parent at the check above, as happens after
         // removeAllViews or recycleView has detached it.
         if(parent == null) {
            this.addView(this.flashEmptyView);
         }

         UIUtils.setViewVisibility(this.flashEmptyView, View.VISIBLE);
         // Animation starts only when requested and the view also implements Animatable.
         if(animate && this.flashEmptyView instanceof Animatable) {
            this.flashEmptyView.start();
         }

      }
   }

   @Override
   public void showNoDataView(NoDataView view) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showNoDataView", "(Lcom/alvabex/commonui/view/NoDataView;)V", this, new Object[]{view}) == null) {
         // Uses a default offset of 120 dp converted to pixels.
         this.showNoDataView(view, (int)UIUtils.dip2Px(this.getContext(), 120.0F));
      }
   }

   @Override
   public void showNoDataView(NoDataView view, int offset) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showNoDataView", "(Lcom/alvabex/commonui/view/NoDataView;I)V", this, new Object[]{view, Integer.valueOf(offset)}) == null) {
         if(view != null) {
            this.noDataView = view;
            // The offset is taken off the screen height: for a 1920 px screen and a 360 px offset,
            // the view gets 1560 px of height and the full screen width.
            offset = UIUtils.getScreenHeight(this.getContext()) - offset;
            int screenWidth = UIUtils.getScreenWidth(this.getContext());
            this.noDataView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, offset));
            UIUtils.detachFromParent(this.noDataView);
            // Clearing all children also drops the flash view, which leaves the no-data view as
            // the only child.
            this.removeAllViews();
            UIUtils.setViewVisibility(this.noDataView, View.VISIBLE);
            this.addView(this.noDataView);
         }

      }
   }

   @Override
   public void stopEmptyLoadingView() {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("stopEmptyLoadingView", "()V", this, new Object[0]) == null) {
         if(this.flashEmptyView != null) {
            this.flashEmptyView.stop();
         }

         if(this.flashEmptyView != null) {
            recycleView(this, this.flashEmptyView);
         }
      }
   }
}
