/*
 * Draws a rounded, button-like label that shows either plain text or a horizontal progress fill
 * behind the text. init reads styled attributes and creates the paints, and updatePaints
 * configures them. onSizeChanged computes the shared rounded rectangle and text position, and
 * onDraw layers background or progress track, fill, border and text in that order. A negative
 * progress (setText stores -1) selects text mode, while 0 to 100 gives the filled fraction. In
 * progress mode the text is drawn twice, clipped at the fill edge, so it changes color where the
 * fill passes beneath it.
 */
package com.alvabex.ad.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class AdProgressTextView extends View {
    /**
     * When set and its fix call returns non-null, each method skips its own body, and the getters
     * return the fixer's value instead.
     */
    private static volatile IFixer __fixer_ly06__ = null;
    /**
     * Read once when the class loads; when true, setProgressAndText mirrors the text into the
     * content description.
     */
    private static boolean debug = Logger.debug();
    private Paint backgroundPaint;
    private int backgroundColor;
    private float textBaselineOffset;
    private int borderWidth;
    private int borderColor;
    private int radius;
    private int textSize;
    private Paint borderPaint;
    private int textColor;
    private int progressColor;
    private int progressTrackColor;
    private int leftTextColor;
    private int rightTextColor;
    /**
     * Snapshots of the left and right text colors taken at the end of init, returned by the two
     * getDefault getters.
     */
    private int defaultTextLeftColor;
    private int defaultTextRightColor;
    private boolean boldText = false;
    private int minWidth;
    private int horizontalPadding;
    private Paint textPaint;
    private Paint progressPaint;
    /**
     * -1 marks text mode; drawBackground, drawProgress and drawText branch on progress < 0, while
     * onMeasure and setProgressAndText test for exactly -1.
     */
    private float progress = -1;
    private String text = "";
    private float textX;
    private float textY;
    /**
     * Content area inset by padding plus borderWidth, set in onSizeChanged and shared by the
     * background, track, fill and border draws.
     */
    private RectF progressRect;
    private Rect textBounds;
    private boolean iconStyle = false;

    /**
     * With no attribute set, init skips the TypedArray, so every size and color stays 0
     * (transparent, zero text size).
     */
    public AdProgressTextView(Context context) {
        super(context);
        init(null);
    }

    public AdProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AdProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void updatePaints() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updatePaints", "()V", this, new Object[0]) == null) {
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStrokeWidth((float) this.borderWidth);
            this.backgroundPaint.setColor(this.backgroundColor);
            // Center alignment matters because textX is the horizontal middle of the content area;
            // any exception here is ignored and the default alignment stays.
            try {
                this.textPaint.setTextAlign(Paint.Align.CENTER);
            } catch (Exception e) {
            }
            this.textPaint.setTextSize((float) this.textSize);
            this.textPaint.setFakeBoldText(this.boldText);
            // Half of descent plus ascent; with ascent -30 and descent 8 this is -11.
            this.textBaselineOffset = (this.textPaint.descent() + this.textPaint.ascent()) / 2.0f;
        }
    }

    /**
     * Paints the fill only in text mode; in progress mode drawProgress's track takes its place.
     */
    private void drawBackground(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("drawBackGround", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (this.progress < 0.0f) {
                canvas.drawRoundRect(this.progressRect, (float) this.radius, (float) this.radius, this.backgroundPaint);
            }
        }
    }

    /**
     * The paints must exist before updatePaints runs, so updatePaints comes last.
     */
    private void init(AttributeSet attrs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "(Landroid/util/AttributeSet;)V", this, new Object[]{attrs}) == null) {
            this.iconStyle = false;
            if (attrs != null) {
                TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AdProgressTextView);
                this.borderWidth = ta.getDimensionPixelSize(R.styleable.AdProgressTextView_adProgress01BorderWidth, 0);
                this.radius = ta.getDimensionPixelSize(R.styleable.AdProgressTextView_adProgress08Radius, 0);
                this.textSize = ta.getDimensionPixelSize(R.styleable.AdProgressTextView_adProgress12TextSize, 0);
                this.borderColor = ta.getColor(R.styleable.AdProgressTextView_adProgress00BorderColor, 0);
                // Colors without an attribute fall back to resource colors or Color.BLUE, and
                // sizes fall back to 0.
                this.backgroundColor = ta.getColor(R.styleable.AdProgressTextView_adProgress04BackgroundColor, getResources().getColor(R.color.p));
                this.textColor = ta.getColor(R.styleable.AdProgressTextView_adProgress05TextColor, Color.BLUE);
                this.progressColor = ta.getColor(R.styleable.AdProgressTextView_adProgress06ProgressColor, Color.BLUE);
                this.progressTrackColor = ta.getColor(R.styleable.AdProgressTextView_adProgress07ProgressTrackColor, getResources().getColor(R.color.i));
                this.leftTextColor = ta.getColor(R.styleable.AdProgressTextView_adProgress10LeftTextColor, getResources().getColor(R.color.i));
                this.rightTextColor = ta.getColor(R.styleable.AdProgressTextView_adProgress11RightTextColor, Color.BLUE);
                this.boldText = ta.getBoolean(R.styleable.AdProgressTextView_adProgress09BoldText, false);
                this.minWidth = ta.getDimensionPixelSize(R.styleable.AdProgressTextView_adProgress03MinWidth, 0);
                this.horizontalPadding = ta.getDimensionPixelSize(R.styleable.AdProgressTextView_adProgress02HorizontalPadding, 0);
                // Returns the TypedArray to the framework; its values have already been copied
                // into fields.
                ta.recycle();
            }
            // Captured after the attributes are applied, so the defaults reflect the XML colors.
            this.defaultTextLeftColor = this.leftTextColor;
            this.defaultTextRightColor = this.rightTextColor;
            this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            this.progressRect = new RectF();
            this.textBounds = new Rect();
            updatePaints();
        }
    }

    /**
     * Draws the whole rounded track, then the same rounded rectangle in the progress color,
     * clipped at the fill edge so the fill keeps its rounded left corners. With width 200, padding
     * 10 on each side and progress 25, the edge is 10 + 0.25 × 180 = 55. The save and restore pair
     * limits the clip to this step.
     */
    private void drawProgress(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("drawProgress", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (this.progress >= 0.0f) {
                this.progressPaint.setColor(this.progressTrackColor);
                canvas.drawRoundRect(this.progressRect, (float) this.radius, (float) this.radius, this.progressPaint);
                this.progressPaint.setColor(this.progressColor);
                float right = ((float) getPaddingLeft()) + ((this.progress / 100.0f) * ((float) ((getWidth() - getPaddingLeft()) - getPaddingRight())));
                canvas.save();
                // The clip's left, top and bottom edges are inset by padding plus borderWidth to
                // match progressRect.
                canvas.clipRect(((float) this.borderWidth) + ((float) getPaddingLeft()), ((float) this.borderWidth) + ((float) getPaddingTop()), right, ((float) (getHeight() - getPaddingBottom())) - ((float) this.borderWidth));
                canvas.drawRoundRect(this.progressRect, (float) this.radius, (float) this.radius, this.progressPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Drawn after the fill so the stroke sits on top; a borderWidth of 0 draws nothing.
     */
    private void drawBorder(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("drawBorder", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (this.borderWidth > 0) {
                canvas.drawRoundRect(this.progressRect, (float) this.radius, (float) this.radius, this.borderPaint);
            }
        }
    }

    /**
     * In progress mode, the full text is first drawn in rightTextColor. The part left of the fill
     * edge, found with the same formula as drawProgress, is then redrawn in leftTextColor.
     */
    private void drawText(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("drawText", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (this.progress < 0.0f) {
                this.textPaint.setColor(this.textColor);
                canvas.drawText(this.text, this.textX, this.textY, this.textPaint);
                return;
            }
            this.textPaint.setColor(this.rightTextColor);
            canvas.drawText(this.text, this.textX, this.textY, this.textPaint);
            float right = ((float) getPaddingLeft()) + ((this.progress / 100.0f) * ((float) ((getWidth() - getPaddingLeft()) - getPaddingRight())));
            this.textPaint.setColor(this.leftTextColor);
            canvas.save();
            canvas.clipRect(0.0f, 0.0f, right, (float) getHeight());
            canvas.drawText(this.text, this.textX, this.textY, this.textPaint);
            canvas.restore();
        }
    }

    /**
     * Only a change in progress or text triggers a redraw. Progress is compared exactly, and a
     * null stored text always counts as changed so that equals is never called on null.
     */
    public void setProgressAndText(float progress2, String text2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProgressAndText", "(FLjava/lang/String;)V", this, new Object[]{Float.valueOf(progress2), text2}) == null) {
            if (this.progress != progress2 || this.text == null || !this.text.equals(text2)) {
                this.progress = progress2;
                this.text = text2;
                // Icon style, and text mode with a nonzero minWidth, measure from the text, so only
                // then does a new text need a new layout.
                if (this.iconStyle || (this.progress == -1.0f && this.minWidth != 0)) {
                    requestLayout();
                }
                // Redraw is needed in every case because colors, fill and text all depend on the
                // new values.
                invalidate();
                if (debug) {
                    setContentDescription(this.text);
                }
            }
        }
    }

    @Override // android.view.View
    public CharSequence getAccessibilityClassName() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getAccessibilityClassName", "()Ljava/lang/CharSequence;", this, new Object[0])) == null) ? Button.class.getName() : (CharSequence) result.value;
    }

    @Override // android.view.View
    public CharSequence getContentDescription() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getContentDescription", "()Ljava/lang/CharSequence;", this, new Object[0])) == null) ? !TextUtils.isEmpty(this.text) ? this.text : super.getContentDescription() : (CharSequence) result.value;
    }

    /**
     * Returns the snapshot taken in init, not the current leftTextColor.
     */
    public int getDefaultTextLeftColor() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getDefaultTextLeftColor", "()I", this, new Object[0])) == null) {
            return this.defaultTextLeftColor;
        }
        return ((Integer) result.value).intValue();
    }

    public int getDefaultTextRightColor() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getDefaultTextRightColor", "()I", this, new Object[0])) == null) {
            return this.defaultTextRightColor;
        }
        return ((Integer) result.value).intValue();
    }

    /**
     * Returns -1 while in text mode, including after setText.
     */
    public float getProgress() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getProgress", "()F", this, new Object[0])) == null) {
            return this.progress;
        }
        return ((Float) result.value).floatValue();
    }

    public int getRadius() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getRadius", "()I", this, new Object[0])) == null) {
            return this.radius;
        }
        return ((Integer) result.value).intValue();
    }

    public String getText() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getText", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return this.text;
        }
        return (String) result.value;
    }

    public int getTextSize() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getTextSize", "()I", this, new Object[0])) == null) {
            return this.textSize;
        }
        return ((Integer) result.value).intValue();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            super.onDraw(canvas);
            drawBackground(canvas);
            drawProgress(canvas);
            drawBorder(canvas);
            drawText(canvas);
        }
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            // Default width when no branch below replaces it.
            int wSize = this.minWidth;
            int hSize = 0;
            if (!this.iconStyle) {
                hSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
                // An exact width spec is always honoured.
                if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
                    wSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                } else if (this.progress == -1.0f && wSize != 0 && this.textPaint != null && this.textBounds != null && !TextUtils.isEmpty(this.text)) {
                    Paint paint = this.textPaint;
                    String text = this.text;
                    paint.getTextBounds(text, 0, text.length(), this.textBounds);
                    wSize = resolveSize(Math.max((this.horizontalPadding * 2) + this.textBounds.width() + (this.borderWidth * 2) + getPaddingLeft() + getPaddingRight(), this.minWidth), widthMeasureSpec);
                }
            } else {
                // Icon style measures width as the raw text bounds, ignoring padding, border and
                // the width spec.
                Paint paint = this.textPaint;
                String text = this.text;
                paint.getTextBounds(text, 0, text.length(), this.textBounds);
                wSize = this.textBounds.width();
                hSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            }
            setMeasuredDimension(wSize, hSize);
        }
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSizeChanged", "(IIII)V", this, new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}) == null) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.progressRect.set(((float) getPaddingLeft()) + ((float) this.borderWidth), ((float) getPaddingTop()) + ((float) this.borderWidth), ((float) w) - (((float) getPaddingRight()) + ((float) this.borderWidth)), ((float) h) - (((float) getPaddingBottom()) + ((float) this.borderWidth)));
            // textX is the middle of the area between the left and right padding, matching the
            // centered text alignment.
            this.textX = ((float) getPaddingLeft()) + ((((float) (w - getPaddingLeft())) - ((float) getPaddingRight())) / 2.0f);
            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            // Places the middle of the font box on the rectangle's center: with top -40 and bottom
            // 10, (50 / 2) - 10 = 15, so the baseline sits 15 px below center.
            this.textY = (((fontMetrics.bottom - fontMetrics.top) / 2.0f) - fontMetrics.bottom) + this.progressRect.centerY();
        }
    }

    /**
     * Icon style changes how onMeasure computes the width, so a new layout is requested.
     */
    public void setIsIconStyle(boolean isIconStyle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIsIconStyle", "(Z)V", this, new Object[]{Boolean.valueOf(isIconStyle)}) == null) {
            this.iconStyle = isIconStyle;
            requestLayout();
        }
    }

    /**
     * Passes -1 so the view returns to text mode and drops any progress fill.
     */
    public void setText(String text2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setText", "(Ljava/lang/String;)V", this, new Object[]{text2}) == null) {
            setProgressAndText(-1.0f, text2);
        }
    }
}
