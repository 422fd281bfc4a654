/*
 * Moves a refresh header or a load-more footer by shifting the target view's vertical offset,
 * where a positive offset means the header is pulled down and a negative one means the footer is
 * pulled up. Raw drags from onInterceptTouchEvent and onTouchEvent, and child scrolls from
 * onNestedPreScroll and onNestedScroll, all go through onScroll2, which clamps each delta, applies
 * it through Callback.onScroll and reports progress to the RefreshEventListener. When a drag or
 * nested scroll stops, endGesture and finish compare the offset with the OffsetConfig hold offsets
 * and animate to zero or to a hold position, moving State among NOTHING, REFRESHING and
 * LOADING_MORE. setRefreshing and setLoadingMore start the same animations from code, and uiState,
 * currentAnimator, nestedScrollAccepted and skipNextNestedScroll are shared by all of these paths.
 * Every method first asks a static IFixer, and a non-null result from it replaces the method's own
 * work.
 */
package com.alvabex.nestedswiperefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Acts as a nested-scrolling child toward the layout's own ancestors through childHelper, and as a
 * nested-scrolling parent for views inside the layout through parentHelper, so scroll that the
 * header or footer does not take can be passed further up.
 */
@SuppressWarnings("all")
class TouchEventHelper implements NestedScrollingChild2, NestedScrollingParent2 {

  /**
   * Static hook checked at the start of each method; while it is null, every method runs its own
   * body.
   */
  private static volatile IFixer __fixer_ly06__;
  /**
   * One interpolator instance is shared by every animation made in createAnimation.
   */
  private static final Interpolator interpolator = new FastOutSlowInInterpolator();
  /**
   * -1 means no pointer is being tracked; the move branch of onInterceptTouchEvent bails out on
   * it.
   */
  private int activePointerId = -1;
  private int touchSlop;
  private float dragStartOffset = -1;
  private float lastMotionY;
  /**
   * Scratch array that is zeroed before each dispatch, then receives how far the outer parent
   * moved this view in the window.
   */
  private final int[] nestedOffsetInWindow = new int[2];
  /**
   * Scratch array that receives how much of a touch pre-scroll the outer parent consumed; it is
   * reset before every dispatch.
   */
  private final int[] touchConsumed = new int[2];
  /**
   * Holds the outer parent's share of a child's pre-scroll, which is then added into the child's
   * consumed array.
   */
  private final int[] preScrollConsumed = new int[2];
  /**
   * Despite its name, this is passed as the offsetInWindow argument, so it receives the window
   * shift that the outer parent caused.
   */
  private final int[] scrollConsumed = new int[2];
  /**
   * Running sum of the window shifts caused by outer parents during one touch stream, applied to
   * the copied event; it is reset on ACTION_DOWN.
   */
  private int nestedOffsetY;
  private final NestedScrollingParentHelper parentHelper;
  private final NestedScrollingChildHelper childHelper;
  /**
   * Reference Y for measuring each move; it is re-based after every dragged move, so each yDiff is
   * the change since the previous event.
   */
  private int initialTouchY;
  private boolean isBeingDragged;

  /**
   * ANIMATING makes onScroll2 ignore all input; DRAGGING is the only value for which endGesture
   * calls finish.
   */
  private UIState uiState = UIState.IDLE;

  /**
   * Logical mode of the layout; while it is not NOTHING, onScroll2 sends no ready or percent
   * events, and the two setters refuse to switch directly between REFRESHING and LOADING_MORE.
   */
  private State state = State.NOTHING;

  /**
   * True from onNestedScrollAccepted to onStopNestedScroll; while set, onInterceptTouchEvent never
   * steals the touch, so the offset is not driven twice.
   */
  boolean nestedScrollAccepted;

  /**
   * The running animator, if any, so setRefreshing and setLoadingMore can cancel it; each end
   * listener clears it.
   */
  Animator currentAnimator = null;

  /**
   * One-shot flag set when a reset animation ends while a child is still scrolling nestedly; the
   * next onNestedScroll then drops its leftover instead of pulling the header or footer open
   * again.
   */
  boolean skipNextNestedScroll = false;
  /**
   * When false, onInterceptTouchEvent always returns false, so only nested scrolls from a child
   * can move the offset.
   */
  private boolean supportNotNested = true;
  private NestedSwipeRefreshLayout layout;
  /**
   * The layout itself, used to read the offset and to apply deltas.
   */
  Callback callback;

  /**
   * Supplies the trigger, hold and limit distances; load-more values are negated wherever they are
   * compared with offsets.
   */
  private OffsetConfig offsetProvider;
  NestedSwipeRefreshLayout.RefreshEventListener layoutListener;

  /**
   * Per-frame interaction phase, separate from State: REFRESHING here also marks the load-more
   * hold position, once an animation has settled there.
   */
  enum UIState {
    IDLE, REFRESHING, DRAGGING, ANIMATING;

    private static volatile IFixer __fixer_ly06__;
  }

  /**
   * What the layout is busy with; only this, not UIState, is reported by isRefreshing and
   * isLoadingMore.
   */
  enum State {
    NOTHING, REFRESHING, LOADING_MORE;

    private static volatile IFixer __fixer_ly06__;
  }

  /**
   * Both helpers are bound to the layout view, and nested scrolling is enabled at once, so
   * startNestedScroll calls can reach outer parents from the first gesture.
   */
  TouchEventHelper(
          NestedSwipeRefreshLayout layout,
          OffsetConfig provider,
          NestedSwipeRefreshLayout.RefreshEventListener listener) {
    this.layout = layout;
    callback = this.layout;
    offsetProvider = provider;
    layoutListener = listener;
    Resources res = layout.getContext().getResources();
    touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
    res.getDisplayMetrics();
    this.parentHelper = new NestedScrollingParentHelper(this.layout);
    this.childHelper = new NestedScrollingChildHelper(this.layout);
    setNestedScrollingEnabled(true);
  }

