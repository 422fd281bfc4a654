/*
 * Badge text view with three modes, chosen by showNumber. DOTS clears the background and text, and
 * onDraw paints a filled circle of mDotRadius at the centre using mBgColor. GONE hides the view.
 * Any other value shows the count, capped at 99 or replaced by mOverLimitString, over the
 * mNumberBg background. The setBackgroundDrawable override turns a ColorDrawable into the badge
 * colour instead of installing it. Because of that, the mode switches call
 * super.setBackgroundDrawable directly.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class XGBadgeView extends AppCompatTextView {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Negative sentinels passed to showNumber. Ordinary counts never reach these values, so they
     * are free to select the dot and hidden modes.
     */
    public static final int DOTS = -10000;
    public static final int GONE = -10001;
    private int mBorderWidth;
    private Drawable mNumberBg;
    private Paint mPaint;
    private int mBgColor;// 红点也用背景色绘制圆圈
    private int mDotRadius;//小红点的半径
    private int mCurrNumber;
    private int mWidth;//当前控件宽
    private int mHeight;//当前控件高
    private String mOverLimitString;

    public XGBadgeView(Context context) {
        this(context, null);
    }

    public XGBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XGBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Text size falls back to 11dp. The first styleable attribute overrides it only when
        // present, because a missing attribute returns -1.
        float defaultSize = (float)UIUtils.dip2Px(context, 11.0f);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        if (typedArray != null) {
            float textSize = typedArray.getDimensionPixelSize(0, -1);
            if (textSize > 0) {
                defaultSize = textSize;
            }
            typedArray.recycle();
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);

        //小红点的半径
        mDotRadius = (int)UIUtils.dip2Px(context,3);
        // Default count background. A GradientDrawable background from attributes replaces it, and
        // setBackgroundDrawable may tint it.
        mNumberBg = getResources().getDrawable(R.drawable.en);
        //初始化画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // 默认背景颜色
        if (mBgColor == 0) {
            mBgColor = getResources().getColor(R.color.f4);
            mPaint.setColor(mBgColor);
        }

        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            setBackgroundDrawable(background);
        } else if(background instanceof GradientDrawable){
            mNumberBg = background;
            setBackgroundDrawable(background);
        } else if (background == null) {
            // View.setBackgroundColor passes a new ColorDrawable through the override. That
            // applies mBgColor as a tint to mNumberBg and as the paint colour, without installing
            // a background.
            setBackgroundColor(mBgColor);
        }

        setMinHeight(mDotRadius * 2);//最小高度使得红点足够显示
        setIncludeFontPadding(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        // 在中心绘制一个小红点
        if (mCurrNumber == DOTS && mWidth > 0 && mHeight > 0) {
            // Integer centre: a 21x21 px view gives (10, 10). Drawing happens before super.onDraw,
            // so any text would sit on top of the circle.
            canvas.drawCircle(mWidth / 2, mHeight / 2, mDotRadius, mPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onSizeChanged", "(IIII)V", this, new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}) != null) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw. Both stay 0 until the first layout, so no dot is drawn before then.
        mWidth = w;
        mHeight = h;
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setBackgroundDrawable", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{background}) != null) {
            return;
        }
        // A ColorDrawable is never installed as the background. Its colour tints mNumberBg with
        // SRC_IN, which keeps the drawable's shape but replaces its colour, and also colours the
        // dot paint. Any other drawable becomes both mNumberBg and the real background.
        boolean flag = background instanceof ColorDrawable;
        if (flag) {
            mBgColor = ((ColorDrawable) background).getColor();

            if (mNumberBg != null) {
                mNumberBg.setColorFilter(mBgColor, PorterDuff.Mode.SRC_IN);
            }
            if (mPaint != null) {
                mPaint.setColor(mBgColor);
            }
        } else {
            mNumberBg = background;
            super.setBackgroundDrawable(background);
        }
    }

    public void setBorderWidth(int width) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setBorderWidth", "(I)V", this, new Object[]{Integer.valueOf(width)}) != null) {
            return;
        }
        // Added to the 3dp horizontal padding that showNumber applies to counts of 10 or more.
        mBorderWidth = width;
    }

    public void setOverLimitString(String limitString) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOverLimitString", "(Ljava/lang/String;)V", this, new Object[]{limitString}) != null) {
            return;
        }
        // Shown in place of counts above 99. If it is null or empty, "99" is shown instead.
        mOverLimitString = limitString;
    }

    public void showNumber(int number) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("showNumber", "(I)V", this, new Object[]{Integer.valueOf(number)}) != null) {
            return;
        }
        mCurrNumber = number;

        // mode has changed, reset padding
        setPadding(0, 0, 0, 0);
        if (mCurrNumber == DOTS) {
            UIUtils.setViewVisibility(this, View.VISIBLE);
            // Calls super to bypass the override, which would otherwise record null into mNumberBg
            // and lose the count background.
            super.setBackgroundDrawable(null);
            setText("");
        } else if (mCurrNumber == GONE) {
            super.setBackgroundDrawable(null);
            setText("");
            UIUtils.setViewVisibility(this, View.GONE);
        } else {
            String markStr;
            // For example, 7 gives "7", 150 gives mOverLimitString or "99", and 0 or a negative
            // value other than the sentinels gives an empty string.
            if (number > 0) {
                markStr = number <= 99 ? String.valueOf(number) : (TextUtils.isEmpty(mOverLimitString) ?
                        String.valueOf(99) : mOverLimitString);
            } else {
                markStr = "";
            }
            UIUtils.setTxtAndAdjustVisible(this, markStr);

            // set padding
            if (number >= 10){
                int padding = (int) UIUtils.dip2Px(getContext(), 3) + mBorderWidth;
                setPadding(padding, 0, padding, 0);
            }
            super.setBackgroundDrawable(mNumberBg);
        }
    }
}
