/*
 * A text view that can fade out its right edge and that lets a TextScaleHelper handle text size
 * changes first. The fade width comes from index 0 of the Commonui_SearchTextView styleable or
 * from setShadowWidth. When the width is positive, draw renders the text into an offscreen layer
 * and then erases a gradient strip at the right using DST_OUT. setMaxFontScale passes a maximum
 * font scale to the helper, which gets first chance at every setTextSize.
 */
package com.alvabex.commonui.view.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvabex.commonui.view.textview.TextScaleHelper;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class SearchTextView extends AppCompatTextView {
    /**
     * When this static hook is set and its fix call returns non-null, the methods below return at
     * once instead of running their own code.
     */
    private static volatile IFixer __fixer_ly06__;

    private Matrix matrix;
    private Shader shader;
    private Paint paint;
    /**
     * Fade width; values of 0 or less skip the fade and draw the text unchanged.
     */
    private float shadowWidth;
    private TextScaleHelper scaleHelper;

    public SearchTextView(Context context) {
        this(context, null);
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this,
                new Object[] {context, attrs}) != null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs , R.styleable.Commonui_SearchTextView);
        if (ta != null) {
            // Default 0, so a view without the attribute draws no fade.
            shadowWidth = ta.getDimension(0, 0);
            ta.recycle();
        }

        paint = new Paint();
        matrix = new Matrix();
        // A unit gradient from opaque black at y=0 to fully transparent at y=1; draw stretches and
        // turns it so it spans the fade strip.
        shader = new LinearGradient(0, 0,0, 1, Color.BLACK, 0, Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);

        scaleHelper = new TextScaleHelper(this);
    }

    @Override
    public void draw(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("draw", "(Landroid/graphics/Canvas;)V", this, new Object[] {canvas}) != null) {
            return;
        }
        if (shadowWidth > 0) {
            int sc;
            int left = getPaddingLeft();
            // right works out to width minus right padding; for width 300 with left padding 10 and
            // right padding 20, left is 10 and right is 10 + 300 - 10 - 20 = 280.
            int right = left + getRight() - getLeft() - getPaddingLeft() - getPaddingRight();
            int top = getPaddingTop();
            int bottom = top + getBottom() - getTop() - getPaddingBottom() - getPaddingTop();
            // The layer is needed so that DST_OUT erases only what this view drew, not what lies
            // beneath it; below API 21 the overload taking a save flag is used.
            if (Build.VERSION.SDK_INT >= 21) {
                sc = canvas.saveLayer(left, top, right, bottom, null);
            } else {
                sc = canvas.saveLayer(left, top, right, bottom, null, Canvas.ALL_SAVE_FLAG);
            }
            super.draw(canvas);
            // Scaling stretches the gradient to shadowWidth tall, rotating 90 degrees maps (0, y)
            // to (-y, 0) so black sits at x=0 and transparent at x=-shadowWidth, and the
            // translation moves the black end onto the right edge.
            matrix.setScale(1, shadowWidth);
            matrix.postRotate(90);
            matrix.postTranslate(right, top);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // DST_OUT keeps the text where the gradient is transparent and removes it where it is
            // black: with shadowWidth 20 and right 280 the text is whole at x=260, half faded at
            // 270 and gone at 280.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawRect(right - shadowWidth, top, right, bottom, paint);
            // The mode is cleared so the reused paint carries no xfermode between draws;
            // restoreToCount then composites the faded layer back onto the canvas.
            paint.setXfermode(null);
            canvas.restoreToCount(sc);
        } else {
            super.draw(canvas);
        }
    }

    public void setMaxFontScale(float maxFfontScale) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setMaxFontScale", "(F)V", this, new Object[] {maxFfontScale}) != null) {
            return;
        }
        if (scaleHelper != null) {
            scaleHelper.setMaxFontScale(maxFfontScale);
        }
    }

    public void setShadowWidth(float width) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setShadowWidth", "(F)V", this, new Object[] {width}) != null) {
            return;
        }
        // No redraw is requested here; the new width takes effect on the next draw.
        shadowWidth = width;
    }

    @Override
    public void setTextSize(int unit, float size) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTextSize", "(IF)V", this, new Object[] {unit, size}) != null) {
            return;
        }
        // If the helper takes the size (returns true) the normal TextView size is skipped;
        // scaleHelper is null until init has run, so a call made during construction before then
        // goes straight to super.
        if (this.scaleHelper == null || !this.scaleHelper.setTextSize(unit, size)) {
            super.setTextSize(unit, size);
        }
    }
}