  /**
   * Applies a drag delta (positive opens the header, negative opens the footer) and returns the
   * clamped amount it asked the callback to apply. With normalizeScroll set, the delta is halved
   * first for a resistance effect. While State is NOTHING it then compares the offset before and
   * after the move and fires begin, end, ready, not-ready and percent events on the listener.
   */
  private int onScroll2(int dy, boolean normalizeScroll) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("onScroll", "(IZ)I", this, new Object[] { dy, normalizeScroll });
      if (res != null) {
        return ((Integer) res.value).intValue();
      }
    }
    // During an animation, input is dropped and 0 is returned, so callers see nothing consumed and
    // the animation is not fought.
    if (uiState == UIState.ANIMATING || dy == 0) {
      return 0;
    }
    UIState prevState = uiState;
    // Any real movement marks the drag, so that endGesture later runs finish to settle the offset.
    setState(UIState.DRAGGING);

    int targetOffset = callback.targetViewCurrentOffset();

    if (normalizeScroll) {
      // Rounding up keeps small deltas alive: dy=5 gives 3, dy=-5 gives -3, and dy=1 stays 1
      // instead of becoming 0.
      int halfDy = (int) Math.ceil(Math.abs(dy) / 2f);
      if (dy > 0) {
        dy = halfDy;
      } else if (dy < 0) {
        dy = -halfDy;
      }
    }

    int destScroll = 0;
    // With refresh disabled, a downward delta may only close an open footer: offset -40 and dy 60
    // give min(40, 60) = 40, which lands exactly at 0. With refresh enabled and a limit of 200,
    // offset 180 and dy 50 give min(20, 50) = 20; a limit of -1 leaves dy unclamped.
    if (dy > 0) {
      if (!layout.isRefreshEnabled()) {
        destScroll = targetOffset < 0 ? Math.min(-targetOffset, dy) : 0;
      } else {
        destScroll =
                offsetProvider.getRefreshLimitOffset() == -1 ? dy : Math.min(offsetProvider.getRefreshLimitOffset() - targetOffset, dy);
      }
    } else if (dy < 0) {
      // Mirror of the header case: with load-more enabled and a limit of 150, offset -140 and dy
      // -30 give max(-150 + 140, -30) = -10, stopping at -150; with it disabled, only an open
      // header can be closed, and the result stops at 0.
      if (!layout.isLoadMoreEnabled()) {
        destScroll = (targetOffset > 0 ? Math.max(-targetOffset, dy) : 0);
      } else {
        destScroll =
                offsetProvider.getLoadMoreLimitOffset() == -1 ? dy : Math.max(-offsetProvider.getLoadMoreLimitOffset() - targetOffset, dy);
      }
    }

    // The new offset is read back below instead of being computed, so whatever the callback really
    // applied decides the events.
    callback.onScroll(destScroll);

    if (state == State.NOTHING) {
      int newOffset = callback.targetViewCurrentOffset();

      // Crossing from zero or below to above zero fires the begin callback of every enabled
      // feature, and crossing from zero or above to below zero fires the end callbacks.
      if (targetOffset <= 0 && newOffset > 0) {
        if (layout.isRefreshEnabled()) {
          layoutListener.onRefreshGestureBegin();
        }
        if (layout.isLoadMoreEnabled()) {
          layoutListener.onLoadMoreGestureBegin();
        }
      } else if (targetOffset >= 0 && newOffset < 0) {
        if (layout.isLoadMoreEnabled()) {
          layoutListener.onLoadMoreGestureEnd();
        }
        if (layout.isRefreshEnabled()) {
          layoutListener.onRefreshGestureEnd();
        }
      }

      // Ready and not-ready fire only on the move that crosses the trigger: with a trigger of 100,
      // going 90 to 105 fires onRefreshReady, and 105 to 95 fires onRefreshNotReady. The load-more
      // pair works the same way against the negated trigger.
      if (targetOffset < offsetProvider.getRefreshTriggerOffset() && newOffset >= offsetProvider.getRefreshTriggerOffset()) {
        layoutListener.onRefreshReady();
      }
      if (targetOffset >= offsetProvider.getRefreshTriggerOffset() && newOffset < offsetProvider.getRefreshTriggerOffset()) {
        layoutListener.onRefreshNotReady();
      }
      if (targetOffset > -offsetProvider.getLoadMoreTriggerOffset() && newOffset <= -offsetProvider.getLoadMoreTriggerOffset()) {
        layoutListener.onLoadMoreReady();
      }
      if (targetOffset <= -offsetProvider.getLoadMoreTriggerOffset() && newOffset > -offsetProvider.getLoadMoreTriggerOffset()) {
        layoutListener.onLoadMoreNotReady();
      }
      // send percentage
      if (newOffset > 0) {
        // Progress against the trigger, capped at 1: offset 50 with trigger 100 gives 0.5, and
        // offset 150 gives 1.0.
        float percent = newOffset / (float) offsetProvider.getRefreshTriggerOffset();
        layoutListener.onRefreshPercent(Math.min(1.0f, percent));
      } else if (newOffset < 0) {
        float percent = Math.abs(newOffset) / (float) offsetProvider.getLoadMoreTriggerOffset();
        layoutListener.onLoadMorPercent(Math.min(1.0f, percent));
      }
    }
    // This is the clamped request, not a re-measured difference, and callers use it as the amount
    // consumed.
    return destScroll;
  }

  /**
   * Every settle animation runs for 200 ms from the current offset to an absolute target offset;
   * callers attach their listeners and start it themselves.
   */
  private ValueAnimator createAnimation(int from, int to) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("createAnimation", "(II)Landroid/animation/ValueAnimator;", this,
                             new Object[] { from, to });
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    ValueAnimator animator = ValueAnimator.ofInt(from, to);
    animator.setDuration(200);
    animator.setInterpolator(interpolator);
    return animator;
  }

  private void log(String info) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("log", "(Ljava/lang/String;)V", this, new Object[] { info }) != null) {
      return;
    }
    layout.isDebug();
  }

  /**
   * Only reacts when the lifted pointer is the tracked one. It then switches to the other of the
   * first two pointers: if index 0 lifts, index 1 takes over, and otherwise index 0 does.
   */
  private void onSecondaryPointerUp(MotionEvent ev) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onSecondaryPointerUp", "(Landroid/view/MotionEvent;)V", this,
                                   new Object[] { ev }) != null) {
      return;
    }
    final int pointerIndex = ev.getActionIndex();
    final int pointerId = ev.getPointerId(pointerIndex);

    if (pointerId == activePointerId) {
      // This was our active pointer going up. Choose a new
      // active pointer and adjust accordingly.
      final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
      activePointerId = ev.getPointerId(newPointerIndex);
    }
  }

  /**
   * Since UIState has four values, this calls finish only from DRAGGING; an idle layout, a running
   * animation or a settled hold position is left alone.
   */
  private void endGesture() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("endGesture", "()V", this, new Object[0]) != null) {
      return;
    }
    if (uiState != UIState.IDLE) {
      if (uiState != UIState.ANIMATING && uiState != UIState.REFRESHING) {
        finish();
      }
    }
  }

  /**
   * Chooses the settle animation from State and the release offset, marks uiState ANIMATING,
   * starts the animation and then runs the chosen listener callback at once. The order matters:
   * each per-case end listener snaps the final value and sets the resting uiState, and the shared
   * listeners added later keep the offset in step on every frame.
   */
  private void finish() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("finish", "()V", this, new Object[0]) != null) {
      return;
    }
    int scrollDist = callback.targetViewCurrentOffset();

    // The hold offsets also serve as decision thresholds: the header counts as pulled far enough
    // at or above the refresh hold, and the footer at or below the negated load-more hold.
    final int killThreshold = offsetProvider.getRefreshHoldOffset();
    final int dismissThreshold = -offsetProvider.getLoadMoreHoldOffset();

    ValueAnimator animation = null;
    Runnable cb = null;

    switch (state) {
      case NOTHING:
        // Example with a refresh hold of 120 and a load-more hold of 80: any release offset
        // strictly between -80 and 120 animates back to 0 and leaves State as NOTHING.
        if (scrollDist > dismissThreshold && scrollDist < killThreshold) {
          // 两个都没出发
          animation = fail();
          state = State.NOTHING;
          uiState = UIState.ANIMATING;

          // The update listener is throttled and may skip the last frame, so the end handler
          // applies the exact final value; a cancelled run skips this because the cancelling code
          // takes over.
          animation.addListener(new CancelTrackingListener() {
            @Override
            public void onAnimationEnd(Animator momentumAnimator) {
              super.onAnimationEnd(momentumAnimator);
              if (isCancelled()) {
                return;
              }

              final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
              final int scrollDist = (int) valueAnimator.getAnimatedValue();
              callback.onScroll(scrollDist - callback.targetViewCurrentOffset());

              setState(UIState.IDLE);
              currentAnimator = null;

              // onRefreshReset is sent after this return to zero whether it started from the
              // header or from the footer.
              layoutListener.onRefreshReset();
              if (nestedScrollAccepted) {
                skipNextNestedScroll = true;
              }
            }
          });

          // The cancel callback is picked by the sign of the release offset; an offset of exactly
          // 0 picks onLoadMoreCancel.
          if (scrollDist > 0) {
            cb = new Runnable() {
              private static volatile IFixer __fixer_ly06__;

              @Override
              public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                  return;
                }
                layoutListener.onRefreshCancel();
              }
            };
          } else {
            cb = new Runnable() {
              private static volatile IFixer __fixer_ly06__;

              @Override
              public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                  return;
                }
                layoutListener.onLoadMoreCancel();
              }
            };
          }
        } else if (scrollDist >= killThreshold) {
          // killed
          state = State.REFRESHING;
          setState(UIState.ANIMATING);

          animation = refreshSuccess();
          animation.addListener(new CancelTrackingListener() {
            @Override
            public void onAnimationEnd(Animator momentumAnimator) {
              super.onAnimationEnd(momentumAnimator);

              if (isCancelled()) {
                return;
              }

              final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
              final int scrollDist = (int) valueAnimator.getAnimatedValue();
              callback.onScroll(scrollDist - callback.targetViewCurrentOffset());

              // Settling at the hold marks uiState REFRESHING, which makes endGesture skip finish
              // until a new drag sets DRAGGING.
              setState(UIState.REFRESHING);
              currentAnimator = null;

            } // end onAnimationEnd

          });

          cb = new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
              IFixer fixer = __fixer_ly06__;
              if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
              }
              layoutListener.onRefresh(true);
            }
          };
        } else if (scrollDist <= dismissThreshold) {
          // dismissed
          state = State.LOADING_MORE;
          setState(UIState.ANIMATING);

          animation = loadMoreSuccess();

          animation.addListener(new CancelTrackingListener() {
            @Override
            public void onAnimationEnd(final Animator momentumAnimator) {
              super.onAnimationEnd(momentumAnimator);

              if (isCancelled()) {
                return;
              }

              final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
              final int scrollDist = (int) valueAnimator.getAnimatedValue();
              callback.onScroll(scrollDist - callback.targetViewCurrentOffset());

              // The load-more hold position also uses UIState.REFRESHING as its resting phase.
              setState(UIState.REFRESHING);
              currentAnimator = null;
            }
          });

          cb = new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
              IFixer fixer = __fixer_ly06__;
              if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
              }
              layoutListener.onLoadMore(true);
            }
          };
        }
        break;
      // 在刷新
      case REFRESHING:
        // While refreshing, a release above the hold animates back to it, and a release below zero
        // animates to 0 and sends onRefreshReset. A release between 0 and the hold makes no
        // animation, and uiState stays as it was; State stays REFRESHING in every branch.
        if (scrollDist > killThreshold) {
          animation = refreshBackToSuccess();

          setState(UIState.ANIMATING);

          animation.addListener(new CancelTrackingListener() {
            @Override
            public void onAnimationEnd(final Animator momentumAnimator) {
              super.onAnimationEnd(momentumAnimator);

              if (isCancelled()) {
                return;
              }

              final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
              final int scrollDist = (int) valueAnimator.getAnimatedValue();
              callback.onScroll(scrollDist - callback.targetViewCurrentOffset());

              setState(UIState.REFRESHING);

              currentAnimator = null;
            }
          });
        } else if (scrollDist < 0) {
          animation = refreshBackToZero();

          setState(UIState.ANIMATING);
          animation.addListener(new CancelTrackingListener() {
            @Override
            public void onAnimationEnd(final Animator momentumAnimator) {
              super.onAnimationEnd(momentumAnimator);

              if (isCancelled()) {
                return;
              }

              final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
              final int scrollDist = (int) valueAnimator.getAnimatedValue();
              callback.onScroll(scrollDist - callback.targetViewCurrentOffset());

              setState(UIState.IDLE);

              layoutListener.onRefreshReset();
              currentAnimator = null;

              if (nestedScrollAccepted) {
                skipNextNestedScroll = true;
              }
            }
          });
        }
        break;
      // 在加载更多...
      // 1、滚动终点在0以下 -> 回到加载更多位置
      // 2、未触发加载更多 -> 回到0位置
      case LOADING_MORE:
        // Mirror of the refreshing case, measured against the negated load-more hold; a release
        // between it and 0 makes no animation.
        if (scrollDist < dismissThreshold) {
          animation = loadMoreBackSuccess();

          setState(UIState.ANIMATING);
          animation.addListener(new CancelTrackingListener() {
            @Override
            public void onAnimationEnd(Animator momentumAnimator) {
              super.onAnimationEnd(momentumAnimator);

              if (isCancelled()) {
                return;
              }

              final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
              final int scrollDist = (int) valueAnimator.getAnimatedValue();
              callback.onScroll(scrollDist - callback.targetViewCurrentOffset());

              setState(UIState.REFRESHING);
              currentAnimator = null;
            }
          });
        } else if (scrollDist > 0) {
          animation = loadMoreToZero();

          setState(UIState.ANIMATING);
          animation.addListener(new CancelTrackingListener() {
            @Override
            public void onAnimationEnd(Animator momentumAnimator) {
              super.onAnimationEnd(momentumAnimator);

              if (isCancelled()) {
                return;
              }

              final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
              final int scrollDist = (int) valueAnimator.getAnimatedValue();
              callback.onScroll(scrollDist - callback.targetViewCurrentOffset());

              setState(UIState.IDLE);
              currentAnimator = null;

              layoutListener.onLoadMoreReset();
              if (nestedScrollAccepted) {
                skipNextNestedScroll = true;
              }
            }
          });
        }
        break;
    }

    // Listeners shared by every branch: the end listener applies the last value unless cancelled
    // and always clears currentAnimator, and the update listener moves the offset while the
    // animation runs.
    if (animation != null) {
      currentAnimator = animation;
      animation.addListener(new CancelTrackingListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onAnimationEnd(Animator animator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this,
                                         new Object[] { animator }) != null) {
            return;
          }
          super.onAnimationEnd(animator);
          if (!isCancelled()) {
            final ValueAnimator valueAnimator = (ValueAnimator) animator;
            // Animator values are absolute offsets but onScroll takes a delta: an animated value
            // of 60 with a current offset of 80 gives onScroll(-20).
            callback.onScroll(
                    (int) valueAnimator.getAnimatedValue() - callback.targetViewCurrentOffset());
          }
          currentAnimator = null;
        }
      });
      animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        private static volatile IFixer __fixer_ly06__;
        private long lastUpdateTime;

        @Override
        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationUpdate",
                                         "(Landroid/animation/ValueAnimator;)V", this,
                                         new Object[] { valueAnimator }) != null) {
            return;
          }
          // throttle scroll updates
          if (System.currentTimeMillis() - lastUpdateTime < RefreshConfig.counter) {
            return;
          }
          lastUpdateTime = System.currentTimeMillis();
          callback.onScroll(
                  (int) valueAnimator.getAnimatedValue() - callback.targetViewCurrentOffset());
        }
      });
      animation.start();
    }

    // The callback runs right after start(), so the listener hears onRefresh, onLoadMore or a
    // cancel as the animation begins, not when it ends.
    if (cb != null) {
      cb.run();
    }
  }

  /**
   * Animates the current offset back to 0 after a release that reached neither hold threshold.
   */
  private ValueAnimator fail() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("fail", "()Landroid/animation/ValueAnimator;", this, new Object[0]);
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    final int currentOffset = callback.targetViewCurrentOffset();
    return createAnimation(currentOffset, 0);
  }

  /**
   * Animates to the refresh hold offset; it is used both by a release past the threshold and by
   * setRefreshing(true).
   */
  private ValueAnimator refreshSuccess() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res =
              fixer.fix("refreshSuccess", "()Landroid/animation/ValueAnimator;", this, new Object[0]);
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    final int currentOffset = callback.targetViewCurrentOffset();
    return createAnimation(currentOffset, offsetProvider.getRefreshHoldOffset());
  }

  /**
   * Returns an over-pulled header to the refresh hold offset while a refresh is still running.
   */
  private ValueAnimator refreshBackToSuccess() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("refreshBackToSuccess", "()Landroid/animation/ValueAnimator;", this,
                             new Object[0]);
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    final int currentOffset = callback.targetViewCurrentOffset();
    return createAnimation(currentOffset, offsetProvider.getRefreshHoldOffset());
  }

  /**
   * Closes a refreshing layout that was dragged into the footer side, animating the offset to 0.
   */
  private ValueAnimator refreshBackToZero() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("refreshBackToZero", "()Landroid/animation/ValueAnimator;", this,
                             new Object[0]);
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    final int currentOffset = callback.targetViewCurrentOffset();
    return createAnimation(currentOffset, 0);
  }

  /**
   * Animates to the negated load-more hold, so the footer rests fully shown.
   */
  private ValueAnimator loadMoreSuccess() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res =
              fixer.fix("loadMoreSuccess", "()Landroid/animation/ValueAnimator;", this, new Object[0]);
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    final int currentOffset = callback.targetViewCurrentOffset();
    return createAnimation(currentOffset, -offsetProvider.getLoadMoreHoldOffset());
  }

  /**
   * Returns an over-pulled footer to the load-more hold while loading more is still running.
   */
  private ValueAnimator loadMoreBackSuccess() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("loadMoreBackSuccess", "()Landroid/animation/ValueAnimator;", this,
                             new Object[0]);
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    final int currentOffset = callback.targetViewCurrentOffset();
    return createAnimation(currentOffset, -offsetProvider.getLoadMoreHoldOffset());
  }

  /**
   * Closes a loading layout that was dragged into the header side, animating the offset to 0.
   */
  private ValueAnimator loadMoreToZero() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res =
              fixer.fix("loadMoreToZero", "()Landroid/animation/ValueAnimator;", this, new Object[0]);
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    final int currentOffset = callback.targetViewCurrentOffset();
    return createAnimation(currentOffset, 0);
  }

  /**
   * Animation to 0 used when refreshing or loading more is ended from code.
   */
  private ValueAnimator cancelAll() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("cancelAll", "()Landroid/animation/ValueAnimator;", this, new Object[0]);
      if (res != null) {
        return (ValueAnimator) res.value;
      }
    }
    final int currentOffset = callback.targetViewCurrentOffset();
    return createAnimation(currentOffset, 0);
  }

  /**
   * Animator calls onAnimationCancel before onAnimationEnd, so end handlers check this flag to
   * tell a natural finish from a cancel. The flag is never reset, so each instance serves one
   * animation.
   */
  class CancelTrackingListener extends AnimatorListenerAdapter {
    private static volatile IFixer __fixer_ly06__;
    private boolean cancelled = false;

    boolean isCancelled() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult res = fixer.fix("isCancelled", "()Z", this, new Object[0]);
        if (res != null) {
          return ((Boolean) res.value).booleanValue();
        }
      }
      return cancelled;
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onAnimationCancel", "(Landroid/animation/Animator;)V", this,
                                     new Object[] { animation }) != null) {
        return;
      }
      super.onAnimationCancel(animation);
      cancelled = true;
    }
  }

  /**
   * Writes only uiState; State is assigned directly by finish and by the two setters.
   */
  void setState(final UIState state) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("setState", "(Lcom/alvabex/nestedswiperefreshlayout/TouchEventHelper$UIState;)V", this, new Object[] { state }) != null) {
      return;
    }
    uiState = state;
  }

  public void setSupportNotNested(boolean supportNotNested) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("setSupportNotNested", "(Z)V", this, new Object[] { supportNotNested }) != null) {
      return;
    }
    this.supportNotNested = supportNotNested;
  }

  public boolean isSupportNotNested() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("isSupportNotNested", "()Z", this, new Object[0]);
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return supportNotNested;
  }

  /**
   * Claims the touch stream for the layout once a vertical move passes the touch slop, unless a
   * child is already scrolling nestedly or non-nested support is off. From then on onTouchEvent
   * gets the events.
   */
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("onInterceptTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[] { ev });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    final int action = ev.getActionMasked();
    if (nestedScrollAccepted || !supportNotNested) {
      return false;
    }
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        // Tracking starts from the first pointer of the gesture, and any earlier drag is
        // forgotten.
        activePointerId = ev.getPointerId(0);
        isBeingDragged = false;

        int pointerIndex = ev.findPointerIndex(activePointerId);
        if (pointerIndex < 0) {
          return false;
        }

        lastMotionY = ev.getY(pointerIndex);
        initialTouchY = (int) lastMotionY;
        break;

      case MotionEvent.ACTION_MOVE:
        final int pointerId = activePointerId;
        if (pointerId == -1) {
          return false;
        }
        final int pointer = ev.findPointerIndex(pointerId);
        if (pointer < 0) {
          return false;
        }
        final int y = (int) ev.getY(pointer);
        final int yDiff = Math.abs(y - initialTouchY);
        // Example with a slop of 8: down at y=300 and a move to 310 gives a diff of 10, so
        // dragging starts, and initialTouchY becomes 310 so that onTouchEvent measures from this
        // point without a jump.
        if (!isBeingDragged && Math.abs(yDiff) > touchSlop) {
          isBeingDragged = true;
          startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
          initialTouchY = y;
          nestedOffsetY = 0;

          // if touch list, disable parent layout intercept
          ViewParent parent = layout.getParent();
          // Once dragging, ancestors are stopped from taking the gesture away for the rest of it.
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(ev);
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        isBeingDragged = false;
        activePointerId = -1;
        break;
    }

    // Returns true only once the slop has been passed, which makes the view system route later
    // events to onTouchEvent.
    return isBeingDragged;
  }

  /**
   * Returns false only when refreshing is requested while loading more; a request for the current
   * state, or a stop while loading more, changes nothing and returns true. Otherwise it cancels
   * any running animation, animates to the hold or to 0, and notifies the listener right after the
   * animation starts.
   */
  boolean setRefreshing(final boolean refreshing, final boolean userBehavior) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("setRefreshing", "(ZZ)Z", this, new Object[] { refreshing, userBehavior });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    State newState = refreshing ? State.REFRESHING : State.NOTHING;
    if (this.state == newState) {
      return true;
    }

    if (refreshing && this.state == State.LOADING_MORE) {
      return false;
    }

    if (!refreshing && this.state == State.LOADING_MORE) {
      return true;
    }

    this.state = newState;
    // Cancelling lets the old animation's end handlers see the cancel flag and skip their final
    // snap and uiState change, so the new animation owns the offset.
    if (uiState == UIState.ANIMATING && currentAnimator != null) {
      currentAnimator.cancel();
      currentAnimator = null;
    }

    // Stopping animates to 0; onRefreshEnd is sent at the start, and onRefreshReset when the
    // animation completes without a cancel.
    if (this.state == State.NOTHING) {
      setState(UIState.ANIMATING);
      ValueAnimator ani = cancelAll();
      ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        private static volatile IFixer __fixer_ly06__;
        private long lastUpdateTime;

        @Override
        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationUpdate",
                                         "(Landroid/animation/ValueAnimator;)V", this,
                                         new Object[] { valueAnimator }) != null) {
            return;
          }
          if (System.currentTimeMillis() - lastUpdateTime < RefreshConfig.counter) {
            return;
          }
          lastUpdateTime = System.currentTimeMillis();
          callback.onScroll(
                  (int) valueAnimator.getAnimatedValue() - callback.targetViewCurrentOffset());
        }
      });
      ani.addListener(new CancelTrackingListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onAnimationEnd(final Animator momentumAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this,
                                         new Object[] { momentumAnimator }) != null) {
            return;
          }
          super.onAnimationEnd(momentumAnimator);

          if (!isCancelled()) {
            final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
            final int scrollDist = (int) valueAnimator.getAnimatedValue();
            callback.onScroll(scrollDist - callback.targetViewCurrentOffset());
            setState(UIState.IDLE);

            currentAnimator = null;

            layoutListener.onRefreshReset();

            if (nestedScrollAccepted) {
              skipNextNestedScroll = true;
            }
          } // end onAnimationEnd
        }
      });
      currentAnimator = ani;
      currentAnimator.start();
      layoutListener.onRefreshEnd(userBehavior);
    } else if (this.state == State.REFRESHING) {
      setState(UIState.ANIMATING);
      ValueAnimator ani = refreshSuccess();

      ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        private static volatile IFixer __fixer_ly06__;
        private long lastUpdateTime;

        @Override
        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationUpdate",
                                         "(Landroid/animation/ValueAnimator;)V", this,
                                         new Object[] { valueAnimator }) != null) {
            return;
          }
          if (System.currentTimeMillis() - lastUpdateTime < RefreshConfig.counter) {
            return;
          }
          lastUpdateTime = System.currentTimeMillis();
          callback.onScroll(
                  (int) valueAnimator.getAnimatedValue() - callback.targetViewCurrentOffset());
        }
      });

      ani.addListener(new CancelTrackingListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onAnimationEnd(final Animator momentumAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this,
                                         new Object[] { momentumAnimator }) != null) {
            return;
          }
          super.onAnimationEnd(momentumAnimator);
          if (!isCancelled()) {
            final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
            final int scrollDist = (int) valueAnimator.getAnimatedValue();
            callback.onScroll(scrollDist - callback.targetViewCurrentOffset());
            setState(UIState.REFRESHING);
            currentAnimator = null;
          } // end onAnimationEnd
        }
      });

      currentAnimator = ani;
      currentAnimator.start();
      layoutListener.onRefresh(userBehavior);
    }
    return true;
  }

  /**
   * Reports the logical State only, so it is already true while the move to the hold is still
   * animating.
   */
  boolean isRefreshing() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("isRefreshing", "()Z", this, new Object[0]);
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return state == State.REFRESHING;
  }

  /**
   * Handles the drag after interception: each move is offered first to outer nested parents, the
   * rest goes to onScroll2, and the leftover is offered to them again. Returns false for up and
   * cancel and for moves without a tracked pointer, otherwise true.
   */
  boolean onTouchEvent(MotionEvent ev) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[] { ev });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    int y;

    // A copy of the event is shifted by the accumulated window offset and recycled on every return
    // path.
    final MotionEvent event = MotionEvent.obtain(ev);
    final int action = ev.getActionMasked();

    if (action == MotionEvent.ACTION_DOWN) {
      nestedOffsetY = 0;
    }

    event.offsetLocation(0, nestedOffsetY);

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        activePointerId = ev.getPointerId(0);
        isBeingDragged = false;
        break;
      // A newly added pointer becomes the tracked one.
      case MotionEvent.ACTION_POINTER_DOWN:
        final int pointerIndex = ev.getActionIndex();

        if (pointerIndex < 0) {
          event.recycle();
          return false;
        }

        activePointerId = ev.getPointerId(pointerIndex);
        break;
      case MotionEvent.ACTION_MOVE:
        final int pointerId = activePointerId;
        final int pointerIndex1 = ev.findPointerIndex(pointerId);

        if (pointerIndex1 < 0) {
          event.recycle();
          return false;
        }

        y = (int) ev.getY(pointerIndex1);
        // Positive when the finger moves up: initialTouchY 300 and y 320 give -20, which onScroll2
        // receives as +20 to open the header.
        int yDiff = initialTouchY - y;

        // If dragging starts here rather than in onInterceptTouchEvent, the slop is removed so the
        // header does not jump: a yDiff of -20 with a slop of 8 becomes -12.
        if (!isBeingDragged && Math.abs(yDiff) > touchSlop) {

          // prevent parent layout intercept touch event
          final ViewParent parent = layout.getParent();
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }

          isBeingDragged = true;

          startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);

          if (yDiff > 0) {
            yDiff -= touchSlop;
          } else {
            yDiff += touchSlop;
          }
        }

        if (isBeingDragged) {
          nestedOffsetInWindow[0] = 0;
          nestedOffsetInWindow[1] = 0;
          touchConsumed[0] = 0;
          touchConsumed[1] = 0;

          // Dispatch up our nested parent
          if (dispatchNestedPreScroll(0, yDiff, touchConsumed, nestedOffsetInWindow)) {
            yDiff -= touchConsumed[1];
            event.offsetLocation(0, nestedOffsetInWindow[1]);
            nestedOffsetY += nestedOffsetInWindow[1];
          }

          // Re-basing on the current Y, corrected for any window shift, makes the next move's
          // yDiff incremental.
          initialTouchY = y - nestedOffsetInWindow[1];

          nestedOffsetInWindow[0] = 0;
          nestedOffsetInWindow[1] = 0;
          touchConsumed[0] = 0;
          touchConsumed[1] = 0;

          // 显示Header和Footer
          int pixelsConsumed = onScroll2(-yDiff, true);

          // Dispatch up to the nested parent again
          if (dispatchNestedScroll(0, pixelsConsumed, 0, yDiff - (-pixelsConsumed),
                                   nestedOffsetInWindow)) {
            initialTouchY -= nestedOffsetInWindow[1];
            event.offsetLocation(0, nestedOffsetInWindow[1]);
            nestedOffsetY += nestedOffsetInWindow[1];
          }
        }
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // An up event without the tracked pointer returns early, leaving the drag state as it is.
        if (action == MotionEvent.ACTION_UP && ev.findPointerIndex(activePointerId) < 0) {
          event.recycle();
          return false;
        }

        // Ending a real drag stops the touch nested scroll and lets endGesture settle the offset
        // to 0 or to a hold position.
        if (isBeingDragged) {
          isBeingDragged = false;

          stopNestedScroll(ViewCompat.TYPE_TOUCH);

          endGesture();
        }

        activePointerId = -1;
        event.recycle();
        return false;

      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(ev);
        break;
      default:
        break;
    }

    event.recycle();

    return true;
  }

  /**
   * Mirror of setRefreshing for the footer: returns false only when loading is requested during a
   * refresh, moves the offset to the negated load-more hold or to 0, and notifies the listener as
   * the animation starts.
   */
  boolean setLoadingMore(final boolean loading, final boolean userBehavior) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("setLoadingMore", "(ZZ)Z", this, new Object[] { loading, userBehavior });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    State newState = loading ? State.LOADING_MORE : State.NOTHING;
    if (this.state == newState) {
      return true;
    }

    if (loading && this.state == State.REFRESHING) {
      return false;
    }

    if (!loading && this.state == State.REFRESHING) {
      return true;
    }

    // Any running animation is cancelled first so that only the new animation moves the offset.
    this.state = newState;
    if (uiState == UIState.ANIMATING) {
      currentAnimator.cancel();
      currentAnimator = null;
    }

    if (this.state == State.NOTHING) {
      setState(UIState.ANIMATING);
      ValueAnimator ani = cancelAll();
      ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        private static volatile IFixer __fixer_ly06__;
        private long lastUpdateTime;

        @Override
        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationUpdate",
                                         "(Landroid/animation/ValueAnimator;)V", this,
                                         new Object[] { valueAnimator }) != null) {
            return;
          }
          if (System.currentTimeMillis() - lastUpdateTime < RefreshConfig.counter) {
            return;
          }
          lastUpdateTime = System.currentTimeMillis();
          callback.onScroll(
                  (int) valueAnimator.getAnimatedValue() - callback.targetViewCurrentOffset());
        }
      });
      ani.addListener(new CancelTrackingListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onAnimationEnd(final Animator momentumAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this,
                                         new Object[] { momentumAnimator }) != null) {
            return;
          }
          super.onAnimationEnd(momentumAnimator);
          if (!isCancelled()) {
            final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
            final int scrollDist = (int) valueAnimator.getAnimatedValue();
            callback.onScroll(scrollDist - callback.targetViewCurrentOffset());

            setState(UIState.IDLE);
            currentAnimator = null;
            layoutListener.onLoadMoreReset();

            if (nestedScrollAccepted) {
              skipNextNestedScroll = true;
            }
          } // end onAnimationEnd
        }
      });
      currentAnimator = ani;
      currentAnimator.start();
      // onLoadMoreEnd is sent as the closing animation starts, and onLoadMoreReset when it
      // completes without a cancel.
      layoutListener.onLoadMoreEnd(userBehavior);
    } else if (this.state == State.LOADING_MORE) {
      setState(UIState.ANIMATING);
      ValueAnimator ani = loadMoreSuccess();
      ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        private static volatile IFixer __fixer_ly06__;
        private long lastUpdateTime;

        @Override
        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationUpdate",
                                         "(Landroid/animation/ValueAnimator;)V", this,
                                         new Object[] { valueAnimator }) != null) {
            return;
          }
          if (System.currentTimeMillis() - lastUpdateTime < RefreshConfig.counter) {
            return;
          }
          lastUpdateTime = System.currentTimeMillis();
          callback.onScroll(
                  (int) valueAnimator.getAnimatedValue() - callback.targetViewCurrentOffset());
        }
      });
      ani.addListener(new CancelTrackingListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onAnimationEnd(final Animator momentumAnimator) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this,
                                         new Object[] { momentumAnimator }) != null) {
            return;
          }
          super.onAnimationEnd(momentumAnimator);
          if (!isCancelled()) {
            final ValueAnimator valueAnimator = (ValueAnimator) momentumAnimator;
            final int scrollDist = (int) valueAnimator.getAnimatedValue();
            callback.onScroll(scrollDist - callback.targetViewCurrentOffset());
            setState(UIState.REFRESHING);
            currentAnimator = null;
          } // end onAnimationEnd
        }
      });
      currentAnimator = ani;
      currentAnimator.start();
      layoutListener.onLoadMore(userBehavior);
    }
    return true;
  }

  /**
   * Reports the logical State, so it is already true while the footer is still animating to its
   * hold.
   */
  boolean isLoadingMore() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("isLoadingMore", "()Z", this, new Object[0]);
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return state == State.LOADING_MORE;
  }

  /**
   * The methods from here to onNestedPreFling, except getNestedScrollAxes, forward to childHelper,
   * so this layout passes scroll and fling on to its own nested-scrolling ancestors.
   */
  public boolean dispatchNestedFling(final float velocityX, final float velocityY,
                                     final boolean consumed) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("dispatchNestedFling", "(FFZ)Z", this, new Object[] { velocityX, velocityY, consumed });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }

  public boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("dispatchNestedPreFling", "(FF)Z", this, new Object[] { velocityX, velocityY });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.dispatchNestedPreFling(velocityX, velocityY);
  }

  public boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed,
                                         final int[] offsetInWindow) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("dispatchNestedPreScroll", "(II[I[I)Z", this, new Object[] { dx, dy, consumed, offsetInWindow });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  public boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed,
                                         final int[] offsetInWindow, final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("dispatchNestedPreScroll", "(II[I[II)Z", this, new Object[] { dx, dy, consumed, offsetInWindow, type });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
  }

  public boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed,
                                      final int dxUnconsumed, final int dyUnconsumed,
                                      final int[] offsetInWindow) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("dispatchNestedScroll", "(IIII[I)Z", this, new Object[] { dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                                            offsetInWindow);
  }

  public boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed,
                                      final int dxUnconsumed, final int dyUnconsumed,
                                      final int[] offsetInWindow, final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("dispatchNestedScroll", "(IIII[II)Z", this, new Object[] { dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                                            offsetInWindow, type);
  }

  /**
   * Axes come from parentHelper, which records what onNestedScrollAccepted was given.
   */
  public int getNestedScrollAxes() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("getNestedScrollAxes", "()I", this, new Object[0]);
      if (res != null) {
        return ((Integer) res.value).intValue();
      }
    }
    return parentHelper.getNestedScrollAxes();
  }

  public boolean hasNestedScrollingParent() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("hasNestedScrollingParent", "()Z", this, new Object[0]);
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.hasNestedScrollingParent();
  }

  public boolean hasNestedScrollingParent(final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("hasNestedScrollingParent", "(I)Z", this, new Object[] { type });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.hasNestedScrollingParent(type);
  }

  public boolean isNestedScrollingEnabled() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("isNestedScrollingEnabled", "()Z", this, new Object[0]);
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.isNestedScrollingEnabled();
  }

  /**
   * A child's fling is passed straight up to the outer parent; the layout itself never consumes
   * flings.
   */
  public boolean onNestedFling(final View target, final float velocityX, final float velocityY,
                               final boolean consumed) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("onNestedFling", "(Landroid/view/View;FFZ)Z", this, new Object[] { target, velocityX, velocityY, consumed });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return dispatchNestedFling(velocityX, velocityY, consumed);
  }

  public boolean onNestedPreFling(final View target, final float velocityX, final float velocityY) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("onNestedPreFling", "(Landroid/view/View;FF)Z", this, new Object[] { target, velocityX, velocityY });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return dispatchNestedPreFling(velocityX, velocityY);
  }

  @Override
  public void onNestedPreScroll(final View target, final int dx, final int dy, final int[] consumed) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onNestedPreScroll", "(Landroid/view/View;II[I)V", this, new Object[] { target, dx, dy, consumed }) != null) {
      return;
    }
    onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
  }

  /**
   * Before the inner child scrolls, an open header or footer is closed first by the part of dy
   * that points the other way, and what is left goes to the outer parent. Header example: offset
   * 30 and dy 50 give onScroll2(-30), consumed[1] = 30, and 20 passed upward; with TYPE_TOUCH,
   * onScroll2 halves the delta it applies.
   */
  @Override
  public void onNestedPreScroll(final View target, final int dx, final int dy, final int[] consumed,
                                final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onNestedPreScroll", "(Landroid/view/View;II[II)V", this, new Object[] { target, dx, dy, consumed, type }) != null) {
      return;
    }
    preScrollConsumed[0] = 0;
    preScrollConsumed[1] = 0;

    int dydx = dy;
    if (dydx > 0) {
      int headerVisible = callback.targetViewCurrentOffset();
      if (headerVisible > 0) {
        dydx = Math.min(headerVisible, Math.abs(dydx));
        dydx = -dydx;

        // pull the visible header back before the child scrolls
        onScroll2(dydx, type == ViewCompat.TYPE_TOUCH);
        if (consumed != null) {
          consumed[1] = -dydx;
        }
        dydx = dy + dydx;
      }
    } else if (dydx < 0) {
      int footerVisible = callback.targetViewCurrentOffset();
      // Footer example: offset -30 and dy -50 give dydx = -30, onScroll2(30), consumed[1] = -30,
      // and -20 passed upward.
      if (footerVisible < 0) {
        dydx = -Math.min(-footerVisible, Math.abs(dydx));
        // pull the visible footer back before the child scrolls
        onScroll2(-dydx, type == ViewCompat.TYPE_TOUCH);
        if (consumed != null) {
          consumed[1] = dydx;
        }
        dydx = dy - dydx;
      }
    }

    // Whatever remains, possibly 0, is offered to the outer parent, and its consumption is added
    // on top of what the header or footer took.
    dispatchNestedPreScroll(dx, dydx, preScrollConsumed, null, type);

    if (consumed != null) {
      consumed[0] += preScrollConsumed[0];
      consumed[1] += preScrollConsumed[1];
    }
  }

  public void onNestedScroll(final View target, final int dxConsumed, final int dyConsumed,
                             final int dxUnconsumed, final int dyUnconsumed) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onNestedScroll", "(Landroid/view/View;IIII)V", this, new Object[] { target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed }) != null) {
      return;
    }
    onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                   ViewCompat.TYPE_TOUCH);
  }

  /**
   * Handles the inner child's leftover scroll after it reaches an edge. The leftover goes first to
   * the outer parent; then, unless the skip flag is set, it opens the header or footer for touch
   * scrolls, or moves toward an active hold position for flings.
   */
  @Override
  public void onNestedScroll(final View target, final int dxConsumed, final int dyConsumed,
                             final int dxUnconsumed, final int dyUnconsumed, final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onNestedScroll", "(Landroid/view/View;IIIII)V", this, new Object[] { target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type }) != null) {
      return;
    }
    scrollConsumed[0] = 0;
    scrollConsumed[1] = 0;
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, scrollConsumed, type);

    // The flag is cleared after one use, so only the first leftover after a reset animation is
    // ignored.
    if (skipNextNestedScroll) {
      skipNextNestedScroll = false;
      return;
    }

    final boolean indirect = scrollConsumed[1] != 0;
    // The outer parent's window shift is added to the leftover: dyUnconsumed -40 with a shift of
    // 10 gives -30, so onScroll2 receives 30.
    final int scroll = dyUnconsumed + scrollConsumed[1];
    boolean consumed = false;

    if (scroll != 0) {
      switch (type) {
        case ViewCompat.TYPE_TOUCH:
          onScroll2(-scroll, true);
          consumed = true;
          break;

        // Flings open nothing while State is NOTHING; while refreshing, they can move the header
        // only up to the hold: hold 120, offset 100 and a fling leftover of 50 give min(20, 50) =
        // 20.
        case ViewCompat.TYPE_NON_TOUCH:
          if (state == State.REFRESHING) {
            // 显示Header，固定
            if (-scroll > 0) {
              int distance = offsetProvider.getRefreshHoldOffset() - callback.targetViewCurrentOffset();
              int scrollDist2 = Math.min(distance, -scroll);

              onScroll2(scrollDist2, false);
              consumed = true;
            }
          } else if (state == State.LOADING_MORE) {
            // 显示Footer，固定
            if (-scroll < 0) {
              // Mirror for load-more: the footer can move only down to the negated hold, through
              // max(distance, -scroll).
              int distance = -offsetProvider.getLoadMoreHoldOffset() - callback.targetViewCurrentOffset();
              int scrollDist2 = Math.max(distance, -scroll);

              onScroll2(scrollDist2, false);
              consumed = true;
            }
          }
          break;
      }

      log("onNestedScroll " + -scroll);
    }

    // stop the child's fling when nothing consumed the unconsumed scroll
    if (layout.isFixRecyclerViewFlingBug() == false) {
      return;
    }

    final boolean direct = dyUnconsumed != 0;
    // A fling whose leftover was taken by neither the outer parent's window shift nor this layout
    // has its non-touch nested scroll stopped on the child.
    if (direct && !indirect && !consumed && type == ViewCompat.TYPE_NON_TOUCH) {
      ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
    }
  }

  @Override
  public void onNestedScrollAccepted(final View child, final View target, final int axes) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onNestedScrollAccepted", "(Landroid/view/View;Landroid/view/View;I)V", this, new Object[] { child, target, axes }) != null) {
      return;
    }
    onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
  }

  /**
   * Accepting a child's scroll records the axes, starts this layout's own vertical nested scroll
   * toward outer parents, and blocks touch interception until onStopNestedScroll.
   */
  @Override
  public void onNestedScrollAccepted(final View child, final View target, final int axes,
                                     final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onNestedScrollAccepted", "(Landroid/view/View;Landroid/view/View;II)V", this, new Object[] { child, target, axes, type }) != null) {
      return;
    }
    parentHelper.onNestedScrollAccepted(child, target, axes, type);
    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, type);
    this.nestedScrollAccepted = true;
  }

  public boolean onStartNestedScroll(final View child, final View target, final int nestedScrollAxes) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("onStartNestedScroll", "(Landroid/view/View;Landroid/view/View;I)Z", this, new Object[] { child, target, nestedScrollAxes });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
  }

  /**
   * Any scroll with a vertical component is accepted, whatever the child or the input type.
   */
  public boolean onStartNestedScroll(final View child, final View target, final int nestedScrollAxes,
                                     final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("onStartNestedScroll", "(Landroid/view/View;Landroid/view/View;II)Z", this, new Object[] { child, target, nestedScrollAxes, type });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
  }

  public void onStopNestedScroll(final View target) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onStopNestedScroll", "(Landroid/view/View;)V", this, new Object[] { target }) != null) {
      return;
    }
    onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
  }

  /**
   * Ends the upward nested scroll, settles the offset through endGesture, and clears both nested
   * flags for the next gesture.
   */
  public void onStopNestedScroll(final View target, final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onStopNestedScroll", "(Landroid/view/View;I)V", this, new Object[] { target, type }) != null) {
      return;
    }
    parentHelper.onStopNestedScroll(target, type);
    stopNestedScroll(type);

    // to end
    endGesture();

    this.nestedScrollAccepted = false;
    this.skipNextNestedScroll = false;
  }

  /**
   * Delegates to childHelper; the constructor turns this on.
   */
  public void setNestedScrollingEnabled(final boolean enable) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("setNestedScrollingEnabled", "(Z)V", this, new Object[] { enable }) != null) {
      return;
    }
    childHelper.setNestedScrollingEnabled(enable);
  }

  public boolean startNestedScroll(final int axes) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("startNestedScroll", "(I)Z", this, new Object[] { axes });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.startNestedScroll(axes);
  }

  public boolean startNestedScroll(final int axes, final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult res = fixer.fix("startNestedScroll", "(II)Z", this, new Object[] { axes, type });
      if (res != null) {
        return ((Boolean) res.value).booleanValue();
      }
    }
    return childHelper.startNestedScroll(axes, type);
  }

  public void stopNestedScroll() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("stopNestedScroll", "()V", this, new Object[0]) != null) {
      return;
    }
    childHelper.stopNestedScroll();
  }

  public void stopNestedScroll(final int type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("stopNestedScroll", "(I)V", this, new Object[] { type }) != null) {
      return;
    }
    childHelper.stopNestedScroll(type);
  }

  /**
   * Distances that steer the gestures. Trigger values drive the ready events and percentages, hold
   * values decide what finish does and where the header or footer rests, and a limit of -1 means
   * the pull is not capped.
   */
  public interface OffsetConfig {
    int getRefreshTriggerOffset();
    int getLoadMoreTriggerOffset();

    int getRefreshHoldOffset();
    int getLoadMoreHoldOffset();

    int getRefreshLimitOffset();
    int getLoadMoreLimitOffset();
  }

  /**
   * The offset reader returns a signed value, positive with the header showing, and onScroll takes
   * a relative delta, not an absolute position.
   */
  public interface Callback {
    boolean canTargetViewScrollVertically(final int direction);

    int targetViewCurrentOffset();

    void onScroll(int dy);
  }
}
