package com.alvabex.framework.ui.slide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user drag the page (the first child) to the right from the left edge to close it.
 * While the page moves, the previous page's content (offsetPreviousSnapshot) is drawn beneath it.
 * Listeners get the slide offset, 0 (in place) to 1 (fully out), and the end of settling.
 */
public class SlideFrameLayout extends FrameLayout {
    public interface SlidingListener {
        void onPanelSlide(View panel, float slideOffset);

        void continueSettling(View panel, boolean isTracking);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private final List<SlidingListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private boolean slideable = true;
    private int edgeSize;
    private View page;
    private float slideOffset;
    private View previousView;
    private float previousOffset;
    private Drawable previousBackground;

    public SlideFrameLayout(Context context) {
        super(context);
        edgeSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void addSlidingListener(SlidingListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSlidingListener(SlidingListener listener) {
        listeners.remove(listener);
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    /**
     * Width in pixels of the left strip a drag must start in.
     */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    /**
     * The previous page's content, drawn beneath at a horizontal offset with its window background.
     */
    public void offsetPreviousSnapshot(View view, float offset, Drawable background) {
        previousView = view;
        previousOffset = offset;
        previousBackground = background;
        invalidate();
    }

    /**
     * Puts the page back in place.
     */
    public void reset() {
        dragHelper.abort();
        if (page != null) {
            page.offsetLeftAndRight(-page.getLeft());
        }
        slideOffset = 0;
        previousView = null;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideable || getChildCount() == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() > edgeSize && slideOffset == 0) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideable) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (page != null) {
            for (SlidingListener listener : new ArrayList<>(listeners)) {
                listener.continueSettling(page, dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING);
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == getChildAt(0) && slideOffset > 0 && previousView != null) {
            int save = canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.translate(previousOffset, 0);
            if (previousBackground != null) {
                previousBackground.setBounds(0, 0, getWidth(), getHeight());
                previousBackground.draw(canvas);
            }
            previousView.draw(canvas);
            canvas.restoreToCount(save);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return slideable && child == getChildAt(0);
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            page = capturedChild;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            slideOffset = getWidth() > 0 ? (float) left / getWidth() : 0;
            for (SlidingListener listener : new ArrayList<>(listeners)) {
                listener.onPanelSlide(changedView, slideOffset);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Past half the width, or flung to the right, the page leaves; else it goes back.
            boolean close = xvel > 0 || (xvel == 0 && slideOffset > 0.5f);
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, releasedChild.getTop());
            invalidate();
        }
    }
}
