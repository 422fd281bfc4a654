/*
 * Draws one line of text with optional drawables on its four sides, sizing and placing everything
 * in the view's own measure, layout and draw passes. onMeasure ellipsizes the text to the width
 * left after paddings and the left and right drawables. It then stores the content width and
 * height and the sizes of the horizontal band and vertical column. onLayout turns gravity and
 * padding into a base offset plus offsets past the top and left drawables, and onDraw paints from
 * those cached fields, so the three passes must run in that order. Attributes are read once in the
 * constructors, setters change one property and can request a new layout or redraw, and every
 * method first returns early when IFixer.fix gives a non-null result.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * The left and right drawables sit at the ends of a horizontal band as tall as the tallest of the
 * text and those two drawables. The top and bottom drawables sit at the ends of a vertical column
 * as wide as the widest of the text and those two drawables. The text is drawn where the band and
 * the column cross.
 */
public class DrawableButton extends View {
    /**
     * Shared by every instance. When it is set and IFixer.fix returns non-null for a method name
     * and signature, that method skips its own body, and value-returning methods return the
     * result's value instead.
     */
    private static volatile IFixer __fixer_ly06__;
    private String mText;
    /**
     * The text actually drawn: mText after single-line ellipsizing in onMeasure. onDraw draws no
     * text while this is null.
     */
    private String mEllipedText;
    private Drawable mDrawableLeft;
    private Drawable mDrawableRight;
    private Drawable mDrawableTop;
    private Drawable mDrawableBottom;
    private Paint mPaint;
    private int mTextSize;
    private Paint.FontMetricsInt mPaintFontMetricsInt;
    /**
     * The default CENTER passes the CENTER_HORIZONTAL and CENTER_VERTICAL tests in onLayout, so
     * content is centered on both axes until setGravity changes it.
     */
    private int mGravity = Gravity.CENTER;
    private int mDrawablePadding;
    private ColorStateList mTextColor;
    private int mMinWidth;
    private int mMinHeight;
    /**
     * Pixel width of the single ellipsis character with the current paint, converted through
     * UIUtils.floatToIntBig and passed to the ellipsizing call. It is recomputed whenever the text
     * size changes.
     */
    private int mTxtPaintEllipsisLength;
    private boolean mTxtIsEmpty;//mText is null or length ==0
    private int mTxtLength;// mTxtLength <= mConentWidth
    private int mTxtHeight;// mTxtHeight <= mHeightOfHorizon
    /**
     * Width of the middle column: the largest of the text width and the top and bottom drawables'
     * intrinsic widths.
     */
    private int mWidthOfVertical;
    /**
     * Offset from the view's origin to the content box, set in onLayout from gravity and padding.
     * onDraw translates by it before drawing anything.
     */
    private int mBaseLeft;
    private int mBaseTop;
    /**
     * Content width without the view's left and right padding, but including drawables and
     * drawable paddings. The right drawable is drawn flush against this edge.
     */
    private int mConentWidth;
    /**
     * Content height likewise excludes top and bottom padding. The bottom drawable is drawn flush
     * against its lower edge.
     */
    private int mContentHeight;
    /**
     * Height of the middle band: the largest of the text height and the left and right drawables'
     * intrinsic heights.
     */
    private int mHeightOfHorizon;
    private int mLeftWidthWithPadding;//left drawable width plus padding
    private int mTopHeightWithPadding;//top drawable height plus padding

    private Context mContext;

    /**
     * Without attributes, mTextSize stays 0 and mTextColor stays null, so init builds a paint with
     * size 0 and the paint's default color until setTextSize and setTextColor are called.
     */
    public DrawableButton(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public DrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // parseAttr must come before init, because init builds the paint from the mTextSize and
        // mTextColor that parseAttr fills in.
        parseAttr(attrs);
        init();
    }

