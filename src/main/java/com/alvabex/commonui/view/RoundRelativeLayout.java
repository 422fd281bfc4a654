/*
 * A RelativeLayout whose four corners can each get their own radius, read from XML attributes or
 * set in code. The radii live in one eight-float array that is shared with a RoundDrawer picked in
 * init by API level and device. draw, onSizeChanged and setCornerRadius all pass through to that
 * drawer. Each method first consults the static fixer and, when it returns a non-null result,
 * skips the rest of its body or returns that result's value.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alvabex.commonui.view.RoundHelper.ClipRoundDrawer;
import com.alvabex.commonui.view.RoundHelper.RoundDrawer;
import com.alvabex.commonui.view.RoundHelper.SoftwareLayerRoundDrawer;
import com.alvabex.commonui.view.RoundHelper.XfermodeRoundDrawer;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * 自定义Layout, 支持4个角的圆角设置
 */
public class RoundRelativeLayout extends RelativeLayout {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Holds x/y radius pairs per corner in the order top-left, top-right, bottom-right,
     * bottom-left; the same array instance is handed to the drawer and changed in place.
     */
    private float[] cornerRadii = new float[8];
    /**
     * Set only in init, which the constructor runs, so it is non-null before draw or onSizeChanged
     * can be called.
     */
    private RoundDrawer roundHelper;

    /**
     * Delegates with defStyle 0.
     */
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this,
                new Object[]{context, attrs}) != null) {
            return;
        }

        float topLeft = 0;
        float topRight = 0;
        float bottomLeft = 0;
        float bottomRight = 0;

        // Without attributes, every corner stays at radius 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
            topLeft = ta.getDimension(R.styleable.RoundRelativeLayout_rrlTopLeftRadius, 0);
            topRight = ta.getDimension(R.styleable.RoundRelativeLayout_rrlTopRightRadius, 0);
            bottomLeft = ta.getDimension(R.styleable.RoundRelativeLayout_rrlBottomLeftRadius, 0);
            bottomRight = ta.getDimension(R.styleable.RoundRelativeLayout_rrlBottomRightRadius, 0);
            ta.recycle();
        }

        // Each corner gets equal x and y radii; note that bottom-right fills slots 4 and 5 before
        // bottom-left.
        cornerRadii[0] = cornerRadii[1] = topLeft;
        cornerRadii[2] = cornerRadii[3] = topRight;
        cornerRadii[4] = cornerRadii[5] = bottomRight;
        cornerRadii[6] = cornerRadii[7] = bottomLeft;
        // A ViewGroup skips draw by default when it has no background; this makes sure draw always
        // runs so the rounding is applied.
        setWillNotDraw(false);
        // Gives the drawer access to RelativeLayout's own draw; calling this.draw instead would go
        // back into roundHelper and recurse.
        RoundDrawer.SuperCaller superCaller = new RoundDrawer.SuperCaller() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void draw(Canvas canvas) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null
                        && fixer.fix("draw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
                    return;
                }

                RoundRelativeLayout.super.draw(canvas);
            }
        };

        // Below API 18 the xfermode drawer is used; above API 28 on one manufacturer, on a second
        // manufacturer at any level, or on two device codes, the software-layer drawer is used;
        // otherwise the clip drawer is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            roundHelper = new XfermodeRoundDrawer(cornerRadii, superCaller);
        } else if (((Build.VERSION.SDK_INT > Build.VERSION_CODES.P) && isHuawei()) || isOnePlus()
                || isSpecialDevice()) {
            roundHelper = new SoftwareLayerRoundDrawer(this, cornerRadii, superCaller);
        } else {
            roundHelper = new ClipRoundDrawer(cornerRadii, superCaller);
        }
    }

    private static boolean isHuawei() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isHuawei", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // contains is case-sensitive, and a null manufacturer yields false.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.contains("HUAWEI");
    }

    private static boolean isOnePlus() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isOnePlus", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return Build.MANUFACTURER != null && Build.MANUFACTURER.contains("OnePlus");
    }

    private static boolean isSpecialDevice() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSpecialDevice", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        String DEVICE = Build.DEVICE;
        // Calling equalsIgnoreCase on the literal yields false for a null DEVICE instead of
        // throwing.
        return "OP4AB5".equalsIgnoreCase(DEVICE) || "OP46F1".equalsIgnoreCase(DEVICE);
    }

    /**
     * Arguments run clockwise from top-left, so setCornerRadius(8, 8, 0, 0) rounds only the top
     * corners; the array is updated, passed to setRids, and the view redrawn.
     */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setCornerRadius", "(FFFF)V", this,
                new Object[]{topLeft, topRight, bottomRight, bottomLeft}) != null) {
            return;
        }
        cornerRadii[0] = cornerRadii[1] = topLeft;
        cornerRadii[2] = cornerRadii[3] = topRight;
        cornerRadii[4] = cornerRadii[5] = bottomRight;
        cornerRadii[6] = cornerRadii[7] = bottomLeft;
        roundHelper.setRids(cornerRadii);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("draw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        // super.draw is not called here; the drawer receives the superCaller for that.
        roundHelper.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onSizeChanged", "(IIII)V", this, new Object[]{w, h, oldw, oldh}) != null) {
            return;
        }
        // The drawer is resized after the superclass handles the size change, so its shape matches
        // the new width and height.
        super.onSizeChanged(w, h, oldw, oldh);
        roundHelper.updateSize(w, h);
    }
}
