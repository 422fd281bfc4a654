/*
 * Lets the user dismiss the hosting activity by gesture, either by swiping the parent view to the
 * right or by dragging the content view down so it shrinks and follows the finger.
 * onInterceptTouchEvent classifies each MOVE and claims the gesture; onTouchEvent then scrolls the
 * parent or scales and moves the content, and on ACTION_UP settles it. The Scroller with
 * computeScroll settles horizontal swipes. The animators either return the content to full size or
 * shrink it onto the rectangle given by desImgInfo and finish the activity, while dispatchDraw
 * paints a fading background behind it. Both touch methods share the down coordinates, the
 * velocity tracker and horizontalSlide, and setContentView must have run before any gesture.
 */
package com.alvabex.commonui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.jupiter.EnabledFlag;
import com.alvabex.jupiter.FrequentFunctionCache;
import com.alvabex.utility.XGContextCompat;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.article.video.landscape.R;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class SwipeFlingScaleLayout extends FrameLayout {
    private static final String TAG = "SwipeFlingScaleLayout";
    /**
     * Filled by getAlLViewPager on each changed layout; the horizontal swipe may start only when
     * the touched pager is on its first page.
     */
    private List<ViewPager> viewPagers = new LinkedList<>();
    private boolean verticalEnabled = true;

    private ImageView coverImage;

    private Bitmap coverBitmap;

    Activity activity;

    /**
     * Set when the scale-out animation ends; after that dispatchDraw stops painting the target
     * rectangle and the dimmed background.
     */
    boolean scaleOutFinished;

    /**
     * -1 marks "not computed yet"; ensureDesScale fills each ratio once, and later calls keep the
     * cached value even if the content size changes.
     */
    private float desScaleX = -1f;
    private float desScaleY = -1f;
    private DesImgInfo desImgInfo;

    /**
     * These defaults are replaced in the constructor by the Swipe styled attributes or their
     * fallbacks.
     */
    private int shadowWidth = 100;
    private int shadowStartColor = Color.GRAY;
    private int shadowEndColor = XGContextCompat.getColor(getContext(), R.color.e);
    private int imageColor = XGContextCompat.getColor(getContext(), R.color.i);
    private int backgroundColor = XGContextCompat.getColor(getContext(), R.color.i);

    private int initialOffset = 0;

    private boolean canSlide = true;
    /**
     * When true, the scale-out also fades the content's alpha from 1 to 0.
     */
    private boolean alphaWhenLooseHands = true;

    /**
     * Raw screen coordinates of ACTION_DOWN; dispatchDraw also treats a nonzero downX as "a touch
     * has begun".
     */
    private int downX;
    private int downY;
    /**
     * Updated on every handled MOVE, so lastRawX minus the new x is the horizontal step since the
     * previous event.
     */
    private int lastRawX;
    private int lastRawY;

    private int touchSlop;

    /**
     * Width taken in onLayout; scrollRight and the horizontal branch of dispatchDraw divide by it,
     * so a layout pass must come before a horizontal swipe.
     */
    private int layoutWidth;

    private Scroller scroller;

    private Paint backgroundPaint;

    private Paint shadowPaint;

    private Paint imagePaint;

    private int minFlingVelocity;
    private int maxFlingVelocity;

    private VelocityTracker velocityTracker;
    /**
     * Cleared at the start of each intercepted event, so it reflects only the velocity seen on the
     * current MOVE.
     */
    private boolean verticalFlingDetected;
    /**
     * Armed when a gesture is intercepted and cleared by the first scaled move, so onScaleOut
     * fires once per drag.
     */
    private boolean scaleOutPending;

    /**
     * Recomputed on each intercepted MOVE; it selects the scroll path over the scale path in
     * onTouchEvent and dispatchDraw.
     */
    private boolean horizontalSlide;

    /**
     * Parent of contentView; a negative scrollX means its content has moved to the right.
     */
    private View parentView;

    private ScrollListener scrollListener;

    /**
     * Also set by scrollRight; it hides the background in dispatchDraw and gates onSlideEnd in
     * computeScroll.
     */
    private boolean animating; // For scale out is true, while scale back false

    private boolean dragging; // 是否正在拖动

    private boolean dragStartPending; // drag start must happen after touch slop

    public SwipeFlingScaleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeFlingScaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the Swipe attributes by index; the shadow width falls back to 8dp.
        TypedArray ua = context.obtainStyledAttributes(attrs, R.styleable.Swipe);
        shadowWidth = ua.getDimensionPixelSize(3, (int) UIUtils.dip2Px(context, 8));
        shadowStartColor = ua.getColor(2, context.getResources().getColor(R.color.ff));
        shadowEndColor = ua.getColor(1, context.getResources().getColor(R.color.fe));
        imageColor = ua.getColor(4, getResources().getColor(R.color.i));
        backgroundColor = ua.getColor(0, context.getResources().getColor(R.color.fd));
        ua.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        shadowPaint = new Paint();
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setColor(imageColor);
        ViewConfiguration config = ViewConfiguration.get(context);
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    /**
     * Shrinks linearly with drag distance: with a content height of 2000, a drag of 400 gives 1 -
     * 400/2000 = 0.8, and a drag equal to the height gives 0.
     */
    private float calScale(float y) {
        return 1 - Math.abs(y) * 1f / contentView.getHeight();
    }

    /**
     * Content moves at 1/1.2 of finger travel: 240 px gives 200 px, and the int cast truncates.
     */
    private int calTrans(int moving) {
        return (int)(moving / 1.2f);
    }

    /**
     * Caches the height in FrequentFunctionCache; it is recomputed on every call when the
     * optimisation flag is off or the cached value is 0, and a call counter is logged each time.
     */
    private static int getStatusBarHeight(Context context) {
        Logger.v("immersive_fps_opt", "getStatusBarHeight count"+(FrequentFunctionCache.statusBarHeightCount++));
        if (!BaseApplication.sFrequentFunctionOptEnable || FrequentFunctionCache.statusBarHeight == 0) {
            FrequentFunctionCache.statusBarHeight=UIUtils.getStatusBarHeight(context);
        }
        return FrequentFunctionCache.statusBarHeight;
    }

    /**
     * Compares each pager's hit rectangle, which is in its parent's coordinates, with the event
     * position in this layout, and returns the first pager that matches, or null if the list is
     * null or empty or no pager matches.
     */
    private ViewPager getTouchViewPager(List<ViewPager> viewPagers, MotionEvent event) {
        if (viewPagers == null || viewPagers.size() == 0) {
            return null;
        }
        Rect outter = new Rect();
        for (ViewPager viewPager : viewPagers) {
            viewPager.getHitRect(outter);
            if (outter.contains((int) event.getX(), (int) event.getY())) {
                return viewPager;
            }
        }
        return null;
    }

    /**
     * Example: a target width of 300 over a content width of 1080 gives desScaleX of about 0.278;
     * nothing is set while desImgInfo is null.
     */
    private void ensureDesScale() {
        if (desImgInfo == null) {
            return;
        }
        if (desScaleX == -1f) {
            desScaleX = desImgInfo.getWidth() * 1F / contentView.getWidth();
        }
        if (desScaleY == -1f) {
            desScaleY = desImgInfo.getHeight() * 1F / contentView.getHeight();
        }
    }

    /**
     * On API 28 and later, the first call uses reflection to set View's static
     * sThrowOnInvalidFloatProperties to false and ignores any failure; EnabledFlag.enabled makes
     * this happen only once.
     */
    private static void setViewScaleX(View view, float scale) {
        if (Build.VERSION.SDK_INT >= 28 && !EnabledFlag.enabled) {
            EnabledFlag.enabled = true;
            try {
                Field field = View.class.getDeclaredField("sThrowOnInvalidFloatProperties");
                field.setAccessible(true);
                Logger.d("ViewHelper", "FixThrowOnInvalidFloatProperties before " +field.get(null));
                field.set(null, false);
                Logger.d("ViewHelper", "FixThrowOnInvalidFloatProperties after " +field.get(null));
            } catch (Throwable t) {
                // ignore
            }
        }
        view.setScaleX(scale);
    }

    /**
     * Depth-first walk that appends every ViewPager it meets but does not look inside one.
     */
    private void getAlLViewPager(List<ViewPager> target, ViewGroup parent) {
        int childCount = parent.getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            if (child instanceof ViewPager) {
                target.add((ViewPager) child);
            } else if (child instanceof ViewGroup) {
                getAlLViewPager(target, (ViewGroup) child);
            }
        }
    }

    /**
     * Drag callers have already sent onScaleOut from the move handler, so only non-drag callers
     * send it here. The cover image is then laid over the content's current on-screen rectangle,
     * and both views animate toward the desImgInfo rectangle.
     */
    private void scaleOut(boolean fromDrag) {
        if (!fromDrag && scaleListener != null) {
            scaleListener.onScaleOut();
        }

        coverImage.setVisibility(VISIBLE);
        float scaleX = contentView.getScaleX();
        float scaleY = contentView.getScaleY();
        // Example: a content width of 1080 at scaleX 0.8 over a cover width of 540 gives a cover
        // scale of 1.6.
        coverImage.setScaleX(contentView.getWidth() * scaleX * 1f / coverImage.getWidth());
        coverImage.setScaleY(contentView.getHeight() * scaleY * 1f / coverImage.getHeight());
        int[] coverImageLocations = new int[2];
        contentView.getLocationInWindow(coverImageLocations);
        // With scaling about the view's centre, the visible left edge equals translation -
        // w(s-1)/2, so adding w(s-1)/2 places the cover's visible corner on the content's window
        // position.
        coverImageLocations[0] += (coverImage.getWidth() * (coverImage.getScaleX() - 1)) / 2;
        coverImageLocations[1] += (coverImage.getHeight() * (coverImage.getScaleY() - 1)) / 2;
        coverImage.setTranslationX(coverImageLocations[0]);
        coverImage.setTranslationY(coverImageLocations[1]);

        float translationX = contentView.getTranslationX();
        float translationY = contentView.getTranslationY();
        ensureDesScale();

        // Together with the next pair, this reduces to a target translation of W(desScale-1)/2
        // plus the target location, so the current scale cancels out; for W = 1080 and desScaleX =
        // 0.25 that is -405 + locationX, which puts the shrunken left edge at locationX.
        float finalScaleX = contentView.getWidth() * (scaleX - desScaleX) / 2f;
        float finalScaleY = contentView.getHeight() * (scaleY - desScaleY) / 2f;

        float expectedScaleX = (scaleX - 1) * contentView.getWidth() / 2 - finalScaleX;
        float expectedScaleY = (scaleY - 1) * contentView.getHeight() / 2 - finalScaleY;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentView, "scaleX", scaleX, desScaleX);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentView, "scaleY", scaleY, desScaleY);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(contentView, "translationX", translationX, expectedScaleX + desImgInfo.getLocationX());
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(contentView, "translationY", translationY, expectedScaleY + desImgInfo.getLocationY());
        AnimatorSet scaleOutAnimatorSet = new AnimatorSet();
        if (alphaWhenLooseHands) {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1F, 0F);
            scaleOutAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, alphaAnimator);
        } else {
            scaleOutAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        }

        // Both animator sets share this curve and the 230 ms duration so the content and the cover
        // move together.
        scaleOutAnimatorSet.setInterpolator(PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1f));
        scaleOutAnimatorSet.setDuration(230);
        scaleOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (scaleListener != null) {
                    scaleListener.onScaleOutStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (scaleListener != null) {
                    scaleListener.onScaleOutEnd(fromDrag);
                }
                // The activity field must already be set, because the animation's end finishes it.
                contentView.setVisibility(INVISIBLE);
                scaleOutFinished = true;
                activity.finish();
            }
        });
        // With animating true, dispatchDraw paints the background at alpha 0 and drawBack returns
        // false.
        animating = true;
        scaleOutAnimatorSet.start();

        // The cover goes from its matched scale back to 1 at the target location, ending at its
        // own laid-out size.
        ObjectAnimator scaleImageOutXAnimator = ObjectAnimator.ofFloat(coverImage, "scaleX", coverImage.getScaleX(), 1f);
        ObjectAnimator scaleImageOutYAnimator = ObjectAnimator.ofFloat(coverImage, "scaleY", coverImage.getScaleY(), 1f);

        ObjectAnimator translationImageXAnimator = ObjectAnimator.ofFloat(coverImage, "translationX", coverImage.getTranslationX(), desImgInfo.getLocationX());
        ObjectAnimator translationImageYAnimator = ObjectAnimator.ofFloat(coverImage, "translationY", coverImage.getTranslationY(), desImgInfo.getLocationY());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationImageXAnimator, translationImageYAnimator,
                scaleImageOutXAnimator, scaleImageOutYAnimator);
        animatorSet.setInterpolator(PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1f));
        animatorSet.setDuration(230);
        animatorSet.start();
    }

    private boolean drawBack() {
        return !animating && parentView != null;
    }

    /**
     * Example: with a width of 1000 and scrollX at -400, origin is 600, the duration is
     * 230*600/1000 = 138 ms, and dx is -599, so the scroll ends at -999.
     */
    private void scrollRight() {
        animating = true;
        int origin = parentView.getScrollX() + layoutWidth;
        int duration = 230 * origin / layoutWidth;
        scroller.startScroll(parentView.getScrollX(), 0, -origin + 1, 0, duration);
        postInvalidate();
    }

    /**
     * The duration in ms equals the distance in pixels: from scrollX -300 the return takes 300 ms.
     */
    private void scrollOrigin() {
        int scrollX = parentView.getScrollX();
        scroller.startScroll(parentView.getScrollX(), 0, -scrollX, 0, Math.abs(scrollX));
        postInvalidate();
    }

    View contentView;

    ScaleListener scaleListener;

    /**
     * parentView is taken from the content's parent at call time, so the content must already be
     * attached.
     */
    private void setContentView(View contentView) {
        this.contentView = contentView;
        parentView = (View) this.contentView.getParent();
    }

    /**
     * Each frame applies the scroller position to parentView. onSlideEnd fires only while
     * animating is true, so the settle started by scrollRight reports it, but the return path does
     * not because onTouchEvent clears animating there.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            parentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && animating && scaleListener != null) {
                scaleListener.onSlideEnd();
            }
        }
    }

    /**
     * The vertical branch draws before the children, so it sits behind the shrinking content.
     * Background alpha is |scaleY - desRatio| * 255, for example |0.8 - 0.25| * 255 = 140. The
     * horizontal branch draws after the children and adds the gradient shadow strip just left of x
     * = 0.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        backgroundPaint.setAlpha(255);
        if (!scaleOutFinished && parentView != null && !horizontalSlide && desImgInfo != null && downX != 0) {
            canvas.drawRect(desImgInfo.getLocationX(), desImgInfo.getLocationY(), desImgInfo.getLocationX() + desImgInfo.getWidth(), desImgInfo.getLocationY() + desImgInfo.getHeight(), imagePaint);
            float ratio = contentView.getScaleY();
            float desRatio = desImgInfo.getHeight() * 1F / contentView.getHeight();
            float deltaAlphaRatio = Math.abs(ratio - desRatio);
            int expectedAlpha = (int) (deltaAlphaRatio * 255);

            if (animating) {
                expectedAlpha = 0;
            }
            backgroundPaint.setAlpha(expectedAlpha);
            canvas.drawRect(0, 0, parentView.getWidth(), parentView.getHeight(), backgroundPaint);
        }
        super.dispatchDraw(canvas);
        if (drawBack() && horizontalSlide) {
            int left = parentView.getScrollX();
            int right = parentView.getLeft();
            int top = parentView.getScrollY();
            int bottom = parentView.getBottom();
            // Example: scrollX -250 with a width of 1000 gives 255 - 63 = 192, since the division
            // truncates.
            int alpha = 255 - Math.abs(parentView.getScrollX() * 255 / layoutWidth);
            backgroundPaint.setAlpha(alpha);
            canvas.drawRect(left, top, right, bottom, backgroundPaint);
            LinearGradient gradient = new LinearGradient(-shadowWidth, 0, 0, 0, new int[]{shadowStartColor, shadowEndColor}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
            canvas.drawRect(-shadowWidth, 0, 0, parentView.getHeight(), shadowPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is detached from the cover image before recycling so the view no longer holds
        // it.
        if (coverBitmap != null) {
            if (coverImage != null) {
                coverImage.setImageBitmap(null);
            }
            coverBitmap.recycle();
        }
    }

    /**
     * The velocity tracker is obtained lazily here or in onTouchEvent, shared by both, and
     * recycled on ACTION_UP in onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSlide) {
            return super.onInterceptTouchEvent(ev);
        }
        ViewPager targetViewPager = getTouchViewPager(viewPagers, ev);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        boolean intercept = false;
        verticalFlingDetected = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = downX = (int) ev.getRawX();
                lastRawY = downY = (int) ev.getRawY();
                dragStartPending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                // The gesture must be rightward beyond the slop, with more than twice the vertical
                // travel (dx 40, dy 15 passes because 40 > 30), start on a pager showing item 0,
                // and have a parent.
                horizontalSlide = (x - downX > touchSlop) && (x - downX > Math.abs(y - downY) * 2) && targetViewPager != null && targetViewPager.getCurrentItem() == 0 && parentView != null;
                velocityTracker.computeCurrentVelocity(1000);
                boolean verticalFling = false;
                if (!verticalFlingDetected) {
                    float xVelocity = velocityTracker.getXVelocity();
                    float yVelocity = velocityTracker.getYVelocity();
                    // This needs a downward fling faster than the minimum fling velocity and
                    // stronger than the horizontal velocity.
                    verticalFlingDetected =  Math.abs(yVelocity) > Math.abs(xVelocity) && yVelocity > minFlingVelocity;
                    verticalFling = verticalFlingDetected;
                }

                // check has slide
                boolean hasSlide = (Math.abs(x - downX) > touchSlop) || (Math.abs(y - downY) > touchSlop);
                if (hasSlide && dragStartPending && scrollListener != null) {
                    scrollListener.onDragStart();
                    dragStartPending = false;
                }

                boolean verticalSlide = (y - downY) > touchSlop && !horizontalSlide && verticalEnabled && verticalFling;

                // A vertical gesture is claimed only if the touch began at or below the status bar
                // height.
                if (horizontalSlide || (verticalSlide && downY >= getStatusBarHeight(getContext()))) {
                    intercept = true;
                    scaleOutPending = true;
                }
                break;
            // Once a MOVE has been intercepted, later events skip this method, so onDragEnd fires
            // here only when UP arrives before any interception.
            case MotionEvent.ACTION_UP:
                if (scrollListener != null) {
                    scrollListener.onDragEnd();
                }
                break;
        }
        return intercept;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when bounds change, refreshing the width and appending the pagers again.
        if (changed) {
            layoutWidth = getWidth();
            getAlLViewPager(viewPagers, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (horizontalSlide) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int xVelocity = (int) velocityTracker.getXVelocity();
                    int yVelocity = (int) velocityTracker.getYVelocity();
                    dragging = false;
                    // The page settles off screen on a right fling faster than the minimum that
                    // outweighs vertical speed, or once dragged at least half the width: with a
                    // width of 1000 and scrollX -520, scrollRight runs.
                    if ((xVelocity > Math.abs(yVelocity) && xVelocity > minFlingVelocity) || parentView.getScrollX() <= -layoutWidth / 2) {
                        scrollRight();
                    } else {
                        scrollOrigin();
                        // Clearing animating keeps computeScroll from reporting onSlideEnd for the
                        // return.
                        animating = false;
                    }
                } else if (desImgInfo != null) {
                    float ratio = contentView.getScaleY();
                    // Springs back while the drag is under 10% of the content height: with a
                    // height of 2000, a 150 px drag gives 0.925 and springs back, while 300 px
                    // gives 0.85 and scales out.
                    if (ratio >= 0.9F || desImgInfo == null) {
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentView, "scaleX", contentView.getScaleX(), 1f);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentView, "scaleY", contentView.getScaleY(), 1f);

                        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(contentView, "translationX", contentView.getTranslationX(), 0f);
                        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), 0f);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
                        animatorSet.setDuration(230);
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (scaleListener != null) {
                                    scaleListener.onScaleBack();
                                }
                            }
                        });
                        animating = false;
                        animatorSet.start();
                    } else {
                        scaleOut(true);
                    }
                }
                // The tracker is recycled on every ACTION_UP; the next event obtains a new one.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // A rightward move gives a negative step, and scrollBy with it moves the parent's
                // content right.
                int moveX = lastRawX - x;
                lastRawX = x;
                lastRawY = y;
                velocityTracker.addMovement(event);
                // 满足一定移动距离 or 方向符合一定要求，才进行滑动
                if (!(x - downX > touchSlop || y - downY > touchSlop)) {
                    return true;
                }
                dragging = true;
                if (horizontalSlide) {
                    // Once the finger returns left of the down point, moves are consumed without
                    // scrolling.
                    if (x - downX >= 0) {
                        parentView.scrollBy(moveX, 0);
                        return true;
                    }
                    return true;
                }

                // Scaling follows only while the finger is below the down point; both axes
                // translate, and both scales come from the vertical distance.
                if (desImgInfo != null && (y - downY) >= 0) {
                    ensureDesScale();

                    contentView.setTranslationX(calTrans(x - downX));
                    contentView.setTranslationY(calTrans(y - downY));

                    setViewScaleX(contentView, calScale(y - downY));
                    contentView.setScaleY(calScale(y - downY));
                    postInvalidate();
                    if (scaleListener != null && scaleOutPending) {
                        scaleListener.onScaleOut();
                        scaleOutPending = false;
                    }
                }
                return true;
            default:
                return true;
        }
        // Reached only after ACTION_UP or ACTION_CANCEL, because every other branch returns
        // earlier.
        verticalFlingDetected = false;
        return true;
    }

    /**
     * With false, interception goes straight to the superclass, so no gesture here ever starts.
     */
    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public void setScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Controls whether the scale-out fades the content's alpha to 0.
     */
    public void setSupportAlphaAnimWhenLooseHands(boolean alphaWhenLooseHands) {
        this.alphaWhenLooseHands = alphaWhenLooseHands;
    }

    /**
     * onScaleOut comes first (on the first scaled move, or from scaleOut for non-drag calls), then
     * onScaleOutStart and onScaleOutEnd around the animation, which finishes the activity;
     * onScaleBack follows a spring-back, and onSlideEnd follows a horizontal settle.
     */
    public interface ScaleListener {

        void onScaleBack();

        void onScaleOut();

        void onScaleOutStart();

        void onSlideEnd();

        void onScaleOutEnd(boolean fromDrag);
    }

    /**
     * onDragStart fires once per gesture when movement first passes the slop in interception;
     * onDragEnd fires on an ACTION_UP that interception sees.
     */
    public interface ScrollListener {

        void onDragStart();

        void onDragEnd();
    }
}
