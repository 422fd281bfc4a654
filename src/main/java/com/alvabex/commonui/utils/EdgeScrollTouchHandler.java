/*
 * Turns vertical drags on a target view into edge-to-edge scrolling driven by an EdgeCallback.
 * dispatchTouchEvent watches each gesture and works out the drag direction. Once the callback
 * accepts a direction change, the handler claims the gesture by its down time and feeds raw-Y
 * deltas to onScrollOffset. On release it moves toward the top or bottom edge through
 * smoothScrollToEdge and the OverScroller, and computeScroll then reports each animated Y through
 * onScrollYChanged. A TouchInterceptor receives synthetic cancel and down events when the gesture
 * is taken from it or handed back. Each method with a body first asks the static fixer, and a
 * non-null result from it replaces that body.
 */
package com.alvabex.commonui.utils;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class EdgeScrollTouchHandler {
    private static volatile IFixer __fixer_ly06__;
    private EdgeCallback callback;
    /**
     * Holds the down time of the gesture this handler has claimed, or -1 when none;
     * isConsumedEvent compares it with each event's getDownTime.
     */
    private long consumedDownTime;
    private float downRawY;
    /**
     * Holds the raw Y of the previous move in whole pixels; Integer.MIN_VALUE after a down or a
     * release means there is no previous move, so the first move yields no offset.
     */
    private int lastRawY;
    // -1: undetermined, 1: moving up, 2: moving down
    private int motionDirection;
    OverScroller scroller;
    /**
     * Bit mask of the edges at which a released gesture is handed back to touchListener: bit 1 is
     * the top edge and bit 2 the bottom edge.
     */
    private int reTakeOverEdgeType;
    /**
     * Holds the view-local Y where the gesture was handed back to touchListener, or
     * Integer.MIN_VALUE when unset; it is cleared once the finger moves more than touchSlop from
     * it.
     */
    private int savedY;
    private View targetView;
    private TouchInterceptor touchListener;
    private int touchSlop;
    VelocityTracker velocityTracker;

    public interface TouchInterceptor {
        boolean onEdgeTouch(MotionEvent motionEvent);
    }

    /**
     * The defaults report both edges and the position as 0 and refuse both offsets and direction
     * changes, so a subclass must override them for anything to scroll.
     */
    public static abstract class EdgeCallback {
        private static volatile IFixer __fixer_ly06__;

        public int getBottomEdge() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getBottomEdge", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            return 0;
        }

        public int getTopEdge() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getTopEdge", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            return 0;
        }

        public int getCurY() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getCurY", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            return 0;
        }

        /**
         * Applies one drag offset in pixels, the current raw Y minus the previous one; returning
         * false releases the claimed gesture and may hand it back to the touch listener.
         */
        public boolean onScrollOffset(int offset) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("onScrollOffset", "(I)Z", this, new Object[]{Integer.valueOf(offset)});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            return false;
        }

        public void onScrollYChanged(int y) {
        }

        /**
         * Returning true claims the gesture from this move onward; direction is 1 for up or 2 for
         * down.
         */
        public boolean onDirectionChanged(View view, int direction) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("onDirectionChanged", "(Landroid/view/View;I)Z", this, new Object[]{view, Integer.valueOf(direction)});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            return false;
        }
    }

    /**
     * Only a gesture claimed in dispatchTouchEvent matches, because its down time was stored
     * there; the -1 reset value never passes the positive check.
     */
    private boolean isConsumedEvent(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isConsumedEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        long downTime = this.consumedDownTime;
        return downTime > 0 && downTime == motionEvent.getDownTime();
    }

    /**
     * Leaves an undetermined direction (-1) alone but turns a known one into 0, so the next move
     * that changes raw Y reports a direction again and onDirectionChanged is asked anew.
     */
    public void resetMotionDirection() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetMotionDirection", "()V", this, new Object[0]) == null) {
            this.motionDirection = this.motionDirection == -1 ? -1 : 0;
        }
    }

    /**
     * Stores the bit mask in reTakeOverEdgeType; 3 hands the gesture back at either edge and 0 at
     * neither.
     */
    public void setReTakeOverTouchEventEdgeType(int edgeType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setReTakeOverTouchEventEdgeType", "(I)V", this, new Object[]{Integer.valueOf(edgeType)}) == null) {
            this.reTakeOverEdgeType = edgeType;
        }
    }

    /**
     * Animates from the callback's current Y to the top or bottom edge and returns whether a
     * scroll started; a missing callback or a zero distance starts none.
     */
    public boolean smoothScrollToEdge(float velocityY) {
        IFixer iFixer = __fixer_ly06__;
        boolean toTop = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("smoothScrollToEdge", "(F)Z", this, new Object[]{Float.valueOf(velocityY)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this.callback == null) {
            return false;
        }
        this.scroller.abortAnimation();
        int bottomEdge = this.callback.getBottomEdge();
        int topEdge = this.callback.getTopEdge();
        int curY = this.callback.getCurY();
        // With zero velocity the last drag direction decides, up meaning the top edge and down the
        // bottom edge; otherwise a negative (upward) velocity picks the top edge and a positive
        // one the bottom edge.
        if (velocityY == 0.0f) {
            int direction = this.motionDirection;
            // Example: top 0, bottom 800 and curY 300 give 300 < 400, so the top edge wins; the
            // midpoint uses integer division.
            if (!(direction == 1 || direction == 2)) {
                // No known direction: snap to the nearer edge
                toTop = curY < (bottomEdge + topEdge) / 2;
            } else if (this.motionDirection == 1) {
                toTop = true;
            }
        } else if (velocityY < 0.0f) {
            toTop = true;
        }
        int distance = toTop ? topEdge - curY : bottomEdge - curY;
        if (distance == 0) {
            return false;
        }
        // The duration is four times the time the fling would take at its own speed, clamped to
        // 300..600 ms. For example, distance 200 at -2000 px/s gives 0.1 s, so 100 ms times 4 =
        // 400 ms, while distance 50 at 5000 px/s gives 40 ms and is raised to 300. Zero velocity
        // yields 0, so 300 ms.
        int duration = velocityY == 0.0f ? 0 : Math.round(Math.abs(((float) distance) / velocityY) * 1000.0f) * 4;
        this.scroller.startScroll(0, curY, 0, distance, Math.min(Math.max(duration, 300), 600));
        // Requests a redraw of the target view on the next animation frame; the scroll only
        // advances as computeScroll here is called.
        ViewCompat.postInvalidateOnAnimation(this.targetView);
        return true;
    }

    /**
     * Returns true for each move of a claimed gesture, for the move that claims it, and for a
     * release that is turned into a cancel for the listener; it returns false otherwise, including
     * for every down.
     */
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("dispatchTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this.callback == null) {
            return false;
        }
        int actionMasked = MotionEventCompat.getActionMasked(motionEvent);
        // Obtained on the first event and kept for reuse; it only receives moves of a claimed
        // gesture.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        if (actionMasked != 0) {
            // Handles move events; any action other than down or move, such as up or cancel, falls
            // through to the release handling below.
            if (actionMasked == 2) {
                int direction;
                // Once the finger moves past touchSlop from where the gesture was handed back, the
                // release is no longer turned into a cancel.
                if (this.savedY != Integer.MIN_VALUE && Math.abs(motionEvent.getY() - ((float) this.savedY)) > ((float) this.touchSlop)) {
                    this.savedY = Integer.MIN_VALUE;
                }
                float rawY = motionEvent.getRawY();
                if (isConsumedEvent(motionEvent)) {
                    if (this.lastRawY != Integer.MIN_VALUE) {
                        float y = motionEvent.getY();
                        float x = motionEvent.getX();
                        // Track velocity in screen coordinates, since the view itself moves
                        motionEvent.setLocation(x, rawY);
                        this.velocityTracker.addMovement(motionEvent);
                        motionEvent.setLocation(x, y);
                        // A false result releases the gesture, so the next moves go through
                        // direction detection again and no fling happens on release unless the
                        // gesture is claimed anew.
                        if (!this.callback.onScrollOffset(((int) rawY) - this.lastRawY)) {
                            resetMotionDirection();
                            this.consumedDownTime = -1;
                            if (this.touchListener != null) {
                                int edgeType = this.reTakeOverEdgeType;
                                // Checks the top edge first and then the bottom, each only if its
                                // bit is set in the mask, by exact equality of positions.
                                boolean atEdge = (edgeType & 1) == 1 && this.callback.getTopEdge() == this.callback.getCurY();
                                if (!atEdge && (this.reTakeOverEdgeType & 2) == 2 && this.callback.getBottomEdge() == this.callback.getCurY()) {
                                    atEdge = true;
                                }
                                if (atEdge) {
                                    // Hand the gesture back to the listener as a new down event
                                    motionEvent.setAction(0);
                                    this.touchListener.onEdgeTouch(motionEvent);
                                    // Restoring the action keeps the caller's event unchanged
                                    // after the listener has seen it as a down.
                                    motionEvent.setAction(actionMasked);
                                    this.savedY = (int) y;
                                }
                            }
                        }
                    }
                    // Updated even when no offset was sent, so the first claimed move only sets
                    // the baseline.
                    this.lastRawY = (int) rawY;
                    return true;
                }
                // Before any direction is known, the total drag since down must reach touchSlop;
                // for example, with slop 16 a rawY 20 below the down point gives 2, while 10 keeps
                // -1.
                if (this.motionDirection == -1) {
                    float deltaY = rawY - this.downRawY;
                    direction = Math.abs(deltaY) >= ((float) this.touchSlop) ? deltaY > 0.0f ? 2 : 1 : this.motionDirection;
                } else {
                    // Once a direction is known, each move is compared with the previous one, and
                    // an unchanged Y keeps the current direction.
                    int lastY = this.lastRawY;
                    if (lastY == Integer.MIN_VALUE || rawY == ((float) lastY)) {
                        direction = this.motionDirection;
                    } else {
                        direction = rawY - ((float) lastY) > 0.0f ? 2 : 1;
                    }
                }
                this.lastRawY = (int) rawY;
                // Only a real change of direction, including a change from 0 after a reset,
                // consults the callback; repeating the same direction does not.
                if (direction > 0 && direction != this.motionDirection) {
                    this.motionDirection = direction;
                    if (this.callback.onDirectionChanged(this.targetView, direction)) {
                        this.consumedDownTime = motionEvent.getDownTime();
                        if (this.touchListener != null) {
                            // The listener sees a cancel because the gesture now belongs to this
                            // handler, and the action is restored afterwards.
                            motionEvent.setAction(3);
                            this.touchListener.onEdgeTouch(motionEvent);
                            motionEvent.setAction(actionMasked);
                        }
                        // Stops any running edge animation so the drag takes over from the current
                        // position.
                        this.scroller.abortAnimation();
                        return true;
                    }
                }
                return false;
            }
        } else {
            // Sets the baseline for the first direction decision.
            this.downRawY = motionEvent.getRawY();
            this.velocityTracker.clear();
        }
        // On release of a claimed gesture, the velocity in pixels per second, measured from raw-Y
        // moves, picks the edge and the duration.
        if (actionMasked != 0 && isConsumedEvent(motionEvent)) {
            this.velocityTracker.computeCurrentVelocity(1000);
            smoothScrollToEdge(this.velocityTracker.getYVelocity());
            this.velocityTracker.clear();
        }
        // Resets the per-gesture state for the next gesture; this also runs on a down.
        this.lastRawY = Integer.MIN_VALUE;
        this.motionDirection = -1;
        this.consumedDownTime = -1;
        // Releasing within touchSlop of the spot where the gesture was handed back sends the
        // listener a cancel and returns true.
        if (actionMasked == 1 && this.savedY != Integer.MIN_VALUE && this.touchListener != null) {
            motionEvent.setAction(3);
            this.touchListener.onEdgeTouch(motionEvent);
            motionEvent.setAction(actionMasked);
            this.savedY = Integer.MIN_VALUE;
            return true;
        }
        this.savedY = Integer.MIN_VALUE;
        return false;
    }

    /**
     * Advances the scroller; while it runs, this reports the new Y to the callback and asks for
     * another animation frame, and the final position is reported once on the call that finishes
     * it.
     */
    public void computeScroll() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("computeScroll", "()V", this, new Object[0]) == null) && this.scroller.computeScrollOffset()) {
            boolean running = !this.scroller.isFinished();
            EdgeCallback edgeCallback = this.callback;
            if (edgeCallback != null) {
                edgeCallback.onScrollYChanged(this.scroller.getCurrY());
            }
            if (running) {
                ViewCompat.postInvalidateOnAnimation(this.targetView);
            }
        }
    }
}