    public DrawableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        parseAttr(attrs);
        init();
    }

    public DrawableButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        parseAttr(attrs);
        init();
    }

    private void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        // Clears the will-not-draw flag so onDraw runs even without a background, since all
        // content is painted there.
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);
        if (mTextColor != null) {
            mPaint.setColor(mTextColor.getDefaultColor());
        }
        // Font metrics and ellipsis width are cached because onMeasure reads them. setTextSize
        // refreshes both after changing the size.
        mPaintFontMetricsInt = mPaint.getFontMetricsInt();
        mTxtPaintEllipsisLength = UIUtils.floatToIntBig(mPaint.measureText(String.valueOf('\u2026')));
    }

    private void parseAttr(AttributeSet attrs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("parseAttr", "(Landroid/util/AttributeSet;)V", this, new Object[]{attrs}) != null) {
            return;
        }
        // Attributes come only from the given set, with both default style arguments 0. Only
        // indices present in the set are visited, so absent attributes keep their field defaults.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DrawableButton, 0, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = typedArray.getIndex(i);
            // Each drawable gets bounds at its intrinsic size with origin 0,0, because onDraw
            // positions it by translating the canvas rather than by moving its bounds. The
            // callback, together with verifyDrawable, lets the drawable's invalidations reach this
            // view.
            if (index == 5) {
                mDrawableLeft = typedArray.getDrawable(index);
                mDrawableLeft.setBounds(0, 0, mDrawableLeft.getIntrinsicWidth(), mDrawableLeft.getIntrinsicHeight());
                mDrawableLeft.setCallback(this);
            } else if (index == 6) {
                mDrawableRight = typedArray.getDrawable(index);
                mDrawableRight.setBounds(0, 0, mDrawableRight.getIntrinsicWidth(), mDrawableRight.getIntrinsicHeight());
                mDrawableRight.setCallback(this);
            } else if (index == 7) {
                mDrawableTop = typedArray.getDrawable(index);
                mDrawableTop.setBounds(0, 0, mDrawableTop.getIntrinsicWidth(), mDrawableTop.getIntrinsicHeight());
                mDrawableTop.setCallback(this);
            } else if (index == 4) {
                mDrawableBottom = typedArray.getDrawable(index);
                mDrawableBottom.setBounds(0, 0, mDrawableBottom.getIntrinsicWidth(), mDrawableBottom.getIntrinsicHeight());
                mDrawableBottom.setCallback(this);
            } else if (index == 0) {
                // mTxtIsEmpty is derived alongside mText so that measure and layout can drop the
                // drawable padding when there is no text.
                mText = (String) typedArray.getText(index);
                mTxtIsEmpty = mText == null || mText.length() == 0;
            } else if (index == 1) {
                mDrawablePadding = (typedArray.getDimensionPixelSize(index, 0));
            } else if (index == 2) {
                mTextColor = typedArray.getColorStateList(index);
            } else if (index == 3) {
                mTextSize = typedArray.getDimensionPixelSize(index, 24);
            } else if (index == 9) {
                mMinWidth = typedArray.getDimensionPixelSize(index, 0);
            } else if (index == 8) {
                mMinHeight = typedArray.getDimensionPixelSize(index, 0);
            }
        }
        // Recycling hands the TypedArray back for reuse, so it must not be read after this.
        typedArray.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("drawableStateChanged", "()V", this, new Object[0]) != null) {
            return;
        }
        super.drawableStateChanged();
        // The view's current state set, such as pressed or focused, is copied to each side
        // drawable that reports itself stateful.
        final int[] state = getDrawableState();
        if (state == null) {
            return;
        }
        if (mDrawableLeft != null && mDrawableLeft.isStateful()) {
            mDrawableLeft.setState(state);
        }
        if (mDrawableRight != null && mDrawableRight.isStateful()) {
            mDrawableRight.setState(state);
        }
        if (mDrawableTop != null && mDrawableTop.isStateful()) {
            mDrawableTop.setState(state);
        }
        if (mDrawableBottom != null && mDrawableBottom.isStateful()) {
            mDrawableBottom.setState(state);
        }
    }

    /**
     * Each getter returns its stored field unless IFixer.fix yields a result, whose value is then
     * cast to the return type.
     */
    public Drawable getDrawableBottom() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDrawableBottom", "()Landroid/graphics/drawable/Drawable;", this, new Object[0]);
            if (result != null) {
                return (Drawable) result.value;
            }
        }
        return mDrawableBottom;
    }

    public Drawable getDrawableLeft() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDrawableLeft", "()Landroid/graphics/drawable/Drawable;", this, new Object[0]);
            if (result != null) {
                return (Drawable) result.value;
            }
        }
        return mDrawableLeft;
    }

    public int getDrawablePadding() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDrawablePadding", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return mDrawablePadding;
    }

    public Drawable getDrawableRight() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDrawableRight", "()Landroid/graphics/drawable/Drawable;", this, new Object[0]);
            if (result != null) {
                return (Drawable) result.value;
            }
        }
        return mDrawableRight;
    }

    public Drawable getDrawableTop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDrawableTop", "()Landroid/graphics/drawable/Drawable;", this, new Object[0]);
            if (result != null) {
                return (Drawable) result.value;
            }
        }
        return mDrawableTop;
    }

    public int getGravity() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getGravity", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return mGravity;
    }

    public int getMinHeight() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getMinHeight", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return mMinHeight;
    }

    public int getMinWidth() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getMinWidth", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return mMinWidth;
    }

    public String getText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getText", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mText;
    }

    public ColorStateList getTextColor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getTextColor", "()Landroid/content/res/ColorStateList;", this, new Object[0]);
            if (result != null) {
                return (ColorStateList) result.value;
            }
        }
        return mTextColor;
    }

    public int getTextSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getTextSize", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return mTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        super.onDraw(canvas);
        // The outer save/restore pair undoes the base translation. Each drawable also draws inside
        // its own save/restore so its offset does not add to the next one's.
        canvas.save();
        canvas.translate(mBaseLeft, mBaseTop);
        if (mDrawableLeft != null) {
            canvas.save();
            // Left drawable: at x 0, vertically centered in the middle band, which starts below
            // the top drawable and its padding.
            canvas.translate(0, mTopHeightWithPadding + (int) ((mHeightOfHorizon - mDrawableLeft.getIntrinsicHeight()) / 2f));
            mDrawableLeft.draw(canvas);
            canvas.restore();
        }
        if (mDrawableRight != null) {
            canvas.save();
            // Right drawable: flush with the right content edge, centered vertically in the same
            // band.
            canvas.translate(mConentWidth - mDrawableRight.getIntrinsicWidth(), mTopHeightWithPadding + (int) ((mHeightOfHorizon - mDrawableRight.getIntrinsicHeight()) / 2f));
            mDrawableRight.draw(canvas);
            canvas.restore();
        }
        if (mDrawableTop != null) {
            canvas.save();
            // Top drawable: at y 0, horizontally centered in the middle column, which starts after
            // the left drawable and its padding.
            canvas.translate(mLeftWidthWithPadding + (int) ((mWidthOfVertical - mDrawableTop.getIntrinsicWidth()) / 2f), 0);
            mDrawableTop.draw(canvas);
            canvas.restore();
        }
        if (mDrawableBottom != null) {
            canvas.save();
            // Bottom drawable: flush with the bottom content edge, centered horizontally in the
            // same column.
            canvas.translate(mLeftWidthWithPadding + (int) ((mWidthOfVertical - mDrawableBottom.getIntrinsicWidth()) / 2f), mContentHeight - mDrawableBottom.getIntrinsicHeight());
            mDrawableBottom.draw(canvas);
            canvas.restore();
        }
        // The baseline is the text box top minus ascent, and ascent is negative. Example: a top
        // drawable 30 high with padding 6, band 28, text height 28 and ascent -22 give y = 36 + 0
        // + 22 = 58. A left drawable 24 wide with padding 6, column 120 and text width 100 give x
        // = 30 + 10 = 40.
        if (mEllipedText != null) {
            // mWidthOfVertical is never smaller than mTxtLength, so the text offset is not negative
            canvas.drawText(mEllipedText, mLeftWidthWithPadding + (int) ((mWidthOfVertical - mTxtLength) / 2f),
                    mTopHeightWithPadding + (int) ((mHeightOfHorizon - mTxtHeight) / 2f) - mPaintFontMetricsInt.ascent, mPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onLayout", "(ZIIII)V", this, new Object[]{Boolean.valueOf(changed), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}) != null) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // onMeasure must have run first, because the mConentWidth and mContentHeight read below
        // come from it.
        int totalWidth = right - left;
        int totalHeight = bottom - top;
        //--------------------------------horizontal align---------------------------------------
        int gravity = mGravity;
        // Gravity masks share bits, so a full match is required. CENTER (0x11) shares bit 0x01
        // with LEFT and RIGHT but matches neither, then matches CENTER_HORIZONTAL. START contains
        // LEFT's bits, so it lands here.
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {//LEFT OR START
            mBaseLeft = getPaddingLeft();
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {//RIGHT OR END
            // Example: view width 200, content width 150 and right padding 8 give a base of 42.
            mBaseLeft = totalWidth - mConentWidth - getPaddingRight();
        } else if ((gravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {//CENTER_HORIZONTAL
            // Centering uses the whole view width and ignores padding. Widths 200 and 150 give a
            // base of 25.
            mBaseLeft = (totalWidth - mConentWidth) / 2;
        } else {//other
            mBaseLeft = getPaddingLeft();
        }
        //---------------------------------vertical align-------------------------------------------
        gravity = mGravity;
        // The same full-mask test on the vertical axis. CENTER matches only CENTER_VERTICAL here.
        if ((gravity & Gravity.TOP) == Gravity.TOP) {//TOP
            mBaseTop = getPaddingTop();
        } else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {//BOTTOM
            mBaseTop = totalHeight - mContentHeight - getPaddingBottom();
        } else if ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {//CENTER_VERTICAL
            mBaseTop = (totalHeight - mContentHeight) / 2;
        } else {//other
            mBaseTop = getPaddingTop();
        }
        // These offsets are recomputed on every layout so they follow the current drawables and
        // text, and onDraw uses them to start the band and the column. Example: a top drawable 30
        // high with padding 6 and nonempty text gives 36. With empty text it gives 30.
        mTopHeightWithPadding = 0;
        if (mDrawableTop != null) {
            mTopHeightWithPadding += mDrawableTop.getIntrinsicHeight();
            if (!mTxtIsEmpty) {
                mTopHeightWithPadding += mDrawablePadding;
            }
        }
        mLeftWidthWithPadding = 0;
        if (mDrawableLeft != null) {
            mLeftWidthWithPadding += mDrawableLeft.getIntrinsicWidth();
            if (!mTxtIsEmpty) {
                mLeftWidthWithPadding += mDrawablePadding;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) != null) {
            return;
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width imposes no text limit. For EXACTLY and AT_MOST the spec size bounds
        // the whole view, so the text gets what is left after paddings and side drawables.
        int txtLengthMax = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int nonTxtMaxWidth = getPaddingLeft() + getPaddingRight();
        // Drawable padding counts only with nonempty text, so a button with only an icon has no
        // gap.
        if (mDrawableLeft != null) {
            if (!mTxtIsEmpty) {
                nonTxtMaxWidth += mDrawablePadding;
            }
            nonTxtMaxWidth += mDrawableLeft.getIntrinsicWidth();
        }

        if (mDrawableRight != null) {
            if (!mTxtIsEmpty) {
                nonTxtMaxWidth += mDrawablePadding;
            }
            nonTxtMaxWidth += mDrawableRight.getIntrinsicWidth();
        }
        // Example: paddings 8 and 8, a left drawable 24 wide, padding 6 and no right drawable give
        // nonTxtMaxWidth 46, so AT_MOST 200 leaves 154 for the text. This goes negative when the
        // spec is narrower than the fixed parts.
        int finalTxtMaxLength = txtLengthMax - nonTxtMaxWidth;
        // The ellipsizing result is read back from the static holder passed as the last argument,
        // right after the call, into mEllipedText and mTxtLength.
        UIUtils.ellipseSingleLineStr(mText, finalTxtMaxLength, mPaint, mTxtPaintEllipsisLength, UIUtils.sTempEllipsisResult);
        mEllipedText = UIUtils.sTempEllipsisResult.a;
        mTxtLength = UIUtils.sTempEllipsisResult.b;
        // Example: text 100 wide with a top drawable 120 wide gives a column of 120. That makes
        // measureWidth 46 + 120 = 166 and the content width 150.
        int paddingWidth = mTxtLength;
        if (mDrawableTop != null) {
            paddingWidth = Math.max(paddingWidth, mDrawableTop.getIntrinsicWidth());
        }
        if (mDrawableBottom != null) {
            paddingWidth = Math.max(paddingWidth, mDrawableBottom.getIntrinsicWidth());
        }
        int measureWidth = nonTxtMaxWidth + paddingWidth;
        mWidthOfVertical = paddingWidth;
        mConentWidth = measureWidth - getPaddingLeft() - getPaddingRight();
        //cal height
        int paddingHeight = getPaddingTop() + getPaddingBottom();
        if (mDrawableTop != null) {
            if (!mTxtIsEmpty) {
                paddingHeight += mDrawablePadding;
            }
            paddingHeight += mDrawableTop.getIntrinsicHeight();
        }
        if (mDrawableBottom != null) {
            if (!mTxtIsEmpty) {
                paddingHeight += mDrawablePadding;
            }
            paddingHeight += mDrawableBottom.getIntrinsicHeight();
        }
        // Because ascent is negative, descent minus ascent is the full line height. It is kept in
        // mTxtHeight before side drawables widen the band. Example: ascent -22 and descent 6 give
        // 28. With paddings 4 and 4 plus the 30-high top drawable and padding 6, measureHeight is
        // 44 + 28 = 72 and the content height 64.
        int txtHeight = mPaintFontMetricsInt.descent - mPaintFontMetricsInt.ascent;
        mTxtHeight = txtHeight;
        if (mDrawableLeft != null) {
            txtHeight = Math.max(txtHeight, mDrawableLeft.getIntrinsicHeight());
        }
        if (mDrawableRight != null) {
            txtHeight = Math.max(txtHeight, mDrawableRight.getIntrinsicHeight());
        }
        int measureHeight = paddingHeight + txtHeight;
        mHeightOfHorizon = txtHeight;
        mContentHeight = measureHeight - getPaddingBottom() - getPaddingTop();
        // resolveSize fits each wanted size to its spec. The minimums are applied afterwards, so
        // they win even over an exact spec.
        int width = resolveSize(measureWidth, widthMeasureSpec);
        int height = resolveSize(measureHeight, heightMeasureSpec);
        setMeasuredDimension(Math.max(mMinWidth, width), Math.max(mMinHeight, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onSizeChanged", "(IIII)V", this, new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}) != null) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the background drawable's bounds matching the full view size, paddings included.
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, w, h);
        }
    }

    /**
     * Swapping detaches the old drawable's callback so it stops invalidating this view, then gives
     * the new drawable intrinsic bounds, this view as callback and the current state. Passing the
     * same instance does nothing. With update false no layout is requested, so the measured and
     * laid-out geometry stays stale until the next layout pass.
     */
    public void setDrawableBottom(Drawable drawableBottom, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setDrawableBottom", "(Landroid/graphics/drawable/Drawable;Z)V", this, new Object[]{drawableBottom, Boolean.valueOf(update)}) != null) {
            return;
        }
        if (mDrawableBottom == drawableBottom) {
            return;
        }
        if (mDrawableBottom != null) {
            mDrawableBottom.setCallback(null);
        }
        mDrawableBottom = drawableBottom;
        if (mDrawableBottom != null) {
            mDrawableBottom.setBounds(0, 0, mDrawableBottom.getIntrinsicWidth(), mDrawableBottom.getIntrinsicHeight());
            mDrawableBottom.setCallback(this);
            mDrawableBottom.setState(getDrawableState());
        }
        if (update) {
            requestLayout();
        }
    }

    /**
     * Padding changes both the measured size and the layout offsets, so any change needs a layout
     * pass to show.
     */
    public void setDrawablePadding(int drawablePadding, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setDrawablePadding", "(IZ)V", this, new Object[]{Integer.valueOf(drawablePadding), Boolean.valueOf(update)}) != null) {
            return;
        }
        if (drawablePadding == mDrawablePadding) {
            return;
        }
        mDrawablePadding = drawablePadding;
        if (update) {
            requestLayout();
        }
    }

    /**
     * Same swap steps as setDrawableBottom, for the right drawable.
     */
    public void setDrawableRight(Drawable drawableRight, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setDrawableRight", "(Landroid/graphics/drawable/Drawable;Z)V", this, new Object[]{drawableRight, Boolean.valueOf(update)}) != null) {
            return;
        }
        if (drawableRight == mDrawableRight) {
            return;
        }
        if (mDrawableRight != null) {
            mDrawableRight.setCallback(null);
        }
        mDrawableRight = drawableRight;
        if (mDrawableRight != null) {
            mDrawableRight.setBounds(0, 0, mDrawableRight.getIntrinsicWidth(), mDrawableRight.getIntrinsicHeight());
            mDrawableRight.setCallback(this);
            mDrawableRight.setState(getDrawableState());
        }
        if (update) {
            requestLayout();
        }
    }

    /**
     * Same swap steps. The top drawable also pushes the band down through mTopHeightWithPadding at
     * the next layout.
     */
    public void setDrawableTop(Drawable drawableTop, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setDrawableTop", "(Landroid/graphics/drawable/Drawable;Z)V", this, new Object[]{drawableTop, Boolean.valueOf(update)}) != null) {
            return;
        }
        if (mDrawableTop == drawableTop) {
            return;
        }
        if (mDrawableTop != null) {
            mDrawableTop.setCallback(null);
        }
        mDrawableTop = drawableTop;
        if (mDrawableTop != null) {
            mDrawableTop.setBounds(0, 0, mDrawableTop.getIntrinsicWidth(), mDrawableTop.getIntrinsicHeight());
            mDrawableTop.setCallback(this);
            mDrawableTop.setState(getDrawableState());
        }
        if (update) {
            requestLayout();
        }
    }

    /**
     * Gravity is read only in onLayout, and requestLayout is what makes that rerun.
     */
    public void setGravity(int gravity, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setGravity", "(IZ)V", this, new Object[]{Integer.valueOf(gravity), Boolean.valueOf(update)}) != null) {
            return;
        }
        if (gravity == mGravity) {
            return;
        }
        mGravity = gravity;
        if (update) {
            requestLayout();
        }
    }

    /**
     * The minimum is applied in onMeasure after resolveSize.
     */
    public void setMinHeight(int minHeight, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setMinHeight", "(IZ)V", this, new Object[]{Integer.valueOf(minHeight), Boolean.valueOf(update)}) != null) {
            return;
        }
        if (minHeight == mMinHeight) {
            return;
        }
        mMinHeight = minHeight;
        if (update) {
            requestLayout();
        }
    }

    public void setMinWidth(int minWidth, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setMinWidth", "(IZ)V", this, new Object[]{Integer.valueOf(minWidth), Boolean.valueOf(update)}) != null) {
            return;
        }
        if (minWidth == mMinWidth) {
            return;
        }
        mMinWidth = minWidth;
        if (update) {
            requestLayout();
        }
    }

    /**
     * mTxtIsEmpty is updated with the text because it decides whether drawable paddings count in
     * measure and layout. The new text is ellipsized only on the next measure.
     */
    public void setText(String newTxt, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setText", "(Ljava/lang/String;Z)V", this, new Object[]{newTxt, Boolean.valueOf(update)}) != null) {
            return;
        }
        if (StringUtils.equal(newTxt, mText)) {
            return;
        }
        mText = newTxt;
        mTxtIsEmpty = mText == null || mText.length() == 0;
        if (update) {
            requestLayout();
        }
    }

    /**
     * Only the list's default color is set on the paint, and a redraw is enough because the size
     * does not change. A null list leaves the paint's current color.
     */
    public void setTextColor(ColorStateList newTextColor, boolean invalidate) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTextColor", "(Landroid/content/res/ColorStateList;Z)V", this, new Object[]{newTextColor, Boolean.valueOf(invalidate)}) != null) {
            return;
        }
        if (newTextColor == mTextColor) {
            return;
        }
        mTextColor = newTextColor;
        if (mTextColor != null) {
            mPaint.setColor(mTextColor.getDefaultColor());
        }
        if (invalidate) {
            invalidate();
        }
    }

    /**
     * Font metrics and ellipsis width are refreshed with the size because onMeasure uses both.
     * Without update they take effect at the next measure.
     */
    public void setTextSize(int textSize, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTextSize", "(IZ)V", this, new Object[]{Integer.valueOf(textSize), Boolean.valueOf(update)}) != null) {
            return;
        }
        if (mTextSize == textSize) {
            return;
        }
        mTextSize = textSize;
        mPaint.setTextSize(mTextSize);
        mPaintFontMetricsInt = mPaint.getFontMetricsInt();
        mTxtPaintEllipsisLength = UIUtils.floatToIntBig(mPaint.measureText(String.valueOf('\u2026')));
        if (update) {
            requestLayout();
        }
    }

    /**
     * Same swap steps as the other side setters, for the left drawable.
     */
    public void setmDrawableLeft(Drawable drawableLeft, boolean update) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setmDrawableLeft", "(Landroid/graphics/drawable/Drawable;Z)V", this, new Object[]{drawableLeft, Boolean.valueOf(update)}) != null) {
            return;
        }
        if (drawableLeft == mDrawableLeft) {
            return;
        }
        if (mDrawableLeft != null) {
            mDrawableLeft.setCallback(null);
        }
        mDrawableLeft = drawableLeft;
        if (mDrawableLeft != null) {
            mDrawableLeft.setBounds(0, 0, mDrawableLeft.getIntrinsicWidth(), mDrawableLeft.getIntrinsicHeight());
            mDrawableLeft.setCallback(this);
            mDrawableLeft.setState(getDrawableState());
        }
        if (update) {
            requestLayout();
        }
    }

    /**
     * Claiming the four side drawables lets their callback invalidations redraw this view. Any
     * other drawable, such as the background, goes to the superclass check.
     */
    @Override
    protected boolean verifyDrawable(Drawable who) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("verifyDrawable", "(Landroid/graphics/drawable/Drawable;)Z", this, new Object[]{who});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        return who == mDrawableLeft || who == mDrawableRight || who == mDrawableTop || who == mDrawableBottom ? true : super.verifyDrawable(who);
    }
}
