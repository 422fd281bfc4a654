/*
 * Extends ExtendRecyclerView with an empty-state header and a footer for load-more states. Every
 * constructor calls init, which takes a layout manager, header wrapper and footer from the three
 * abstract factories. For any null result it substitutes LinearLayoutManager,
 * PullRefreshEmptyLayout or a LoadMoreFooterFactory footer, then adds the header and footer. The
 * show, hide and stop methods forward to whichever wrapper or footer is current, and the two
 * replace methods swap them. On detach, registered listeners run and the loading view is stopped.
 * Each implemented method first offers its call to the static __fixer_ly06__ hook and skips its
 * body on a non-null result.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.commonui.view.ListFooter;
import com.alvabex.commonui.view.NoDataView;
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PullRefreshRecyclerView extends ExtendRecyclerView implements IPullRecyclerView {
   private static volatile IFixer __fixer_ly06__;
   /**
    * A wrapper from createHeaderEmptyWrapper is cast to View in init, so it must be a View.
    */
   private IHeaderEmptyWrapper mEmptyViewWrapper;
   /**
    * The current footer, whose view is added as a footer view; it is replaced only through
    * replaceIFooterEmptyWrapper.
    */
   private ListFooter mLoadMoreFooter;
   /**
    * Created lazily on the first add, so it stays null if no listener is ever registered; it holds
    * no duplicates.
    */
   private List<PullRefreshRecyclerView.OnBeforeDetachFromWindowListener> mOnBeforeDetachFromWindowListeners;

   public PullRefreshRecyclerView(Context context) {
      super(context);
      this.init(context);
   }

   public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   public PullRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.init(context);
   }

   /**
    * Runs while a constructor is still executing, so the subclass's factory overrides are called
    * before its own field initializers have run and must not rely on its instance fields.
    */
   private void init(Context context) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
         ;
      } else {
         // A null layout manager falls back to a vertical LinearLayoutManager.
         LayoutManager createdManager = this.createLayoutManager();
         LayoutManager manager = createdManager;
         if(createdManager == null) {
            manager = new LinearLayoutManager(context);
         }

         this.setLayoutManager(manager);
         this.mEmptyViewWrapper = this.createHeaderEmptyWrapper(context);
         if(this.mEmptyViewWrapper == null) {
            this.mEmptyViewWrapper = new PullRefreshEmptyLayout(context);
         }

         this.addHeaderView((View)this.mEmptyViewWrapper);
         this.mLoadMoreFooter = this.createLoadMoreFooter();
         // A footer is replaced by the default when it is null or has no view, because
         // addFooterView below needs that view.
         if(this.mLoadMoreFooter == null || this.mLoadMoreFooter.getView() == null) {
            ViewGroup footerView = LoadMoreFooterFactory.getCommonUiListFooter(context);
            this.mLoadMoreFooter = new PullRefreshLoadMoreFooter(footerView);
            // The default footer starts hidden; a footer from createLoadMoreFooter is added in
            // whatever state it was created.
            this.mLoadMoreFooter.hide();
         }

         this.addFooterView(this.mLoadMoreFooter.getView());
      }
   }

   /**
    * Null listeners and ones already registered are ignored; the duplicate check uses the
    * listener's equals through List.contains.
    */
   @Override
   public void addOnBeforeDetachFromWindowListener(PullRefreshRecyclerView.OnBeforeDetachFromWindowListener listener) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("addOnBeforeDetachFromWindowListener", "(Lcom/alvabex/commonui/view/pullrefresh/PullRefreshRecyclerView$OnBeforeDetachFromWindowListener;)V", this, new Object[]{listener}) != null) {
         ;
      } else if(listener != null) {
         if(this.mOnBeforeDetachFromWindowListeners == null) {
            this.mOnBeforeDetachFromWindowListeners = new ArrayList();
         }

         if(!this.mOnBeforeDetachFromWindowListeners.contains(listener)) {
            this.mOnBeforeDetachFromWindowListeners.add(listener);
         }

      }
   }

   /**
    * Returning null from any of these three factories selects the default shown in init.
    */
   protected abstract IHeaderEmptyWrapper createHeaderEmptyWrapper(Context context);

   protected abstract LayoutManager createLayoutManager();

   protected abstract ListFooter createLoadMoreFooter();

   @Override
   public IHeaderEmptyWrapper getHeaderEmptyWrapper() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         FixerResult result = fixer.fix("getHeaderEmptyWrapper", "()Lcom/alvabex/commonui/view/pullrefresh/IHeaderEmptyWrapper;", this, new Object[0]);
         if(result != null) {
            return (IHeaderEmptyWrapper)result.value;
         }
      }
      // Returns whichever wrapper is installed now, which changes after
      // replaceIHeaderEmptyWrapper.
      return this.mEmptyViewWrapper;
   }

   @Override
   public ListFooter getLoadMoreFooter() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         FixerResult result = fixer.fix("getLoadMoreFooter", "()Lcom/alvabex/commonui/view/ListFooter;", this, new Object[0]);
         if(result != null) {
            return (ListFooter)result.value;
         }
      }
      return this.mLoadMoreFooter;
   }

   /**
    * Like the other state methods below, this only forwards to the current footer or wrapper and
    * does nothing while that is null.
    */
   @Override
   public void hideLoadMoreFooter() {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("hideLoadMoreFooter", "()V", this, new Object[0]) == null) {
         if(this.mLoadMoreFooter != null) {
            this.mLoadMoreFooter.hide();
         }

      }
   }

   @Override
   public void hideNoDataView() {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("hideNoDataView", "()V", this, new Object[0]) == null) {
         if(this.mEmptyViewWrapper != null) {
            this.mEmptyViewWrapper.hideNoDataView();
         }

      }
   }

   /**
    * Order is: listeners in registration order, then stopping the header's loading view, then the
    * superclass's detach handling.
    */
   @Override
   protected void onDetachedFromWindow() {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("onDetachedFromWindow", "()V", this, new Object[0]) == null) {
         if(this.mOnBeforeDetachFromWindowListeners != null) {
            // Null entries are skipped; listeners must not add or remove listeners from inside the
            // callback, since the list itself is iterated.
            Iterator iterator = this.mOnBeforeDetachFromWindowListeners.iterator();

            while(iterator.hasNext()) {
               PullRefreshRecyclerView.OnBeforeDetachFromWindowListener listener = (PullRefreshRecyclerView.OnBeforeDetachFromWindowListener)iterator.next();
               if(listener != null) {
                  listener.onBeforeDetachFromWindow();
               }
            }
         }

         if(this.mEmptyViewWrapper != null) {
            this.mEmptyViewWrapper.stopEmptyLoadingView();
         }

         super.onDetachedFromWindow();
      }
   }

   @Override
   public void removeOnBeforeDetachFromWindowListener(PullRefreshRecyclerView.OnBeforeDetachFromWindowListener listener) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("removeOnBeforeDetachFromWindowListener", "(Lcom/alvabex/commonui/view/pullrefresh/PullRefreshRecyclerView$OnBeforeDetachFromWindowListener;)V", this, new Object[]{listener}) != null) {
         ;
      } else if(listener != null) {
         // Removing an unregistered listener, or any listener before the first add, does nothing.
         if(this.mOnBeforeDetachFromWindowListeners != null) {
            this.mOnBeforeDetachFromWindowListeners.remove(listener);
         }

      }
   }

   @Override
   public void replaceIFooterEmptyWrapper(ListFooter footer) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("replaceIFooterEmptyWrapper", "(Lcom/alvabex/commonui/view/ListFooter;)V", this, new Object[]{footer}) == null) {
         // Nothing changes unless the current footer and its view exist; the new footer must be
         // non-null, since it is hidden before its view is added in place of the old one.
         if(this.mLoadMoreFooter != null && this.mLoadMoreFooter.getView() != null) {
            this.removeFooterView(this.mLoadMoreFooter.getView());
            this.mLoadMoreFooter = footer;
            this.mLoadMoreFooter.hide();
            this.addFooterView(this.mLoadMoreFooter.getView());
         }

      }
   }

   @Override
   public void replaceIHeaderEmptyWrapper(IHeaderEmptyWrapper wrapper) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("replaceIHeaderEmptyWrapper", "(Lcom/alvabex/commonui/view/pullrefresh/IHeaderEmptyWrapper;)V", this, new Object[]{wrapper}) == null) {
         // The swap happens only when both the new and the current wrappers are Views, since each
         // is added or removed as a header view; otherwise the call does nothing.
         if(wrapper instanceof View) {
            if(this.mEmptyViewWrapper instanceof View) {
               this.removeHeaderView((View)this.mEmptyViewWrapper);
               this.mEmptyViewWrapper = wrapper;
               this.addHeaderView((View)this.mEmptyViewWrapper);
            }

         }
      }
   }

   @Override
   public void setOnLoadMoreListener(PullRefreshRecyclerView.OnLoadMoreListener listener) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("setOnLoadMoreListener", "(Lcom/alvabex/commonui/view/pullrefresh/PullRefreshRecyclerView$OnLoadMoreListener;)V", this, new Object[]{listener}) == null) {
         // Only the default footer type accepts the listener; for any other footer the call has no
         // effect.
         if(this.mLoadMoreFooter instanceof PullRefreshLoadMoreFooter) {
            ((PullRefreshLoadMoreFooter)this.mLoadMoreFooter).setLoadMoreListener(listener);
         }

      }
   }

   @Override
   public void showEmptyLoadingView(boolean animate) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showEmptyLoadingView", "(Z)V", this, new Object[]{Boolean.valueOf(animate)}) == null) {
         if(this.mEmptyViewWrapper != null) {
            this.mEmptyViewWrapper.showEmptyLoadingView(animate);
         }

      }
   }

   @Override
   public void showFooterHasMore() {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showFooterHasMore", "()V", this, new Object[0]) == null) {
         if(this.mLoadMoreFooter != null) {
            this.mLoadMoreFooter.showMore();
         }

      }
   }

   @Override
   public void showFooterLoading() {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showFooterLoading", "()V", this, new Object[0]) == null) {
         if(this.mLoadMoreFooter != null) {
            this.mLoadMoreFooter.showLoading();
         }

      }
   }

   @Override
   public void showFooterMessage(String message) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showFooterMessage", "(Ljava/lang/String;)V", this, new Object[]{message}) == null) {
         if(this.mLoadMoreFooter != null) {
            this.mLoadMoreFooter.showText(message);
         }

      }
   }

   @Override
   public void showNoDataView(NoDataView view) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showNoDataView", "(Lcom/alvabex/commonui/view/NoDataView;)V", this, new Object[]{view}) == null) {
         if(this.mEmptyViewWrapper != null) {
            this.mEmptyViewWrapper.showNoDataView(view);
         }

      }
   }

   @Override
   public void showNoDataView(NoDataView view, int offset) {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("showNoDataView", "(Lcom/alvabex/commonui/view/NoDataView;I)V", this, new Object[]{view, Integer.valueOf(offset)}) == null) {
         if(this.mEmptyViewWrapper != null) {
            // The offset is passed through unchanged, and the wrapper decides how to apply it.
            this.mEmptyViewWrapper.showNoDataView(view, offset);
         }

      }
   }

   @Override
   public void stopEmptyLoadingView() {
      IFixer fixer = __fixer_ly06__;
      if(fixer == null || fixer.fix("stopEmptyLoadingView", "()V", this, new Object[0]) == null) {
         if(this.mEmptyViewWrapper != null) {
            this.mEmptyViewWrapper.stopEmptyLoadingView();
         }

      }
   }

   /**
    * Registered through addOnBeforeDetachFromWindowListener and called from onDetachedFromWindow.
    */
   public interface OnBeforeDetachFromWindowListener {
      void onBeforeDetachFromWindow();
   }

   /**
    * Handed to the footer by setOnLoadMoreListener, and only a PullRefreshLoadMoreFooter receives
    * it.
    */
   public interface OnLoadMoreListener {
      void onLoadMore();
   }
}
