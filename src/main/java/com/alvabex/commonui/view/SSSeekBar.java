/*
 * A horizontal slider view that draws a background track, a secondary-progress segment, a
 * primary-progress segment, optional short mark ticks and a round thumb, and lets the user tap or
 * drag to set progress on a 0 to 100 scale. onMeasure fixes the track ends mLeft and mRight, inset
 * by the dragging thumb radius. onDraw and the touch handlers convert between progress and x
 * through mProgressLength, so a measure pass must happen before drawing or touch give meaningful
 * positions. Touch events update mProgress and the drag state and report start, change and stop to
 * the optional listener, while setters store state and request a redraw or a layout. Every method
 * first consults the static __fixer_ly06__ hook, and when it is set and its fix call returns a
 * non-null result, that result replaces the method's own body.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.List;

public class SSSeekBar extends View {
    /**
     * Static hook checked at the top of every method; while it is null, each method always runs
     * its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Horizontal offset between the thumb centre and the finger, captured on ACTION_DOWN and added
     * to later move and cancel x values so a grabbed thumb keeps its grip point instead of jumping
     * under the finger.
     */
    private float dx;
    public boolean mHideMarks;
    public boolean mIsFullScreen;
    /**
     * x of the track start, the left padding plus the dragging thumb radius; it is set only in
     * onMeasure and stays 0 until the first measure.
     */
    private float mLeft;
    private List<SeekBarMark> mMarkList;
    private OnSSSeekBarChangeListener mOnSSSeekBarChangeListener;
    /**
     * Progress in percent; touch input always stores a whole number from 0 to 100, while
     * setProgress stores whatever float it is given.
     */
    private float mProgress;
    /**
     * Track length mRight minus mLeft, 0 before measuring, which is why the touch code checks it
     * before dividing.
     */
    protected float mProgressLength;
    private float mRight;
    private float mSecondaryProgress;
    /**
     * x of the thumb centre; onDraw recomputes it from mProgress on every frame, and touch
     * handling sets it from the finger between frames.
     */
    private float mThumbPosition;
    /**
     * True while a drag is active; it selects the larger thumb radius in onDraw and makes
     * onTouchEvent consume events.
     */
    private boolean isThumbOnDragging;
    /**
     * When false, onTouchEvent hands every event straight to the View default handling.
     */
    private boolean touchAble;
    private int mThumbColor;
    private float mThumbRadius;
    /**
     * Besides the thumb size while dragging, this radius sets the track insets and the minimum
     * height in onMeasure.
     */
    private float mThumbRadiusOnDragging;
    protected int mProgressHeight;
    private int mProgressColor;
    private int mSecondaryProgressColor;
    private int mBackgroundProgressColor;
    private boolean mIsRoundEndStyle;
    private float mThumbBorderRadius;
    /**
     * A single paint shared by every draw step, so each step sets its own colour and stroke width
     * before drawing.
     */
    private Paint mPaint;
    /**
     * Line thickness for the track segments, kept equal to mProgressHeight by the constructor and
     * setProgressHeight.
     */
    protected float mStrokeWidth;

    /**
     * Progress values are passed as floats; fromUser is true for touch-driven changes and false
     * for changes made through setProgress.
     */
    public interface OnSSSeekBarChangeListener {
        void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(SSSeekBar seekBar);

        void onStopTrackingTouch(SSSeekBar seekBar);
    }

    /**
     * A tick placed at the fraction offset/span along the track; color is a colour resource id
     * resolved through ContextCompat.getColor, and highlighted replaces it with R.color.i.
     */
    public static class SeekBarMark {
        public long offset;
        long span;
        int color;
        public boolean highlighted;
    }

    public SSSeekBar(Context context) {
        this(context, null);
    }

    public SSSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchAble = true;
        // The default thumb radii of 15 and 20 are raw pixels, not dp.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SSSeekBar, defStyleAttr, 0);
        this.mThumbColor = ta.getColor(R.styleable.SSSeekBar_ss_sliderThumbColor, ContextCompat.getColor(context, R.color.i));
        this.mThumbRadius = (float) ta.getDimensionPixelSize(R.styleable.SSSeekBar_ss_sliderThumbRadius, 15);
        this.mThumbRadiusOnDragging = (float) ta.getDimensionPixelSize(R.styleable.SSSeekBar_ss_sliderThumbRadiusOnDragging, 20);
        this.mProgressHeight = ta.getDimensionPixelSize(R.styleable.SSSeekBar_ss_sliderProgressHeight, (int) UIUtils.dip2Px(context, 1.0f));
        this.mProgressColor = ta.getColor(R.styleable.SSSeekBar_ss_sliderProgressColor, ContextCompat.getColor(context, R.color.f4));
        this.mSecondaryProgressColor = ta.getColor(R.styleable.SSSeekBar_ss_sliderSecondaryProgressColor, ContextCompat.getColor(context, R.color.i));
        this.mBackgroundProgressColor = ta.getColor(R.styleable.SSSeekBar_ss_sliderProgressBackgroundColor, ContextCompat.getColor(context, R.color.bn));
        this.mIsRoundEndStyle = ta.getBoolean(R.styleable.SSSeekBar_ss_sliderRoundEndStyle, false);
        this.mThumbBorderRadius = (float) ta.getDimensionPixelSize(R.styleable.SSSeekBar_ss_sliderThumbBorderRadius, 0);
        // Every attribute is copied into a field before the TypedArray is recycled, since it must
        // not be read afterwards.
        ta.recycle();
        // Clips the whole view to a rounded rectangle using the thumb border radius; with the
        // default 0 the corners stay square.
        setViewOutlineProvider(this.mThumbBorderRadius);
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // FILL_AND_STROKE lets drawLine use the stroke width for thickness and lets drawArc with
        // the centre included fill a solid wedge.
        this.mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.mStrokeWidth = (float) this.mProgressHeight;
    }

    /**
     * Adds round caps to a line from x1 to x2: the arc from 90 degrees sweeping 180 clockwise
     * covers the left half of a disc at x1, and the arc from -90 covers the right half at x2, each
     * of diameter strokeWidth. For example, strokeWidth 6, x1 30 and y 20 give the oval 27..33 by
     * 17..23. The stroke width is zeroed so the wedges are not widened past radius h, then set
     * back to strokeWidth.
     */
    private void drawSemiCircle(Canvas canvas, float x1, float x2, float y, float strokeWidth) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("drawSemiCircle", "(Landroid/graphics/Canvas;FFFF)V", this, new Object[]{canvas, Float.valueOf(x1), Float.valueOf(x2), Float.valueOf(y), Float.valueOf(strokeWidth)}) == null) {
            float h = strokeWidth / 2.0f;
            this.mPaint.setStrokeWidth(0.0f);
            canvas.drawArc(new RectF(x1 - h, y - h, x1 + h, y + h), 90.0f, 180.0f, true, this.mPaint);
            canvas.drawArc(new RectF(x2 - h, y - h, h + x2, y + h), -90.0f, 180.0f, true, this.mPaint);
            this.mPaint.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * Draws nothing when the list is null or empty or marks are hidden; null entries are skipped
     * one by one.
     */
    private void drawCustomMarks(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("drawCustomMarks", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (this.mMarkList != null && !this.mMarkList.isEmpty() && !this.mHideMarks) {
                // Same vertical centre formula as onDraw, so marks sit on the track line.
                float y = ((float) ((getPaddingTop() / 2) + (getMeasuredHeight() / 2))) + 0.0f;
                for (SeekBarMark mark : this.mMarkList) {
                    if (mark != null) {
                        this.mPaint.setColor(ContextCompat.getColor(getContext(), mark.highlighted ? R.color.i : mark.color));
                        // A mark with span 0, or any mark before the view is measured, is skipped,
                        // which keeps the division below away from zero.
                        if (!(mark.span == 0 || this.mProgressLength == 0.0f)) {
                            // For example, offset 30, span 120, length 440 and mLeft 30
                            // give a start of 140.
                            float start = ((((float) mark.offset) / ((float) mark.span)) * this.mProgressLength) + this.mLeft;
                            if (start < this.mLeft) {
                                start = this.mLeft;
                            }
                            // Each mark is a short fixed-width segment, 4dp in full screen and 2dp
                            // otherwise, clipped so it never passes the track end.
                            float end = UIUtils.dip2Px(getContext(), this.mIsFullScreen ? 4.0f : 2.0f) + start;
                            if (end > this.mRight) {
                                end = this.mRight;
                            }
                            // The stroke width here is the one left by onDraw or restored by
                            // drawSemiCircle, so marks match the track thickness.
                            canvas.drawLine(start, y, end, y, this.mPaint);
                            if (this.mIsRoundEndStyle) {
                                drawSemiCircle(canvas, start, end, y, (float) this.mProgressHeight);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On API levels below 21 this does nothing, since outline clipping starts there. Calling it
     * again replaces the provider with one capturing the new radius.
     */
    public void setViewOutlineProvider(final float radius) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setViewOutlineProvider", "(F)V", this, new Object[]{Float.valueOf(radius)}) == null) {
            if (Build.VERSION.SDK_INT >= 21) {
                setOutlineProvider(new ViewOutlineProvider() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void getOutline(final View view, final Outline outline) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("getOutline", "(Landroid/view/View;Landroid/graphics/Outline;)V", this, new Object[]{view, outline}) == null) {
                            if (!(view == null || outline == null)) {
                                // The outline uses the view's current size each time it is
                                // requested, so it follows resizes without being set again.
                                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                            }
                        }
                    }
                });
                setClipToOutline(true);
            }
        }
    }

    /**
     * Hit test for the thumb: a touch counts when it lies within a circle of radius half the
     * measured height, centred at the thumb. For example, with height 40 a touch up to 20px from
     * the thumb centre hits. It returns false when disabled or when progress is exactly 0, so a
     * down at progress 0 goes through the track path instead.
     */
    private boolean isThumbTouched(MotionEvent event) {
        boolean touched = false;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isThumbTouched", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!isEnabled() || this.mProgress == 0.0f) {
            return false;
        }
        float thumbX = (this.mProgressLength / 100.0f) * this.mProgress;
        float thumbY = (float) (getMeasuredHeight() / 2);
        double pow = Math.pow((double) (event.getX() - (this.mLeft + thumbX)), 2.0d) + Math.pow((double) (event.getY() - thumbY), 2.0d);
        double progressRadiusPow2 = Math.pow((double) (getMeasuredHeight() / 2), 2.0d);
        if (pow <= progressRadiusPow2) {
            touched = true;
        }
        return touched;
    }

    /**
     * True when the view is enabled and the touch lies between the left and right padding edges,
     * at any height inside the view.
     */
    private boolean isTrackTouched(MotionEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isTrackTouched", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        float x = event.getX();
        float y = event.getY();
        if (isEnabled() && x >= ((float) getPaddingLeft()) && x <= ((float) (getMeasuredWidth() - getPaddingRight())) && y >= 0.0f && y <= ((float) getMeasuredHeight())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("dispatchTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Asks the parent on every event not to intercept, so an enclosing scrolling container
        // does not take over a drag on this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public boolean isHideMarks() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isHideMarks", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.mHideMarks;
    }

    public void setHideMarks(boolean hideMarks) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setHideMarks", "(Z)V", this, new Object[]{Boolean.valueOf(hideMarks)}) == null) {
            this.mHideMarks = hideMarks;
            invalidate();
        }
    }

    public List<SeekBarMark> getMarkList() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMarkList", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        return this.mMarkList;
    }

    public void setMarkList(List<SeekBarMark> markList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMarkList", "(Ljava/util/List;)V", this, new Object[]{markList}) == null) {
            this.mMarkList = markList;
            invalidate();
        }
    }

    public void setOnSSSeekBarChangeListener(OnSSSeekBarChangeListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnSSSeekBarChangeListener", "(Lcom/alvabex/commonui/view/SSSeekBar$OnSSSeekBarChangeListener;)V", this, new Object[]{listener}) == null) {
            this.mOnSSSeekBarChangeListener = listener;
        }
    }

    /**
     * Rounds to the nearest int, so a stored 42.6 reads as 43.
     */
    public int getProgress() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getProgress", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return Math.round(this.mProgress);
    }

    /**
     * Skips both the listener and the redraw when the value is unchanged; a change reports
     * fromUser false.
     */
    public void setProgress(float progress) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProgress", "(F)V", this, new Object[]{Float.valueOf(progress)}) == null) {
            if (this.mProgress != progress) {
                this.mProgress = progress;
                if (this.mOnSSSeekBarChangeListener != null) {
                    this.mOnSSSeekBarChangeListener.onProgressChanged(this, progress, false);
                }
                invalidate();
            }
        }
    }

    public int getSecondaryProgress() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSecondaryProgress", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return Math.round(this.mSecondaryProgress);
    }

    /**
     * Unlike setProgress, this always redraws and never notifies the listener.
     */
    public void setSecondaryProgress(float secondaryProgress) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSecondaryProgress", "(F)V", this, new Object[]{Float.valueOf(secondaryProgress)}) == null) {
            this.mSecondaryProgress = secondaryProgress;
            invalidate();
        }
    }

    /**
     * Keeps mStrokeWidth in step with the height; a redraw is enough because onMeasure does not
     * depend on this height.
     */
    public void setProgressHeight(int progressHeight) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProgressHeight", "(I)V", this, new Object[]{Integer.valueOf(progressHeight)}) == null) {
            this.mProgressHeight = progressHeight;
            this.mStrokeWidth = (float) this.mProgressHeight;
            invalidate();
        }
    }

    /**
     * Only a redraw is needed because measuring depends on the dragging radius, not this one.
     */
    public void setThumbRadius(float thumbRadius) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setThumbRadius", "(F)V", this, new Object[]{Float.valueOf(thumbRadius)}) == null) {
            this.mThumbRadius = thumbRadius;
            invalidate();
        }
    }

    public boolean isTouchAble() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isTouchAble", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.touchAble;
    }

    /**
     * No redraw; the new value applies from the next touch event.
     */
    public void setTouchAble(boolean touchAble) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTouchAble", "(Z)V", this, new Object[]{Boolean.valueOf(touchAble)}) == null) {
            this.touchAble = touchAble;
        }
    }

    /**
     * Requests layout rather than just a redraw, because onMeasure derives mLeft, mRight and the
     * minimum height from this radius.
     */
    public void setThumbRadiusOnDragging(float thumbRadiusOnDragging) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setThumbRadiusOnDragging", "(F)V", this, new Object[]{Float.valueOf(thumbRadiusOnDragging)}) == null) {
            this.mThumbRadiusOnDragging = thumbRadiusOnDragging;
            requestLayout();
        }
    }

    public void setThumbColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setThumbColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            this.mThumbColor = color;
            invalidate();
        }
    }

    public void setProgressColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProgressColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            this.mProgressColor = color;
            invalidate();
        }
    }

    public void setSecondaryProgressColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSecondaryProgressColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            this.mSecondaryProgressColor = color;
            invalidate();
        }
    }

    public void setBackgroundProgressColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackgroundProgressColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            this.mBackgroundProgressColor = color;
            invalidate();
        }
    }

    /**
     * Layers are drawn back to front: background track, secondary segment, primary segment, marks,
     * then the thumb on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            super.onDraw(canvas);
            // Integer halves are summed, so paddingTop 10 and height 40 give y = 5 + 20 = 25.
            float y = 0.0f + ((float) ((getPaddingTop() / 2) + (getMeasuredHeight() / 2)));
            if (this.mProgress != 0.0f) {
                // Maps percent to x; for example, length 440, mLeft 30 and progress 25 give 30 +
                // 110 = 140.
                this.mThumbPosition = this.mLeft + ((this.mProgressLength / 100.0f) * this.mProgress);
            } else {
                this.mThumbPosition = this.mLeft;
            }
            float secondary = this.mSecondaryProgress != 0.0f ? this.mLeft + ((this.mProgressLength / 100.0f) * this.mSecondaryProgress) : this.mLeft;
            this.mPaint.setStrokeWidth(this.mStrokeWidth);
            this.mPaint.setColor(this.mBackgroundProgressColor);
            canvas.drawLine(this.mLeft, y, this.mRight, y, this.mPaint);
            if (this.mIsRoundEndStyle) {
                drawSemiCircle(canvas, this.mLeft, this.mRight, y, this.mStrokeWidth);
            }
            this.mPaint.setStrokeWidth(this.mStrokeWidth);
            this.mPaint.setColor(this.mSecondaryProgressColor);
            canvas.drawLine(this.mLeft, y, secondary, y, this.mPaint);
            // Caps are drawn only for a positive value, so an empty segment leaves no dot at the
            // track start.
            if (this.mIsRoundEndStyle && this.mSecondaryProgress > 0.0f) {
                drawSemiCircle(canvas, this.mLeft, secondary, y, this.mStrokeWidth);
            }
            this.mPaint.setStrokeWidth(this.mStrokeWidth);
            this.mPaint.setColor(this.mProgressColor);
            canvas.drawLine(this.mLeft, y, this.mThumbPosition, y, this.mPaint);
            if (this.mIsRoundEndStyle && this.mProgress > 0.0f) {
                drawSemiCircle(canvas, this.mLeft, this.mThumbPosition, y, this.mStrokeWidth);
            }
            drawCustomMarks(canvas);
            this.mPaint.setColor(this.mThumbColor);
            // The thumb grows to the dragging radius while a drag is active; a radius of 0 or less
            // draws no thumb.
            float radius = this.isThumbOnDragging ? this.mThumbRadiusOnDragging : this.mThumbRadius;
            if (radius > 0.0f) {
                canvas.drawCircle(this.mThumbPosition, y, radius, this.mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The measured size is the suggested minimum resolved against the parent's specs, then
            // the height is raised if it is too small for the thumb.
            int viewWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int viewHeight = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            // The dragging radius is truncated before doubling, so 20.7 reserves 40px plus
            // vertical padding, which keeps the enlarged thumb inside the view.
            int i = ((int) this.mThumbRadiusOnDragging) * 2;
            int minHeight = (getPaddingTop() + i) + getPaddingBottom();
            if (viewHeight < minHeight) {
                viewHeight = minHeight;
            }
            setMeasuredDimension(viewWidth, viewHeight);
            // Insetting both ends by the dragging radius keeps the thumb fully visible at 0 and
            // 100; for example, width 500, no padding and radius 20 give mLeft 20, mRight 480 and
            // length 440.
            this.mLeft = ((float) getPaddingLeft()) + this.mThumbRadiusOnDragging;
            this.mRight = ((float) (getMeasuredWidth() - getPaddingRight())) - this.mThumbRadiusOnDragging;
            this.mProgressLength = this.mRight - this.mLeft;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!this.touchAble) {
            return super.onTouchEvent(event);
        }
        boolean relatedToThumb = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down on the thumb starts a drag without moving the thumb or changing progress.
                this.isThumbOnDragging = isThumbTouched(event);
                if (this.isThumbOnDragging) {
                    if (this.mOnSSSeekBarChangeListener != null) {
                        this.mOnSSSeekBarChangeListener.onStartTrackingTouch(this);
                    }
                    invalidate();
                } else if (isTrackTouched(event)) {
                    if (this.mOnSSSeekBarChangeListener != null) {
                        this.mOnSSSeekBarChangeListener.onStartTrackingTouch(this);
                    }
                    this.mThumbPosition = event.getX();
                    if (this.mThumbPosition < this.mLeft) {
                        this.mThumbPosition = this.mLeft;
                    }
                    if (this.mThumbPosition > this.mRight) {
                        this.mThumbPosition = this.mRight;
                    }
                    if (!(this.mProgressLength == 0.0f)) {
                        // Truncates to a whole percent; for example, mLeft 20, length 440 and x
                        // 250 give 230 * 100 / 440 = 52.27, stored as 52.
                        this.mProgress = (float) ((int) (((this.mThumbPosition - this.mLeft) * 100.0f) / this.mProgressLength));
                    }
                    if (this.mOnSSSeekBarChangeListener != null) {
                        this.mOnSSSeekBarChangeListener.onProgressChanged(this, this.mProgress, true);
                    }
                    invalidate();
                    this.isThumbOnDragging = true;
                }
                // For a thumb grab this keeps the offset from the thumb centre; for a track tap it
                // is 0 unless the finger was clamped to a track end.
                this.dx = this.mThumbPosition - event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A lift always ends the drag and reports stop tracking.
                this.isThumbOnDragging = false;
                if (this.mOnSSSeekBarChangeListener != null) {
                    this.mOnSSSeekBarChangeListener.onStopTrackingTouch(this);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.isThumbOnDragging) {
                    // Applies the offset saved on down, then clamps and converts to a whole
                    // percent exactly as on down.
                    this.mThumbPosition = event.getX() + this.dx;
                    if (this.mThumbPosition < this.mLeft) {
                        this.mThumbPosition = this.mLeft;
                    }
                    if (this.mThumbPosition > this.mRight) {
                        this.mThumbPosition = this.mRight;
                    }
                    if (!(this.mProgressLength == 0.0f)) {
                        this.mProgress = (float) ((int) (((this.mThumbPosition - this.mLeft) * 100.0f) / this.mProgressLength));
                    }
                    invalidate();
                    if (this.mOnSSSeekBarChangeListener != null) {
                        this.mOnSSSeekBarChangeListener.onProgressChanged(this, this.mProgress, true);
                        break;
                    }
                } else if (this.mOnSSSeekBarChangeListener != null) {
                    this.mOnSSSeekBarChangeListener.onStartTrackingTouch(this);
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only a cancel during a drag moves the thumb to the pointer.
                if (!this.isThumbOnDragging) {
                    break;
                }
                this.mThumbPosition = event.getX() + this.dx;
                if (this.mThumbPosition < this.mLeft) {
                    this.mThumbPosition = this.mLeft;
                }
                if (this.mThumbPosition > this.mRight) {
                    this.mThumbPosition = this.mRight;
                }
                if (!(this.mProgressLength == 0.0f)) {
                    this.mProgress = (float) ((int) (((this.mThumbPosition - this.mLeft) * 100.0f) / this.mProgressLength));
                }
                if (this.mOnSSSeekBarChangeListener != null && this.isThumbOnDragging) {
                    this.mOnSSSeekBarChangeListener.onStopTrackingTouch(this);
                }
                this.isThumbOnDragging = false;
                invalidate();
                break;
        }
        // Consumes the event while a drag is active; otherwise the View default decides, which is
        // always the case after an up or a cancel.
        if (this.isThumbOnDragging || super.onTouchEvent(event)) {
            relatedToThumb = true;
        }
        return relatedToThumb;
    }
}
