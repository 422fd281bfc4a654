/*
 * Wraps an activity's content view in a SlideFrameLayout so a swipe can drag the page away and
 * finish it, while the activity below it, found through ActivityStack and held weakly, is drawn
 * shifted behind the sliding page. Each setContentView overload passes its view through
 * installSlideDecor, which turns sliding off when no previous activity exists and otherwise
 * registers this activity as the layout's sliding listener. onPanelSlide and continueSettling then
 * follow the slide offset, move the snapshot of the page below, and post mFinishTask once the page
 * is fully out. A lifecycle monitor registered on the previous activity reacts to its destruction
 * by searching again or by disabling sliding. Every method first offers its call to the static
 * IFixer hook and runs its own body only when the hook is unset or returns null.
 */
package com.alvabex.framework.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.util.Pair;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.component.lifecycle.ILifeCycleProvider;
import com.alvabex.component.lifecycle.LifeCycleMonitor;
import com.alvabex.framework.ui.slide.ISlideContext;
import com.alvabex.framework.ui.slide.ISlideDrawHandler;
import com.alvabex.framework.ui.slide.OnSlideDrawListener;
import com.alvabex.framework.ui.slide.SlideCondition;
import com.alvabex.framework.ui.slide.SlideDrawHandler;
import com.alvabex.framework.ui.slide.SlideFrameLayout;
import com.alvabex.jupiter.HwuiActivityTracker;
import com.alvabex.utility.ReferenceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public class SlideActivity extends AbsActivity implements ISlideContext, ISlideDrawHandler, SlideFrameLayout.SlidingListener {
    private static final String TAG = "SlideActivity";
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set by onPanelSlide when the offset reaches 1. It is cleared when mFinishTask runs or when
     * continueSettling re-posts that task, so it marks a slide that still has to end in a finish.
     */
    boolean mNeedFinishActivityFlag = false;
    /**
     * When set and its isSlideable() returns true, mFinishTask skips onSlideFinish, so the page
     * stays open even after a full slide.
     */
    SlideCondition mOnSlideFinishListener;
    private SlideFrameLayout mSlideFrameLayout;
    /**
     * Holds the view passed to setContentView before any wrapping, and is kept even when sliding
     * is off and no wrapper is built.
     */
    protected View mRealContentView = null;
    /**
     * Starts true, but installSlideDecor clears it when no previous activity is found, so sliding
     * needs both the wish and a page to reveal.
     */
    private boolean mSlideable = true;
    /**
     * When false, offsetPreviousSnapshot forces every offset to 0, so the page below stays still
     * while this one slides.
     */
    private boolean mPreviousActivitySlideFollow = true;
    /**
     * True only while the offset lies strictly between 0 and 1. finish() ignores calls while it is
     * set, so the page cannot close in the middle of a slide.
     */
    private boolean mInterceptFinish = false;
    /**
     * Kept weak so this activity does not keep the one below alive. It is dropped when that
     * activity is finishing or on release, and refilled by getPreviousPreviewActivity.
     */
    private WeakReference<Activity> mPreviousActivity = null;
    /**
     * Turned off once a lookup finds no previous activity, so later calls stop asking
     * ActivityStack.
     */
    private boolean mNeedFindActivityFlag = true;
    /**
     * Set by onSlideFinish just before finishing, so subclasses can tell a close by swipe from
     * other finishes.
     */
    protected boolean mIsFinishBySlide = false;
    private SlideDrawHandler mSlideDrawHandler = null;
    /**
     * Registered on the previous activity when it is an ILifeCycleProvider. Its onDestroy hands
     * over to onPreviousActivityDestroyed, and release unregisters it again.
     */
    private LifeCycleMonitor mActivityLifecycleCallbacks = new LifeCycleMonitor.Stub() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onDestroy() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
                SlideActivity.this.onPreviousActivityDestroyed();
            }
        }
    };
    /**
     * Start offset of the page below, set by installSlideDecor to minus one third of the screen
     * height.
     */
    private float mBackPreviewViewInitOffset = 0.0f;
    /**
     * Posted to the layout's queue instead of run at once, so the finish happens after the current
     * slide callback has returned. It clears the pending flag, does nothing if the activity is
     * already finishing, and finishes only when no SlideCondition holds the page open.
     */
    private Runnable mFinishTask = new Runnable() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                if (Logger.debug()) {
                    Logger.d("SlideActivity", "SlideActivity mFinishTask.run()   finish activity.");
                }
                SlideActivity.this.mNeedFinishActivityFlag = false;
                if (SlideActivity.this.isFinishing()) {
                    return;
                }
                if (SlideActivity.this.mOnSlideFinishListener == null || !SlideActivity.this.mOnSlideFinishListener.isSlideable()) {
                    SlideActivity.this.onSlideFinish();
                }
            }
        }
    };

    public void setPreviousActivitySlideFollow(boolean slideFollow) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPreviousActivitySlideFollow", "(Z)V", this, new Object[]{Boolean.valueOf(slideFollow)}) == null) {
            this.mPreviousActivitySlideFollow = slideFollow;
        }
    }

    /**
     * Updates the field and forwards the value to the layout if one exists. Before setContentView
     * only the field changes, and installSlideDecor applies it later.
     */
    public void setSlideable(boolean slideable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSlideable", "(Z)V", this, new Object[]{Boolean.valueOf(slideable)}) == null) {
            this.mSlideable = slideable;
            SlideFrameLayout slideFrameLayout = this.mSlideFrameLayout;
            if (slideFrameLayout != null) {
                slideFrameLayout.setSlideable(slideable);
            }
        }
    }

    public void setOnSlideFinishListener(SlideCondition onSlideFinishListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnSlideFinishListener", "(Lcom/alvabex/framework/ui/slide/OnSlideFinishListener;)V", this, new Object[]{onSlideFinishListener}) == null) {
            this.mOnSlideFinishListener = onSlideFinishListener;
        }
    }

    @Override
    public SlideFrameLayout getSlideFrameLayout() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSlideFrameLayout", "()Lcom/alvabex/framework/ui/slide/SlideFrameLayout;", this, new Object[0]);
            if (fix != null) {
                return (SlideFrameLayout) fix.value;
            }
        }
        return this.mSlideFrameLayout;
    }

    public boolean isSlideable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSlideable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mSlideable;
    }

    /**
     * Inflates with a null parent and then goes through the View overload, so the inflated root is
     * wrapped like any other view.
     */
    @Override
    public void setContentView(int layoutResID) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setContentView", "(I)V", this, new Object[]{Integer.valueOf(layoutResID)}) == null) {
            setContentView(getLayoutInflater().inflate(layoutResID, (ViewGroup) null));
        }
    }

    @Override
    public void setContentView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setContentView", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
            // All three overloads route through installSlideDecor, so whichever one a subclass
            // calls, the real content ends up inside the slide layout when sliding is possible.
            super.setContentView(installSlideDecor(view));
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setContentView", "(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V", this, new Object[]{view, layoutParams}) == null) {
            super.setContentView(installSlideDecor(view), layoutParams);
        }
    }

    @Override
    protected void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            // super.onDestroy runs first, then release unregisters the monitor from the previous
            // activity, so that activity no longer calls back into this one once it is gone.
            super.onDestroy();
            release();
        }
    }

    /**
     * Returns the previous activity paired with the view it finds under the given id, or null when
     * no previous activity is available. installSlideDecor reads a null result as "nothing to
     * reveal" and turns sliding off.
     */
    private Pair<View, Activity> getPreviousActivityInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPreviousActivityInfo", "()Landroidx/core/util/Pair;", this, new Object[0]);
            if (fix != null) {
                return (Pair) fix.value;
            }
        }
        Activity previousPreviewActivity = getPreviousPreviewActivity();
        if (previousPreviewActivity != null) {
            return Pair.create(previousPreviewActivity.findViewById(16908290), previousPreviewActivity);
        }
        return null;
    }

    /**
     * Prefers the cached weak reference and drops it when its activity is finishing. With nothing
     * cached and lookups still enabled, it asks ActivityStack, caches the answer, disables further
     * lookups on null, and registers the destroy monitor when the activity supports it. For
     * example, if cached A is finishing, the cache is cleared, the lookup returns B, and B is
     * cached and monitored. With lookups disabled and an empty cache it returns null without
     * searching.
     */
    private Activity getPreviousPreviewActivity() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPreviousPreviewActivity", "()Landroid/app/Activity;", this, new Object[0]);
            if (fix != null) {
                return (Activity) fix.value;
            }
        }
        Activity unwrapRef = ReferenceUtils.unwrapRef(this.mPreviousActivity);
        if (unwrapRef != null && unwrapRef.isFinishing()) {
            unwrapRef = null;
            this.mPreviousActivity = null;
        }
        if (unwrapRef == null && this.mNeedFindActivityFlag) {
            Activity previousActivity = ActivityStack.getPreviousActivity(this);
            this.mPreviousActivity = previousActivity != null ? new WeakReference<>(previousActivity) : null;
            if (previousActivity == null) {
                this.mNeedFindActivityFlag = false;
            }
            if (previousActivity instanceof ILifeCycleProvider) {
                ((ILifeCycleProvider) previousActivity).registerLifeCycleMonitor(this.mActivityLifecycleCallbacks);
                return previousActivity;
            }
            return previousActivity;
        }
        return unwrapRef;
    }

    private View installSlideDecor(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("installSlideDecor", "(Landroid/view/View;)Landroid/view/View;", this, new Object[]{view});
            if (fix != null) {
                return (View) fix.value;
            }
        }
        this.mRealContentView = view;
        // Sliding is kept only when a previous activity exists. Once cleared here, only
        // setSlideable or setSlideValidEdgeSize turns it back on, and only setSlideable works here
        // before a layout exists.
        if (this.mSlideable && getPreviousActivityInfo() == null) {
            this.mSlideable = false;
        }
        if (!this.mSlideable) {
            return view;
        }
        // For a screen 1920 pixels high this gives -640. onPanelSlide scales it by (1 - offset),
        // so the snapshot starts at -640 and moves to 0 as the slide completes.
        this.mBackPreviewViewInitOffset = getResources().getDisplayMetrics().heightPixels * (-0.33333334f);
        // Unhooks from any earlier layout, so a second setContentView call does not leave this
        // activity listening to two layouts.
        SlideFrameLayout slideFrameLayout = this.mSlideFrameLayout;
        if (slideFrameLayout != null) {
            slideFrameLayout.removeSlidingListener(this);
            this.mSlideFrameLayout = null;
        }
        // A view that is already a SlideFrameLayout becomes the layout itself. Any other view is
        // wrapped in a new layout that it fills in both directions.
        if (view instanceof SlideFrameLayout) {
            this.mSlideFrameLayout = (SlideFrameLayout) view;
        } else {
            this.mSlideFrameLayout = new SlideFrameLayout(this);
            this.mSlideFrameLayout.setId(R.id.a3);
            this.mSlideFrameLayout.addView(view, new SlideFrameLayout.LayoutParams(SlideFrameLayout.LayoutParams.MATCH_PARENT, SlideFrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Re-applies the flag to the new layout and adds this activity as its listener, so
        // onPanelSlide and continueSettling start receiving events.
        this.mSlideFrameLayout.setSlideable(this.mSlideable);
        this.mSlideFrameLayout.addSlidingListener(this);
        return this.mSlideFrameLayout;
    }

    /**
     * Splits the slide offset into three cases. An offset of 0 or less means the page is back in
     * place, so the snapshot is cleared with a null pair. An offset between 0 and 1 moves the
     * snapshot by (1 - offset) times the start offset, for example 0.25 with -640 gives -480. An
     * offset of 1 or more puts the snapshot at 0, strips the extra children, and posts the finish
     * task.
     */
    @Override
    public void onPanelSlide(View view, float slideOffset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPanelSlide", "(Landroid/view/View;F)V", this, new Object[]{view, Float.valueOf(slideOffset)}) == null) {
            boolean needFinish = false;
            if (slideOffset >= 1.0f) {
                needFinish = true;
            }
            // The flag follows the offset on every call, so a slide that reaches 1 and then comes
            // back below it no longer counts as pending.
            this.mNeedFinishActivityFlag = needFinish;
            if (slideOffset <= 0.0f) {
                this.mInterceptFinish = false;
                offsetPreviousSnapshot(null, 0.0f);
            } else if (slideOffset < 1.0f) {
                this.mInterceptFinish = true;
                offsetPreviousSnapshot(getPreviousActivityInfo(), (1.0f - slideOffset) * this.mBackPreviewViewInitOffset);
            } else {
                this.mInterceptFinish = false;
                offsetPreviousSnapshot(getPreviousActivityInfo(), 0.0f);
                // Child 0 is the wrapped content. Every child above it that is a ViewGroup has its
                // own group children emptied and is then emptied itself, and finally all those
                // children are removed before the finish is posted.
                int childCount = this.mSlideFrameLayout.getChildCount();
                if (childCount >= 2) {
                    // Clear and drop every child above the first one before finishing
                    try {
                        View grandChild = null;
                        for (int i = 1; i <= childCount - 1; i++) {
                            View childAt = this.mSlideFrameLayout.getChildAt(i);
                            if (childAt instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) childAt;
                                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                                    grandChild = viewGroup.getChildAt(j);
                                    if (grandChild instanceof ViewGroup) {
                                        ((ViewGroup) grandChild).removeAllViews();
                                    }
                                }
                                viewGroup.removeAllViews();
                            }
                            Logger.i("zyy_slide", "now view is" + childAt.getClass().getSimpleName());
                        }
                        this.mSlideFrameLayout.removeViews(1, childCount - 1);
                    } catch (Exception e) {
                        Logger.throwException(e);
                        Logger.e("dispatchDetachedFromWindow过程中，remove了View,导致空指针");
                    }
                }
                // The finish is queued rather than called here, so it runs only after the layout
                // has finished handling this callback.
                this.mSlideFrameLayout.post(this.mFinishTask);
            }
        }
    }

    /**
     * When a finish is pending and the user is no longer tracking the drag, any queued copy of the
     * task is removed and the task is posted again, so only one copy stays in the queue.
     */
    @Override
    public void continueSettling(View page, boolean isTracking) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("continueSettling", "(Landroid/view/View;Z)V", this, new Object[]{page, Boolean.valueOf(isTracking)}) == null) {
            if (this.mNeedFinishActivityFlag && !isTracking) {
                this.mNeedFinishActivityFlag = false;
                this.mSlideFrameLayout.removeCallbacks(this.mFinishTask);
                this.mSlideFrameLayout.post(this.mFinishTask);
            }
        }
    }

    /**
     * release clears the reference and unregisters the monitor. The fresh search then finds the
     * next activity down, because the cache is now empty. If none is found, lookups and sliding
     * are both turned off.
     */
    void onPreviousActivityDestroyed() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPreviousActivityDestroyed", "()V", this, new Object[0]) == null) {
            Activity unwrapRef = ReferenceUtils.unwrapRef(this.mPreviousActivity);
            if (Logger.debug()) {
                StringBuilder sb = new StringBuilder();
                sb.append("onPreviousActivityDestroyed(), previous activity destroy. Current activity = ");
                sb.append(getLocalClassName());
                sb.append(" Previous activity = ");
                sb.append(unwrapRef != null ? unwrapRef.getLocalClassName() : "");
                Logger.d("SlideActivity", sb.toString());
            }
            release();
            Activity previousPreviewActivity = getPreviousPreviewActivity();
            this.mPreviousActivity = previousPreviewActivity != null ? new WeakReference<>(previousPreviewActivity) : null;
            if (Logger.debug()) {
                Logger.d("SlideActivity", "try to find previous activity = " + (previousPreviewActivity != null ? previousPreviewActivity.getLocalClassName() : "null"));
            }
            if (previousPreviewActivity == null) {
                this.mNeedFindActivityFlag = false;
                setSlideable(false);
            }
        }
    }

    /**
     * With a pair, the previous activity is told to draw, once as an OnSlideDrawListener and once
     * as an ISlideDrawHandler if it implements both. When the app setting is on, it is first
     * passed to HwuiActivityTracker. Its window's decor background is then read, and view, offset
     * and background all go to the layout. A null pair sends a null view and a null background.
     */
    private void offsetPreviousSnapshot(Pair<View, Activity> previousActivityPair, float offset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("offsetPreviousSnapshot", "(Landroidx/core/util/Pair;F)V", this, new Object[]{previousActivityPair, Float.valueOf(offset)}) == null) {
            if (this.mSlideFrameLayout != null) {
                if (!this.mPreviousActivitySlideFollow) {
                    offset = 0.0f;
                }
                View view = null;
                Drawable background = null;
                if (previousActivityPair != null) {
                    view = previousActivityPair.first;
                    Activity activity = previousActivityPair.second;
                    if (view != null && (activity instanceof OnSlideDrawListener)) {
                        OnSlideDrawListener onSlideDrawListener = (OnSlideDrawListener) activity;
                        if (AppSettings.inst().mHwuiFixEnabled.enable() && (onSlideDrawListener instanceof Activity)) {
                            HwuiActivityTracker.activities = new HashSet();
                            // Errors from the tracker are swallowed, so the draw call that follows
                            // still happens.
                            try {
                                HwuiActivityTracker.track((Activity) onSlideDrawListener);
                            } catch (Throwable unused) {
                            }
                        }
                        onSlideDrawListener.onSlideableViewDraw();
                    }
                    if (view != null && (activity instanceof ISlideDrawHandler)) {
                        ISlideDrawHandler iSlideDrawHandler = (ISlideDrawHandler) activity;
                        if (AppSettings.inst().mHwuiFixEnabled.enable() && (iSlideDrawHandler instanceof Activity)) {
                            HwuiActivityTracker.activities = new HashSet();
                            try {
                                HwuiActivityTracker.track((Activity) iSlideDrawHandler);
                            } catch (Throwable unused2) {
                            }
                        }
                        iSlideDrawHandler.onSlideableViewDraw();
                    }
                    if (activity != null) {
                        background = activity.getWindow().getDecorView().getBackground();
                    }
                }
                this.mSlideFrameLayout.offsetPreviousSnapshot(view, offset, background);
            }
        }
    }

    /**
     * Unregisters the monitor only from an activity that is still reachable and provides monitors,
     * then always drops the reference.
     */
    private void release() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("release", "()V", this, new Object[0]) == null) {
            Activity unwrapRef = ReferenceUtils.unwrapRef(this.mPreviousActivity);
            if (unwrapRef instanceof ILifeCycleProvider) {
                ((ILifeCycleProvider) unwrapRef).unregisterLifeCycleMonitor(this.mActivityLifecycleCallbacks);
            }
            this.mPreviousActivity = null;
        }
    }

    /**
     * Subclasses may override this. The base version marks the close as a swipe and finishes
     * without animation.
     */
    protected void onSlideFinish() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSlideFinish", "()V", this, new Object[0]) == null) {
            this.mIsFinishBySlide = true;
            finishWithoutTransition();
        }
    }

    /**
     * On API 21 and later it clears any return transition so none plays. Errors from finish are
     * swallowed, and the same animation resource is then passed as both the enter and exit
     * transition.
     */
    public void finishWithoutTransition() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("finishWithoutTransition", "()V", this, new Object[0]) == null) {
            try {
                Window window = getWindow();
                if (window != null && Build.VERSION.SDK_INT >= 21 && window.getReturnTransition() != null) {
                    window.setReturnTransition(null);
                }
                // This goes through the overridden finish, so it does nothing while
                // mInterceptFinish is set.
                finish();
            } catch (Throwable unused) {
            }
            super.overridePendingTransition(R.anim.b, R.anim.b);
        }
    }

    @Override
    public void finish() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("finish", "()V", this, new Object[0]) == null) {
            // Calls are swallowed only while a slide is partway, so a back press in the middle of
            // a drag does not close the page.
            if (!this.mInterceptFinish) {
                super.finish();
            }
        }
    }

    /**
     * Does nothing before a slide layout exists. Otherwise it calls the layout's reset.
     */
    public void resetSlideState() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetSlideState", "()V", this, new Object[0]) == null) {
            SlideFrameLayout slideFrameLayout = this.mSlideFrameLayout;
            if (slideFrameLayout != null) {
                slideFrameLayout.reset();
            }
        }
    }

    /**
     * Forwards the draw notice to the registered handler. With no handler it does nothing, and the
     * handler itself is never an Activity here, so it is only tracked if that changes.
     */
    @Override
    public void onSlideableViewDraw() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSlideableViewDraw", "()V", this, new Object[0]) == null) {
            SlideDrawHandler slideDrawHandler = this.mSlideDrawHandler;
            if (slideDrawHandler != null) {
                OnSlideDrawListener drawListener = slideDrawHandler;
                if (AppSettings.inst().mHwuiFixEnabled.enable() && (drawListener instanceof Activity)) {
                    HwuiActivityTracker.activities = new HashSet();
                    try {
                        HwuiActivityTracker.track((Activity) drawListener);
                    } catch (Throwable unused) {
                    }
                }
                slideDrawHandler.onSlideableViewDraw();
            }
        }
    }

    /**
     * The handler is created lazily on the first register call and kept for later calls.
     */
    @Override
    public void registerOnSlideDrawListener(OnSlideDrawListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("registerOnSlideDrawListener", "(Lcom/alvabex/framework/ui/slide/OnSlideDrawListener;)V", this, new Object[]{listener}) == null) {
            if (this.mSlideDrawHandler == null) {
                this.mSlideDrawHandler = new SlideDrawHandler();
            }
            this.mSlideDrawHandler.registerOnSlideDrawListener(listener);
        }
    }

    @Override
    public void unregisterOnSlideDrawListener(OnSlideDrawListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("unregisterOnSlideDrawListener", "(Lcom/alvabex/framework/ui/slide/OnSlideDrawListener;)V", this, new Object[]{listener}) == null) {
            if (this.mSlideDrawHandler == null) {
                this.mSlideDrawHandler = new SlideDrawHandler();
            }
            this.mSlideDrawHandler.unregisterOnSlideDrawListener(listener);
        }
    }

    /**
     * Does nothing before a slide layout exists. Otherwise it turns sliding back on if needed and
     * then sets the edge size on the layout.
     */
    public void setSlideValidEdgeSize(int size) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSlideValidEdgeSize", "(I)V", this, new Object[]{Integer.valueOf(size)}) == null) {
            if (this.mSlideFrameLayout == null) {
                return;
            }
            if (!this.mSlideable) {
                setSlideable(true);
            }
            this.mSlideFrameLayout.setEdgeSize(size);
        }
    }
}
