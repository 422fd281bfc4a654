/*
 * Extends a linear RecyclerView layout manager with a switch that blocks scrolling, a switch that
 * stops focus changes from scrolling, listener lists for overscroll and finished layouts, and
 * smooth scrolling to an item with start and end callbacks. Scroll calls go to the parent layout
 * first, and any distance it could not consume is passed to the overscroll listeners. A
 * smooth-scroll listener can be queued with setNextSmoothScrollListener. The next three-argument
 * smoothScrollToPosition uses it up and hands it to a ListenerSmoothScroller, which times the
 * scroll by pixel distance. Each method other than the constructors first reads its class's static
 * IFixer; when that is set and returns a non-null result, the body is skipped and the result's
 * value, if any, is returned.
 */
package com.alvabex.commonui.view.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.alvabex.commonui.view.IOverScrollProvider;
import com.alvabex.commonui.view.OverScrollListener;
import com.alvabex.commonui.view.SmoothScrollListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as an IOverScrollProvider: overscroll listeners registered through the add and remove
 * methods are told how much of each scroll request the layout could not consume.
 */
public class ExtendLinearLayoutManager extends ScrollBarFixedLinearLayoutManager implements IOverScrollProvider {
   /**
    * Static, so one hook is shared by every instance; each method copies it into a local so the
    * null check and the call use the same value.
    */
   private static volatile IFixer __fixer_ly06__;
   private boolean mDisableScrollWhenRequestChildFocus;
   /**
    * Starts true; setting it false makes both canScroll methods report false whatever the
    * orientation.
    */
   private boolean mIsCanScrollEnable = true;
   /**
    * Created on the first non-null add. Copy-on-write, so the scroll methods iterate over a
    * snapshot and a listener may add or remove listeners during its callback.
    */
   private CopyOnWriteArrayList<OverScrollListener> mOverScrollListeners;
   private ExtendRecyclerView mRecyclerView;
   /**
    * Holds a one-shot listener weakly, so queuing it does not keep it alive; it is read and then
    * cleared by the three-argument smoothScrollToPosition.
    */
   private WeakReference<SmoothScrollListener> mNextSmoothScrollListenerRef;
   private volatile List<ExtendLinearLayoutManager.OnLayoutCompletedListener> mOnLayoutCompletedListeners;

   public ExtendLinearLayoutManager(Context context) {
      super(context);
   }

