/*
 * A ViewGroup drawer with two required children, a handle and a content view, that slides the
 * handle along one axis between a closed end and an opened end. Touches pass through
 * onInterceptTouchEvent, which decides whether to take a gesture, into onTouchEvent. onTouchEvent
 * drags the handle with moveHandle and, on release, hands the position and velocity to
 * performFling. performFling picks the target end and starts a frame loop on the handler;
 * doAnimation runs each frame until openDrawer or closeDrawer settles the state. Sizes cached in
 * onLayout must exist before flings and frames compute their ends, and while the drawer slides the
 * content is hidden and painted by dispatchDraw beside the handle.
 */
package com.alvabex.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class SuperSlidingDrawer extends ViewGroup {
    /**
     * When non-null, each method of this class first hands this hook its own name, a type
     * signature, the receiver and its boxed arguments. A non-null result skips the method's own
     * body, and methods that return a value return the result's value instead. Being static and
     * volatile, one assignment affects every instance and is seen by all threads.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Shared default easing for all instances; incrementAnimation feeds it elapsed time divided by
     * duration.
     */
    private static final Interpolator defaultInterpolator = new DecelerateInterpolator();
    /**
     * Extra travel past the closed end. The closed handle coordinate moves by this many pixels,
     * toward negative for orientations 1 and 4 and toward positive for 2 and 8, and getRange adds
     * it to the content size.
     */
    private int collapsedOffset;
    /**
     * Gap kept at the opened end. onMeasure shrinks the content by it, and onLayout stops the
     * opened handle this far from the edge it opens toward.
     */
    private int expandedOffset;
    private OnDrawerScrollListener scrollListener;
    private float dragStartOffset;
    private float dragVelocity;
    /**
     * Handle edge coordinate, the top when vertical and the left otherwise, that the slide is at.
     * performFling and prepareTracking set it, and incrementAnimation advances it each frame.
     */
    private float currentPosition;
    /**
     * Start coordinate and signed travel of the running slide; their sum is the target coordinate
     * chosen by performFling.
     */
    private float animationStartPosition;
    private float animationDistance;
    /**
     * All three times use SystemClock.uptimeMillis, the same clock that Handler.sendMessageAtTime
     * schedules against.
     */
    private long animationStartTime;
    private long lastFrameTime;
    /**
     * Due time of the next frame. doAnimation adds 16 ms to its previous value rather than to the
     * current time, so frames keep a fixed schedule.
     */
    private long nextFrameTime;
    /**
     * Distance along the slide axis from the handle's leading edge to the finger, taken when a
     * drag starts, so that moveHandle keeps the grab point under the finger.
     */
    private int touchOffset;
    /**
     * Set once a move passes touchSlop in onInterceptTouchEvent or dragSlop in onTouchEvent; a
     * release without it may be handled as a tap.
     */
    private boolean hasMoved;
    /**
     * Enables the tap-to-close path in onTouchEvent; set through setClosedOnTouchOutside.
     */
    private boolean closeOnTouchOutside;
    /**
     * Coordinates of the last ACTION_DOWN seen by onInterceptTouchEvent; move distances and the
     * tap-to-close test are measured from here.
     */
    private float downX;
    private float downY;
    /**
     * Package-private so the click listener can read it. While it is set, no touch is intercepted,
     * onTouchEvent consumes every event without acting, and handle clicks do nothing.
     */
    boolean locked;
    /**
     * Distance from the opened end within which an opened drawer of orientation 2 stays open on
     * release; zero means handleHeight is used, see getVerticalExitOffset.
     */
    private int verticalExitOffset;
    private boolean pullExitVelocityInvalid;
    /**
     * True while frames should advance the handle. doAnimation returns at once when it is false,
     * so clearing it cancels a frame even after its message was sent.
     */
    boolean animating;
    /**
     * Package-private hook that onInterceptTouchEvent asks before taking a gesture.
     */
    OnChildScrollListener childScrollListener;
    private View contentView;
    private int contentWidth;
    private int contentHeight;
    /**
     * Set on ACTION_DOWN when the touch falls inside touchRect rather than on the handle;
     * onTouchEvent uses it to decide on tap-to-close.
     */
    private boolean touchDownOnHandle;
    /**
     * True from the start of a drag, or from prepareTracking, until stopTracking. While it is
     * true, onLayout is skipped and onTouchEvent feeds the velocity tracker.
     */
    private boolean tracking;
    /**
     * Lets drags begin outside the handle, limited to mostly downward moves.
     */
    private boolean dragFullView;
    /**
     * Obtained in prepareTracking and recycled in stopTracking; onTouchEvent dereferences it
     * whenever tracking is true, so the two stay paired.
     */
    private VelocityTracker velocityTracker;
    /**
     * Settled state, changed only by openDrawer and closeDrawer; it keeps its old value for the
     * whole slide.
     */
    private boolean opened;
    private OnDrawerOpenListener openListener;
    private OnDrawerCloseListener closeListener;
    private OnDrawerSlideCloseListener slideCloseListener;
    private View handleView;
    /**
     * Handle and content sizes are cached at the end of onLayout. Flings, frames, getRange and
     * moveHandle read these values rather than the views, so they are zero until the first layout.
     */
    private int handleHeight;
    private int handleWidth;
    /**
     * Scratch rectangles reused on every event to avoid allocation: handleRect holds the handle
     * hit rect, touchRect the strip beside the handle, and dirtyRect the area to repaint after a
     * move.
     */
    private final Rect handleRect = new Rect();
    private final Rect touchRect = new Rect();
    private final Rect dirtyRect = new Rect();
    /**
     * Runs on the Looper of the thread that built the view; it carries the frame messages, whose
     * what is 1000, and the delayed close fallback runnable.
     */
    final Handler handler = new AnimationHandler();
    private Interpolator interpolator = defaultInterpolator;
    /**
     * Slide length in milliseconds; incrementAnimation divides by it, and the close fallback waits
     * 40 ms longer.
     */
    private long duration = 300;
    boolean ignoreTouch = false;
    /**
     * Orientations 1 and 2 slide vertically and 4 and 8 horizontally. Per the comment in
     * performFling, 1 and 4 are attached to the top or left edge. Other values fall into the
     * default branches, which move nothing.
     */
    private int orientation;
    private boolean vertical;
    /**
     * Read from style index 0; when false, handle clicks do nothing, a down alone is not
     * intercepted, and every release goes to performFling.
     */
    boolean allowSingleTap;
    /**
     * Read from style index 1; chooses between animateToggle and toggle when the handle is
     * clicked.
     */
    boolean toggleAnimated;
    private final int handleId;
    private final int contentId;
    /**
     * Pixel thresholds set once in the constructor: touchSlop comes from ViewConfiguration, and
     * the others come from density-independent values rounded to the nearest pixel.
     */
    private final int touchSlop;
    private final int dragSlop;
    private final int slowSpeedThreshold;
    private final int maxVelocity;
    private final int flingVelocityThreshold;
    private final int maxScrollDistance;
    private final int velocityUnits;

    public SuperSlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index from the SlidingDrawer styleable: 6 orientation, 2 and 4
        // collapsed and expanded offsets, 0 single tap, 1 animated toggle, 5 handle id and 3
        // content id.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingDrawer, defStyle, 0);
        this.orientation = a.getInt(6, 1);
        // Only orientations 1 and 2 count as vertical; any other value, including unlisted ones,
        // uses the horizontal code paths.
        this.vertical = this.orientation == 2 || this.orientation == 1;
        this.collapsedOffset = (int) a.getDimension(2, 0.0f);
        this.expandedOffset = (int) a.getDimension(4, 0.0f);
        this.allowSingleTap = a.getBoolean(0, true);
        this.toggleAnimated = a.getBoolean(1, true);
        int handleId = a.getResourceId(5, 0);
        // getResourceId returns the given default of 0 when the attribute is absent. Handle and
        // content are both required and must differ, or construction throws.
        if (handleId == 0) {
            throw new IllegalArgumentException("The handle attribute is required and must refer to a valid child.");
        }
        int contentId = a.getResourceId(3, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer to a valid child.");
        }
        if (handleId == contentId) {
            throw new IllegalArgumentException("The content and handle attributes must refer to different children.");
        }
        this.handleId = handleId;
        this.contentId = contentId;
        // Each threshold rounds dp times density to the nearest pixel. At density 2, dragSlop is
        // 12, slowSpeedThreshold 200, maxVelocity 300, flingVelocityThreshold 400,
        // maxScrollDistance 4000 and velocityUnits 2000.
        float density = getResources().getDisplayMetrics().density;
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.dragSlop = (int) ((6.0f * density) + 0.5f);
        this.slowSpeedThreshold = (int) ((100.0f * density) + 0.5f);
        this.maxVelocity = (int) ((150.0f * density) + 0.5f);
        this.flingVelocityThreshold = (int) ((200.0f * density) + 0.5f);
        this.maxScrollDistance = (int) ((2000.0f * density) + 0.5f);
        // Passed to computeCurrentVelocity as its time unit in milliseconds, so velocities come
        // out in pixels per that many ms before they are compared with the pixel thresholds.
        this.velocityUnits = (int) ((1000.0f * density) + 0.5f);
        a.recycle();
        // Children are not drawn from the group's own cache; the content cache is built in
        // prepareContent and freed in closeDrawer.
        setAlwaysDrawnWithCacheEnabled(false);
    }

    /**
     * Drives the slide: each message whose what is 1000 runs one doAnimation frame, and that frame
     * queues the next while the slide goes on. Runnables such as the close fallback are run by
     * Handler itself before handleMessage is reached.
     */
    private class AnimationHandler extends Handler {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void handleMessage(Message m) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("handleMessage", "(Landroid/os/Message;)V", this, new Object[]{m}) == null) {
                int i = m.what;
                if (i == 1000) {
                    SuperSlidingDrawer.this.doAnimation();
                }
            }
        }
    }

    /**
     * Straight-line distance between two points, compared against touchSlop and dragSlop; for
     * example, (0, 0) and (3, 4) give 5.
     */
    private double distance(float x0, float y0, float x1, float y1) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("distance", "(FFFF)D", this, new Object[]{Float.valueOf(x0), Float.valueOf(y0), Float.valueOf(x1), Float.valueOf(y1)});
            if (fix != null) {
                return ((Double) fix.value).doubleValue();
            }
        }
        return Math.sqrt(((x0 - x1) * (x0 - x1)) + ((y0 - y1) * (y0 - y1)));
    }

    /**
     * Starts an animated close from the given handle edge. With always set, performFling ignores
     * position and velocity and targets the closed end as long as the drawer is opened; on a
     * closed drawer the same call targets the opened end. A runnable posted for duration plus 40
     * ms then forces the closed state if frames have not finished by then.
     */
    private void animateCloseFrom(int offset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("animateClose", "(I)V", this, new Object[]{Integer.valueOf(offset)}) == null) {
            prepareTracking(offset);
            int i = this.orientation;
            if (i != 1) {
                if (i == 2) {
                    performFling(offset, this.maxScrollDistance, true);
                } else if (i != 4) {
                    if (i == 8) {
                        performFling(offset, this.maxScrollDistance, true);
                    }
                } else {
                    performFling(offset, -this.maxScrollDistance, true);
                }
            } else {
                performFling(offset, -this.maxScrollDistance, true);
            }
            // A slide that ends normally clears animating before this runs, so the runnable acts
            // only when frames are late. It then ends the slide, closes the drawer and drops any
            // frame still queued.
            this.handler.postDelayed(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if ((iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) && SuperSlidingDrawer.this.animating) {
                        SuperSlidingDrawer.this.animating = false;
                        SuperSlidingDrawer.this.closeDrawer();
                        SuperSlidingDrawer.this.handler.removeMessages(1000);
                    }
                }
            }, this.duration + 40);
        }
    }

    /**
     * Single place where onScroll is raised, so a null scroll listener is tolerated.
     */
    private void invokeScrollListener(int offset, float fraction) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("invokeScrollListener", "(IF)V", this, new Object[]{Integer.valueOf(offset), Float.valueOf(fraction)}) == null) && this.scrollListener != null) {
            this.scrollListener.onScroll(offset, fraction);
        }
    }

    /**
     * Same as the four-argument form, but without the slide-close notification; used by the
     * programmatic open and close animations.
     */
    private void performFling(int position, float velocityPixels, boolean always) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("performFling", "(IFZ)V", this, new Object[]{Integer.valueOf(position), Float.valueOf(velocityPixels), Boolean.valueOf(always)}) == null) {
            performFling(position, velocityPixels, always, false);
        }
    }

    /**
     * Chooses the end to animate to, records the start and travel, and starts the frame loop. An
     * opened drawer closes when always is set; otherwise it stays open near the opened end or
     * after a fast push toward opened. A closed drawer opens when always is set, or when it was
     * not flung fast toward closed and is either past the midpoint or was flung fast toward
     * opened. Fast means beyond flingVelocityThreshold.
     */
    private void performFling(int position, float velocityPixels, boolean always, boolean invokeClose) {
        int destinationPxPos;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("performFling", "(IFZZ)V", this, new Object[]{Integer.valueOf(position), Float.valueOf(velocityPixels), Boolean.valueOf(always), Boolean.valueOf(invokeClose)}) == null) {
            this.currentPosition = position;
            this.dragVelocity = velocityPixels;
            // Drawers attached to the top or the left edge
            boolean towardsStart = this.orientation == 1 || this.orientation == 4;
            float threshold = this.flingVelocityThreshold;
            boolean open = false;
            // A fast release toward closed skips this block and closes; for orientations 2 and 8
            // that happens only while pullExitVelocityInvalid is false. Example, orientation 1
            // with height 1000, handle 100 and expandedOffset 0: position 850 stays open because
            // it reaches 800, while 750 stays open only with a velocity of at least the threshold.
            if (this.opened) {
                if (!always && (towardsStart ? !(velocityPixels < -threshold)
                        : this.pullExitVelocityInvalid || !(velocityPixels > threshold))) {
                    if (towardsStart) {
                        int length = this.vertical ? getHeight() : getWidth();
                        int handleSize = this.vertical ? this.handleHeight : this.handleWidth;
                        open = position >= length - handleSize * 2 - this.expandedOffset || !(velocityPixels < threshold);
                    } else {
                        open = position <= (this.vertical ? getVerticalExitOffset() : this.handleWidth) + this.expandedOffset
                                || !this.pullExitVelocityInvalid && !(velocityPixels > -threshold);
                    }
                }
                // The slide-close notice is raised only for user releases (invokeClose), before
                // the close animation has run; programmatic closes never raise it.
                if (!open && invokeClose && this.slideCloseListener != null) {
                    this.slideCloseListener.onDrawerSlideClose();
                }
            } else if (always) {
                open = true;
            } else {
                // Example, orientation 1 with height 1000 and threshold 400: position 600 with
                // velocity 0 opens because 600 reaches the midpoint 500. Position 300 with
                // velocity 450 also opens. Any velocity below -400 keeps the drawer closed.
                int midPoint = (this.vertical ? getHeight() : getWidth()) / 2;
                open = (towardsStart ? !(velocityPixels < -threshold) : !(velocityPixels > threshold))
                        && (towardsStart ? position >= midPoint || !(velocityPixels < threshold)
                        : position <= midPoint || !(velocityPixels > -threshold));
            }
            this.animationStartPosition = position;
            // Targets match onLayout's rest positions. Example, orientation 2 with height 1000,
            // handle 100 and both offsets 0: the content height is 900, so the opened target is 0
            // and the closed target is 900. For 1 and 4 the opened target equals the content size
            // because onMeasure sizes the content to the space before the opened handle.
            switch (this.orientation) {
                case 1:
                    destinationPxPos = open ? this.contentHeight : -this.collapsedOffset;
                    break;
                case 2:
                    destinationPxPos = open ? this.expandedOffset : this.contentHeight + this.expandedOffset + this.collapsedOffset;
                    break;
                case 4:
                    destinationPxPos = open ? this.contentWidth : -this.collapsedOffset;
                    break;
                case 8:
                    destinationPxPos = open ? this.expandedOffset : this.contentWidth + this.expandedOffset + this.collapsedOffset;
                    break;
                default:
                    destinationPxPos = position;
                    break;
            }
            this.animationDistance = destinationPxPos - position;
            // The first frame is due 16 ms after the start. Any queued frame is removed first so
            // that two loops never advance the handle at once.
            long now = SystemClock.uptimeMillis();
            this.animationStartTime = now;
            this.lastFrameTime = now;
            this.nextFrameTime = this.lastFrameTime + 16;
            this.animating = true;
            this.handler.removeMessages(1000);
            this.handler.sendMessageAtTime(this.handler.obtainMessage(1000), this.nextFrameTime);
            // Ends tracking, which recycles the velocity tracker and sends onScrollEnd, since a
            // drag or prepareTracking had set tracking.
            stopTracking();
        }
    }

    /**
     * Starts an animated open from the given handle edge. On a closed drawer, prepareTracking
     * first snaps the handle to the closed end, and performFling with always set then targets the
     * opened end. Orientations other than 1, 2, 4 and 8 only prepare tracking and start no slide.
     */
    private void animateOpenFrom(int offset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("animateOpen", "(I)V", this, new Object[]{Integer.valueOf(offset)}) == null) {
            prepareTracking(offset);
            switch (this.orientation) {
                case 1:
                    performFling(offset, this.maxScrollDistance, true);
                    return;
                case 2:
                    performFling(offset, -this.maxScrollDistance, true);
                    return;
                case 4:
                    performFling(offset, this.maxScrollDistance, true);
                    return;
                case 8:
                    performFling(offset, -this.maxScrollDistance, true);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Callers pass the down point first and the current point second, so the result is true when
     * the move is at least as vertical as horizontal and the current y is not above the down y.
     * Example: down at (100, 200) and now at (110, 260) gives true; moving up to (110, 140) gives
     * false.
     */
    private boolean isInVerticalOrientation(float x, float y, float oldx, float oldy) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isInVerticalOrientation", "(FFFF)Z", this, new Object[]{Float.valueOf(x), Float.valueOf(y), Float.valueOf(oldx), Float.valueOf(oldy)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        float dRawX = x - oldx;
        float dRawY = y - oldy;
        return Math.abs(dRawY) >= Math.abs(dRawX) && dRawY <= 0.0f;
    }

    /**
     * Begins a drag or slide at the given handle edge by setting tracking and obtaining a fresh
     * VelocityTracker. A closed drawer ignores the argument: it snaps the handle to its closed
     * coordinate, marks animating and drops queued frames without sending a new one. An opened
     * drawer stops any running slide and moves the handle to the argument.
     */
    private void prepareTracking(int position) {
        int destinationPxPos;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("prepareTracking", "(I)V", this, new Object[]{Integer.valueOf(position)}) == null) {
            this.tracking = true;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
            }
            this.velocityTracker = VelocityTracker.obtain();
            if (!this.opened) {
                this.dragStartOffset = this.maxScrollDistance;
                this.dragVelocity = this.flingVelocityThreshold;
                switch (this.orientation) {
                    case 1:
                        this.currentPosition = -this.collapsedOffset;
                        break;
                    case 2:
                        destinationPxPos = (getHeight() - this.handleHeight) + this.collapsedOffset;
                        this.currentPosition = destinationPxPos - this.expandedOffset;
                        break;
                    case 4:
                        destinationPxPos = -this.collapsedOffset;
                        this.currentPosition = destinationPxPos;
                        break;
                    case 8:
                        destinationPxPos = (getWidth() - this.handleWidth) + this.collapsedOffset;
                        this.currentPosition = destinationPxPos - this.expandedOffset;
                        break;
                }
                moveHandle((int) this.currentPosition);
                this.animating = true;
                this.handler.removeMessages(1000);
                this.lastFrameTime = SystemClock.uptimeMillis();
                this.nextFrameTime = this.lastFrameTime + 16;
                this.animating = true;
            } else {
                if (this.animating) {
                    this.animating = false;
                    this.handler.removeMessages(1000);
                }
                moveHandle(position);
            }
        }
    }

    // -10001 moves the handle to the opened end, -10002 to the closed end
    private void moveHandle(int position) {
        // Any other value is a target edge coordinate and is clamped between the two bounds
        // computed below. Afterwards only the swept area is invalidated, and onScroll reports how
        // far the handle is from the closed end.
        int availableOffset;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("moveHandle", "(I)V", this, new Object[]{Integer.valueOf(position)}) == null) {
            int range;
            if (!this.vertical) {
                // deltaX moves the handle to the lower bound, which is the closed end for
                // orientation 4 and the opened end for 8. offset moves it to the upper bound,
                // which is the drawer width minus the handle width, shifted by the offsets.
                int deltaX = (this.orientation == 4 ? -this.collapsedOffset : this.expandedOffset) - this.handleView.getLeft();
                int availableOffset2 = (this.orientation == 4 ? -this.expandedOffset : this.collapsedOffset) + getRight() + ((-getLeft()) - this.handleWidth);
                int offset = availableOffset2 - this.handleView.getLeft();
                if (position == -10001) {
                    if (this.orientation == 4) {
                        this.handleView.offsetLeftAndRight(offset);
                    } else {
                        this.handleView.offsetLeftAndRight(deltaX);
                    }
                    invalidate();
                } else if (position != -10002) {
                    int delta = position - this.handleView.getLeft();
                    // Below the lower bound the handle goes exactly to it; otherwise the step is
                    // capped so the handle never passes the upper bound. Example, orientation 8
                    // with width 800, handle 100 and offsets 0: the bounds are 0 and 700, so a
                    // target of 750 with the left edge at 600 moves by 100, not 150.
                    if (position < (this.orientation == 4 ? -this.collapsedOffset : this.expandedOffset)) {
                        availableOffset = deltaX;
                    } else {
                        availableOffset = delta > offset ? offset : delta;
                    }
                    // A zero step returns before anything is repainted or reported, so onScroll is
                    // not called.
                    if (availableOffset == 0) {
                        return;
                    }
                    this.handleView.offsetLeftAndRight(availableOffset);
                    Rect frame = this.handleRect;
                    Rect region = this.dirtyRect;
                    View handle = this.handleView;
                    handle.getHitRect(frame);
                    // The dirty area joins the new and old handle rects with the content strip
                    // beside the old position, so both the vacated pixels and the content drawn
                    // next to the handle are repainted.
                    region.set(frame);
                    region.union(frame.left - availableOffset, frame.top, frame.right - availableOffset, frame.bottom);
                    if (this.orientation == 4) {
                        region.union(0, 0, frame.left - availableOffset, getHeight());
                    } else {
                        region.union(frame.right - availableOffset, 0, frame.right - availableOffset + this.contentView.getWidth(), getHeight());
                    }
                    invalidate(region);
                } else {
                    if (this.orientation == 4) {
                        this.handleView.offsetLeftAndRight(deltaX);
                    } else {
                        this.handleView.offsetLeftAndRight(offset);
                    }
                    invalidate();
                }
                // range is the distance the handle has travelled from the closed end, and fraction
                // is range divided by getRange. Example, orientation 4 with collapsedOffset 0 and
                // content width 600: a left edge at 150 reports 150 and 0.25.
                if (position == -10001) {
                    invokeScrollListener(getRange(), 1.0f);
                } else if (position == -10002) {
                    invokeScrollListener(0, 0.0f);
                } else {
                    int extent2 = getRange();
                    if (this.orientation == 4) {
                        range = this.handleView.getLeft() + this.collapsedOffset;
                    } else {
                        range = extent2 - (this.handleView.getLeft() - this.expandedOffset);
                    }
                    invokeScrollListener(range, (float) range / extent2);
                }
            } else {
                // Vertical mirror of the branch above, using top, height and orientation 1 in
                // place of left, width and 4.
                int deltaY = (this.orientation == 1 ? -this.collapsedOffset : this.expandedOffset) - this.handleView.getTop();
                int availableOffset3 = (this.orientation == 1 ? -this.expandedOffset : this.collapsedOffset) + getBottom() + ((-getTop()) - this.handleHeight);
                int offset2 = availableOffset3 - this.handleView.getTop();
                if (position == -10001) {
                    if (this.orientation == 1) {
                        this.handleView.offsetTopAndBottom(offset2);
                    } else {
                        this.handleView.offsetTopAndBottom(deltaY);
                    }
                    invalidate();
                } else if (position != -10002) {
                    int delta2 = position - this.handleView.getTop();
                    if (position < (this.orientation == 1 ? -this.collapsedOffset : this.expandedOffset)) {
                        availableOffset = deltaY;
                    } else {
                        availableOffset = delta2 > offset2 ? offset2 : delta2;
                    }
                    if (availableOffset == 0) {
                        return;
                    }
                    this.handleView.offsetTopAndBottom(availableOffset);
                    Rect frame2 = this.handleRect;
                    Rect region2 = this.dirtyRect;
                    View handle2 = this.handleView;
                    handle2.getHitRect(frame2);
                    region2.set(frame2);
                    region2.union(frame2.left, frame2.top - availableOffset, frame2.right, frame2.bottom - availableOffset);
                    if (this.orientation == 1) {
                        region2.union(0, 0, getWidth(), frame2.top - availableOffset);
                    } else {
                        region2.union(0, frame2.bottom - availableOffset, getWidth(), frame2.bottom - availableOffset + this.contentView.getHeight());
                    }
                    invalidate(region2);
                } else {
                    if (this.orientation == 1) {
                        this.handleView.offsetTopAndBottom(deltaY);
                    } else {
                        this.handleView.offsetTopAndBottom(offset2);
                    }
                    invalidate();
                }
                if (position == -10001) {
                    invokeScrollListener(getRange(), 1.0f);
                } else if (position == -10002) {
                    invokeScrollListener(0, 0.0f);
                } else {
                    int extent3 = getRange();
                    if (this.orientation == 1) {
                        range = this.handleView.getTop() + this.collapsedOffset;
                    } else {
                        range = extent3 - (this.handleView.getTop() - this.expandedOffset);
                    }
                    invokeScrollListener(range, (float) range / extent3);
                }
            }
        }
    }

    /**
     * Uses the set exit offset, falling back to the handle height when it is zero.
     */
    private int getVerticalExitOffset() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVerticalExitOffset", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.verticalExitOffset != 0 ? this.verticalExitOffset : this.handleHeight;
    }

    /**
     * Readies the content for drawing while it slides. If a layout is pending, the content is
     * measured and placed the same way onMeasure and onLayout would. Pre-draw listeners then run,
     * and on API 11 and above without hardware acceleration a drawing cache is built for
     * dispatchDraw to blit. Nothing happens while animating, so a running slide keeps the content
     * it prepared.
     */
    private void prepareContent() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("prepareContent", "()V", this, new Object[0]) == null) && !this.animating) {
            View content = this.contentView;
            if (content.isLayoutRequested()) {
                if (this.vertical) {
                    int height = this.handleHeight;
                    // Main-axis size is the drawer size minus the handle and expandedOffset; for
                    // example, height 1000, handle 100 and expandedOffset 20 give 880.
                    int height2 = ((getBottom() - getTop()) - height) - this.expandedOffset;
                    content.measure(View.MeasureSpec.makeMeasureSpec(getRight() - getLeft(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height2, View.MeasureSpec.EXACTLY));
                    if (this.orientation == 1) {
                        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
                    } else {
                        content.layout(0, height + this.expandedOffset, content.getMeasuredWidth(), height + this.expandedOffset + content.getMeasuredHeight());
                    }
                } else {
                    int width = this.handleView.getWidth();
                    int width2 = ((getRight() - getLeft()) - width) - this.expandedOffset;
                    content.measure(View.MeasureSpec.makeMeasureSpec(width2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getBottom() - getTop(), View.MeasureSpec.EXACTLY));
                    if (this.orientation == 4) {
                        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
                    } else {
                        content.layout(width + this.expandedOffset, 0, this.expandedOffset + width + content.getMeasuredWidth(), content.getMeasuredHeight());
                    }
                }
            }
            ViewTreeObserver vto = content.getViewTreeObserver();
            vto.dispatchOnPreDraw();
            if (Build.VERSION.SDK_INT >= 11 && !content.isHardwareAccelerated()) {
                content.buildDrawingCache();
            }
            // The content is hidden while it slides; dispatchDraw still paints it through
            // drawChild or its cache, and openDrawer makes it visible again.
            content.setVisibility(View.GONE);
        }
    }

    /**
     * Ends a drag or the setup of a slide: it unpresses the handle, sends onScrollEnd only if
     * tracking was on, and releases the velocity tracker. Frames already scheduled keep running,
     * because animating is left unchanged.
     */
    private void stopTracking() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stopTracking", "()V", this, new Object[0]) == null) {
            this.handleView.setPressed(false);
            if (this.tracking && this.scrollListener != null) {
                this.scrollListener.onScrollEnd();
            }
            this.tracking = false;
            this.hasMoved = false;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
    }

    /**
     * Elapsed time is clamped to duration, so progress never passes the interpolator's value at 1.
     * Example with the default DecelerateInterpolator, which maps t to 1 - (1 - t)^2: duration
     * 300, 150 ms elapsed, start 0 and distance 400 give progress 0.75 and position 300. Once
     * duration has passed, an interpolator that maps 1 to 1 puts the position exactly on the
     * target, which doAnimation detects as the end.
     */
    private void incrementAnimation() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("incrementAnimation", "()V", this, new Object[0]) == null) {
            long now = SystemClock.uptimeMillis();
            long t = now - this.animationStartTime;
            long duration = this.duration;
            if (t <= duration) {
                duration = t;
            }
            float progress = this.interpolator.getInterpolation(((float) duration) / ((float) this.duration));
            this.currentPosition = this.animationStartPosition + (this.animationDistance * progress);
        }
    }

    /**
     * Moves the handle to the opened end and shows the content every time it is called, but the
     * open listener fires only when the state actually changes.
     */
    private void openDrawer() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("openDrawer", "()V", this, new Object[0]) == null) {
            moveHandle(-10001);
            this.contentView.setVisibility(View.VISIBLE);
            if (!this.opened) {
                this.opened = true;
                if (this.openListener != null) {
                    this.openListener.onDrawerOpened();
                }
            }
        }
    }

    /**
     * Runs one frame. After advancing the position, it tests whether the target end from
     * performFling has been reached in the orientation's direction. If so, it ends the loop
     * through openDrawer or closeDrawer; otherwise it moves the handle and queues the next frame.
     * A message arriving after animating was cleared does nothing.
     */
    void doAnimation() {
        boolean shouldOpen;
        boolean shouldClose;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("doAnimation", "()V", this, new Object[0]) == null) && this.animating) {
            incrementAnimation();
            switch (this.orientation) {
                case 1:
                    shouldOpen = this.currentPosition >= this.contentHeight;
                    shouldClose = this.currentPosition <= -this.collapsedOffset;
                    break;
                case 2:
                    shouldOpen = this.currentPosition <= this.expandedOffset;
                    shouldClose = this.currentPosition >= this.contentHeight + this.expandedOffset + this.collapsedOffset;
                    break;
                case 4:
                    shouldOpen = this.currentPosition >= this.contentWidth;
                    shouldClose = this.currentPosition <= -this.collapsedOffset;
                    break;
                case 8:
                    shouldOpen = this.currentPosition <= this.expandedOffset;
                    shouldClose = this.currentPosition >= this.contentWidth + this.expandedOffset + this.collapsedOffset;
                    break;
                default:
                    shouldOpen = false;
                    shouldClose = false;
                    break;
            }
            if (shouldOpen) {
                this.animating = false;
                openDrawer();
            } else if (shouldClose) {
                this.animating = false;
                closeDrawer();
            } else {
                moveHandle((int) this.currentPosition);
                this.nextFrameTime += 16;
                this.handler.sendMessageAtTime(this.handler.obtainMessage(1000), this.nextFrameTime);
            }
        }
    }

    /**
     * Switches state without animation. invalidate and requestLayout are needed because onLayout
     * places the resting handle from opened.
     */
    public void toggle() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("toggle", "()V", this, new Object[0]) == null) {
            if (!this.opened) {
                openDrawer();
            } else {
                closeDrawer();
            }
            invalidate();
            requestLayout();
        }
    }

    /**
     * Picks the animated direction from the settled state.
     */
    public void animateToggle() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("animateToggle", "()V", this, new Object[0]) == null) {
            if (!this.opened) {
                animateOpen();
            } else {
                animateClose();
            }
        }
    }

    /**
     * Opens at once and sends the same accessibility event type that animateOpen sends.
     */
    public void open() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("open", "()V", this, new Object[0]) == null) {
            openDrawer();
            invalidate();
            requestLayout();
            sendAccessibilityEvent(32);
        }
    }

    /**
     * Draws the handle first, then the content. While tracking or animating, the content is drawn
     * next to the handle's current edge, from its drawing cache when one exists or by translating
     * the canvas and drawing the view. At rest the content is drawn only when opened.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dispatchDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            long drawingTime = getDrawingTime();
            View handle = this.handleView;
            drawChild(canvas, handle, drawingTime);
            if (this.tracking || this.animating) {
                Bitmap cache = this.contentView.getDrawingCache();
                if (cache != null) {
                    switch (this.orientation) {
                        case 1:
                            // Cache placement per orientation: for 1 it ends at the handle top,
                            // for 2 it starts at the handle bottom, for 4 it ends at the handle
                            // left, and for 8 it starts at the handle right.
                            canvas.drawBitmap(cache, 0.0f, (-this.contentView.getMeasuredHeight()) + handle.getTop(), (Paint) null);
                            return;
                        case 2:
                            canvas.drawBitmap(cache, 0.0f, handle.getBottom(), (Paint) null);
                            return;
                        case 4:
                            canvas.drawBitmap(cache, (-this.contentView.getMeasuredWidth()) + handle.getLeft(), 0.0f, (Paint) null);
                            return;
                        case 8:
                            canvas.drawBitmap(cache, handle.getRight(), 0.0f, (Paint) null);
                            return;
                        default:
                            return;
                    }
                } else {
                    canvas.save();
                    switch (this.orientation) {
                        case 1:
                            // Each translation cancels the content's laid-out position. Example,
                            // orientation 2: the content is laid out with its top at handleHeight
                            // plus expandedOffset, so translating by the handle top minus
                            // expandedOffset puts its top at the handle bottom, as in the cached
                            // branch.
                            canvas.translate(0.0f, (-this.contentView.getMeasuredHeight()) + handle.getTop());
                            break;
                        case 2:
                            canvas.translate(0.0f, handle.getTop() - this.expandedOffset);
                            break;
                        case 4:
                            canvas.translate((-this.contentView.getMeasuredWidth()) + handle.getLeft(), 0.0f);
                            break;
                        case 8:
                            canvas.translate(handle.getLeft() - this.expandedOffset, 0.0f);
                            break;
                    }
                    drawChild(canvas, this.contentView, drawingTime);
                    canvas.restore();
                }
            } else if (this.opened) {
                drawChild(canvas, this.contentView, drawingTime);
            }
        }
    }

    /**
     * Closes at once; onLayout then places the handle at its closed rest position.
     */
    public void close() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("close", "()V", this, new Object[0]) == null) {
            closeDrawer();
            invalidate();
            requestLayout();
        }
    }

    /**
     * onScrollStart and onScrollEnd both arrive synchronously before any frame runs. stopTracking
     * inside performFling also sends onScrollEnd, because prepareTracking set tracking. The frames
     * themselves report only through onScroll.
     */
    public void animateClose() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("animateClose", "()V", this, new Object[0]) == null) {
            prepareContent();
            OnDrawerScrollListener listener = this.scrollListener;
            if (listener != null) {
                listener.onScrollStart();
            }
            animateCloseFrom(this.vertical ? this.handleView.getTop() : this.handleView.getLeft());
            if (listener != null) {
                listener.onScrollEnd();
            }
        }
    }

    /**
     * Same flow as animateClose, plus an accessibility event sent before the final onScrollEnd.
     */
    public void animateOpen() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("animateOpen", "()V", this, new Object[0]) == null) {
            prepareContent();
            OnDrawerScrollListener listener = this.scrollListener;
            if (listener != null) {
                listener.onScrollStart();
            }
            animateOpenFrom(this.vertical ? this.handleView.getTop() : this.handleView.getLeft());
            sendAccessibilityEvent(32);
            if (listener != null) {
                listener.onScrollEnd();
            }
        }
    }

    public View getContent() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getContent", "()Landroid/view/View;", this, new Object[0]);
            if (fix != null) {
                return (View) fix.value;
            }
        }
        return this.contentView;
    }

    public View getHandle() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getHandle", "()Landroid/view/View;", this, new Object[0]);
            if (fix != null) {
                return (View) fix.value;
            }
        }
        return this.handleView;
    }

    /**
     * Full travel from the closed end to the opened end, used as the denominator for onScroll: the
     * content size along the slide axis plus collapsedOffset. Example: content height 880 and
     * collapsedOffset 20 give 900.
     */
    public int getRange() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRange", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return (this.orientation == 1 || this.orientation == 2) ? this.contentHeight + this.collapsedOffset : this.contentWidth + this.collapsedOffset;
    }

    /**
     * Resets the handle to the closed end, hides the content and frees its drawing cache every
     * time it is called, but the close listener fires only on an actual change from opened to
     * closed.
     */
    void closeDrawer() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("closeDrawer", "()V", this, new Object[0]) == null) {
            moveHandle(-10002);
            this.contentView.setVisibility(View.GONE);
            this.contentView.destroyDrawingCache();
            if (!this.opened) {
                return;
            }
            this.opened = false;
            if (this.closeListener != null) {
                this.closeListener.onDrawerClosed();
            }
        }
    }

    /**
     * Re-enables touch handling and handle clicks.
     */
    public void unlock() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("unlock", "()V", this, new Object[0]) == null) {
            this.locked = false;
        }
    }

    /**
     * Blocks drags and handle clicks; programmatic open, close and animate calls still work.
     */
    public void lock() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("lock", "()V", this, new Object[0]) == null) {
            this.locked = true;
        }
    }

    public boolean isOpened() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isOpened", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.opened;
    }

    /**
     * Resolves the two children by id once inflation is done; if either is missing it throws. The
     * handle gets the click listener that toggles the drawer, and the content starts hidden to
     * match the initial closed state.
     */
    @Override
    protected void onFinishInflate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onFinishInflate", "()V", this, new Object[0]) == null) {
            super.onFinishInflate();
            this.handleView = findViewById(this.handleId);
            if (this.handleView == null) {
                throw new IllegalArgumentException("The handle attribute is must refer to an existing child.");
            }
            this.handleView.setOnClickListener(new HandleClickListener());
            this.contentView = findViewById(this.contentId);
            if (this.contentView == null) {
                throw new IllegalArgumentException("The content attribute is must refer to an existing child.");
            }
            this.contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Reports this class name for accessibility events.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onInitializeAccessibilityEvent", "(Landroid/view/accessibility/AccessibilityEvent;)V", this, new Object[]{event}) == null) {
            super.onInitializeAccessibilityEvent(event);
            event.setClassName(SuperSlidingDrawer.class.getName());
        }
    }

    /**
     * Reports this class name on the node info, guarded for API 14 and above.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onInitializeAccessibilityNodeInfo", "(Landroid/view/accessibility/AccessibilityNodeInfo;)V", this, new Object[]{info}) == null) {
            super.onInitializeAccessibilityNodeInfo(info);
            if (Build.VERSION.SDK_INT >= 14) {
                info.setClassName(SuperSlidingDrawer.class.getName());
            }
        }
    }

    /**
     * Decides whether the drawer takes over a gesture. It declines when locked; when a child
     * reports scrolling; and, unless dragFullView is set or tracking is already on, for touches
     * outside the handle. It takes a down on the handle when single taps are allowed, and a move
     * beyond touchSlop from the down point. With dragFullView, that move must also be mostly
     * downward.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onInterceptTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this.locked) {
            return false;
        }
        OnChildScrollListener childListener = this.childScrollListener;
        // A down during child scrolling marks the whole gesture as ignored; the flag clears only
        // when an UP or CANCEL arrives while no child is scrolling.
        if (childListener != null && childListener.isChildScrolling()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.ignoreTouch = true;
            }
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.ignoreTouch = false;
        }
        if (this.ignoreTouch) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Rect frame = this.handleRect;
        Rect region = this.touchRect;
        View handle = this.handleView;
        handle.getHitRect(frame);
        // Area next to the handle on the side where the content is shown
        switch (this.orientation) {
            case 1:
                region.set(frame.left, frame.bottom, frame.right, getBottom());
                break;
            case 2:
                region.set(frame.left, getTop(), frame.right, frame.top);
                break;
            case 4:
                region.set(frame.right, frame.top, getRight(), frame.bottom);
                break;
            case 8:
                region.set(getLeft(), frame.top, frame.left, frame.bottom);
                break;
        }
        // The down point is recorded before the handle check, so the tap-to-close test in
        // onTouchEvent also sees downs outside the handle.
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchDownOnHandle = region.contains((int) x, (int) y);
            this.downX = x;
            this.downY = y;
        }
        if (!this.dragFullView && !this.tracking && !frame.contains((int) x, (int) y)) {
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.hasMoved = false;
                // The pressed state is cleared again in stopTracking.
                handle.setPressed(true);
                // Without single taps a down alone is not taken; a later move past touchSlop can
                // still start a drag.
                if (!this.allowSingleTap) {
                    return false;
                }
                this.tracking = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopTracking();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Example: a down at (100, 200) and a move to (103, 204) are 5 px apart, which
                // starts nothing while touchSlop is at least 5.
                if (!(distance(this.downX, this.downY, x, y) > this.touchSlop)
                        || this.dragFullView && !isInVerticalOrientation(this.downX, this.downY, x, y)) {
                    return false;
                }
                this.tracking = true;
                this.hasMoved = true;
                break;
            default:
                return false;
        }
        // From here the gesture belongs to the drawer: the content is prepared for sliding and
        // tracking starts at the handle edge.
        prepareContent();
        OnDrawerScrollListener listener = this.scrollListener;
        if (listener != null) {
            listener.onScrollStart();
        }
        int handlePosition;
        int touchPosition;
        if (this.vertical) {
            handlePosition = this.handleView.getTop();
            touchPosition = (int) y;
        } else {
            handlePosition = this.handleView.getLeft();
            touchPosition = (int) x;
        }
        // Example: a handle top at 900 with the finger at 930 gives touchOffset 30, so later moves
        // keep the handle top 30 px above the finger.
        this.touchOffset = touchPosition - handlePosition;
        prepareTracking(handlePosition);
        // Adding the intercepted event keeps the down point in the velocity computation; later
        // events are added in onTouchEvent.
        this.velocityTracker.addMovement(event);
        return true;
    }

    /**
     * Places the handle at its rest position for the current opened state, centred across the
     * slide axis, and lays out the content where dispatchDraw expects it. The whole method is
     * skipped while tracking, so a layout pass during a drag does not snap the handle back. It
     * ends by caching the sizes that flings and frames rely on.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childTop;
        int childLeft;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onLayout", "(ZIIII)V", this, new Object[]{Boolean.valueOf(changed), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}) == null) && !this.tracking) {
            int width = r - l;
            int height = b - t;
            View handle = this.handleView;
            int handleWidth = handle.getMeasuredWidth();
            int handleHeight = handle.getMeasuredHeight();
            View content = this.contentView;
            switch (this.orientation) {
                case 1:
                    childLeft = (width - handleWidth) / 2;
                    // Example, orientation 1 with height 1000, handle height 100 and offsets 0:
                    // the opened handle top is 900 and the closed one is 0.
                    childTop = this.opened ? (height - handleHeight) - this.expandedOffset : -this.collapsedOffset;
                    content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
                    break;
                case 2:
                    childLeft = (width - handleWidth) / 2;
                    childTop = this.opened ? this.expandedOffset : (height - handleHeight) + this.collapsedOffset;
                    content.layout(0, handleHeight + this.expandedOffset, content.getMeasuredWidth(), handleHeight + this.expandedOffset + content.getMeasuredHeight());
                    break;
                case 4:
                    childLeft = this.opened ? (width - handleWidth) - this.expandedOffset : -this.collapsedOffset;
                    childTop = (height - handleHeight) / 2;
                    content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
                    break;
                case 8:
                    childLeft = this.opened ? this.expandedOffset : (width - handleWidth) + this.collapsedOffset;
                    childTop = (height - handleHeight) / 2;
                    int contentLeft = this.expandedOffset + handleWidth;
                    content.layout(contentLeft, 0, contentLeft + content.getMeasuredWidth(), content.getMeasuredHeight());
                    break;
                default:
                    childLeft = 0;
                    childTop = 0;
                    break;
            }
            handle.layout(childLeft, childTop, childLeft + handleWidth, childTop + handleHeight);
            this.handleHeight = handle.getHeight();
            this.handleWidth = handle.getWidth();
            this.contentHeight = content.getHeight();
            this.contentWidth = content.getWidth();
        }
    }

    /**
     * Takes exactly the size offered and throws if either dimension is UNSPECIFIED. The handle is
     * measured normally. The content is forced to the full cross-axis size and to the main-axis
     * size minus the handle and expandedOffset, the same sizes prepareContent uses. Example,
     * vertical: 720 by 1000 with handle 100 and expandedOffset 20 gives content of 720 by 880.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (widthSpecMode == View.MeasureSpec.UNSPECIFIED || heightSpecMode == View.MeasureSpec.UNSPECIFIED) {
                throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
            }
            View handle = this.handleView;
            measureChild(handle, widthMeasureSpec, heightMeasureSpec);
            if (this.vertical) {
                int height = (heightSpecSize - handle.getMeasuredHeight()) - this.expandedOffset;
                this.contentView.measure(View.MeasureSpec.makeMeasureSpec(widthSpecSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            } else {
                int width = (widthSpecSize - handle.getMeasuredWidth()) - this.expandedOffset;
                this.contentView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(heightSpecSize, View.MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        }
    }

    /**
     * Handles gestures the drawer has taken. While locked it consumes every event without acting.
     * During tracking it follows the finger with moveHandle, and on UP or CANCEL it turns the
     * tracked velocity into a fling, or turns a slow tap near an end into an animated toggle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this.locked) {
            return true;
        }
        int action = event.getAction();
        // Tap-to-close applies only when no drag is tracked, the down was in touchRect,
        // closeOnTouchOutside is set, and the UP lands within touchSlop of the down point.
        if (!this.tracking && this.touchDownOnHandle && action == MotionEvent.ACTION_UP && this.closeOnTouchOutside && distance(event.getX(), event.getY(), this.downX, this.downY) < this.touchSlop) {
            animateClose();
            return true;
        }
        if (this.tracking) {
            this.velocityTracker.addMovement(event);
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    VelocityTracker velocityTracker = this.velocityTracker;
                    // The main-axis velocity keeps its sign. The cross-axis part is made positive
                    // and capped at maxVelocity, so sideways motion adds only a bounded amount.
                    // Example, vertical: y -800 and x 500 with a cap of 300 give hypot 854.4,
                    // negated to -854.4 because y is negative.
                    velocityTracker.computeCurrentVelocity(this.velocityUnits);
                    float yVelocity = velocityTracker.getYVelocity();
                    float xVelocity = velocityTracker.getXVelocity();
                    boolean negative = false;
                    if (this.vertical) {
                        negative = yVelocity < 0.0f;
                        if (xVelocity < 0.0f) {
                            xVelocity = -xVelocity;
                        }
                        if (xVelocity > this.maxVelocity) {
                            xVelocity = this.maxVelocity;
                        }
                    } else {
                        negative = xVelocity < 0.0f;
                        if (yVelocity < 0.0f) {
                            yVelocity = -yVelocity;
                        }
                        if (yVelocity > this.maxVelocity) {
                            yVelocity = this.maxVelocity;
                        }
                    }
                    float velocity = (float) Math.hypot(xVelocity, yVelocity);
                    if (negative) {
                        velocity = -velocity;
                    }
                    int top = this.handleView.getTop();
                    int left = this.handleView.getLeft();
                    // A drag, a fast release or disabled single taps go straight to performFling
                    // with the slide-close notice enabled; only a slow, unmoved release with
                    // single taps allowed is checked as a tap.
                    if (!this.allowSingleTap || this.hasMoved || Math.abs(velocity) >= this.slowSpeedThreshold) {
                        performFling(this.vertical ? top : left, velocity, false, true);
                    } else {
                        boolean towardsStart = this.orientation == 1 || this.orientation == 4;
                        // A slow release close to either end counts as a tap on the handle
                        boolean atEdge = this.vertical
                                ? towardsStart
                                        ? this.opened ? top > (getBottom() - getTop()) - this.expandedOffset - this.handleHeight - this.dragSlop : top < this.dragSlop + this.expandedOffset
                                        : this.opened ? top < this.dragSlop + this.expandedOffset : top > this.collapsedOffset + (getBottom() - getTop()) - this.handleHeight - this.dragSlop
                                : towardsStart
                                        ? this.opened ? left > (getRight() - getLeft()) - this.expandedOffset - this.handleWidth - this.dragSlop : left < this.dragSlop + this.expandedOffset
                                        : this.opened ? left < this.dragSlop + this.expandedOffset : left > this.collapsedOffset + (getRight() - getLeft()) - this.handleWidth - this.dragSlop;
                        // A tap near the resting end plays the click sound and animates to the
                        // other state; elsewhere the slow velocity goes to performFling just like
                        // a drag.
                        if (atEdge) {
                            playSoundEffect(0);
                            if (this.opened) {
                                animateCloseFrom(this.vertical ? top : left);
                            } else {
                                animateOpenFrom(this.vertical ? top : left);
                            }
                        } else {
                            performFling(this.vertical ? top : left, velocity, false, true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // hasMoved turns on past dragSlop, and from then on a release no longer counts
                    // as a tap.
                    if (!this.hasMoved && distance(this.downX, this.downY, event.getX(), event.getY()) > this.dragSlop) {
                        this.hasMoved = true;
                    }
                    // The target edge is the finger position minus touchOffset; moveHandle clamps
                    // it to the travel bounds.
                    moveHandle((int) (this.vertical ? event.getY() : event.getX()) - this.touchOffset);
                    break;
            }
        }
        // Returning true keeps the rest of the gesture coming here. When the drawer is neither
        // tracking nor animating, View's default handling decides, and it returns true for a
        // clickable view.
        return this.tracking || this.animating || super.onTouchEvent(event);
    }

    /**
     * Also controls whether handle clicks toggle the drawer.
     */
    public void setAllowSingleTap(boolean allow) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAllowSingleTap", "(Z)V", this, new Object[]{Boolean.valueOf(allow)}) == null) {
            this.allowSingleTap = allow;
        }
    }

    /**
     * Makes the drawer clickable so that View.onTouchEvent claims the gesture and its UP reaches
     * the tap-to-close test; clickability stays on even when the option is turned off.
     */
    public void setClosedOnTouchOutside(boolean closeOnTouchOutside) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setClosedOnTouchOutside", "(Z)V", this, new Object[]{Boolean.valueOf(closeOnTouchOutside)}) == null) {
            if (!isClickable()) {
                setClickable(true);
            }
            this.closeOnTouchOutside = closeOnTouchOutside;
        }
    }

    /**
     * Only stores the value; it takes effect at the next measure and layout, which is not
     * requested here.
     */
    public void setCollapsedOffset(int offset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCollapsedOffset", "(I)V", this, new Object[]{Integer.valueOf(offset)}) == null) {
            this.collapsedOffset = offset;
        }
    }

    /**
     * Used by incrementAnimation, and with 40 ms added as the delay of the close fallback in
     * animateCloseFrom.
     */
    public void setDuration(long duration) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDuration", "(J)V", this, new Object[]{Long.valueOf(duration)}) == null) {
            this.duration = duration;
        }
    }

    /**
     * Only stores the value; onMeasure, onLayout and the fling targets pick it up on their next
     * run.
     */
    public void setExpandedOffset(int offset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setExpandedOffset", "(I)V", this, new Object[]{Integer.valueOf(offset)}) == null) {
            this.expandedOffset = offset;
        }
    }

    /**
     * Replaces the easing used by incrementAnimation from the next frame on.
     */
    public void setIntepolator(Interpolator interpolator) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIntepolator", "(Landroid/view/animation/Interpolator;)V", this, new Object[]{interpolator}) == null) {
            this.interpolator = interpolator;
        }
    }

    /**
     * When true, a drag may start anywhere instead of only on the handle, but only with a mostly
     * downward move, as tested by isInVerticalOrientation.
     */
    public void setIsDragFullView(boolean isOnlyHandle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIsDragFullView", "(Z)V", this, new Object[]{Boolean.valueOf(isOnlyHandle)}) == null) {
            this.dragFullView = isOnlyHandle;
        }
    }

    /**
     * Asked on every intercepted event; while it reports true, the drawer leaves the gesture to
     * its children.
     */
    public void setOnChildScrollListener(OnChildScrollListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnChildScrollListener", "(Lcom/alvabex/base/ui/SuperSlidingDrawer$OnChildScrollListener;)V", this, new Object[]{listener}) == null) {
            this.childScrollListener = listener;
        }
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener onDrawerCloseListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnDrawerCloseListener", "(Lcom/alvabex/base/ui/SuperSlidingDrawer$OnDrawerCloseListener;)V", this, new Object[]{onDrawerCloseListener}) == null) {
            this.closeListener = onDrawerCloseListener;
        }
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener onDrawerOpenListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnDrawerOpenListener", "(Lcom/alvabex/base/ui/SuperSlidingDrawer$OnDrawerOpenListener;)V", this, new Object[]{onDrawerOpenListener}) == null) {
            this.openListener = onDrawerOpenListener;
        }
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener onDrawerScrollListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnDrawerScrollListener", "(Lcom/alvabex/base/ui/SuperSlidingDrawer$OnDrawerScrollListener;)V", this, new Object[]{onDrawerScrollListener}) == null) {
            this.scrollListener = onDrawerScrollListener;
        }
    }

    /**
     * Told when a user release makes an opened drawer slide closed.
     */
    public void setOnDrawerSlideCloseListener(OnDrawerSlideCloseListener slideCloseListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnDrawerSlideCloseListener", "(Lcom/alvabex/base/ui/SuperSlidingDrawer$OnDrawerSlideCloseListener;)V", this, new Object[]{slideCloseListener}) == null) {
            this.slideCloseListener = slideCloseListener;
        }
    }

    /**
     * When true, an opened drawer of orientation 2 or 8 ignores release velocity, and only the
     * handle position decides whether it closes.
     */
    public void setPullExitVelocityInvalid(boolean pullExitVelocityInvalid) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPullExitVelocityInvalid", "(Z)V", this, new Object[]{Boolean.valueOf(pullExitVelocityInvalid)}) == null) {
            this.pullExitVelocityInvalid = pullExitVelocityInvalid;
        }
    }

    /**
     * Zero restores the default of handleHeight in getVerticalExitOffset.
     */
    public void setVerticalExitOffset(int offset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setVerticalExitOffset", "(I)V", this, new Object[]{Integer.valueOf(offset)}) == null) {
            this.verticalExitOffset = offset;
        }
    }

    /**
     * Toggles the drawer on a handle click unless locked or single taps are off, animated or not
     * per toggleAnimated.
     */
    private class HandleClickListener implements View.OnClickListener {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onClick(View v) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                if (!SuperSlidingDrawer.this.locked && SuperSlidingDrawer.this.allowSingleTap) {
                    if (SuperSlidingDrawer.this.toggleAnimated) {
                        SuperSlidingDrawer.this.animateToggle();
                    } else {
                        SuperSlidingDrawer.this.toggle();
                    }
                }
            }
        }
    }

    /**
     * Lets a child claim a gesture; while isChildScrolling returns true the drawer intercepts
     * nothing.
     */
    public interface OnChildScrollListener {
        boolean isChildScrolling();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    /**
     * onScrollStart comes when a drag or programmatic slide begins, onScroll after each handle
     * move with the travelled distance and its fraction of getRange, and onScrollEnd from
     * stopTracking and the animate methods.
     */
    public interface OnDrawerScrollListener {
        void onScroll(int offset, float fraction);

        void onScrollEnd();

        void onScrollStart();
    }

    /**
     * Raised from performFling when a user release decides to close an opened drawer, before the
     * close animation runs.
     */
    public interface OnDrawerSlideCloseListener {
        void onDrawerSlideClose();
    }
}
