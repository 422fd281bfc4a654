/*
 * Hosts one scrollable target child between a header container laid out above it and a footer
 * container laid out below it, and moves all children together by one shared vertical offset so
 * the header or footer comes into view. Touch events, nested-scroll callbacks from the child and
 * nested-scroll dispatch to ancestors are all forwarded to a TouchEventHelper. That helper reads
 * trigger, hold and limit distances from an OffsetConfig built in the constructor. It calls back
 * onScroll to move content, and calls the inner RefreshEventListener to drive header and footer
 * animations and relay events to the public OnRefreshListener. mOffset records the current
 * displacement, and onLayout re-applies it after each layout pass. Each concrete method apart from
 * the constructors first asks a static IFixer, and a non-null result from it replaces the method's
 * own logic.
 */
package com.alvabex.nestedswiperefreshlayout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

import com.alvabex.jupiter.WeakViewHolder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;

/**
 * Implements both the child and the parent side of nested scrolling, so it can receive scroll from
 * its target and also pass scroll up to an enclosing parent. TouchEventHelper.Callback lets the
 * helper read the current offset, ask whether the target can scroll, and request moves.
 */
public class NestedSwipeRefreshLayout extends ViewGroup implements NestedScrollingChild2, NestedScrollingParent2,
        TouchEventHelper.Callback {
    private static final String LOG_TAG = "NestedSwipeRefreshLayout";
    /**
     * Read at the start of each method; when its fix call returns a non-null FixerResult, the
     * method returns that value, or simply returns if it is void, and skips its own body. It is
     * volatile so a value assigned on another thread is seen.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Static, so it applies to every instance built afterwards; it is read only in
     * installHeaderFooter, which runs from the constructor, so changing it does not alter layouts
     * that already exist.
     */
    private static boolean sDemotionEnable;
    /**
     * Not final because initHeaderView swaps in a new container; it sits above the top edge and is
     * revealed when mOffset becomes positive.
     */
    protected HeaderFooterContainerView mHeaderView;
    /**
     * Optional hook that onInterceptTouchEvent consults before the helper; null means only the
     * helper decides.
     */
    private OnInterceptCall mOnInterceptCall;
    /**
     * Package-private so the inner listener can reach it; each forward checks it for null first,
     * so having no listener is allowed.
     */
    OnRefreshListener mOnRefreshListener;
    protected OnScrollListener mOnScrollListener;
    /**
     * Cached result of ensureTarget, the first child that is neither the header nor the footer; it
     * stays null while no such child exists.
     */
    private View mTargetView;
    private boolean mIsDebug = false;
    /**
     * Changed only through setRefreshEnabled, which also ends any running refresh when the value
     * actually flips.
     */
    private boolean mRefreshEnabled = true;
    /**
     * Changed only through setLoadMoreEnabled, which also ends any running load-more when the
     * value actually flips.
     */
    private boolean mLoadMoreEnabled = true;
    private boolean mFixRecyclerViewFlingBug = false;
    /**
     * Raw value handed to DensityUtil.dip2Px every time the refresh hold offset is read, so a new
     * value from setAnimatingHeight takes effect on the next read without any relayout.
     */
    private int mAnimatingHeight = 60;
    /**
     * Gate for suppressLayout: while it is false, suppressLayout calls change nothing.
     */
    private boolean mSuppressLayoutEnable = true;
    /**
     * While true, onLayout returns at once and only records that it was called.
     */
    private boolean mSuppressLayout = false;
    /**
     * Remembers a layout pass that was skipped while suppressed, so that suppressLayout(false) can
     * request it again.
     */
    private boolean mLayoutCalledWhileSuppressed = false;
    /**
     * Signed total displacement of every child: positive moves content down to reveal the header,
     * negative moves it up to reveal the footer. It changes only through scrollChildrenBy, so
     * pulling down by 30 and then by 20 leaves it at 50.
     */
    protected int mOffset = 0;
    /**
     * Field initializers run after super() and before the constructor body, so this listener
     * already exists when it is handed to TouchEventHelper. It reads mHeaderView and mFooterView
     * only when an event fires, so it always reaches the current containers.
     */
    private final RefreshEventListener mInnerOnRefreshListener = new RefreshEventListener() {
        private static volatile IFixer __fixer_ly06__;
        // Pairs a gesture begin with its end: the public onRefreshGestureEnd fires only if a begin
        // was seen first, so an end with no begin is dropped.
        boolean refreshGestureStarted;
        // Same pairing for the load-more gesture, so onLoadMoreGestureEnd is forwarded only after
        // a matching begin.
        boolean loadMoreGestureStarted;

        @Override
        public void onRefreshGestureBegin() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefreshGestureBegin", "()V", this, new Object[0]) != null) {
                return;
            }
            // Set even when no public listener exists, so a listener attached mid-gesture still
            // receives the matching end.
            refreshGestureStarted = true;
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefreshGestureBegin();
            }
        }

        @Override
        public void onRefreshPercent(float percent) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefreshPercent", "(F)V", this, new Object[]{percent}) != null) {
                return;
            }
            // The header is updated before the listener and whether or not one is set, so the
            // header view follows the pull even when nobody listens.
            mHeaderView.setPercent(percent);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefreshPercent(percent);
            }
        }

        @Override
        public void onRefresh(boolean notifyListener) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefresh", "(Z)V", this, new Object[]{Boolean.valueOf(notifyListener)}) != null) {
                return;
            }
            // The header animation starts in every case; notifyListener only decides whether the
            // public onRefresh callback runs.
            mHeaderView.beginAnimation();
            if (mOnRefreshListener != null && notifyListener) {
                mOnRefreshListener.onRefresh();
            }
        }

        @Override
        public void onRefreshGestureEnd() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefreshGestureEnd", "()V", this, new Object[0]) != null) {
                return;
            }
            // Forwarded only when a begin was recorded; the flag is cleared afterwards either way,
            // ready for the next gesture.
            if (refreshGestureStarted && mOnRefreshListener != null) {
                mOnRefreshListener.onRefreshGestureEnd();
            }
            refreshGestureStarted = false;
        }

        @Override
        public void onLoadMorPercent(float percent) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMorPercent", "(F)V", this, new Object[]{percent}) != null) {
                return;
            }
            // The footer receives the progress first, mirroring onRefreshPercent for the header.
            mFooterView.setPercent(percent);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onLoadMorPercent(percent);
            }
        }

        @Override
        public void onRefreshEnd(boolean notifyListener) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefreshEnd", "(Z)V", this, new Object[]{Boolean.valueOf(notifyListener)}) != null) {
                return;
            }
            // Stops the header animation even when notifyListener is false, so a silent end still
            // leaves the header idle.
            mHeaderView.endAnimation();
            if (mOnRefreshListener != null && notifyListener) {
                mOnRefreshListener.onRefreshEnd();
            }
        }

        @Override
        public void onRefreshReady() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefreshReady", "()V", this, new Object[0]) != null) {
                return;
            }
            // A pure relay with no view change; the header is not touched when the trigger
            // distance is crossed.
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefreshReady();
            }
        }

        @Override
        public void onLoadMore(boolean notifyListener) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMore", "(Z)V", this, new Object[]{Boolean.valueOf(notifyListener)}) != null) {
                return;
            }
            // The footer animation starts in every case; notifyListener only gates the public
            // onLoadMore callback.
            mFooterView.beginAnimation();
            if (mOnRefreshListener != null && notifyListener) {
                mOnRefreshListener.onLoadMore();
            }
        }

        @Override
        public void onRefreshNotReady() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefreshNotReady", "()V", this, new Object[0]) != null) {
                return;
            }
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefreshNotReady();
            }
        }

        @Override
        public void onLoadMoreEnd(boolean notifyListener) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMoreEnd", "(Z)V", this, new Object[]{Boolean.valueOf(notifyListener)}) != null) {
                return;
            }
            // Stops the footer animation whether or not the listener is told.
            mFooterView.endAnimation();
            if (mOnRefreshListener != null && notifyListener) {
                mOnRefreshListener.onLoadMoreEnd();
            }
        }

        @Override
        public void onRefreshReset() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefreshReset", "()V", this, new Object[0]) != null) {
                return;
            }
            // Resets only the header; OnRefreshListener has no reset callback, so nothing is
            // forwarded.
            mHeaderView.reset();
        }

        @Override
        public void onRefreshCancel() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onRefreshCancel", "()V", this, new Object[0]) != null) {
                return;
            }
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefreshCancel();
            }
        }

        @Override
        public void onLoadMoreGestureBegin() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMoreGestureBegin", "()V", this, new Object[0]) != null) {
                return;
            }
            // Recorded before forwarding so onLoadMoreGestureEnd can tell whether a begin came
            // first.
            loadMoreGestureStarted = true;
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onLoadMoreGestureBegin();
            }
        }

        @Override
        public void onLoadMoreGestureEnd() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMoreGestureEnd", "()V", this, new Object[0]) != null) {
                return;
            }
            // Forwarded only after a recorded begin; the flag is cleared afterwards in every case.
            if (loadMoreGestureStarted && mOnRefreshListener != null) {
                mOnRefreshListener.onLoadMoreGestureEnd();
            }
            loadMoreGestureStarted = false;
        }

        @Override
        public void onLoadMoreReady() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMoreReady", "()V", this, new Object[0]) != null) {
                return;
            }
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onLoadMoreReady();
            }
        }

        @Override
        public void onLoadMoreNotReady() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMoreNotReady", "()V", this, new Object[0]) != null) {
                return;
            }
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onLoadMoreNotReady();
            }
        }

        @Override
        public void onLoadMoreCancel() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMoreCancel", "()V", this, new Object[0]) != null) {
                return;
            }
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onLoadMoreCancel();
            }
        }

        @Override
        public void onLoadMoreReset() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onLoadMoreReset", "()V", this, new Object[0]) != null) {
                return;
            }
            // Resets only the footer; the public listener has no counterpart to call.
            mFooterView.reset();
        }
    };
    /**
     * Final and created once in the constructor; onLayout places it directly under the target's
     * bottom edge, so it is revealed when mOffset goes negative.
     */
    final HeaderFooterContainerView mFooterView;
    /**
     * Owns the refresh and load-more state; isRefreshing and isLoadingMore read it from here
     * rather than keeping a copy in this class.
     */
    private final TouchEventHelper mTouchEventHelper;

    /**
     * Returning true makes this layout take the gesture even when the helper would not intercept
     * it.
     */
    public interface OnInterceptCall {
        boolean shouldInterceptTouchEvent(MotionEvent motionEvent);
    }

    /**
     * Public relay of the internal events, without the notifyListener flags; the percent and
     * gesture callbacks arrive while the user drags.
     */
    public interface OnRefreshListener {
        void onLoadMorPercent(float percent);

        void onLoadMore();

        void onLoadMoreCancel();

        void onLoadMoreEnd();

        void onLoadMoreGestureBegin();

        void onLoadMoreGestureEnd();

        void onLoadMoreNotReady();

        void onLoadMoreReady();

        void onRefresh();

        void onRefreshCancel();

        void onRefreshEnd();

        void onRefreshGestureBegin();

        void onRefreshGestureEnd();

        void onRefreshNotReady();

        void onRefreshPercent(float percent);

        void onRefreshReady();
    }

    /**
     * Called after every offset change made through onScroll.
     */
    public interface OnScrollListener {
        void onScrolled();
    }

    /**
     * Internal refresh / load-more state callbacks fired by {@link TouchEventHelper}.
     */
    public interface RefreshEventListener {
        void onRefreshGestureBegin();

        void onRefreshPercent(float percent);

        void onRefresh(boolean notifyListener);

        void onRefreshGestureEnd();

        void onLoadMorPercent(float percent);

        void onRefreshEnd(boolean notifyListener);

        void onRefreshReady();

        void onLoadMore(boolean notifyListener);

        void onRefreshNotReady();

        void onLoadMoreEnd(boolean notifyListener);

        void onRefreshReset();

        void onRefreshCancel();

        void onLoadMoreGestureBegin();

        void onLoadMoreGestureEnd();

        void onLoadMoreReady();

        void onLoadMoreNotReady();

        void onLoadMoreCancel();

        void onLoadMoreReset();
    }

    /**
     * Delegates with null attributes, so the same construction steps run.
     */
    public NestedSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Static, so it affects only instances constructed afterwards, because the flag is read only
     * while the header is being installed.
     */
    public static void setDemotionEnable(boolean enable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setDemotionEnable", "(Z)V", null, new Object[]{Boolean.valueOf(enable)}) == null) {
            sDemotionEnable = enable;
        }
    }

    /**
     * Supplies the refresh hold offset to the helper through OffsetConfig.getRefreshHoldOffset.
     * The result is the DensityUtil.dip2Px value of mAnimatingHeight truncated to int, so it is 60
     * converted unless setAnimatingHeight changed it.
     */
    public int getHeaderRefreshAnimatingHeight() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("getHeaderRefreshAnimatingHeight", "()I", this, new Object[0])) == null) ? (int) DensityUtil.dip2Px(getContext(), this.mAnimatingHeight) : ((Integer) fix.value).intValue();
    }

    boolean isDebug() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("isDebug", "()Z", this, new Object[0])) == null) ? this.mIsDebug : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Package-private read of the flag set by setFixRecyclerViewFlingBug; this class itself does
     * nothing else with it.
     */
    boolean isFixRecyclerViewFlingBug() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("isFixRecyclerViewFlingBug", "()Z", this, new Object[0])) == null) ? this.mFixRecyclerViewFlingBug : ((Boolean) fix.value).booleanValue();
    }

    public boolean isLoadMoreEnabled() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("isLoadMoreEnabled", "()Z", this, new Object[0])) == null) ? this.mLoadMoreEnabled : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Reads the helper's state, so it stays right even when the helper changes state by itself
     * during a gesture.
     */
    public boolean isLoadingMore() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("isLoadingMore", "()Z", this, new Object[0])) == null) ? this.mTouchEventHelper.isLoadingMore() : ((Boolean) fix.value).booleanValue();
    }

    @Override // androidx.core.view.NestedScrollingChild
    public boolean isNestedScrollingEnabled() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("isNestedScrollingEnabled", "()Z", this, new Object[0])) == null) ? this.mTouchEventHelper.isNestedScrollingEnabled() : ((Boolean) fix.value).booleanValue();
    }

    public boolean isRefreshEnabled() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("isRefreshEnabled", "()Z", this, new Object[0])) == null) ? this.mRefreshEnabled : ((Boolean) fix.value).booleanValue();
    }

    public boolean isRefreshing() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("isRefreshing", "()Z", this, new Object[0])) == null) ? this.mTouchEventHelper.isRefreshing() : ((Boolean) fix.value).booleanValue();
    }

    public boolean isSupportNotNested() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("isSupportNotNested", "()Z", this, new Object[0])) == null) ? this.mTouchEventHelper.isSupportNotNested() : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Does nothing unless load-more is running; otherwise it ends it with animation through
     * setLoadingMore(false, true) and discards the helper's boolean result.
     */
    public void onLoadMoreComplete() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onLoadMoreComplete", "()V", this, new Object[0]) == null) {
            if (isLoadingMore()) {
                setLoadingMore(false);
            }
        }
    }

    /**
     * Does nothing unless a refresh is running; otherwise it ends it with animation through
     * setRefreshing(false, true).
     */
    public void onRefreshComplete() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onRefreshComplete", "()V", this, new Object[0]) == null) {
            if (isRefreshing()) {
                setRefreshing(false);
            }
        }
    }

    /**
     * Triggers no layout; the value is read the next time the refresh hold offset is requested.
     */
    public void setAnimatingHeight(int height) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setAnimatingHeight", "(I)V", this, new Object[]{Integer.valueOf(height)}) == null) {
            this.mAnimatingHeight = height;
        }
    }

    public void setDebug(boolean debug) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setDebug", "(Z)V", this, new Object[]{Boolean.valueOf(debug)}) == null) {
            this.mIsDebug = debug;
        }
    }

    public void setFixRecyclerViewFlingBug(boolean fix) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setFixRecyclerViewFlingBug", "(Z)V", this, new Object[]{Boolean.valueOf(fix)}) == null) {
            this.mFixRecyclerViewFlingBug = fix;
        }
    }

    /**
     * Hands the view and its listener to the footer container, which keeps this layout's own
     * footer in place as the holder.
     */
    public void setFooterView(View footerView, RefreshHeaderFooterListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setFooterView", "(Landroid/view/View;Lcom/alvabex/nestedswiperefreshlayout/RefreshHeaderFooterListener;)V", this, new Object[]{footerView, listener}) == null) {
            this.mFooterView.addCustomView(footerView, listener);
        }
    }

    public void setFooterViewBackground(Drawable background) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setFooterViewBackground", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{background}) == null) {
            ViewCompat.setBackground(this.mFooterView, background);
        }
    }

    /**
     * Goes through setFooterViewBackground rather than setting the background directly, so a fixer
     * result on that method also covers colors.
     */
    public void setFooterViewBackgroundColor(int color) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setFooterViewBackgroundColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            setFooterViewBackground(new ColorDrawable(color));
        }
    }

    public void setHeaderView(View headerView, RefreshHeaderFooterListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setHeaderView", "(Landroid/view/View;Lcom/alvabex/nestedswiperefreshlayout/RefreshHeaderFooterListener;)V", this, new Object[]{headerView, listener}) == null) {
            this.mHeaderView.addCustomView(headerView, listener);
        }
    }

    public void setHeaderViewBackground(Drawable background) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setHeaderViewBackground", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{background}) == null) {
            ViewCompat.setBackground(this.mHeaderView, background);
        }
    }

    /**
     * Wraps the color in a ColorDrawable and routes it through setHeaderViewBackground, like the
     * footer variant.
     */
    public void setHeaderViewBackgroundColor(int color) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setHeaderViewBackgroundColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            setHeaderViewBackground(new ColorDrawable(color));
        }
    }

    /**
     * Acts only when the value changes; it then ends any load-more through the helper with
     * animation, so setting the same value twice leaves a running load-more alone.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLoadMoreEnabled", "(Z)V", this, new Object[]{Boolean.valueOf(loadMoreEnabled)}) != null) {
            return;
        }
        if (this.mLoadMoreEnabled != loadMoreEnabled) {
            this.mLoadMoreEnabled = loadMoreEnabled;
            this.mTouchEventHelper.setLoadingMore(false, true);
        }
    }

    /**
     * Animates by default and returns whatever the helper reports for the change.
     */
    public boolean setLoadingMore(boolean loadingMore) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("setLoadingMore", "(Z)Z", this, new Object[]{Boolean.valueOf(loadingMore)})) == null) ? setLoadingMore(loadingMore, true) : ((Boolean) fix.value).booleanValue();
    }

    @Override // androidx.core.view.NestedScrollingChild
    public void setNestedScrollingEnabled(boolean enabled) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setNestedScrollingEnabled", "(Z)V", this, new Object[]{Boolean.valueOf(enabled)}) == null) {
            this.mTouchEventHelper.setNestedScrollingEnabled(enabled);
        }
    }

    /**
     * Stores the hook; passing null restores interception decided by the helper alone.
     */
    public void setOnInterceptCall(OnInterceptCall listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setOnInterceptCall", "(Lcom/alvabex/nestedswiperefreshlayout/NestedSwipeRefreshLayout$OnInterceptCall;)V", this, new Object[]{listener}) == null) {
            this.mOnInterceptCall = listener;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setOnRefreshListener", "(Lcom/alvabex/nestedswiperefreshlayout/NestedSwipeRefreshLayout$OnRefreshListener;)V", this, new Object[]{listener}) == null) {
            this.mOnRefreshListener = listener;
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setOnScrollListener", "(Lcom/alvabex/nestedswiperefreshlayout/NestedSwipeRefreshLayout$OnScrollListener;)V", this, new Object[]{listener}) == null) {
            this.mOnScrollListener = listener;
        }
    }

    /**
     * Acts only on a change; it then ends any refresh through the helper with animation.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setRefreshEnabled", "(Z)V", this, new Object[]{Boolean.valueOf(refreshEnabled)}) != null) {
            return;
        }
        if (this.mRefreshEnabled != refreshEnabled) {
            this.mRefreshEnabled = refreshEnabled;
            this.mTouchEventHelper.setRefreshing(false, true);
        }
    }

    public void setRefreshErrorText(String errorText) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setRefreshErrorText", "(Ljava/lang/String;)V", this, new Object[]{errorText}) == null) {
            this.mHeaderView.setErrorText(errorText);
        }
    }

    public boolean setRefreshing(boolean refreshing) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("setRefreshing", "(Z)Z", this, new Object[]{Boolean.valueOf(refreshing)})) == null) ? setRefreshing(refreshing, true) : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Lets the helper read the signed offset, so it can judge how far the content is pulled
     * relative to its trigger and limit distances.
     */
    @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.Callback
    public int targetViewCurrentOffset() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("targetViewCurrentOffset", "()I", this, new Object[0])) == null) ? this.mOffset : ((Integer) fix.value).intValue();
    }

    /**
     * Order matters: the header is added first and the footer second, the helper is created once
     * both containers exist, and installHeaderFooter runs last. Anything the installers call on
     * this layout therefore finds the helper and both containers ready.
     */
    public NestedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderView();
        this.mFooterView = new HeaderFooterContainerView(getContext(), false);
        // With clipping off, the footer container's children may draw outside its bounds.
        this.mFooterView.setClipChildren(false);
        addView(this.mFooterView);
        // Distances read by the helper each time it asks, so values tied to getHeight follow size
        // changes without caching.
        this.mTouchEventHelper = new TouchEventHelper(this, new TouchEventHelper.OffsetConfig() {
            private static volatile IFixer __fixer_ly06__;

            @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.OffsetConfig
            public int getLoadMoreHoldOffset() {
                FixerResult fix;
                IFixer fixer = __fixer_ly06__;
                // The load-more hold offset is a fixed DensityUtil.dip2Px value for 60 and does
                // not follow mAnimatingHeight. Its fixer key string differs from the method name,
                // so a fixer has to match that key.
                return (fixer == null || (fix = fixer.fix("getFooterLoadMoreAnimatingHeight", "()I", this, new Object[0])) == null) ? (int) DensityUtil.dip2Px(NestedSwipeRefreshLayout.this.getContext(), 60.0f) : ((Integer) fix.value).intValue();
            }

            @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.OffsetConfig
            public int getRefreshTriggerOffset() {
                FixerResult fix;
                IFixer fixer = __fixer_ly06__;
                // Delegates to the protected getHeaderRefreshReadyScrollRange, so a subclass can
                // change the refresh trigger distance.
                return (fixer == null || (fix = fixer.fix("getHeaderRefreshReadyScrollRange", "()I", this, new Object[0])) == null) ? NestedSwipeRefreshLayout.this.getHeaderRefreshReadyScrollRange() : ((Integer) fix.value).intValue();
            }

            @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.OffsetConfig
            public int getRefreshLimitOffset() {
                FixerResult fix;
                IFixer fixer = __fixer_ly06__;
                // Half the layout height with integer division: a height of 1001 gives 500.
                return (fixer == null || (fix = fixer.fix("getHeaderMaxScrollRange", "()I", this, new Object[0])) == null) ? NestedSwipeRefreshLayout.this.getHeight() / 2 : ((Integer) fix.value).intValue();
            }

            @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.OffsetConfig
            public int getRefreshHoldOffset() {
                FixerResult fix;
                IFixer fixer = __fixer_ly06__;
                // Delegates to getHeaderRefreshAnimatingHeight, so setAnimatingHeight controls how
                // far the header stays open while refreshing.
                return (fixer == null || (fix = fixer.fix("getHeaderRefreshAnimatingHeight", "()I", this, new Object[0])) == null) ? NestedSwipeRefreshLayout.this.getHeaderRefreshAnimatingHeight() : ((Integer) fix.value).intValue();
            }

            @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.OffsetConfig
            public int getLoadMoreTriggerOffset() {
                FixerResult fix;
                IFixer fixer = __fixer_ly06__;
                // The load-more trigger is the same fixed 60-based value as the load-more hold
                // offset.
                return (fixer == null || (fix = fixer.fix("getFooterLoadMoreReadyScrollRange", "()I", this, new Object[0])) == null) ? (int) DensityUtil.dip2Px(NestedSwipeRefreshLayout.this.getContext(), 60.0f) : ((Integer) fix.value).intValue();
            }

            @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.OffsetConfig
            public int getLoadMoreLimitOffset() {
                FixerResult fix;
                IFixer fixer = __fixer_ly06__;
                // Half the layout height, the same bound as the refresh limit.
                return (fixer == null || (fix = fixer.fix("getFooterMaxScrollRange", "()I", this, new Object[0])) == null) ? NestedSwipeRefreshLayout.this.getHeight() / 2 : ((Integer) fix.value).intValue();
            }
        }, this.mInnerOnRefreshListener);
        installHeaderFooter();
    }

    /**
     * Also callable after construction to swap in a fresh, empty header container; the previous
     * one is stored weakly in WeakViewHolder.viewRef before it is removed. The new container is
     * appended as the last child, so ensureTarget still tells it apart by identity, not by
     * position.
     */
    public void initHeaderView() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initHeaderView", "()V", this, new Object[0]) == null) {
            WeakViewHolder.viewRef = new WeakReference<>(this.mHeaderView);
            removeView(this.mHeaderView);
            this.mHeaderView = new HeaderFooterContainerView(getContext(), true);
            // Lets the header's children draw beyond the container's bounds.
            this.mHeaderView.setClipChildren(false);
            addView(this.mHeaderView);
        }
    }

    public void installDemotionHeader() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("installDemotionHeader", "()V", this, new Object[0]) == null) {
            HeaderViewInstaller.installDefaultDemotionHeaderView(this, getContext(), getResources());
        }
    }

    public void installDynamicHeader(DynamicSkinHeaderData data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("installDynamicHeader", "(Lcom/alvabex/nestedswiperefreshlayout/DynamicSkinHeaderData;)V", this, new Object[]{data}) == null) {
            DynamicHeaderInstaller.installDynamicHeaderView(this, getContext(), data);
        }
    }

    /**
     * The header comes from the demotion installer when the static flag is set and from the
     * default installer otherwise; the footer always comes from the default installer.
     */
    public void installHeaderFooter() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("installHeaderFooter", "()V", this, new Object[0]) == null) {
            if (sDemotionEnable) {
                installDemotionHeader();
            } else {
                HeaderViewInstaller.installDefaultHeaderView(this, getContext(), getResources());
            }
            HeaderViewInstaller.installDefaultFooterView(this, getContext(), getResources());
        }
    }

    /**
     * Puts the header just above the top edge: it ends at 0 and starts at minus its measured
     * height, so a 2000-tall header spans -2000 to 0 and stays hidden until children are moved
     * down.
     */
    protected void layoutHeaderView(int paddingLeft, int paddingTop) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("layoutHeaderView", "(II)V", this, new Object[]{Integer.valueOf(paddingLeft), Integer.valueOf(paddingTop)}) == null) && this.mHeaderView != null) {
            this.mHeaderView.layout(paddingLeft, -this.mHeaderView.getMeasuredHeight(), this.mHeaderView.getMeasuredWidth(), 0);
        }
    }

    /**
     * Ends refresh and load-more without animation and resets both containers, so a layout that is
     * attached again starts idle.
     */
    @Override // android.view.View
    protected void onDetachedFromWindow() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onDetachedFromWindow", "()V", this, new Object[0]) == null) {
            super.onDetachedFromWindow();
            if (isRefreshing()) {
                setRefreshing(false, false);
            }
            if (isLoadingMore()) {
                setLoadingMore(false, false);
            }
            this.mHeaderView.reset();
            this.mFooterView.reset();
        }
    }

    /**
     * The custom hook is asked first; because of the short-circuit, the helper does not see an
     * event the hook claims.
     */
    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && (fix = fixer.fix("onInterceptTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{ev})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        OnInterceptCall onInterceptCall = this.mOnInterceptCall;
        return (onInterceptCall != null && onInterceptCall.shouldInterceptTouchEvent(ev)) || this.mTouchEventHelper.onInterceptTouchEvent(ev);
    }

    @Override // android.view.ViewGroup
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onLayout", "(ZIIII)V", this, new Object[]{Boolean.valueOf(changed), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}) == null) {
            if (this.mSuppressLayout) {
                this.mLayoutCalledWhileSuppressed = true;
                return;
            }
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // With no children there is nothing to place.
            if (getChildCount() == 0) {
                return;
            }
            if (this.mTargetView == null) {
                ensureTarget();
            }
            View target = this.mTargetView;
            // When every child is the header or the footer, there is no target and nothing is laid
            // out.
            if (target == null) {
                return;
            }
            int left = getPaddingLeft();
            int top = getPaddingTop();
            // The target fills the padded area: width 1080 with padding 16 on each side gives left
            // 16 and right 1064.
            target.layout(left, top, width - getPaddingLeft() - getPaddingRight() + left, height - getPaddingTop() - getPaddingBottom() + top);
            layoutHeaderView(left, top);
            HeaderFooterContainerView headerFooterContainerView = this.mFooterView;
            if (headerFooterContainerView != null) {
                int width2 = headerFooterContainerView.getMeasuredWidth();
                int height2 = this.mFooterView.getMeasuredHeight();
                // The footer starts exactly at the target's bottom edge and spans its own measured
                // width from x 0.
                this.mFooterView.layout(0, target.getBottom(), width2, target.getBottom() + height2);
            }
            // Layout puts children back at their un-moved positions, so mOffset is cleared and the
            // old value is applied again through scrollChildrenBy. For example, 120 becomes 0, and
            // the call moves every child down 120 and restores 120.
            int offset = this.mOffset;
            this.mOffset = 0;
            scrollChildrenBy(offset);
        }
    }

    /**
     * super.onMeasure sizes this view. The target is then measured exactly to the padded area, and
     * both containers get the parent's width spec with an exact height equal to the padded content
     * height.
     */
    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (this.mTargetView == null) {
                ensureTarget();
            }
            View view = this.mTargetView;
            if (view == null) {
                return;
            }
            view.measure(View.MeasureSpec.makeMeasureSpec((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom(), View.MeasureSpec.EXACTLY));
            HeaderFooterContainerView headerFooterContainerView = this.mHeaderView;
            if (headerFooterContainerView != null) {
                headerFooterContainerView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom(), View.MeasureSpec.EXACTLY));
            }
            HeaderFooterContainerView headerFooterContainerView2 = this.mFooterView;
            if (headerFooterContainerView2 != null) {
                // The footer gets the same full content height as the header, so with height 2000
                // and no padding each container measures 2000 tall.
                headerFooterContainerView2.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom(), View.MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * Nested fling and scroll callbacks go straight to the helper. Both the ViewGroup overloads
     * and the NestedScrollingParent2 overloads with a type argument reach their matching helper
     * method.
     */
    @Override // android.view.ViewGroup
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("onNestedFling", "(Landroid/view/View;FFZ)Z", this, new Object[]{target, Float.valueOf(velocityX), Float.valueOf(velocityY), Boolean.valueOf(consumed)})) == null) ? this.mTouchEventHelper.onNestedFling(target, velocityX, velocityY, consumed) : ((Boolean) fix.value).booleanValue();
    }

    @Override // android.view.ViewGroup
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("onNestedPreFling", "(Landroid/view/View;FF)Z", this, new Object[]{target, Float.valueOf(velocityX), Float.valueOf(velocityY)})) == null) ? this.mTouchEventHelper.onNestedPreFling(target, velocityX, velocityY) : ((Boolean) fix.value).booleanValue();
    }

    @Override // android.view.ViewGroup
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onNestedPreScroll", "(Landroid/view/View;II[I)V", this, new Object[]{target, Integer.valueOf(dx), Integer.valueOf(dy), consumed}) == null) {
            this.mTouchEventHelper.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onNestedPreScroll", "(Landroid/view/View;II[II)V", this, new Object[]{target, Integer.valueOf(dx), Integer.valueOf(dy), consumed, Integer.valueOf(type)}) == null) {
            this.mTouchEventHelper.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override // android.view.ViewGroup
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onNestedScroll", "(Landroid/view/View;IIII)V", this, new Object[]{target, Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed)}) == null) {
            this.mTouchEventHelper.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onNestedScroll", "(Landroid/view/View;IIIII)V", this, new Object[]{target, Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed), Integer.valueOf(type)}) == null) {
            this.mTouchEventHelper.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onNestedScrollAccepted", "(Landroid/view/View;Landroid/view/View;II)V", this, new Object[]{child, target, Integer.valueOf(axes), Integer.valueOf(type)}) == null) {
            this.mTouchEventHelper.onNestedScrollAccepted(child, target, axes, type);
        }
    }

    @Override // android.view.ViewGroup
    public void onNestedScrollAccepted(View child, View target, int axes) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onNestedScrollAccepted", "(Landroid/view/View;Landroid/view/View;I)V", this, new Object[]{child, target, Integer.valueOf(axes)}) == null) {
            this.mTouchEventHelper.onNestedScrollAccepted(child, target, axes);
        }
    }

    /**
     * Only calls super; the limit offsets read getHeight on demand, so nothing is recalculated
     * here.
     */
    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onSizeChanged", "(IIII)V", this, new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}) == null) {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * The helper alone decides whether a nested scroll from the target is accepted.
     */
    @Override // android.view.ViewGroup
    public boolean onStartNestedScroll(View child, View target, int axes) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("onStartNestedScroll", "(Landroid/view/View;Landroid/view/View;I)Z", this, new Object[]{child, target, Integer.valueOf(axes)})) == null) ? this.mTouchEventHelper.onStartNestedScroll(child, target, axes) : ((Boolean) fix.value).booleanValue();
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("onStartNestedScroll", "(Landroid/view/View;Landroid/view/View;II)Z", this, new Object[]{child, target, Integer.valueOf(axes), Integer.valueOf(type)})) == null) ? this.mTouchEventHelper.onStartNestedScroll(child, target, axes, type) : ((Boolean) fix.value).booleanValue();
    }

    @Override // android.view.ViewGroup
    public void onStopNestedScroll(View target) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onStopNestedScroll", "(Landroid/view/View;)V", this, new Object[]{target}) == null) {
            this.mTouchEventHelper.onStopNestedScroll(target);
        }
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onStopNestedScroll(View target, int type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onStopNestedScroll", "(Landroid/view/View;I)V", this, new Object[]{target, Integer.valueOf(type)}) == null) {
            this.mTouchEventHelper.onStopNestedScroll(target, type);
        }
    }

    /**
     * Touch handling belongs entirely to the helper, which moves content through onScroll.
     */
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event})) == null) ? this.mTouchEventHelper.onTouchEvent(event) : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Adds the delta to mOffset and shifts every child, header and footer included, with
     * offsetTopAndBottom, which moves views without a new layout pass. An offset of -30 moves all
     * children up 30 and lowers mOffset by 30.
     */
    protected void scrollChildrenBy(int offset) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("scrollChildrenBy", "(I)V", this, new Object[]{Integer.valueOf(offset)}) == null) {
            this.mOffset += offset;
            for (int i = 0; i < getChildCount(); i++) {
                ViewCompat.offsetTopAndBottom(getChildAt(i), offset);
            }
        }
    }

    /**
     * The animate flag is passed to the helper; onDetachedFromWindow uses false to end at once.
     */
    public boolean setRefreshing(boolean refreshing, boolean animate) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("setRefreshing", "(ZZ)Z", this, new Object[]{Boolean.valueOf(refreshing), Boolean.valueOf(animate)})) == null) ? this.mTouchEventHelper.setRefreshing(refreshing, animate) : ((Boolean) fix.value).booleanValue();
    }

    public boolean setLoadingMore(boolean loadingMore, boolean animate) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("setLoadingMore", "(ZZ)Z", this, new Object[]{Boolean.valueOf(loadingMore), Boolean.valueOf(animate)})) == null) ? this.mTouchEventHelper.setLoadingMore(loadingMore, animate) : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Stored in the helper, which is where the flag is read.
     */
    public void setSupportNotNested(boolean notNested) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setSupportNotNested", "(Z)V", this, new Object[]{Boolean.valueOf(notNested)}) == null) {
            this.mTouchEventHelper.setSupportNotNested(notNested);
        }
    }

    /**
     * Chooses the first child that is neither container; the equals checks skip them wherever they
     * sit among the children. Once found, the target is kept and never searched for again.
     */
    private void ensureTarget() {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("ensureTarget", "()V", this, new Object[0]) == null) && this.mTargetView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!child.equals(this.mHeaderView) && !child.equals(this.mFooterView)) {
                    this.mTargetView = child;
                    return;
                }
            }
        }
    }

    /**
     * Protected so subclasses can change the refresh trigger distance; by default it is the
     * DensityUtil.dip2Px value for 44, truncated to int.
     */
    protected int getHeaderRefreshReadyScrollRange() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("getHeaderRefreshReadyScrollRange", "()I", this, new Object[0])) == null) ? (int) DensityUtil.dip2Px(getContext(), 44.0f) : ((Integer) fix.value).intValue();
    }

    @Override // androidx.core.view.NestedScrollingParent
    public int getNestedScrollAxes() {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("getNestedScrollAxes", "()I", this, new Object[0])) == null) ? this.mTouchEventHelper.getNestedScrollAxes() : ((Integer) fix.value).intValue();
    }

    @Override // androidx.core.view.NestedScrollingChild2
    public boolean hasNestedScrollingParent(int type) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("hasNestedScrollingParent", "(I)Z", this, new Object[]{Integer.valueOf(type)})) == null) ? this.mTouchEventHelper.hasNestedScrollingParent(type) : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Applies the helper's move, then gives a positive total to the header and a negated negative
     * total to the footer, so -80 makes the footer's offset 80. A total of zero updates neither
     * container, but the scroll listener is still notified.
     */
    @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.Callback
    public void onScroll(int offset) {
        HeaderFooterContainerView headerFooterContainerView;
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onScroll", "(I)V", this, new Object[]{Integer.valueOf(offset)}) == null) {
            scrollChildrenBy(offset);
            int currentOffset = this.mOffset;
            if (currentOffset > 0) {
                headerFooterContainerView = this.mHeaderView;
                headerFooterContainerView.setOffset(currentOffset);
            } else if (currentOffset < 0) {
                headerFooterContainerView = this.mFooterView;
                currentOffset = -currentOffset;
                headerFooterContainerView.setOffset(currentOffset);
            }
            OnScrollListener onScrollListener = this.mOnScrollListener;
            if (onScrollListener != null) {
                onScrollListener.onScrolled();
            }
        }
    }

    /**
     * Follows View.canScrollVertically: a negative direction asks about scrolling up and a
     * positive one about scrolling down.
     */
    @Override // com.alvabex.nestedswiperefreshlayout.TouchEventHelper.Callback
    public boolean canTargetViewScrollVertically(int direction) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("canTargetViewScrollVertically", "(I)Z", this, new Object[]{Integer.valueOf(direction)})) == null) ? this.mTargetView.canScrollVertically(direction) : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Dispatch to ancestors is handled by the helper, which keeps the nested-scrolling child state
     * for this view.
     */
    @Override // androidx.core.view.NestedScrollingChild2
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("dispatchNestedPreScroll", "(II[I[II)Z", this, new Object[]{Integer.valueOf(dx), Integer.valueOf(dy), consumed, offsetInWindow, Integer.valueOf(type)})) == null) ? this.mTouchEventHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type) : ((Boolean) fix.value).booleanValue();
    }

    @Override // androidx.core.view.NestedScrollingChild2
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("dispatchNestedScroll", "(IIII[II)Z", this, new Object[]{Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed), offsetInWindow, Integer.valueOf(type)})) == null) ? this.mTouchEventHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type) : ((Boolean) fix.value).booleanValue();
    }

    @Override // androidx.core.view.NestedScrollingChild
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("dispatchNestedPreScroll", "(II[I[I)Z", this, new Object[]{Integer.valueOf(dx), Integer.valueOf(dy), consumed, offsetInWindow})) == null) ? this.mTouchEventHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow) : ((Boolean) fix.value).booleanValue();
    }

    /**
     * Starting and stopping nested scroll are passed to the helper, the same object that answers
     * hasNestedScrollingParent.
     */
    @Override // androidx.core.view.NestedScrollingChild2
    public boolean startNestedScroll(int axes, int type) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        return (fixer == null || (fix = fixer.fix("startNestedScroll", "(II)Z", this, new Object[]{Integer.valueOf(axes), Integer.valueOf(type)})) == null) ? this.mTouchEventHelper.startNestedScroll(axes, type) : ((Boolean) fix.value).booleanValue();
    }

    @Override // androidx.core.view.NestedScrollingChild2
    public void stopNestedScroll(int type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("stopNestedScroll", "(I)V", this, new Object[]{Integer.valueOf(type)}) == null) {
            this.mTouchEventHelper.stopNestedScroll(type);
        }
    }

    /**
     * Replaces the ViewGroup behavior with a local flag that onLayout checks, and does not call
     * super.
     */
    @Override // android.view.ViewGroup
    public void suppressLayout(boolean suppress) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("suppressLayout", "(Z)V", this, new Object[]{Boolean.valueOf(suppress)}) == null) {
            if (this.mSuppressLayoutEnable) {
                this.mSuppressLayout = suppress;
                // Replay a layout request that arrived while layout was suppressed.
                if (!suppress && this.mLayoutCalledWhileSuppressed) {
                    requestLayout();
                    // Cleared after the request; requestLayout only schedules a pass, so the next
                    // onLayout sees suppression off and runs normally.
                    this.mLayoutCalledWhileSuppressed = false;
                }
            }
        }
    }
}