   public ExtendLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
      super(context, orientation, reverseLayout);
   }

   public ExtendLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   public void addOnLayoutCompletedListener(ExtendLinearLayoutManager.OnLayoutCompletedListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("addOnLayoutCompletedListener", "(Lcom/alvabex/commonui/view/recyclerview/ExtendLinearLayoutManager$OnLayoutCompletedListener;)V", this, new Object[]{listener});
         if (result != null) {
            return;
         }
      }

      // A null listener is ignored, and a listener already present is not added a second time, so
      // each one is called at most once per layout.
      if (listener != null) {
         if (this.mOnLayoutCompletedListeners == null) {
            this.mOnLayoutCompletedListeners = new CopyOnWriteArrayList<>();
         } else if (this.mOnLayoutCompletedListeners.contains(listener)) {
            return;
         }

         this.mOnLayoutCompletedListeners.add(listener);
      }
   }

   @Override
   public void addOverScrollListener(OverScrollListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("addOverScrollListener", "(Lcom/alvabex/commonui/view/OverScrollListener;)V", this, new Object[]{listener});
         if (result != null) {
            return;
         }
      }

      // Same rules as the layout listeners: null is ignored, duplicates are skipped and the list
      // is created on first use.
      if (listener != null) {
         if (this.mOverScrollListeners == null) {
            this.mOverScrollListeners = new CopyOnWriteArrayList<>();
         } else if (this.mOverScrollListeners.contains(listener)) {
            return;
         }

         this.mOverScrollListeners.add(listener);
      }
   }

   @Override
   public boolean canScrollHorizontally() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("canScrollHorizontally", "()Z", this, new Object[0]);
         if (result != null) {
            return (Boolean) result.value;
         }
      }

      // RecyclerView checks this before scrolling, so false here blocks drags and flings along the
      // layout's axis.
      return !this.mIsCanScrollEnable ? false : super.canScrollHorizontally();
   }

   @Override
   public boolean canScrollVertically() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("canScrollVertically", "()Z", this, new Object[0]);
         if (result != null) {
            return (Boolean) result.value;
         }
      }

      return !this.mIsCanScrollEnable ? false : super.canScrollVertically();
   }

   @Override
   public void onAttachedToWindow(RecyclerView view) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("onAttachedToWindow", "(Landroidx/recyclerview/widget/RecyclerView;)V", this, new Object[]{view});
         if (result != null) {
            return;
         }
      }

      // Keeps only the first ExtendRecyclerView attached; a plain RecyclerView leaves the field
      // null.
      if (this.mRecyclerView == null && view instanceof ExtendRecyclerView) {
         this.mRecyclerView = (ExtendRecyclerView) view;
      }

      super.onAttachedToWindow(view);
   }

   @Override
   public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("onDetachedFromWindow", "(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$Recycler;)V", this, new Object[]{view, recycler});
         if (result != null) {
            return;
         }
      }

      // Dropped on detach so the layout manager does not hold the view once it leaves the window.
      this.mRecyclerView = null;
      super.onDetachedFromWindow(view, recycler);
   }

   @Override
   public void onLayoutCompleted(RecyclerView.State state) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("onLayoutCompleted", "(Landroidx/recyclerview/widget/RecyclerView$State;)V", this, new Object[]{state});
         if (result != null) {
            return;
         }
      }

      // The parent runs first, so listeners are called only after the layout manager has finished
      // its own bookkeeping; null entries are skipped.
      super.onLayoutCompleted(state);
      if (this.mOnLayoutCompletedListeners != null) {
         Iterator<ExtendLinearLayoutManager.OnLayoutCompletedListener> iterator = this.mOnLayoutCompletedListeners.iterator();

         while(iterator.hasNext()) {
            ExtendLinearLayoutManager.OnLayoutCompletedListener listener = iterator.next();
            if (listener != null) {
               listener.onLayoutCompleted(state);
            }
         }
      }

   }

   // Returning true marks the focus request as handled, so RecyclerView does not scroll to the child.
   @Override
   public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("onRequestChildFocus", "(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;Landroid/view/View;Landroid/view/View;)Z", this, new Object[]{parent, state, child, focused});
         if (result != null) {
            return (Boolean) result.value;
         }
      }

      return this.mDisableScrollWhenRequestChildFocus ? true : super.onRequestChildFocus(parent, state, child, focused);
   }

   public void removeOnLayoutCompletedListener(ExtendLinearLayoutManager.OnLayoutCompletedListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("removeOnLayoutCompletedListener", "(Lcom/alvabex/commonui/view/recyclerview/ExtendLinearLayoutManager$OnLayoutCompletedListener;)V", this, new Object[]{listener});
         if (result != null) {
            return;
         }
      }

      // Removing from a list that was never created, or removing null, does nothing.
      if (this.mOnLayoutCompletedListeners != null && listener != null) {
         this.mOnLayoutCompletedListeners.remove(listener);
      }
   }

   @Override
   public void removeOverScrollListener(OverScrollListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("removeOverScrollListener", "(Lcom/alvabex/commonui/view/OverScrollListener;)V", this, new Object[]{listener});
         if (result != null) {
            return;
         }
      }

      if (this.mOverScrollListeners != null && listener != null) {
         this.mOverScrollListeners.remove(listener);
      }
   }

   @Override
   public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("scrollHorizontallyBy", "(ILandroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)I", this, new Object[]{dx, recycler, state});
         if (result != null) {
            return (Integer) result.value;
         }
      }

      // The parent returns how far it actually scrolled, which can be less than requested at
      // either end of the list.
      int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
      if (!CollectionUtils.isEmpty(this.mOverScrollListeners)) {
         // The part of the request that was not consumed; for example dx 50 with 20 scrolled gives
         // 30, and a scroll that is fully consumed reports nothing.
         int overScroll = dx - scrolled;
         if (overScroll != 0) {
            Iterator<OverScrollListener> iterator = this.mOverScrollListeners.iterator();

            while(iterator.hasNext()) {
               OverScrollListener listener = iterator.next();
               listener.overScrollHorizontallyBy(overScroll);
            }
         }
      }

      return scrolled;
   }

   @Override
   public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("scrollVerticallyBy", "(ILandroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)I", this, new Object[]{dy, recycler, state});
         if (result != null) {
            return (Integer) result.value;
         }
      }

      int scrolled = super.scrollVerticallyBy(dy, recycler, state);
      // Vertical twin of scrollHorizontallyBy: for example dy -40 with -10 scrolled reports -30 to
      // each listener.
      if (!CollectionUtils.isEmpty(this.mOverScrollListeners)) {
         int overScroll = dy - scrolled;
         if (overScroll != 0) {
            Iterator<OverScrollListener> iterator = this.mOverScrollListeners.iterator();

            while(iterator.hasNext()) {
               OverScrollListener listener = iterator.next();
               listener.overScrollVerticallyBy(overScroll);
            }
         }
      }

      return scrolled;
   }

   public void setCanScrollEnable(boolean canScrollEnable) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("setCanScrollEnable", "(Z)V", this, new Object[]{canScrollEnable});
         if (result != null) {
            return;
         }
      }

      this.mIsCanScrollEnable = canScrollEnable;
   }

   public void setDisableScrollWhenRequestChildFocus(boolean disableScroll) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("setDisableScrollWhenRequestChildFocus", "(Z)V", this, new Object[]{disableScroll});
         if (result != null) {
            return;
         }
      }

      this.mDisableScrollWhenRequestChildFocus = disableScroll;
   }

   public void setNextSmoothScrollListener(SmoothScrollListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("setNextSmoothScrollListener", "(Lcom/alvabex/commonui/view/SmoothScrollListener;)V", this, new Object[]{listener});
         if (result != null) {
            return;
         }
      }

      // The old reference is cleared first, so passing null leaves a cleared reference whose get()
      // returns null, which cancels any queued listener.
      if (this.mNextSmoothScrollListenerRef != null) {
         this.mNextSmoothScrollListenerRef.clear();
      }

      if (listener != null) {
         this.mNextSmoothScrollListenerRef = new WeakReference<>(listener);
      }

   }

   @Override
   public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("smoothScrollToPosition", "(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;I)V", this, new Object[]{view, state, position});
         if (result != null) {
            return;
         }
      }

      // The weak reference may already be empty if nothing else held the listener, in which case
      // the scroll runs without callbacks.
      SmoothScrollListener listener = this.mNextSmoothScrollListenerRef != null ? this.mNextSmoothScrollListenerRef.get() : null;
      this.smoothScrollToPosition(view, state, position, listener);
      // Cleared after starting the scroll, so a queued listener applies to one smooth scroll only.
      this.setNextSmoothScrollListener((SmoothScrollListener) null);
   }

   public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position, SmoothScrollListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("smoothScrollToPosition", "(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;ILcom/alvabex/commonui/view/SmoothScrollListener;)V", this, new Object[]{view, state, position, listener});
         if (result != null) {
            return;
         }
      }

      // Clamps the target into the adapter's range: with 10 items, position 15 becomes 9 and -3
      // becomes 0; with 0 items, min gives -1 and max then gives 0.
      position = Math.min(position, this.getItemCount() - 1);
      position = Math.max(position, 0);
      // A new scroller is built for each call; startSmoothScroll replaces any smooth scroll
      // already running.
      LinearSmoothScroller scroller = new ExtendLinearLayoutManager.ListenerSmoothScroller(view.getContext(), position, listener);
      this.startSmoothScroll(scroller);
   }

   @Override
   public boolean supportsPredictiveItemAnimations() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("supportsPredictiveItemAnimations", "()Z", this, new Object[0]);
         if (result != null) {
            return (Boolean) result.value;
         }
      }

      // Returning false turns off predictive item animations, so RecyclerView does not run a
      // pre-layout pass to animate items entering or leaving.
      return false;
   }

   public interface OnLayoutCompletedListener {
      void onLayoutCompleted(RecyclerView.State state);
   }

   /**
    * Inner, non-static class, so it can ask the enclosing layout manager for scroll direction. It
    * scrolls at a fixed milliseconds-per-pixel rate and reports start and end to an optional
    * listener.
    */
   private class ListenerSmoothScroller extends LinearSmoothScroller {
      /**
       * A separate static hook from the outer class's field of the same name, consulted only by
       * this scroller's methods.
       */
      private static volatile IFixer __fixer_ly06__;
      private final float speedPerPixel;
      private SmoothScrollListener scrollListener;

      ListenerSmoothScroller(Context context, int targetPosition, SmoothScrollListener listener) {
         super(context);
         this.setTargetPosition(targetPosition);
         // Computed once here and then used by calculateTimeForScrolling, so the rate follows the
         // screen density at construction time.
         this.speedPerPixel = this.calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
         this.scrollListener = listener;
      }

      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("calculateSpeedPerPixel", "(Landroid/util/DisplayMetrics;)F", this, new Object[]{displayMetrics});
            if (result != null) {
               return (Float) result.value;
            }
         }

         // Milliseconds per pixel: at densityDpi 160 this is 80 / 160 = 0.5, at 480 it is about
         // 0.167, so the time to cross one inch of screen stays near 80 ms.
         return 80.0F / (float) displayMetrics.densityDpi;
      }

      @Override
      protected int calculateTimeForScrolling(int dx) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("calculateTimeForScrolling", "(I)I", this, new Object[]{dx});
            if (result != null) {
               return (Integer) result.value;
            }
         }

         float distance = (float) Math.abs(dx);
         // Rounded up, so any nonzero distance takes at least 1 ms; for example 300 px at 0.5 ms
         // per pixel gives 150 ms.
         return (int) Math.ceil((double) (distance * this.speedPerPixel));
      }

      @Override
      public PointF computeScrollVectorForPosition(int targetPosition) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("computeScrollVectorForPosition", "(I)Landroid/graphics/PointF;", this, new Object[]{targetPosition});
            if (result != null) {
               return (PointF) result.value;
            }
         }

         // Uses the enclosing LinearLayoutManager's direction toward the target, which depends on
         // its orientation and reverse layout setting.
         return ExtendLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
      }

      @Override
      protected void onStart() {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("onStart", "()V", this, new Object[0]);
            if (result != null) {
               return;
            }
         }

         // The listener is told before the base scroller starts, so it sees the start before any
         // scroll steps run.
         if (this.scrollListener != null) {
            this.scrollListener.onScrollStart();
         }

         super.onStart();
      }

      @Override
      protected void onStop() {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("onStop", "()V", this, new Object[0]);
            if (result != null) {
               return;
            }
         }

         super.onStop();
         // The listener is called after the base scroller has stopped and is then dropped, so
         // onScrollEnd fires at most once per scroller.
         if (this.scrollListener != null) {
            this.scrollListener.onScrollEnd();
            this.scrollListener = null;
         }

      }

      @Override
      protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("onTargetFound", "(Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView$State;Landroidx/recyclerview/widget/RecyclerView$SmoothScroller$Action;)V", this, new Object[]{targetView, state, action});
            if (result != null) {
               return;
            }
         }

         // Distances come from the base class's snap preferences, which are set by the scroll
         // direction unless a subclass changes them.
         int dx = this.calculateDxToMakeVisible(targetView, this.getHorizontalSnapPreference());
         int dy = this.calculateDyToMakeVisible(targetView, this.getVerticalSnapPreference());
         int distanceSquared = dx * dx + dy * dy;
         // Straight-line distance in pixels: for example dx 30 and dy 40 give sqrt(2500) = 50,
         // which is then passed to calculateTimeForDeceleration, which builds on
         // calculateTimeForScrolling above.
         int time = (int) Math.sqrt((double) distanceSquared);
         time = this.calculateTimeForDeceleration(time);
         // When the time is zero, no update is made, because the target is already in place.
         if (time > 0) {
            // Negated because the computed dx and dy move the target view, while the action
            // scrolls the content; the linear interpolator keeps the speed even over the final
            // stretch.
            action.update(-dx, -dy, time, this.mLinearInterpolator);
         }

      }
   }
}
