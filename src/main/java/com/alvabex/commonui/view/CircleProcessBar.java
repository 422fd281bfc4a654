/*
 * Draws a circular progress ring: an optional full background ring, an arc that starts at the top
 * and sweeps clockwise in proportion to progress, and an optional centered percentage text. The
 * constructor reads XML attributes into the color, size and max fields and then builds three
 * Paints from them. setProgress scales the caller's value by mMax/100 into mProgress, clamped to
 * 0..100, and sets it either at once or through a linear ValueAnimator, then invalidates. onDraw
 * turns mProgress into the sweep and divides by mMax again to get the text, while onMeasure forces
 * a square from the smaller side. Each method other than the constructors first offers its call to
 * the static __fixer_ly06__ hook and skips its own body when that returns a result.
 */
package com.alvabex.commonui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CircleProcessBar extends View {
    /**
     * When this hook is set and fix returns non-null, the calling method skips its own body, and
     * methods with a return value return the result's value instead.
     */
    private static volatile IFixer __fixer_ly06__;
    private Paint mBgPaint;
    private int mBgColor;
    private int mProgressColor;
    private int mTextColor;
    private float mTextSize;
    private float mRoundWidth;
    private boolean mTextIsDisplayable;
    private int mMax;
    private Context mContext;
    private int mCenter;
    private int mRadius;
    /**
     * Drawn progress on a 0..100 scale, already scaled and clamped by setProgress; the animator
     * listener rewrites it on every frame.
     */
    float mProgress;
    private boolean mBgEnable;
    private Rect mTextRect;
    private RectF mOval;
    private Paint mPprogressPaint;
    private float mCurrentAngle;
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the arc at the top of the
     * ring.
     */
    private float mStartAngle = -90f;
    private Paint mTextPaint;
    private ValueAnimator mProgressAnimator;

    public CircleProcessBar(Context context) {
        this(context, null);
    }

    public CircleProcessBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProcessBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        // Attributes are read before initPaint because each Paint copies its color, stroke width
        // and text size once; changing these fields later does not reach the paints.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProcessBar, defStyle, 0);
        //获取颜色
        mBgColor = ta.getColor(R.styleable.CircleProcessBar_cpbBackgroundColor, getResources().getColor(R.color.fa));
        mProgressColor = ta.getColor(R.styleable.CircleProcessBar_cpbProgressColor, getResources().getColor(R.color.i));
        mTextColor = ta.getColor(R.styleable.CircleProcessBar_cpbTextColor, getResources().getColor(R.color.i));

        //获取字体大小
        mTextSize = ta.getDimension(R.styleable.CircleProcessBar_cpbTextSize, 12.0F);
        //获取圆框的宽度
        mRoundWidth = ta.getDimension(R.styleable.CircleProcessBar_cpbRingWidth, 5);
        //是否显示中间的进度
        mTextIsDisplayable = ta.getBoolean(R.styleable.CircleProcessBar_cpbShowText, true);
        //是否显示背景
        mBgEnable = ta.getBoolean(R.styleable.CircleProcessBar_cpbFillMode, false);
        //进度的总进度最大进度
        mMax = ta.getInteger(R.styleable.CircleProcessBar_cpbMax, 100);
        //代表最大进度 是100 当最大进度超过100 或者小于0 直接用100来算
        if (mMax < 0 || mMax > 100) {
            mMax = 100;
        }
        // The TypedArray must be recycled once reading is done; no attribute may be read from it
        // after this.
        ta.recycle();
        initPaint();
    }

    private void initPaint() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initPaint", "()V", this, new Object[0]) != null) {
            return;
        }
        //初始化背景画笔
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStrokeWidth(mRoundWidth);

        //进度画笔
        mPprogressPaint = new Paint();
        mPprogressPaint.setStyle(Paint.Style.STROKE);
        mPprogressPaint.setStrokeCap(Paint.Cap.ROUND);  //这行代码是关键 画笔样式 会有一定的倾斜角度
        mPprogressPaint.setAntiAlias(true);
        mPprogressPaint.setStrokeWidth(mRoundWidth);
        mPprogressPaint.setColor(mProgressColor);

        //文字画笔
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

    }

    public float getProgress() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getProgress", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        //中部
        mCenter = Math.min(getWidth(), getHeight()) / 2;
        //半径减去边框长度的1/2  setStrokeWidth 是内外各扩一半
        mRadius = (int) (mCenter - mRoundWidth/2);
        // The oval is updated on every draw to match the current size. For example, a 100 px view
        // with a 5 px stroke gives center 50 and radius 47, so the oval is 3..97.
        if (mOval == null)
            mOval = new RectF();
        mOval.set(mCenter - mRadius, mCenter - mRadius, mCenter + mRadius, mCenter + mRadius);  //   设置矩形
        // The full background ring is drawn only when cpbFillMode is true, and it is drawn before
        // the progress arc so that the arc paints over it.
        if (mBgEnable) {
            canvas.drawArc(mOval, mStartAngle, 360, false, mBgPaint);
        }

        // mProgress is already on a 0..100 scale with mMax applied, so a value of 40 gives a 144
        // degree sweep.
        mCurrentAngle = (float) (mProgress / 100 * 360);
        //绘制进度圆弧  从哪开始  画多少度弧形  弧形要在中间断开  false是不经过圆环中心位置
        canvas.drawArc(mOval, mStartAngle, mCurrentAngle, false, mPprogressPaint);
        // Dividing by mMax undoes the scaling done in setProgress: with mMax 50, setProgress(40)
        // stores 20, which draws 72 degrees and shows 20 / 50 * 100 = 40%.
        int precent = (int) (((float) mProgress / mMax) * 100);
        String text = precent + "%";
        // The bounds Rect is made once and then reused on every draw, so onDraw does not allocate
        // a new one each frame.
        if (mTextRect == null) {
            mTextRect = new Rect();
        }
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);//测量一个字符串的宽度、高度等一些边界值
        if (mTextIsDisplayable && precent >= 0) {
            // x centers the measured text width, and the baseline sits half the text height below
            // the middle, which centers the glyph box vertically; for example, a 100 px view with
            // 30 x 10 text gives x 35 and y 55.
            canvas.drawText(text, (getWidth() - mTextRect.width()) / 2.0F, (getHeight() + mTextRect.height()) / 2.0F, mTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) != null) {
            return;
        }
        // The sizes are read whatever the measure mode is, and the view is made square from the
        // smaller side.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(Math.min(width, height), Math.min(width, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onSizeChanged", "(IIII)V", this, new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}) != null) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw recomputes mCenter and mRadius from getWidth and getHeight before using them, so
        // the values set here are replaced at the next draw.
        mCenter = Math.min(w, h) / 2;
        mRadius = (int) (Math.min(w, h) - mRoundWidth/2);
    }

    public void setMax(int max) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMax", "(I)V", this, new Object[]{Integer.valueOf(max)}) == null) {
            // Values outside 0..100 fall back to 100, as in the constructor; the stored arc keeps
            // its value, but the percentage text is computed against the new max at the next draw.
            if (max < 0 || max > 100) {
                this.mMax = 100;
            } else {
                this.mMax = max;
            }
        }
    }

    public void setProgress(float progress) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProgress", "(F)V", this, new Object[]{Float.valueOf(progress)}) == null) {
            // Jumps straight to the value without animation; the -1 duration is never read when
            // animation is off.
            setProgress(progress, false, -1);
        }
    }

    /**
     * @param progress 设置进度
     * @param enable   是否开启动画
     * @param duration 动画时长
     */
    public void setProgress(float progress, boolean enable, long duration) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setProgress", "(FZJ)V", this, new Object[]{Float.valueOf(progress), Boolean.valueOf(enable), Long.valueOf(duration)}) != null) {
            return;
        }
        //真正的进度需要算一下 
        float calProgress = progress * mMax / 100;
        if (calProgress < 0) {
            calProgress = 0;
        }

        if (calProgress > 100) {
            calProgress = 100;
        }
        if (enable) {
            // Cancelling the previous animator stops it from writing mProgress alongside the new
            // one; the new animator starts from the value that was last drawn.
            if (mProgressAnimator != null) {
                mProgressAnimator.cancel();
            }
            ValueAnimator progressValueAnimator = ValueAnimator.ofFloat(mProgress, calProgress);
            mProgressAnimator = progressValueAnimator;
            progressValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) == null) {
                        // getAnimatedValue holds a Float because the animator was built with
                        // ofFloat; postInvalidate schedules onDraw even when it is called off the
                        // UI thread.
                        mProgress = (float) animation.getAnimatedValue();
                        postInvalidate();
                    }
                }
            });
            progressValueAnimator.setInterpolator(new LinearInterpolator());
            progressValueAnimator.setDuration(duration);
            progressValueAnimator.start();
        } else {
            mProgress = calProgress;
            postInvalidate();
        }

    }

}
