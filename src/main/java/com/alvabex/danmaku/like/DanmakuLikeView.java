/*
 * Shows a Lottie "like" animation over danmaku and routes taps and animation outcomes to
 * caller-supplied callbacks. Three flags hold the state: shown gates everything, small picks the
 * exit or enter composition, and digged stays true while an animation runs. digg() loads a
 * composition from the lottie helper, resizes and shifts the animation view, attaches a
 * ResetListener and plays. When that animation ends or is cancelled, the listener clears the flags
 * and hides the view; only the end path fires diggListener. hide() and resume() tear the state
 * down, and onTouchEvent decides from the flags whether a down event is consumed.
 */
package com.alvabex.danmaku.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.alvabex.danmaku.api.IDiggLottieJsonHelper;
import com.alvabex.utility.UtilityKotlinExtentionsKt;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 弹幕点赞动画视图.
 */
public final class DanmakuLikeView extends FrameLayout {
    /**
     * Static hook checked first by most methods; a non-null result replaces the method's own work.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Supplies the enter and exit compositions to digg(); setLottieHelper releases the previous
     * helper before replacing it.
     */
    private IDiggLottieJsonHelper lottieHelper;
    private DiggController diggHelper;
    /**
     * width and height are copied into the animation view's layout params on each digg().
     */
    private int width;
    private int height;
    private LottieAnimationView animationView;
    /**
     * Only digg(), hide() and onTouchEvent read this flag, and each does nothing or returns early
     * while it is false.
     */
    private boolean shown;
    /**
     * Selects the exit composition and a 4dp rather than 8dp upward shift in digg().
     */
    private boolean small;
    /**
     * Set before the animation starts and cleared on end, cancel, hide or failure, so repeated
     * digg() calls cannot restart a running animation.
     */
    private boolean digged;
    /**
     * Fired after a successful animation ends, and also after digg() fails, so the caller is
     * notified either way.
     */
    private Function0<Unit> diggListener;
    private Function0<Unit> reportListener;
    private Function0<Unit> cancelListener;
    private Function0<Unit> resumePausedDanmaku;
    /**
     * When this returns true for a down event, onTouchEvent reports the event as not handled.
     */
    private Function1<? super MotionEvent, Boolean> exitTouchListener;

    protected DanmakuLikeView() {
        // Passes a null Context to FrameLayout.
        super(null);
    }

    /**
     * 动画结束或取消时重置点赞状态并隐藏动画.
     */
    public static final class ResetListener extends AnimatorListenerAdapter {
        private static volatile IFixer __fixer_ly06__;
        /**
         * The view whose flags and animation view this listener resets; it reaches them through
         * the static accessors.
         */
        final DanmakuLikeView owner;

