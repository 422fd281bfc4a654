/*
 * Forwards touches that start inside a bounds rectangle to a delegate view and recentres them on
 * that view. From API 28 on it hands off to the framework TouchDelegate. On older releases
 * handleTouchEvent does the work: it tracks pressedInside from ACTION_DOWN through the gesture and
 * uses expandedBounds, the bounds grown by the touch slop, to decide whether a moving finger still
 * counts as inside. Both methods first offer the event to __fixer_ly06__ and return its value when
 * it supplies one.
 */
package com.alvabex.utility.touch;

import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ExpandedTouchDelegate extends TouchDelegate {
    private static volatile IFixer __fixer_ly06__;
    private View childView;
    private Rect expandedBounds;
    /**
     * True from a DOWN inside touchBounds until a CANCEL; it decides whether later events of the
     * gesture are forwarded.
     */
    private boolean pressedInside;
    private View view;
    private Rect touchBounds;
    private int touchSlop;

    /**
     * Returns the delegate view's dispatch result, or false when the event is not forwarded.
     */
    private boolean handleTouchEvent(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        boolean insideSlop = true;
        boolean handled = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("superTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int actionMasked = motionEvent.getActionMasked();
        boolean sendToDelegate;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // Only a DOWN inside the original bounds starts a forwarded gesture; the slop
                // margin does not apply here.
                this.pressedInside = this.touchBounds.contains(x, y);
                sendToDelegate = this.pressedInside;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                sendToDelegate = this.pressedInside;
                if (sendToDelegate) {
                    // Past the slop margin the event is still sent, but it is moved outside the
                    // view so the delegate can drop its pressed state.
                    insideSlop = this.expandedBounds.contains(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = this.pressedInside;
                // Forwards the cancel, then clears the flag so no later event gets through until a
                // new DOWN.
                this.pressedInside = false;
                break;
            default:
                // Other actions, such as hover events, are never forwarded.
                sendToDelegate = false;
                break;
        }
        if (sendToDelegate) {
            View view = this.childView;
            if (insideSlop) {
                // Rewrites the caller's event in place; for a 200x80 delegate an inside touch
                // lands at (100, 40).
                motionEvent.setLocation((float) (view.getWidth() / 2), (float) (view.getHeight() / 2));
            } else {
                // Move the event far outside the view so the delegate treats it as leaving
                float outside = (float) (-(this.touchSlop * 2));
                // With a slop of 8 this places the event at (-16, -16).
                motionEvent.setLocation(outside, outside);
            }
            handled = view.dispatchTouchEvent(motionEvent);
        }
        return handled;
    }

    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
        this.view = delegateView;
        this.touchBounds = bounds;
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        // With a slop of 8px, the bounds (0,0,100,50) becomes (-8,-8,108,58).
        this.expandedBounds = new Rect(bounds);
        this.expandedBounds.inset(-this.touchSlop, -this.touchSlop);
        this.childView = delegateView;
    }

    @Override // android.view.TouchDelegate
    public boolean onTouchEvent(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        View view = this.view;
        // A hidden or gone delegate view receives nothing.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // API 28 and later use the framework delegate's own handling of these steps.
        if (Build.VERSION.SDK_INT > 27) {
            return super.onTouchEvent(motionEvent);
        }
        return handleTouchEvent(motionEvent);
    }
}
