/*
 * Lets a child view be dragged out of the layout in one configured direction, then either slides
 * it fully out or snaps it back on release. onInterceptTouchEvent takes over a gesture only when
 * the main axis of the move matches the direction, the move is longer than the touch slop, and
 * canHandleDragDownTouchEvent finds no content under the down point that should scroll instead.
 * onTouchEvent then passes the events to a ViewDragHelper, whose DragCallback limits movement to
 * the configured direction and chooses dismiss or snap-back on release. computeScroll drives the
 * settle animation and reports onDragFinish once a dismissing slide has stopped.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class DragableRelativeLayout extends RelativeLayout {
    /**
     * Static hook read at the top of this class's methods: when it is non-null and its fix call
     * returns a non-null result, the method returns that result (or just returns) and skips its
     * normal body.
     */
    private static volatile IFixer __fixer_ly06__;

    ViewDragHelper dragHelper;
    /**
     * Drag direction as the clamp and release code treats it: 0 drags downward, 1 upward, 2
     * leftward, 3 rightward; any other value makes both clamps return 0, so the child cannot move.
     */
    int dragDirection;
    /**
     * Set in init to a fifth of the system maximum fling velocity; a release faster than this
     * toward the dismiss side dismisses the child however far it was dragged.
     */
    int maxFlingVelocity;
    OnDragListener dragListener;
    /**
     * Share of the child's height or width it must be dragged before a slow release dismisses it;
     * with 0.2 and a child 1000 px tall, top must reach 200.
     */
    float dragRange = 0.2f;
    /**
     * Layout-wide switch checked in tryCaptureView; false stops any child from being captured.
     */
    boolean dragable = true;
    /**
     * When true, scrolling containers that can no longer scroll in the drag direction are searched
     * like other groups instead of blocking the drag.
     */
    private boolean forceDragable = false;
    /**
     * Set by a dismissing release and cleared by computeScroll when it fires onDragFinish, so that
     * callback comes after the slide-out settles, not at release.
     */
    boolean dragFinished;
    private ViewConfiguration viewConfiguration;
    private float touchSlop;
    /**
     * Down point of the current gesture in this layout's coordinates, zeroed on UP or CANCEL; each
     * MOVE is measured from here, so the total displacement, not the last step, decides
     * interception.
     */
    private float lastTouchX;
    private float lastTouchY;

    public DragableRelativeLayout(Context context) {
        this(context, null);
    }

    public DragableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the direction and dismiss ratio from the XGDragableRelativeLayout attributes, falling
     * back to 0 (downward) and 0.2 when they are absent.
     */
    private void init(Context context, AttributeSet attrs) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                this, new Object[]{context, attrs}) != null) {
            return;
        }

        viewConfiguration = ViewConfiguration.get(context);
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity() / 5;
        touchSlop = viewConfiguration.getScaledTouchSlop();
        // Every touch handler, computeScroll and onDetachedFromWindow use this helper, so it must
        // be created here before any of them runs.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XGDragableRelativeLayout);
        dragDirection = a.getInt(R.styleable.XGDragableRelativeLayout_xdrDragDirection, 0);
        dragRange = a.getFloat(R.styleable.XGDragableRelativeLayout_xdrDismissRatio, 0.2f);
        a.recycle();
    }

    /**
     * Tests a point given in v's own coordinates (origin at its top-left) against its size; right
     * and bottom edges are excluded, so for a view 100 px wide, x = 100 is outside.
     */
    private static boolean pointInView(View v, float x, float y) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("pointInView", "(Landroid/view/View;FF)Z",
                    null, new Object[] {v, x, y});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }

        return x >= 0 && x < (v.getRight() - v.getLeft()) && y >= 0 && y < (v.getBottom() - v.getTop());
    }

    /**
     * Recursively decides whether this layout may take a drag starting at x,y in v's coordinates:
     * it returns false when a view under the point can still scroll in the checked direction, or
     * is a scrolling container while forceDragable is false. A null view or a point outside v
     * never blocks.
     */
    private boolean canHandleDragDownTouchEvent(View v, int x, int y) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("canHandleDragDownTouchEvent", "(Landroid/view/View;II)Z",
                    this, new Object[] {v, x, y});
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        if (v == null) {
            return true;
        }

        boolean retV;
        // A point outside this view cannot be over anything it contains, so this view raises no
        // objection.
        if (!pointInView(v, x, y)) {
            retV = true;
        } else if (dragDirection == 0 && ViewCompat.canScrollVertically(v, -1)) {
            // content can still scroll up, leave the touch to it
            retV = false;
        } else if (dragDirection == 1 && ViewCompat.canScrollVertically(v, 1)) {
            // content can still scroll down, leave the touch to it
            retV = false;
        } else if (dragDirection == 3 && ViewCompat.canScrollHorizontally(v, -1)) {
            // Direction 3 (drag rightward) gives way to content that can still scroll toward its
            // left edge, matching the vertical cases above.
            retV = false;
        } else if (dragDirection == 2 && ViewCompat.canScrollHorizontally(v, 1)) {
            // Direction 2 (drag leftward) gives way to content that can still scroll toward its
            // right edge.
            retV = false;
        } else if (v instanceof ViewGroup) {
            // Only reached when the container cannot scroll further in the drag direction; it
            // still blocks unless forceDragable is set.
            if (!forceDragable && (v instanceof ScrollView || v instanceof AbsListView
                    || v instanceof RecyclerView || v instanceof ScrollingView)) {
                retV = false;
            } else {
                ViewGroup vp = (ViewGroup) v;
                int childCount = vp.getChildCount();
                // Starts true and ANDs in each child's answer, so one blocking child anywhere
                // below vetoes the drag; after a false, && skips the recursive call for the
                // remaining children.
                retV = true;
                for (int i = 0; i < childCount; i++) {
                    View child = vp.getChildAt(i);
                    // Moves the point into the child's coordinates by adding the parent's scroll
                    // offset and subtracting the child's position: y 300 in a parent scrolled by
                    // 50, over a child with top 200, becomes 150.
                    retV = (retV && canHandleDragDownTouchEvent(
                            child,
                            x + vp.getScrollX() - child.getLeft(),
                            y + vp.getScrollY() - child.getTop()));
                }
            }
        } else {
            // A leaf view that cannot scroll in the drag direction never blocks.
            retV = true;
        }

        return retV;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("generateLayoutParams", "(Landroid/util/AttributeSet;)Lcom/alvabex/commonui/view/DragableRelativeLayout$LayoutParams;",
                    this, new Object[] {attrs});
            if (fixerResult != null) {
                return (LayoutParams) fixerResult.value;
            }
        }
        return new DragableRelativeLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public void computeScroll() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("computeScroll", "()V", this, new Object[] {}) != null) {
            return;
        }

        // postInvalidate schedules another draw, which calls computeScroll again and keeps the
        // settle animation moving until the helper reports it is done.
        if (dragHelper.continueSettling(true)) {
            postInvalidate();
        } else if (dragListener != null) {
            // Only a dismissing release sets dragFinished, so a snap-back ends without
            // onDragFinish, and the flag is cleared so the callback fires once.
            if (dragFinished) {
                dragListener.onDragFinish();
                dragFinished = false;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("dispatchTouchEvent", "(Landroid/view/MotionEvent;)Z",
                    this, new Object[] {event});
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        // Any throwable from normal dispatch is dropped, and the event is reported as consumed.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Throwable t) {
            //ignore.
            return true;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("generateDefaultLayoutParams", "()Landroid/view/ViewGroup$LayoutParams;",
                    this, new Object[] {});
            if (fixerResult != null) {
                return (ViewGroup.LayoutParams) fixerResult.value;
            }
        }
        // Default params leave draggable false, so children added without explicit params cannot
        // be captured.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("generateLayoutParams", "(Landroid/view/ViewGroup$LayoutParams;)Landroid/view/ViewGroup$LayoutParams;",
                    this, new Object[] {layoutParams});
            if (fixerResult != null) {
                return (ViewGroup.LayoutParams) fixerResult.value;
            }
        }

        // Copying from generic params also leaves draggable false.
        return new LayoutParams(layoutParams);
    }


    @Override
    protected void onDetachedFromWindow() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDetachedFromWindow", "()V", this, new Object[] {}) != null) {
            return;
        }

        // Aborting the helper stops any drag or settle still in progress when the view leaves the
        // window; throwables from it are dropped.
        super.onDetachedFromWindow();
        try {
            dragHelper.abort();
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("onInterceptTouchEvent", "(Landroid/view/MotionEvent;)Z",
                    this, new Object[] {ev});
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        boolean intercept = false;
        // Only the MOVE branch can set intercept; the other actions just record state or feed the
        // helper and return false.
        final int action = MotionEventCompat.getActionMasked(ev);
        final float y = ev.getY();
        final float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Asks ancestors not to intercept for the rest of this gesture; this is undone on
                // UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);

                lastTouchY = y;
                lastTouchX = x;

                // The helper must see the DOWN to record the first pointer; its return value is
                // ignored because interception is decided by the MOVE checks below.
                dragHelper.shouldInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                final float xDiff = Math.abs(x - lastTouchX);
                final float yDiff = Math.abs(y - lastTouchY);

                // Ties go to the horizontal branch. With direction 0 and a slop of 8, a down at y
                // 100 and a move to y 112 with x unchanged gives yDiff 12 > xDiff 0 and 12 > 8, so
                // the move is intercepted; a move up to y 88 gives -12 and is not.
                if (yDiff > xDiff) {
                    if (dragDirection == 0) {
                        intercept = y - lastTouchY > touchSlop;
                    } else if (dragDirection == 1) {
                        intercept = lastTouchY - y > touchSlop;
                    }
                } else {
                    if (dragDirection == 2) {
                        intercept = lastTouchX - x > touchSlop;
                    } else if (dragDirection == 3) {
                        intercept = x - lastTouchX > touchSlop;
                    }
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Lets the helper track an extra pointer that joins the gesture.
                dragHelper.shouldInterceptTouchEvent(ev);

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);

                lastTouchY = 0;
                lastTouchX = 0;
                break;
        }
        // The scroll check runs last, against the recorded down point, so a correctly aimed move
        // is still left to children that can scroll.
        intercept = intercept && canHandleDragDownTouchEvent(this, (int) lastTouchX, (int) lastTouchY);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z",
                    this, new Object[] {event});
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }
        // After interception every event goes to the helper, which captures and moves the child
        // through DragCallback; onDragMove fires for each event, including DOWN and UP, not only
        // for actual movement, and returning true keeps the gesture coming here.
        dragHelper.processTouchEvent(event);
        if (dragListener != null) {
            dragListener.onDragMove();
        }
        return true;
    }

    /**
     * Read on each following event; uses the same 0 to 3 mapping as dragDirection.
     */
    public void setDirection(int direction) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDirection", "(I)V", this, new Object[] {direction}) != null) {
            return;
        }

        dragDirection = direction;
    }

    /**
     * Read only when a child is released, in onViewReleased.
     */
    public void setDragRange(float dragRange) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDragRange", "(F)V", this, new Object[] {dragRange}) != null) {
            return;
        }

        this.dragRange = dragRange;
    }

    public void setDragable(boolean dragable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDragable", "(Z)V", this, new Object[] {dragable}) != null) {
            return;
        }

        this.dragable = dragable;
    }

    public void setForceDragable(boolean dragable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setForceDragable", "(Z)V", this, new Object[] {dragable}) != null) {
            return;
        }

        this.forceDragable = dragable;
    }

    public void setOnDragListener(OnDragListener dragListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOnDragListener", "(Lcom/alvabex/commonui/view/DragableRelativeLayout$OnDragListener;)V", this, new Object[] {dragListener}) != null) {
            return;
        }
        this.dragListener = dragListener;
    }

    /**
     * Adds the per-child draggable flag; a child can be captured only when its params are of this
     * type with the flag set.
     */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public boolean draggable;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, boolean draggable) {
            super(width, height);
            this.draggable = draggable;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.XGDragableRelativeLayout);
            // Reads the boolean at index 2 of the same styleable array init uses, defaulting to
            // false.
            draggable = a.getBoolean(2, false);
            a.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

    }


    /**
     * Wired into the helper in init; it confines movement to the configured direction and settles
     * the child on release.
     */
    private class DragCallback extends ViewDragHelper.Callback {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("clampViewPositionHorizontal", "(Landroid/view/View;II)I",
                        this,
                        new Object[] {child, left, dx});
                if (fixerResult != null) {
                    return (int) fixerResult.value;
                }
            }

            // Only direction 2 allows a negative left and direction 3 a non-negative left; every
            // other case pins left at 0. For example, in direction 3 a drag to left -30 returns 0,
            // so the child cannot cross its start point the wrong way.
            int retV = 0;
            if (dragDirection == 2 && left <= 0) {
                retV = left;
            } else if (dragDirection == 3 && left >= 0) {
                retV = left;
            }
            return retV;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("clampViewPositionVertical", "(Landroid/view/View;II)I",
                        this,
                        new Object[] {child, top, dy});
                if (fixerResult != null) {
                    return (int) fixerResult.value;
                }
            }

            // Same rule on the vertical axis: direction 0 allows top >= 0, direction 1 allows top
            // <= 0, and anything else pins top at 0.
            int retV = 0;
            if (dragDirection == 0 && top >= 0) {
                retV = top;
            } else if (dragDirection == 1 && top <= 0) {
                retV = top;
            }
            return retV;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("getViewHorizontalDragRange", "(Landroid/view/View;)I",
                        this,
                        new Object[] {child});
                if (fixerResult != null) {
                    return (int) fixerResult.value;
                }
            }

            int retV;
            if (dragDirection == 1 || dragDirection == 0) {
                retV = 0;
            } else {
                retV = child.getWidth();
            }
            return retV;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("getViewVerticalDragRange", "(Landroid/view/View;)I",
                        this,
                        new Object[] {child});
                if (fixerResult != null) {
                    return (int) fixerResult.value;
                }
            }

            int retV;
            if (dragDirection == 2 || dragDirection == 3) {
                retV = 0;
            } else {
                retV = child.getHeight();
            }
            return retV;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onViewDragStateChanged", "(I)V", this, new Object[] {state}) != null) {
                return;
            }

            super.onViewDragStateChanged(state);
            // onDragStart fires when the helper actually starts dragging the captured child, not
            // on the first DOWN.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                if (dragListener != null) {
                    dragListener.onDragStart();
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onViewReleased", "(Landroid/view/View;FF)V", this, new Object[] {releasedChild, xvel, yvel}) != null) {
                return;
            }

            super.onViewReleased(releasedChild, xvel, yvel);
            // For each direction, a fling faster than maxFlingVelocity toward the dismiss side, or
            // a position at least dragRange of the child's size, slides the child fully out and
            // marks dragFinished; otherwise it slides back to 0,0 and reports onDragCancel at
            // once. In direction 0 with height 800 and dragRange 0.2, a slow release at top 150
            // snaps back, and one at top 160 dismisses.
            switch (dragDirection) {
                case 0:
                    if (yvel > maxFlingVelocity || releasedChild.getTop() >= releasedChild.getHeight() * dragRange) {
                        dragHelper.smoothSlideViewTo(releasedChild, 0, releasedChild.getHeight());
                        dragFinished = true;
                    } else {
                        dragHelper.smoothSlideViewTo(releasedChild, 0, 0);
                        if (dragListener != null) {
                            dragListener.onDragCancel();
                        }
                    }
                    break;
                case 1:
                    // The upward direction negates the velocity and top so the same comparisons
                    // apply on the negative side; the target is -height, just above the start
                    // point.
                    if (-yvel > maxFlingVelocity || -releasedChild.getTop() >= releasedChild.getHeight() * dragRange) {
                        dragHelper.smoothSlideViewTo(releasedChild, 0, -releasedChild.getHeight());
                        dragFinished = true;
                    } else {
                        dragHelper.smoothSlideViewTo(releasedChild, 0, 0);
                        if (dragListener != null) {
                            dragListener.onDragCancel();
                        }
                    }
                    break;
                case 2:
                    if (-xvel > maxFlingVelocity || -releasedChild.getLeft() >= releasedChild.getWidth() * dragRange) {
                        dragHelper.smoothSlideViewTo(releasedChild, -releasedChild.getWidth(), 0);
                        dragFinished = true;
                    } else {
                        dragHelper.smoothSlideViewTo(releasedChild, 0, 0);
                        if (dragListener != null) {
                            dragListener.onDragCancel();
                        }
                    }
                    break;
                case 3:
                    if (xvel > maxFlingVelocity || releasedChild.getLeft() >= releasedChild.getWidth() * dragRange) {
                        dragHelper.smoothSlideViewTo(releasedChild, releasedChild.getWidth(), 0);
                        dragFinished = true;
                    } else {
                        dragHelper.smoothSlideViewTo(releasedChild, 0, 0);
                        if (dragListener != null) {
                            dragListener.onDragCancel();
                        }
                    }
                    break;
            }
            // Starts the settle loop that computeScroll continues; for a direction outside 0 to 3
            // no slide was started.
            postInvalidate();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("tryCaptureView", "(Landroid/view/View;I)Z",
                        this, new Object[] {child, pointerId});
                if (fixerResult != null) {
                    return (boolean) fixerResult.value;
                }
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // All three must hold: params of this class, their draggable flag, and the layout-wide
            // dragable switch.
            return lp instanceof DragableRelativeLayout.LayoutParams && ((DragableRelativeLayout.LayoutParams) lp).draggable && dragable;
        }

    }

    /**
     * onDragStart comes when dragging begins, onDragMove with each touch event handled,
     * onDragCancel at a snap-back release, and onDragFinish after a dismissing slide settles.
     */
    public interface OnDragListener {
        void onDragStart();

        void onDragCancel();

        void onDragFinish();

        void onDragMove();
    }
}