        ResetListener(DanmakuLikeView owner) {
            this.owner = owner;
        }

        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public void onAnimationCancel(Animator animator) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onAnimationCancel", "(Landroid/animation/Animator;)V", this, new Object[]{animator}) == null) {
                // Same reset as onAnimationEnd, but diggListener is not fired, so an interrupted
                // animation produces no like callback.
                DanmakuLikeView.setShown(this.owner, false);
                DanmakuLikeView.setSmall(this.owner, false);
                DanmakuLikeView.setDigged(this.owner, false);
                LottieAnimationView animationView = DanmakuLikeView.getAnimationView(this.owner);
                if (animationView != null) {
                    // Each digg() adds a new ResetListener, so every listener removes itself after
                    // firing to avoid stacking on the reused view.
                    animationView.removeAnimatorListener(this);
                }
                LottieAnimationView animationView2 = DanmakuLikeView.getAnimationView(this.owner);
                if (animationView2 != null) {
                    UtilityKotlinExtentionsKt.setVisibilityGone(animationView2);
                }
            }
        }

        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animator) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, new Object[]{animator}) == null) {
                DanmakuLikeView.setShown(this.owner, false);
                DanmakuLikeView.setSmall(this.owner, false);
                DanmakuLikeView.setDigged(this.owner, false);
                LottieAnimationView animationView = DanmakuLikeView.getAnimationView(this.owner);
                if (animationView != null) {
                    animationView.removeAnimatorListener(this);
                }
                LottieAnimationView animationView2 = DanmakuLikeView.getAnimationView(this.owner);
                if (animationView2 != null) {
                    UtilityKotlinExtentionsKt.setVisibilityGone(animationView2);
                }
                // The callback runs only after the flags are cleared and the view is gone, so it
                // sees the view in its idle state.
                Function0<Unit> diggListener = this.owner.getDiggListener();
                if (diggListener == null) {
                    return;
                }
                diggListener.invoke();
            }
        }
    }

    public final DiggController getDiggHelper() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDiggHelper", "()Lcom/alvabex/danmaku/like/DanmakuDiggHelper;", this, new Object[0]);
            if (fix != null) {
                return (DiggController) fix.value;
            }
        }
        return this.diggHelper;
    }

    public final void setDiggHelper(DiggController danmakuDiggHelper) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDiggHelper", "(Lcom/alvabex/danmaku/like/DanmakuDiggHelper;)V", this, new Object[]{danmakuDiggHelper}) == null) {
            this.diggHelper = danmakuDiggHelper;
        }
    }

    public final Function0<Unit> getCancelListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCancelListener", "()Lkotlin/jvm/functions/Function0;", this, new Object[0]);
            if (fix != null) {
                return (Function0) fix.value;
            }
        }
        return this.cancelListener;
    }

    public final void setCancelListener(Function0<Unit> cancelListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCancelListener", "(Lkotlin/jvm/functions/Function0;)V", this, new Object[]{cancelListener}) == null) {
            this.cancelListener = cancelListener;
        }
    }

    public final Function0<Unit> getReportListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getReportListener", "()Lkotlin/jvm/functions/Function0;", this, new Object[0]);
            if (fix != null) {
                return (Function0) fix.value;
            }
        }
        return this.reportListener;
    }

    public final void setReportListener(Function0<Unit> reportListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setReportListener", "(Lkotlin/jvm/functions/Function0;)V", this, new Object[]{reportListener}) == null) {
            this.reportListener = reportListener;
        }
    }

    public final Function0<Unit> getDiggListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDiggListener", "()Lkotlin/jvm/functions/Function0;", this, new Object[0]);
            if (fix != null) {
                return (Function0) fix.value;
            }
        }
        return this.diggListener;
    }

    public final void setDiggListener(Function0<Unit> diggListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDiggListener", "(Lkotlin/jvm/functions/Function0;)V", this, new Object[]{diggListener}) == null) {
            this.diggListener = diggListener;
        }
    }

    public final Function0<Unit> getResumePausedDanmaku() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getResumePausedDanmaku", "()Lkotlin/jvm/functions/Function0;", this, new Object[0]);
            if (fix != null) {
                return (Function0) fix.value;
            }
        }
        return this.resumePausedDanmaku;
    }

    public final void setResumePausedDanmaku(Function0<Unit> resumePausedDanmaku) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setResumePausedDanmaku", "(Lkotlin/jvm/functions/Function0;)V", this, new Object[]{resumePausedDanmaku}) == null) {
            this.resumePausedDanmaku = resumePausedDanmaku;
        }
    }

    /**
     * Stores the listener that onTouchEvent consults on a down event.
     */
    public final void setExitDanmaku(Function1<? super MotionEvent, Boolean> exitTouchListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setExitDanmaku", "(Lkotlin/jvm/functions/Function1;)V", this, new Object[]{exitTouchListener}) == null) {
            this.exitTouchListener = exitTouchListener;
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (event == null) {
            // A null event goes straight to the framework handler, with no flag checks.
            return super.onTouchEvent(event);
        }
        // Only down events get special handling here, and every other action goes to the
        // framework handler.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.shown && !this.digged) {
                // A tap while the like is offered but not yet animating dismisses it: resume()
                // hides the view and resumes paused danmaku before the exit or cancel listener
                // runs.
                resume();
                Function1<? super MotionEvent, Boolean> exitTouchListener = this.exitTouchListener;
                if (exitTouchListener != null && exitTouchListener.invoke(event).booleanValue()) {
                    // Returning false from a down event makes the view decline the gesture, so
                    // cancelListener is skipped in this case.
                    return false;
                }
                Function0<Unit> cancelListener = this.cancelListener;
                if (cancelListener != null) {
                    cancelListener.invoke();
                }
                return true;
            }
            // While the animation plays, down events are consumed to block taps. When nothing is
            // shown, false lets the gesture pass through.
            return this.shown && this.digged;
        }
        return super.onTouchEvent(event);
    }

    public final void digg() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("digg", "()V", this, new Object[0]) == null) {
            // Nothing happens unless the view is currently shown.
            if (!this.shown) {
                return;
            }
            if (!this.digged) {
                Throwable failure = null;
                try {
                    Unit unit = null;
                    LottieComposition composition = null;
                    // Small mode plays the exit composition and the normal mode plays the enter
                    // one; with no helper, the composition stays null.
                    if (this.small) {
                        IDiggLottieJsonHelper lottieJsonHelper = this.lottieHelper;
                        if (lottieJsonHelper != null) {
                            composition = lottieJsonHelper.getExitAnimation();
                        }
                    } else {
                        IDiggLottieJsonHelper lottieJsonHelper = this.lottieHelper;
                        if (lottieJsonHelper != null) {
                            composition = lottieJsonHelper.getEnterAnimation();
                        }
                    }
                    if (composition == null) {
                        // Returning here leaves digged false and plays nothing, so a later digg()
                        // can try again.
                        return;
                    }
                    // Set inside the try so that any later throw is rolled back by the failure
                    // branch below.
                    this.digged = true;
                    LottieAnimationView lottieAnimationView = this.animationView;
                    ViewGroup.LayoutParams layoutParams = lottieAnimationView != null ? lottieAnimationView.getLayoutParams() : null;
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.width = this.width;
                        marginLayoutParams.height = this.height;
                        // Margins are shifted relative to their current values, so each successful
                        // digg moves the view a further 5.5dp right. For example, two runs add
                        // 11dp.
                        marginLayoutParams.leftMargin += UtilityKotlinExtentionsKt.getDpInt(5.5f);
                        // Moves up 4dp in small mode and 8dp otherwise, again cumulatively on each
                        // run.
                        marginLayoutParams.topMargin -= this.small ? UtilityKotlinExtentionsKt.getDpInt(4) : UtilityKotlinExtentionsKt.getDpInt(8);
                        LottieAnimationView lottieAnimationView2 = this.animationView;
                        if (lottieAnimationView2 != null) {
                            lottieAnimationView2.setLayoutParams(marginLayoutParams);
                        }
                    }
                    LottieAnimationView lottieAnimationView3 = this.animationView;
                    if (lottieAnimationView3 != null) {
                        lottieAnimationView3.setComposition(composition);
                    }
                    LottieAnimationView lottieAnimationView4 = this.animationView;
                    if (lottieAnimationView4 != null) {
                        UtilityKotlinExtentionsKt.setVisibilityVisible(lottieAnimationView4);
                    }
                    LottieAnimationView lottieAnimationView5 = this.animationView;
                    if (lottieAnimationView5 != null) {
                        lottieAnimationView5.addAnimatorListener(new ResetListener(this));
                        // With no animation view nothing is thrown, so it still counts as a
                        // success and no rollback happens.
                        unit = Unit.INSTANCE;
                    }
                } catch (Throwable th) {
                    failure = th;
                }
                // On any throw, all flags are cleared, every animator listener is removed and the
                // view is hidden. diggListener still fires, just as after a finished animation.
                if (failure != null) {
                    this.shown = false;
                    this.small = false;
                    this.digged = false;
                    LottieAnimationView lottieAnimationView6 = this.animationView;
                    if (lottieAnimationView6 != null) {
                        lottieAnimationView6.removeAllAnimatorListeners();
                    }
                    LottieAnimationView lottieAnimationView7 = this.animationView;
                    if (lottieAnimationView7 != null) {
                        UtilityKotlinExtentionsKt.setVisibilityGone(lottieAnimationView7);
                    }
                    Function0<Unit> diggListener = this.diggListener;
                    if (diggListener != null) {
                        diggListener.invoke();
                    }
                    return;
                }
                LottieAnimationView lottieAnimationView8 = this.animationView;
                if (lottieAnimationView8 != null) {
                    // Playback starts only after setup succeeded; the attached ResetListener later
                    // resets state when it ends.
                    lottieAnimationView8.playAnimation();
                }
            }
        }
    }

    public final void hide() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("hide", "()V", this, new Object[0]) == null) {
            // Calling hide() when not shown is a no-op, so it never cancels an animation in that
            // state.
            if (!this.shown) {
                return;
            }
            // Flags are cleared before cancelAnimation, so any listener that cancellation triggers
            // finds them already reset.
            this.shown = false;
            this.small = false;
            this.digged = false;
            LottieAnimationView lottieAnimationView = this.animationView;
            if (lottieAnimationView != null) {
                lottieAnimationView.cancelAnimation();
            }
            LottieAnimationView lottieAnimationView2 = this.animationView;
            if (lottieAnimationView2 != null) {
                UtilityKotlinExtentionsKt.setVisibilityGone(lottieAnimationView2);
            }
        }
    }

    public final void resume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resume", "()V", this, new Object[0]) == null) {
            // resumePausedDanmaku runs even when hide() did nothing because the view was not
            // shown.
            hide();
            Function0<Unit> resumePausedDanmaku = this.resumePausedDanmaku;
            if (resumePausedDanmaku == null) {
                return;
            }
            resumePausedDanmaku.invoke();
        }
    }

    public final void setLottieHelper(IDiggLottieJsonHelper iDiggLottieJsonHelper) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLottieHelper", "(Lcom/alvabex/danmaku/api/IDiggLottieJsonHelper;)V", this, new Object[]{iDiggLottieJsonHelper}) == null) {
            // Any throwable from release() is swallowed, so the new helper is stored regardless.
            // Passing the current helper again releases it and then keeps it.
            try {
                IDiggLottieJsonHelper lottieJsonHelper = this.lottieHelper;
                Unit unit;
                if (lottieJsonHelper != null) {
                    lottieJsonHelper.release();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
            } catch (Throwable th) {
                // discarded
            }
            this.lottieHelper = iDiggLottieJsonHelper;
        }
    }

    /**
     * Static accessors that let ResetListener read the animation view and write the private flags.
     */
    public static final LottieAnimationView getAnimationView(DanmakuLikeView view) {
        return view.animationView;
    }

    public static final void setShown(DanmakuLikeView view, boolean value) {
        view.shown = value;
    }

    public static final void setSmall(DanmakuLikeView view, boolean value) {
        view.small = value;
    }

    public static final void setDigged(DanmakuLikeView view, boolean value) {
        view.digged = value;
    }
}
