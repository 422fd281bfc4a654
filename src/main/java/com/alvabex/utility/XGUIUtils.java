/*
 * Static Android view and screen helpers: offsets of a view inside an ancestor, margins and
 * padding, work deferred to the next pre-draw, screen size, rotation and cutout queries,
 * display-count text, colour math, edge-glow replacement through reflection and larger touch
 * areas. Every method, including those of the anonymous listeners, first asks its own static
 * IFixer; a non-null FixerResult replaces the return value, or ends a void method, and the
 * built-in logic is skipped. Screen sizes, the cutout verdict and the real display size are kept
 * in static fields that later calls share. The portrait and real size caches are read only while
 * sFrequentFunctionOptEnable is true and are zeroed by clearFrequentFunctionCache, while
 * sRealSize, mScreenType and the cutout resource state stay set for the life of the process.
 * Higher-level helpers such as the adapt methods build on the lower ones: they call
 * isConcaveScreen, the real-size getters and the status-bar cache before setting margins.
 */
package com.alvabex.utility;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.reflect.Reflect;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.jupiter.FrequentFunctionCache;
import com.alvabex.jupiter.WeakViewHolder;
import com.alvabex.utility.touch.ExpandedTouchDelegate;
import com.alvabex.utility.touch.SafeEdgeEffect;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Holds only static fields and static methods, so all cached state here is shared process-wide by
 * every caller.
 */
public class XGUIUtils {
    /**
     * Values stored in mScreenType by isConcaveScreen: 1 when any cutout check is positive, 0
     * (NORMAL_SCREEN) when all are negative.
     */
    private static final int CONCAVE_SCREEN = 1;
    /**
     * Sentinel for updatePadding: a side passed as -3 keeps that side's current padding. The same
     * -3 is passed for top and bottom in every UIUtils.updateLayoutMargin call in this class.
     */
    public static final int KEEP = -3;
    private static final int NORMAL_SCREEN = 0;
    /**
     * TYPE_LEFT, TYPE_TOP, TYPE_RIGHT and TYPE_BOTTOM have the same values, 1 to 4, as the literal
     * type codes that getLeft, getTop, getRight and getBottom pass to getPositionInternal.
     */
    private static final int TYPE_BOTTOM = 4;
    private static final int TYPE_LEFT = 1;
    private static final int TYPE_RIGHT = 3;
    private static final int TYPE_TOP = 2;
    /**
     * Consulted at the start of every method: when it is set and fix returns a non-null
     * FixerResult, that result's value is returned (or the void method stops) and nothing below
     * runs. The method name and JVM descriptor passed to fix identify which method is being asked
     * about.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Portrait and real screen sizes in pixels; 0 means not computed yet. Each computation writes
     * its field, but a cached value is only returned while sFrequentFunctionOptEnable is true.
     * clearFrequentFunctionCache sets all four back to 0.
     */
    private static int mScreenPortraitHeight;
    private static int mScreenPortraitWidth;
    private static int mScreenRealHeight;
    private static int mScreenRealWidth;
    /**
     * -1 until the first isConcaveScreen call, after which it stays 0 or 1 for the rest of the
     * process regardless of which context later callers pass.
     */
    private static int mScreenType = -1;
    /**
     * Gates reading the four size caches above. getStatusBarHeightCached does not read this flag;
     * it reads BaseApplication.sFrequentFunctionOptEnable.
     */
    public static boolean sFrequentFunctionOptEnable;
    /**
     * Filled by the first getRealDisplaySize call and returned as-is afterwards;
     * clearFrequentFunctionCache does not reset it, so a later change of display size is not
     * picked up.
     */
    private static Point sRealSize;
    /**
     * Tri-state cache for isSamsungPunchHoleScreen: -1 not looked up yet, 0 no cutout resource, 1
     * resource present. A lookup that throws also stores 0.
     */
    private static int sSamsungPunchHoleScreenState = -1;

    /**
     * Compares the running SDK level against 21.
     */
    public static boolean isLollipopOrAbove() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isAboveLollipop", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Left edge of view in the coordinate space of ancestor, found by getPositionInternal. Gives 0
     * when either argument is null or ancestor is not among view's parents; the other three edge
     * getters below follow the same rules.
     */
    public static int getLeft(View ancestor, View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getLeft", "(Landroid/view/View;Landroid/view/View;)I", null, new Object[]{ancestor, view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return getPositionInternal(1, ancestor, view);
    }

    public static int getTop(View ancestor, View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getTop", "(Landroid/view/View;Landroid/view/View;)I", null, new Object[]{ancestor, view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return getPositionInternal(2, ancestor, view);
    }

    public static int getRight(View ancestor, View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getRight", "(Landroid/view/View;Landroid/view/View;)I", null, new Object[]{ancestor, view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return getPositionInternal(3, ancestor, view);
    }

    public static int getBottom(View ancestor, View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getBottom", "(Landroid/view/View;Landroid/view/View;)I", null, new Object[]{ancestor, view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return getPositionInternal(4, ancestor, view);
    }

    /**
     * Walks from view up its parent chain until the next parent is ancestor, at each step
     * subtracting the current view's scroll and adding its offset inside its parent; ancestor's
     * own offset and scroll are never added. Types 3 and 4 seed the sum with the starting view's
     * width or height, giving right = left + width and bottom = top + height. Example: view at
     * left 10, width 50, directly inside ancestor with no scroll gives 10 for type 1 and 60 for
     * type 3.
     */
    private static int getPositionInternal(int type, View ancestor, View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getPositionInternal", "(ILandroid/view/View;Landroid/view/View;)I", null, new Object[]{Integer.valueOf(type), ancestor, view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (ancestor == null || view == null) {
            return 0;
        }
        int position = 0;
        if (type == 3) {
            position = 0 + view.getWidth();
        } else if (type == 4) {
            position = 0 + view.getHeight();
        }
        // Starts as null so the loop body always runs at least once. If view is ancestor itself,
        // the walk passes ancestor's parent, never meets ancestor and ends at the non-View top,
        // returning 0.
        ViewParent viewParent = null;
        while (viewParent != ancestor) {
            switch (type) {
                case 1:
                    position = (position - view.getScrollX()) + view.getLeft();
                    break;
                case 2:
                    position = (position - view.getScrollY()) + view.getTop();
                    break;
                case 3:
                    position = (position - view.getScrollX()) + view.getLeft();
                    break;
                case 4:
                    position = (position - view.getScrollY()) + view.getTop();
                    break;
            }
            // A parent that is not a View marks the top of the hierarchy, meaning ancestor was
            // never reached; the partial sum is discarded and 0 is returned.
            viewParent = view.getParent();
            if (viewParent instanceof View) {
                view = (View) viewParent;
            } else {
                return 0;
            }
        }
        return position;
    }

    /**
     * Computes both offsets of view inside ancestor in one walk, with the same rules as
     * getPositionInternal: location[0] gets the left and location[1] the top. The array check
     * happens before the null checks on the views, so a bad array throws even when both views are
     * null.
     */
    public static void getPosition(int[] location, View ancestor, View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("getPosition", "([ILandroid/view/View;Landroid/view/View;)V", null, new Object[]{location, ancestor, view}) != null) {
            return;
        }
        if (location == null || location.length < 2) {
            throw new IllegalArgumentException("location must be an array of two integers");
        }
        // Cleared up front so null views leave (0, 0) rather than the caller's old values.
        location[1] = 0;
        location[0] = 0;
        if (ancestor != null && view != null) {
            ViewParent viewParent = null;
            while (viewParent != ancestor) {
                location[0] = location[0] - view.getScrollX();
                location[0] = location[0] + view.getLeft();
                location[1] = location[1] - view.getScrollY();
                location[1] = location[1] + view.getTop();
                viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    // Ancestor not found: the partial sums are reset to (0, 0) instead of being
                    // left half-built.
                    location[1] = 0;
                    location[0] = 0;
                    return;
                }
            }
        }
    }

    /**
     * Converts each dp argument with dp2Px and sets all four margins when the params support
     * margins. Params without margins are left unchanged but are still passed back through
     * setLayoutParams, which requests a new layout.
     */
    public static void updateMarginDp(View view, int left, int top, int right, int bottom) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("updateMarginDp", "(Landroid/view/View;IIII)V", null, new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}) == null) && view != null) {
            Context context = view.getContext();
            if (context != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int leftPx = dp2Px(context, (float) left);
                int topPx = dp2Px(context, (float) top);
                int rightPx = dp2Px(context, (float) right);
                int bottomPx = dp2Px(context, (float) bottom);
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(leftPx, topPx, rightPx, bottomPx);
                }
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Zero for a null view, absent layout params or params that carry no margins; otherwise the
     * stored top margin in pixels.
     */
    public static int getTopMargin(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getTopMargin", "(Landroid/view/View;)I", null, new Object[]{view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        ViewGroup.LayoutParams layoutParams;
        int topMargin = 0;
        if (view == null || (layoutParams = view.getLayoutParams()) == null) {
            return 0;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
        }
        return topMargin;
    }

    /**
     * Same null and type rules as getTopMargin, reading the bottom margin instead.
     */
    public static int getBottomMargin(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getBottomMargin", "(Landroid/view/View;)I", null, new Object[]{view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        ViewGroup.LayoutParams layoutParams;
        int bottomMargin = 0;
        if (view == null || (layoutParams = view.getLayoutParams()) == null) {
            return 0;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return bottomMargin;
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, so positive results
     * round to nearest. Example: density 2.75 and 10 dp gives 27.5 + 0.5 = 28.0, so 28 px; for -10
     * dp, -27.5 + 0.5 = -27.0 gives -27 because the cast truncates toward zero. context must not
     * be null.
     */
    public static int dp2Px(Context context, float dp) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("dp2Px", "(Landroid/content/Context;F)I", null, new Object[]{context, Float.valueOf(dp)});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * Sets padding in raw pixels; any side passed as KEEP (-3) keeps its current value, so a real
     * padding of -3 px cannot be requested.
     */
    public static void updatePadding(View view, int left, int top, int right, int bottom) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("updatePadding", "(Landroid/view/View;IIII)V", null, new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}) == null) || view == null) {
            return;
        }
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        if (left == -3) {
            left = paddingLeft;
        }
        if (top == -3) {
            top = paddingTop;
        }
        if (right == -3) {
            right = paddingRight;
        }
        if (bottom == -3) {
            bottom = paddingBottom;
        }
        // Example: current padding (8, 8, 8, 8) with arguments (-3, 16, -3, -3) becomes (8, 16, 8,
        // 8); the top differs, so setPadding runs. Arguments (8, -3, -3, -3) match the current
        // padding and no call is made.
        if (paddingLeft != left || paddingTop != top || paddingRight != right || paddingBottom != bottom) {
            view.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Takes dp values and converts each with UIUtils.dip2Px; the float result is truncated toward
     * zero by the int cast. There is no KEEP handling here, so -3 is treated as minus three dp.
     */
    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("setViewPadding", "(Landroid/view/View;IIII)V", null, new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}) == null) || view == null) {
            return;
        }
        Context context = view.getContext();
        view.setPadding((int) UIUtils.dip2Px(context, (float) left), (int) UIUtils.dip2Px(context, (float) top), (int) UIUtils.dip2Px(context, (float) right), (int) UIUtils.dip2Px(context, (float) bottom));
    }

    /**
     * Arguments are dimension resource ids, not sizes; each is read with getDimensionPixelOffset,
     * which truncates to whole pixels.
     */
    public static void setViewMargin(View view, int leftRes, int topRes, int rightRes, int bottomRes) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("setViewMargin", "(Landroid/view/View;IIII)V", null, new Object[]{view, Integer.valueOf(leftRes), Integer.valueOf(topRes), Integer.valueOf(rightRes), Integer.valueOf(bottomRes)}) == null) || view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Context context = view.getContext();
        // A resource id of 0 means a margin of 0.
        int left = leftRes == 0 ? 0 : context.getResources().getDimensionPixelOffset(leftRes);
        int top = topRes == 0 ? 0 : context.getResources().getDimensionPixelOffset(topRes);
        int right = rightRes == 0 ? 0 : context.getResources().getDimensionPixelOffset(rightRes);
        int bottom = bottomRes == 0 ? 0 : context.getResources().getDimensionPixelOffset(bottomRes);
        // Only RelativeLayout and LinearLayout params get the margins; other MarginLayoutParams
        // subclasses, such as FrameLayout's, keep theirs, though setLayoutParams below still runs
        // for every type.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(left, top, right, bottom);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMargins(left, top, right, bottom);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Zero for a null view or one whose measured height is not positive, otherwise the last
     * measured height.
     */
    public static int getMeasuredHeight(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getMeasuredHeight", "(Landroid/view/View;)I", null, new Object[]{view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        int measuredHeight = 0;
        if (view == null) {
            return 0;
        }
        if (view.getMeasuredHeight() > 0) {
            measuredHeight = view.getMeasuredHeight();
        }
        return measuredHeight;
    }

    /**
     * Reads the declared height from the layout params rather than any measurement. MATCH_PARENT
     * (-1) and WRAP_CONTENT (-2) both become 0 through Math.max, so only a fixed pixel height
     * comes back.
     */
    public static int getLayoutHeight(View view) {
        IFixer iFixer = __fixer_ly06__;
        int height = 0;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getLayoutHeight", "(Landroid/view/View;)I", null, new Object[]{view});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            height = layoutParams.height;
        }
        return Math.max(height, 0);
    }

    /**
     * Looks at an ImageView's content drawable first and falls back to the view's background when
     * there is none; for any other view only the background is examined.
     */
    public static Bitmap getBitmap(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getBitmap", "(Landroid/view/View;)Landroid/graphics/Bitmap;", null, new Object[]{view});
            if (result != null) {
                return (Bitmap) result.value;
            }
        }
        if (view == null) {
            return null;
        }
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (drawable == null) {
            drawable = view.getBackground();
        }
        // Only a BitmapDrawable holding a bitmap that has not been recycled gives a result;
        // vector, colour and other drawables give null.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Registers a one-shot pre-draw listener that trims the text to maxLines lines with a trailing
     * ellipsis once a Layout exists. A null textView or negative maxLines registers nothing.
     */
    public static void ellipseTextView(final TextView textView, final int maxLines) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("ellipseTextView", "(Landroid/widget/TextView;I)V", null, new Object[]{textView, Integer.valueOf(maxLines)}) == null) && textView != null && maxLines >= 0) {
            textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                // The anonymous listener has its own fixer slot; when it answers, the listener is
                // not removed and the text is not touched.
                private static volatile IFixer __fixer_ly06__;

                @Override
                public boolean onPreDraw() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult result = iFixer.fix("onPreDraw", "()Z", this, new Object[0]);
                        if (result != null) {
                            return (Boolean) result.value;
                        }
                    }
                    // Removed first, so the trim runs at most once even though setText below
                    // triggers another layout and draw.
                    textView.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = textView.getLayout();
                    // A missing Layout or fewer than maxLines lines means the text already fits
                    // and the draw goes ahead unchanged.
                    if (layout != null && layout.getLineCount() >= maxLines) {
                        // Exactly maxLines lines with getEllipsisStart 0 on the last one: the
                        // Layout reports no ellipsis there, so nothing is cut off and the text is
                        // kept.
                        if (layout.getLineCount() == maxLines && layout.getEllipsisStart(maxLines - 1) == 0) {
                            return true;
                        }
                        // Cut point is the end of line maxLines, and two characters are dropped
                        // before it to make room for the ellipsis. Example: maxLines 2 and the
                        // second line ending at offset 40 keeps characters 0 to 37 and appends the
                        // ellipsis.
                        int lineEnd = layout.getLineEnd(maxLines - 1);
                        CharSequence text = textView.getText();
                        // A line end of 2 or less would leave nothing, so the full text length is
                        // used instead and the last two characters are dropped.
                        if (lineEnd <= 2) {
                            lineEnd = text.length();
                        }
                        CharSequence subSequence = text.subSequence(0, lineEnd - 2);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(subSequence);
                        // char 8230 is U+2026, the single-character horizontal ellipsis.
                        spannableStringBuilder.append((char) 8230);
                        textView.setText(spannableStringBuilder);
                        // Returning false cancels the current draw, so the next frame shows the
                        // shortened text rather than the old one.
                        return false;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Runs runnable once, at the next pre-draw of view's tree, and then unregisters. A null
     * runnable still registers a listener that only removes itself.
     */
    public static void executeOnPreDraw(final View view, final Runnable runnable) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("executeOnPreDraw", "(Landroid/view/View;Ljava/lang/Runnable;)V", null, new Object[]{view, runnable}) == null) && view != null) {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public boolean onPreDraw() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult result = iFixer.fix("onPreDraw", "()Z", this, new Object[0]);
                        if (result != null) {
                            return (Boolean) result.value;
                        }
                    }
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (runnable != null) {
                        runnable.run();
                    }
                    // Returning true lets the draw that triggered the listener go ahead.
                    return true;
                }
            });
        }
    }

    /**
     * Runs runnable right away when view already has a positive width and height; otherwise defers
     * it to the next pre-draw as executeOnPreDraw does.
     */
    public static void executeImmediatelyOrOnPreDraw(final View view, final Runnable runnable) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("executeImmediatelyOrOnPreDraw", "(Landroid/view/View;Ljava/lang/Runnable;)V", null, new Object[]{view, runnable}) == null) && view != null) {
            // A width or height of 0 is taken as not laid out yet.
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public boolean onPreDraw() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                            FixerResult result = iFixer.fix("onPreDraw", "()Z", this, new Object[0]);
                            if (result != null) {
                                return (Boolean) result.value;
                            }
                        }
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (runnable != null) {
                            runnable.run();
                        }
                        return true;
                    }
                });
            } else if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Searches three contexts in turn through safeCastActivity: the view's own, then the content
     * frame's under the root view, then the root view's. Gives null when none of them leads to an
     * Activity.
     */
    public static Activity getViewAttachedActivity(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getViewAttachedActivity", "(Landroid/view/View;)Landroid/app/Activity;", null, new Object[]{view});
            if (result != null) {
                return (Activity) result.value;
            }
        }
        if (view == null) {
            return null;
        }
        Activity activity = safeCastActivity(view.getContext());
        if (activity != null) {
            return activity;
        }
        View rootView = view.getRootView();
        if (rootView == null) {
            return null;
        }
        // android.R.id.content is the root's content frame; its context is tried before the root's
        // when the view's own context does not lead to an Activity.
        View contentView = rootView.findViewById(android.R.id.content);
        if (contentView != null) {
            activity = safeCastActivity(contentView.getContext());
        }
        if (activity != null) {
            return activity;
        }
        return safeCastActivity(rootView.getContext());
    }

    /**
     * Loads the drawable through the application context from GlobalContext, then tints it with
     * the colour resource via the overload below.
     */
    public static Drawable tintDrawable(int drawableRes, int colorRes) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("tintDrawable", "(II)Landroid/graphics/drawable/Drawable;", null, new Object[]{Integer.valueOf(drawableRes), Integer.valueOf(colorRes)});
            if (result != null) {
                return (Drawable) result.value;
            }
        }
        return tintDrawable(XGContextCompat.getDrawable(GlobalContext.getApplication(), drawableRes), colorRes);
    }

    /**
     * Resolves colorRes through the application context, not the drawable's, and returns whatever
     * XGDrawableCompat.setTint gives back.
     */
    public static Drawable tintDrawable(Drawable drawable, int colorRes) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("tintDrawable", "(Landroid/graphics/drawable/Drawable;I)Landroid/graphics/drawable/Drawable;", null, new Object[]{drawable, Integer.valueOf(colorRes)});
            if (result != null) {
                return (Drawable) result.value;
            }
        }
        return XGDrawableCompat.setTint(drawable, XGContextCompat.getColor(GlobalContext.getApplication(), colorRes));
    }

    /**
     * Tints with a state list so the tint can change with the drawable's state, delegating to
     * XGDrawableCompat.setTintList.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("tintDrawable", "(Landroid/graphics/drawable/Drawable;Landroid/content/res/ColorStateList;)Landroid/graphics/drawable/Drawable;", null, new Object[]{drawable, colorStateList});
            if (result != null) {
                return (Drawable) result.value;
            }
        }
        return XGDrawableCompat.setTintList(drawable, colorStateList);
    }

    /**
     * Disabled views are always set to 8 (View.GONE) whatever visibility is asked; enabled views
     * get the requested value.
     */
    public static void setViewVisibilityWithEnableStatus(View view, int visibility) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setViewVisibilityWithEnableStatus", "(Landroid/view/View;I)V", null, new Object[]{view, Integer.valueOf(visibility)}) == null) && view != null) {
            UIUtils.setViewVisibility(view, view.isEnabled() ? visibility : 8);
        }
    }

    /**
     * True for display rotation 0 or 2, that is 0 or 180 degrees from the display's natural
     * orientation; the configuration's orientation is not consulted. When getScreenRotation
     * returns Integer.MIN_VALUE, this and isScreenHorizontal both return false.
     */
    public static boolean isScreenVertical(Context context) {
        IFixer iFixer = __fixer_ly06__;
        boolean vertical = true;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isScreenVertical", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        int screenRotation = getScreenRotation(context);
        if (screenRotation != 0 && screenRotation != 2) {
            vertical = false;
        }
        return vertical;
    }

    /**
     * True only for rotation 1 or 3, 90 or 270 degrees from the natural orientation.
     */
    public static boolean isScreenHorizontal(Context context) {
        IFixer iFixer = __fixer_ly06__;
        boolean horizontal = true;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isScreenHorizontal", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        int screenRotation = getScreenRotation(context);
        if (!(screenRotation == 1 || screenRotation == 3)) {
            horizontal = false;
        }
        return horizontal;
    }

    /**
     * Reads the resource configuration instead of the display rotation; orientation 2 is
     * Configuration.ORIENTATION_LANDSCAPE. A null context gives false.
     */
    public static boolean isLandscapeOrientation(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isLandscapeOrientation", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null || configuration.orientation != 2) {
            return false;
        }
        return true;
    }

    /**
     * Rotation code 0 to 3 of the default display. Integer.MIN_VALUE signals that no window
     * manager or display was available; context itself must not be null.
     */
    public static int getScreenRotation(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getScreenRotation", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return Integer.MIN_VALUE;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) {
            return Integer.MIN_VALUE;
        }
        return defaultDisplay.getRotation();
    }

    /**
     * Only a context that leads to an Activity through safeCastActivity gives a value; every other
     * context gives -1.
     */
    public static int getCurrentOrientation(Context context) {
        IFixer iFixer = __fixer_ly06__;
        WindowManager windowManager = null;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getCurrentOrientation", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        Activity activity = safeCastActivity(context);
        if (activity != null) {
            windowManager = activity.getWindowManager();
        }
        if (windowManager == null) {
            return -1;
        }
        // Maps the display rotation to an ActivityInfo screen orientation value.
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (rotation == 0) {
            return 1;
        }
        if (rotation == 1) {
            return 0;
        }
        if (rotation == 2) {
            return 9;
        }
        if (rotation == 3) {
            return 8;
        }
        return -1;
    }

    /**
     * Height the screen would have in portrait, in pixels, from UIUtils.getScreenHeight or
     * getScreenWidth depending on the configuration's orientation. A cached value is returned only
     * while sFrequentFunctionOptEnable is true and it is non-zero; a null context gives 0 without
     * touching the cache.
     */
    public static int getScreenPortraitHeight(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getScreenPortraitHeight", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (sFrequentFunctionOptEnable && mScreenPortraitHeight != 0) {
            return mScreenPortraitHeight;
        }
        if (context == null) {
            return 0;
        }
        Configuration configuration = context.getResources().getConfiguration();
        // In landscape the current width is the portrait height, so the sides are swapped.
        // Example: a landscape screen reported as 2340 wide and 1080 high gives 2340.
        if (configuration == null || configuration.orientation != 2) {
            mScreenPortraitHeight = UIUtils.getScreenHeight(context);
        } else {
            mScreenPortraitHeight = UIUtils.getScreenWidth(context);
        }
        return mScreenPortraitHeight;
    }

    /**
     * Mirror of getScreenPortraitHeight: in landscape the current height is returned as the
     * portrait width, otherwise the current width. Same cache rules.
     */
    public static int getScreenPortraitWidth(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getScreenPortraitWidth", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (sFrequentFunctionOptEnable && mScreenPortraitWidth != 0) {
            return mScreenPortraitWidth;
        }
        if (context == null) {
            return 0;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null || configuration.orientation != 2) {
            mScreenPortraitWidth = UIUtils.getScreenWidth(context);
        } else {
            mScreenPortraitWidth = UIUtils.getScreenHeight(context);
        }
        return mScreenPortraitWidth;
    }

    /**
     * Joins the number and unit from the long overload of getDisplayCountWithPair. Example: 12345
     * gives "1.2w"; 9999 gives "9999".
     */
    public static final String getDisplayCount(long count) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDisplayCount", "(J)Ljava/lang/String;", null, new Object[]{Long.valueOf(count)});
            if (result != null) {
                return (String) result.value;
            }
        }
        Pair<String, String> displayCountWithPair = getDisplayCountWithPair(count);
        return ((String) displayCountWithPair.first) + ((String) displayCountWithPair.second);
    }

    /**
     * Splits a count into a number string and a unit: below 10000 no unit, below 10^8 the unit "w"
     * after dividing by 10000, otherwise the 10^8 unit after dividing by 10^8. Digits past the
     * second decimal are dropped, not rounded, through formatDecimal. Example: 12345 gives
     * ("1.23", "w"); 150000000 gives ("1.5", the 10^8 unit).
     */
    public static final Pair<String, String> getDisplayCountWithPair(double count) {
        String unit;
        String number;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDisplayCountWithPair", "(D)Landroidx/core/util/Pair;", null, new Object[]{Double.valueOf(count)});
            if (result != null) {
                return (Pair) result.value;
            }
        }
        if (count < 10000.0d) {
            number = formatDecimal(count, 2);
            unit = "";
        } else if (count < 1.0E8d) {
            number = formatDecimal(count / 10000.0d, 2);
            unit = "w";
        } else {
            number = formatDecimal(count / 1.0E8d, 2);
            unit = "亿";
        }
        // Drops trailing zeros only when a decimal point exists, then a bare trailing point.
        // Example: "12.30" becomes "12.3" and "5.0" becomes "5", while "100" is kept whole because
        // it has no point.
        while (number.length() > 0 && number.contains(".") && number.endsWith("0")) {
            number = number.substring(0, number.length() - 1);
        }
        if (number.length() > 0 && number.endsWith(".")) {
            number = number.substring(0, number.length() - 1);
        }
        return new Pair<>(number, unit);
    }

    /**
     * Integer version with one decimal place, truncated. Below 10000 the count is printed exactly,
     * negative values included; 10000 to 99999999 uses "w" and 10^8 and above uses the 10^8 unit.
     */
    public static final Pair<String, String> getDisplayCountWithPair(long count) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDisplayCountWithPair", "(J)Landroidx/core/util/Pair;", null, new Object[]{Long.valueOf(count)});
            if (result != null) {
                return (Pair) result.value;
            }
        }
        String number = "1";
        String unit = "亿";
        if (count < 10000) {
            number = String.valueOf(count);
            unit = "";
        } else if (count < 100000000) {
            // Counts from 10000 to 10999 keep the default number "1", so 10500 shows as "1w";
            // larger ones are shown in tenths of the unit.
            if (count >= 11000) {
                // count * 10 / 10000 is count / 1000 in integer math, the number of tenths.
                // Example: 12345 gives tenths 12, which is not a whole unit, so "1.2"; 20000 gives
                // 20, printed as "2".
                long tenths = (count * 10) / 10000;
                if (tenths % 10 == 0) {
                    number = "" + (tenths / 10);
                } else {
                    // String.format uses the default locale, so the decimal separator follows it.
                    number = String.format("%.1f", Float.valueOf(((float) tenths) / 10.0f));
                }
            }
            unit = "w";
        } else if (count >= 100000000) {
            // As in the "w" branch: 10^8 up to 109999999 keeps "1"; above, tenths are count /
            // 10^7. Example: 123456789 gives 12, so "1.2".
            if (count >= 110000000) {
                long tenths = (count * 10) / 100000000;
                if (tenths % 10 == 0) {
                    number = "" + (tenths / 10);
                } else {
                    number = String.format("%.1f", Float.valueOf(((float) tenths) / 10.0f));
                }
            }
        } else {
            number = "";
            unit = "";
        }
        return new Pair<>(number, unit);
    }

    /**
     * Parses an already formatted count. Null or empty input is treated as "0", giving ("0", "").
     */
    public static final Pair<String, String> getDisplayCountWithPair(String count) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getDisplayCountWithPair", "(Ljava/lang/String;)Landroidx/core/util/Pair;", null, new Object[]{count});
            if (result != null) {
                return (Pair) result.value;
            }
        }
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        StringBuilder sb = new StringBuilder();
        String unit = "";
        // Digits and '.' build the number; every other character becomes the unit, and a later one
        // replaces an earlier one. Example: "3.5w" gives ("3.5", "w"), while "1,234" gives
        // ("1234", ",").
        for (char c : count.toCharArray()) {
            if ((c >= '0' && c <= '9') || c == '.') {
                sb.append(c);
            } else {
                unit = String.valueOf(c);
            }
        }
        String number = sb.toString();
        return new Pair<>(number, unit);
    }

    /**
     * Formats with at most maxFractionDigits decimals, rounding toward negative infinity and
     * without grouping separators; the decimal separator follows the default locale. Example:
     * 1.239 with 2 digits gives "1.23", and -1.231 gives "-1.24".
     */
    public static String formatDecimal(double value, int maxFractionDigits) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("formatDecimal", "(DI)Ljava/lang/String;", null, new Object[]{Double.valueOf(value), Integer.valueOf(maxFractionDigits)});
            if (result != null) {
                return (String) result.value;
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(maxFractionDigits);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(value);
    }

    /**
     * Interpolates each ARGB channel linearly from start to end by fraction, truncates to int and
     * passes it through MathUtils.limit with bounds 0 and 255. Example: fraction 0.5 from red 0 to
     * red 255 gives 0 + 0.5 * 255 = 127.5, truncated to 127.
     */
    public static int calculateTransitionColor(float fraction, int startColor, int endColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("calculateTransitionColor", "(FII)I", null, new Object[]{Float.valueOf(fraction), Integer.valueOf(startColor), Integer.valueOf(endColor)});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        int red = Color.red(startColor);
        int blue = Color.blue(startColor);
        int green = Color.green(startColor);
        int alpha = Color.alpha(startColor);
        int endRed = Color.red(endColor);
        int endBlue = Color.blue(endColor);
        int endGreen = Color.green(endColor);
        int endAlpha = Color.alpha(endColor);
        return Color.argb(MathUtils.limit((int) (alpha + (fraction * ((float) (endAlpha - alpha)))), 0, 255), MathUtils.limit((int) (((float) red) + (fraction * ((float) (endRed - red)))), 0, 255), MathUtils.limit((int) (((float) green) + (fraction * ((float) (endGreen - green)))), 0, 255), MathUtils.limit((int) (((float) blue) + (fraction * ((float) (endBlue - blue)))), 0, 255));
    }

    /**
     * Luminance is 0.299 R + 0.587 G + 0.114 B over 255, and the colour counts as light when 1
     * minus that is below 0.22. Worked for greys: 199 gives 1 - 0.7804 = 0.2196, so light; 198
     * gives 1 - 0.7765 = 0.2235, so not light. Alpha is ignored.
     */
    public static boolean isLightColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isLightColor", "(I)Z", null, new Object[]{Integer.valueOf(color)});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return !(1.0d - (((((double) Color.red(color)) * 0.299d) + (((double) Color.green(color)) * 0.587d)) + (((double) Color.blue(color)) * 0.114d)) / 255.0d >= 0.22d);
    }

    /**
     * Returns the physical display size in pixels, including areas the app cannot draw on, for the
     * current rotation when first computed. The Point is cached in sRealSize and the same instance
     * is returned to every later caller.
     */
    private static Point getRealDisplaySize(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getRealDisplaySize", "(Landroid/content/Context;)Landroid/graphics/Point;", null, new Object[]{context});
            if (result != null) {
                return (Point) result.value;
            }
        }
        Point point = sRealSize;
        if (point != null) {
            return point;
        }
        // context must not be null; the size is taken from the default display of its window
        // service.
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        sRealSize = new Point();
        // API 17 and above have Display.getRealSize publicly; older levels try the same method
        // through reflection and swallow any failure.
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealSize(sRealSize);
        } else {
            try {
                Method declaredMethod = Display.class.getDeclaredMethod("getRealSize", new Class[]{Point.class});
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(defaultDisplay, new Object[]{sRealSize});
            } catch (Throwable unused) {
            }
            // If reflection failed or reported a non-positive side, getSize fills in the size
            // available to the app instead.
            if (sRealSize.x <= 0 || sRealSize.y <= 0) {
                defaultDisplay.getSize(sRealSize);
            }
        }
        return sRealSize;
    }

    /**
     * Larger side of the cached real display size, so the answer does not depend on the rotation
     * at the time of the call. Example: 1080 by 2340 gives 2340.
     */
    public static int getRealScreenHeight(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getRealScreenHeight", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        Point realDisplaySize = getRealDisplaySize(context);
        return Math.max(realDisplaySize.x, realDisplaySize.y);
    }

    /**
     * Larger side of the display metrics. With an Activity context on API 17 and above the real
     * metrics of its display are used; otherwise the resources' display metrics. The result is
     * stored in mScreenRealHeight and reused while sFrequentFunctionOptEnable is true.
     */
    public static int getScreenRealHeight(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getScreenRealHeight", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (sFrequentFunctionOptEnable && mScreenRealHeight != 0) {
            return mScreenRealHeight;
        }
        if (context == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = safeCastActivity(context);
        if (Build.VERSION.SDK_INT >= 17 && activity != null) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        // Example: metrics of 2340 by 1080 give 2340 in either rotation.
        mScreenRealHeight = displayMetrics != null ? Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels) : 0;
        return mScreenRealHeight;
    }

    /**
     * Smaller side of the same metrics as getScreenRealHeight, cached in mScreenRealWidth under
     * the same rules. Example: 2340 by 1080 gives 1080.
     */
    public static int getScreenRealWidth(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getScreenRealWidth", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (sFrequentFunctionOptEnable && mScreenRealWidth != 0) {
            return mScreenRealWidth;
        }
        if (context == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = safeCastActivity(context);
        if (Build.VERSION.SDK_INT >= 17 && activity != null) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        mScreenRealWidth = displayMetrics != null ? Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) : 0;
        return mScreenRealWidth;
    }

    /**
     * Picks by configuration orientation: anything other than landscape (2) gives
     * getScreenRealHeight, the larger side; landscape gives getScreenRealWidth, the smaller side.
     */
    public static int getScreenRealPortraitHeight(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getScreenRealPortraitHeight", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (context == null) {
            return 0;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null || configuration.orientation != 2) {
            return getScreenRealHeight(context);
        }
        return getScreenRealWidth(context);
    }

    /**
     * edges is tested with masks equal to Gravity.TOP (48) and Gravity.BOTTOM (80); each mask must
     * match in full. Example: 48 | 80 replaces both glows, while 16 alone matches neither.
     */
    public static void setListViewEdgeTransparent(AbsListView absListView, int edges) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setListViewEdgeTransparent", "(Landroid/widget/AbsListView;I)V", null, new Object[]{absListView, Integer.valueOf(edges)}) == null) && absListView != null) {
            if ((edges & 48) == 48) {
                setListViewEdgeTransparentInternal(absListView, "mEdgeGlowTop");
            }
            if ((edges & 80) == 80) {
                setListViewEdgeTransparentInternal(absListView, "mEdgeGlowBottom");
            }
        }
    }

    /**
     * Replaces the named overscroll glow field on view. Every reflection failure, such as a
     * missing field, is swallowed, leaving the view unchanged or partly changed.
     */
    private static void setListViewEdgeTransparentInternal(View view, String fieldName) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setListViewEdgeTransparentInternal", "(Landroid/view/View;Ljava/lang/String;)V", null, new Object[]{view, fieldName}) == null) && !TextUtils.isEmpty(fieldName)) {
            try {
                // Below API 21 the EdgeEffect is kept but its glow and edge drawables are swapped
                // for fully transparent ColorDrawables, reading the field as declared on
                // AbsListView.
                if (Build.VERSION.SDK_INT < 21) {
                    Field edgeEffectField = ClassLoaderHelper.forName("android.widget.AbsListView").getDeclaredField(fieldName);
                    edgeEffectField.setAccessible(true);
                    Object edgeEffect = edgeEffectField.get(view);
                    Field glowField = ClassLoaderHelper.forName(edgeEffect.getClass().getName()).getDeclaredField("mGlow");
                    glowField.setAccessible(true);
                    glowField.set(edgeEffect, new ColorDrawable(0));
                    Field edgeField = ClassLoaderHelper.forName(edgeEffect.getClass().getName()).getDeclaredField("mEdge");
                    edgeField.setAccessible(true);
                    edgeField.set(edgeEffect, new ColorDrawable(0));
                    return;
                }
                // From API 21 the whole EdgeEffect is replaced with a SafeEdgeEffect, but only
                // when the field currently holds one.
                Reflect on = Reflect.on(view);
                if (((EdgeEffect) on.get(fieldName, EdgeEffect.class)) != null) {
                    on.set(fieldName, new SafeEdgeEffect(view.getContext()));
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Masks match Gravity.TOP (48), Gravity.BOTTOM (80), Gravity.LEFT (3) and Gravity.RIGHT (5),
     * each compared in full. Each match also installs one layout listener on recyclerView, so
     * repeated calls stack listeners.
     */
    public static void setRecyclerViewEdgeTransparent(RecyclerView recyclerView, int edges) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setRecyclerViewEdgeTransparent", "(Landroidx/recyclerview/widget/RecyclerView;I)V", null, new Object[]{recyclerView, Integer.valueOf(edges)}) == null) && recyclerView != null) {
            if ((edges & 48) == 48) {
                setRecyclerViewEdgeTransparentInternal(recyclerView, "mTopGlow", "ensureTopGlow", true);
            }
            if ((edges & 80) == 80) {
                setRecyclerViewEdgeTransparentInternal(recyclerView, "mBottomGlow", "ensureBottomGlow", true);
            }
            if ((edges & 3) == 3) {
                setRecyclerViewEdgeTransparentInternal(recyclerView, "mLeftGlow", "ensureLeftGlow", true);
            }
            if ((edges & 5) == 5) {
                setRecyclerViewEdgeTransparentInternal(recyclerView, "mRightGlow", "ensureRightGlow", true);
            }
        }
    }

    /**
     * Calls the named no-argument RecyclerView method first, then overwrites the named field with
     * a new SafeEdgeEffect, so whatever that method stored there is replaced. All reflection
     * failures are swallowed.
     */
    static void setRecyclerViewEdgeTransparentInternal(RecyclerView recyclerView, final String fieldName, final String ensureMethodName, boolean reapplyOnResize) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setRecyclerViewEdgeTransparentInternal", "(Landroidx/recyclerview/widget/RecyclerView;Ljava/lang/String;Ljava/lang/String;Z)V", null, new Object[]{recyclerView, fieldName, ensureMethodName, Boolean.valueOf(reapplyOnResize)}) == null) && !TextUtils.isEmpty(fieldName) && recyclerView != null) {
            try {
                Method declaredMethod = RecyclerView.class.getDeclaredMethod(ensureMethodName, new Class[0]);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(recyclerView, new Object[0]);
                Field declaredField = RecyclerView.class.getDeclaredField(fieldName);
                declaredField.setAccessible(true);
                declaredField.set(recyclerView, new SafeEdgeEffect(recyclerView.getContext()));
                // With reapplyOnResize the replacement is redone after every later change of width
                // or height, tracked by a listener that stays registered for the view's lifetime.
                if (reapplyOnResize) {
                    // One-element-per-axis array so the anonymous listener can update the last
                    // seen size; the starting size is the size at registration time.
                    final int[] lastSize = {recyclerView.getWidth(), recyclerView.getHeight()};
                    // The posted runnable reaches the RecyclerView only through this weak
                    // reference; if it has been cleared, the null check in the recursive call
                    // makes it a no-op.
                    final WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(recyclerView);
                    recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer == null || iFixer.fix("onLayoutChange", "(Landroid/view/View;IIIIIIII)V", this, new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)}) == null) {
                                int width = view.getWidth();
                                int height = view.getHeight();
                                // Layout passes that keep the size do nothing; only a real width
                                // or height change triggers re-application.
                                if (width != lastSize[0] || height != lastSize[1]) {
                                    lastSize[0] = width;
                                    lastSize[1] = height;
                                    // Posting defers re-application until after the current layout
                                    // pass. The recursive call passes false, so it adds no further
                                    // listener.
                                    view.post(new Runnable() {
                                        private static volatile IFixer __fixer_ly06__;

                                        @Override
                                        public void run() {
                                            IFixer iFixer = __fixer_ly06__;
                                            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                                RecyclerView targetView = recyclerViewRef.get();
                                                XGUIUtils.setRecyclerViewEdgeTransparentInternal(targetView, fieldName, ensureMethodName, false);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Uses the same masks as setListViewEdgeTransparent and the same helper. Below API 21 that
     * helper looks the field up on AbsListView, and any resulting failure is swallowed like all
     * others there.
     */
    public static void setScrollViewEdgeTransparent(ScrollView scrollView, int edges) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setScrollViewEdgeTransparent", "(Landroid/widget/ScrollView;I)V", null, new Object[]{scrollView, Integer.valueOf(edges)}) == null) && scrollView != null) {
            if ((edges & 48) == 48) {
                setListViewEdgeTransparentInternal(scrollView, "mEdgeGlowTop");
            }
            if ((edges & 80) == 80) {
                setListViewEdgeTransparentInternal(scrollView, "mEdgeGlowBottom");
            }
        }
    }

    /**
     * Brand from Build.BRAND, lower-cased when not empty, must equal the literal in the code; then
     * a vendor system feature decides. Null context or package manager gives false.
     */
    private static boolean isOppoHaveBangs(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isOppoHaveBangs", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            brand = brand.toLowerCase();
        }
        if (context == null || !TextUtils.equals("oppo", brand)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            return packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        }
        return false;
    }

    /**
     * Looks up a class by name through ClassLoaderHelper and calls its static
     * isFeatureSupport(int) with 32. A missing class, missing method or any exception gives false.
     */
    private static boolean isVivoConcaveScreen() {
        IFixer iFixer = __fixer_ly06__;
        boolean concave = false;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isVivoConcaveScreen", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        try {
            Class<?> forName = ClassLoaderHelper.forName("android.util.FtFeature");
            if (forName == null) {
                return false;
            }
            Method declaredMethod = forName.getDeclaredMethod("isFeatureSupport", new Class[]{Integer.TYPE});
            if (declaredMethod != null) {
                concave = ((Boolean) declaredMethod.invoke(forName, new Object[]{32})).booleanValue();
            }
            return concave;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Calls a static no-argument method of a vendor class found by name; its Boolean result is
     * returned, and any failure gives false.
     */
    public static boolean isHuaweiNotchScreen() {
        IFixer iFixer = __fixer_ly06__;
        boolean notch = false;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isHuaweiNotchScreen", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        try {
            Class<?> forName = ClassLoaderHelper.forName("com.huawei.android.util.HwNotchSizeUtil");
            if (forName == null) {
                return false;
            }
            Method method = forName.getMethod("hasNotchInScreen", new Class[0]);
            if (method != null) {
                notch = ((Boolean) method.invoke(forName, new Object[0])).booleanValue();
            }
            return notch;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Reads a system property through the reflected SystemProperties.getInt with default 0; only a
     * value of exactly 1 gives true, and any failure gives false.
     */
    public static boolean isXiaomiConcaveScreen() {
        IFixer iFixer = __fixer_ly06__;
        boolean concave = false;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isXiaomiConcaveScreen", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        try {
            Class<?> forName = ClassLoaderHelper.forName("android.os.SystemProperties");
            if (forName != null) {
                Method declaredMethod = forName.getDeclaredMethod("getInt", new Class[]{String.class, Integer.TYPE});
                if (declaredMethod != null && ((Integer) declaredMethod.invoke(forName, new Object[]{"ro.miui.notch", 0})).intValue() == 1) {
                    concave = true;
                }
                return concave;
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Three checks in order: model equal to the literal, ignoring case, gives false at once; a
     * Build.MODEL ending in one of the listed suffixes gives true; otherwise, on API 28 and above,
     * the activity window's DisplayCutout decides. Any exception gives false.
     */
    private static boolean isOnePlusConcaveScreen(String model, Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isOnePlusConcaveScreen", "(Ljava/lang/String;Landroid/content/Context;)Z", null, new Object[]{model, context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if ("oneplus".equalsIgnoreCase(model)) {
            return false;
        }
        if (Build.MODEL.endsWith("A6000") || Build.MODEL.endsWith("A6010") || Build.MODEL.endsWith("GM1900") || Build.MODEL.endsWith("HD1900") || Build.MODEL.endsWith("HD1910")) {
            return true;
        }
        try {
            if (Build.VERSION.SDK_INT < 28) {
                return false;
            }
            Activity safeCastActivity = safeCastActivity(context);
            if (safeCastActivity == null) {
                return false;
            }
            Window window = safeCastActivity.getWindow();
            if (window == null) {
                return false;
            }
            // getRootWindowInsets is null when the decor view is not attached; the resulting
            // exception is caught below and gives false.
            DisplayCutout displayCutout = window.getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout == null || displayCutout.getBoundingRects().size() <= 0) {
                return false;
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Reads the platform string resource config_mainBuiltInDisplayCutout once; a non-empty value
     * means a cutout. The verdict is cached in sSamsungPunchHoleScreenState, so context matters
     * only on the first call, and a failed lookup is logged and cached as no cutout.
     */
    public static boolean isSamsungPunchHoleScreen(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isSamsungPunchHoleScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (sSamsungPunchHoleScreenState == -1) {
            int state = 0;
            try {
                Resources resources = context.getResources();
                int identifier = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                String string = identifier > 0 ? resources.getString(identifier) : null;
                if (!(string == null || TextUtils.isEmpty(string))) {
                    state = 1;
                }
            } catch (Throwable th) {
                Logger.d("XGUIUtils", "Can not update hasDisplayCutout. " + th.toString());
            }
            sSamsungPunchHoleScreenState = state;
        }
        return sSamsungPunchHoleScreenState >= 1;
    }

    /**
     * Null or empty adapter views count as at the top. Otherwise the first visible position must
     * be 0 or less and the view must be unable to scroll further up.
     */
    public static boolean isInListViewTop(AdapterView adapterView) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isInListViewTop", "(Landroid/widget/AdapterView;)Z", null, new Object[]{adapterView});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (adapterView == null || adapterView.getChildCount() <= 0) {
            return true;
        }
        if (adapterView.getFirstVisiblePosition() <= 0) {
            // Direction -1 asks whether content can still scroll toward the top; a partly hidden
            // first row keeps this true, so the method returns false.
            return !ViewCompat.canScrollVertically(adapterView, -1);
        }
        return false;
    }

    /**
     * Runs every cutout check once and caches the verdict in mScreenType, so later calls ignore
     * their context. The checks are ordered vendor property lookups, the model and cutout check,
     * then the resource check.
     */
    public static boolean isConcaveScreen(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isConcaveScreen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (mScreenType == -1) {
            String model = null;
            try {
                model = Build.MODEL;
            } catch (Exception unused) {
            }
            String modelName = model == null ? "" : model;
            // || stops at the first positive check, so later reflective lookups are skipped.
            boolean concave = isOppoHaveBangs(context) || isVivoConcaveScreen() || isHuaweiNotchScreen()
                    || isOnePlusConcaveScreen(modelName, context) || isXiaomiConcaveScreen()
                    || isSamsungPunchHoleScreen(context);
            mScreenType = concave ? 1 : 0;
        }
        return mScreenType == 1;
    }

    // Status bar height, cached while the frequent-function optimization is enabled.
    private static int getStatusBarHeightCached(Context context) {
        Logger.v("immersive_fps_opt", "getStatusBarHeight count" + FrequentFunctionCache.statusBarHeightCallCount++);
        if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.statusBarHeight != 0) {
            return FrequentFunctionCache.statusBarHeight;
        }
        FrequentFunctionCache.statusBarHeight = Integer.valueOf(UIUtils.getStatusBarHeight(context));
        return FrequentFunctionCache.statusBarHeight;
    }

    /**
     * Only on concave screens: full screen gives left and right margins equal to the status bar
     * height, otherwise both become 0. Top and bottom get -3, the KEEP value; nothing changes on
     * other screens.
     */
    public static void adapterConcaveFullScreen(View view, boolean fullScreen) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("adapterConcaveFullScreen", "(Landroid/view/View;Z)V", null, new Object[]{view, Boolean.valueOf(fullScreen)}) == null) && view != null && isConcaveScreen(view.getContext())) {
            int statusBarHeight = getStatusBarHeightCached(view.getContext());
            if (fullScreen) {
                UIUtils.updateLayoutMargin(view, statusBarHeight, -3, statusBarHeight, -3);
            } else {
                UIUtils.updateLayoutMargin(view, 0, -3, 0, -3);
            }
        }
    }

    /**
     * Only on concave screens: in full screen the side margins centre a 16:9 area on the landscape
     * screen, otherwise both side margins are 0.
     */
    public static void adapterConcaveFullScreen2(View view, boolean fullScreen) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("adapterConcaveFullScreen2", "(Landroid/view/View;Z)V", null, new Object[]{view, Boolean.valueOf(fullScreen)}) == null) && view != null && isConcaveScreen(view.getContext())) {
            if (fullScreen) {
                int screenRealHeight = getScreenRealHeight(view.getContext());
                int screenRealWidth = getScreenRealWidth(view.getContext());
                // Swapped so that width is the longer side whatever the rotation.
                if (screenRealHeight > screenRealWidth) {
                    int temp = screenRealWidth;
                    screenRealWidth = screenRealHeight;
                    screenRealHeight = temp;
                }
                // Example: 2340 by 1080 gives 1080 * 16 / 9 = 1920, so (2340 - 1920) / 2 = 210 px
                // a side. A 2048 by 1536 screen would give a negative margin, clamped to 0.
                int margin = (screenRealWidth - ((screenRealHeight * 16) / 9)) / 2;
                if (margin < 0) {
                    margin = 0;
                }
                UIUtils.updateLayoutMargin(view, margin, -3, margin, -3);
                return;
            }
            UIUtils.updateLayoutMargin(view, 0, -3, 0, -3);
        }
    }

    /**
     * Picks margins from the content's width and height. Not full screen clears the side margins;
     * missing sizes fall back to the 16:9 margins; content wider than about 17:9 gets status-bar
     * margins on concave screens and none elsewhere; narrower content gets the 16:9 margins.
     */
    public static void adaptConcaveFullScreen3(View view, int width, int height, boolean fullScreen) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("adaptConcaveFullScreen3", "(Landroid/view/View;IIZ)V", null, new Object[]{view, Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(fullScreen)}) == null) {
            if (!fullScreen) {
                UIUtils.updateLayoutMargin(view, 0, -3, 0, -3);
                return;
            }
            if (width <= 0 || height <= 0) {
                adaptDefaultAspectRatio(view);
                return;
            }
            // The division is done in float, and both width and height are positive here.
            if (((float) width) / height > 1.8888888f) {
                if (isConcaveScreen(view.getContext())) {
                    int statusBarHeight = getStatusBarHeightCached(view.getContext());
                    UIUtils.updateLayoutMargin(view, statusBarHeight, -3, statusBarHeight, -3);
                    return;
                }
                UIUtils.updateLayoutMargin(view, 0, -3, 0, -3);
                return;
            }
            adaptDefaultAspectRatio(view);
        }
    }

    // Side margins that fit the view to a 16:9 area of the landscape screen.
    private static void adaptDefaultAspectRatio(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("adaptDefaultAspectRatio", "(Landroid/view/View;)V", null, new Object[]{view}) == null) {
            int screenRealHeight = getScreenRealHeight(view.getContext());
            int screenRealWidth = getScreenRealWidth(view.getContext());
            if (screenRealHeight > screenRealWidth) {
                int temp = screenRealWidth;
                screenRealWidth = screenRealHeight;
                screenRealHeight = temp;
            }
            int margin = (screenRealWidth - ((screenRealHeight * 16) / 9)) / 2;
            if (margin < 0) {
                margin = 0;
            }
            UIUtils.updateLayoutMargin(view, margin, -3, margin, -3);
        }
    }

    /**
     * Returns new RelativeLayout params built from layoutParams. From API 19 a RelativeLayout
     * source uses its copy constructor; in every other case the params are built from the generic
     * source, and RelativeLayout rules, when present, are copied one by one.
     */
    public static RelativeLayout.LayoutParams createNewRelativeLayoutParams(ViewGroup.LayoutParams layoutParams) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("createNewRelativeLayoutParams", "(Landroid/view/ViewGroup$LayoutParams;)Landroid/widget/RelativeLayout$LayoutParams;", null, new Object[]{layoutParams});
            if (result != null) {
                return (RelativeLayout.LayoutParams) result.value;
            }
        }
        if (Build.VERSION.SDK_INT < 19 || !(layoutParams instanceof RelativeLayout.LayoutParams)) {
            RelativeLayout.LayoutParams newLayoutParams = new RelativeLayout.LayoutParams(layoutParams);
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                int[] rules = ((RelativeLayout.LayoutParams) layoutParams).getRules();
                // getRules is indexed by verb, so addRule(i, rules[i]) re-creates each rule with
                // its anchor, writing 0 for unset verbs.
                for (int i = 0; i < rules.length; i++) {
                    newLayoutParams.addRule(i, rules[i]);
                }
            }
            return newLayoutParams;
        }
        return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) layoutParams);
    }

    /**
     * Follows a context down to its Activity: an Activity itself, an ActivityProvider's activity,
     * or the base context of a ContextWrapper, recursively. Anything else, or null, gives null.
     */
    public static Activity safeCastActivity(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("safeCastActivity", "(Landroid/content/Context;)Landroid/app/Activity;", null, new Object[]{context});
            if (result != null) {
                return (Activity) result.value;
            }
        }
        if (context == null) {
            return null;
        }
        // Checked before ContextWrapper because an Activity is itself a ContextWrapper; reversing
        // the order would unwrap past the Activity.
        if (Activity.class.isInstance(context)) {
            return (Activity) context;
        }
        if (ActivityProvider.class.isInstance(context)) {
            return ((ActivityProvider) context).getActivity();
        }
        if (ContextWrapper.class.isInstance(context)) {
            return safeCastActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Swaps the text cursor drawable through reflection and returns whether every step succeeded.
     * A null view or resource id 0 gives false at once, and any exception gives false.
     */
    public static boolean changeEditTextCursorDrawable(TextView textView, int drawableRes) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("changeEditTextCursorDrawable", "(Landroid/widget/TextView;I)Z", null, new Object[]{textView, Integer.valueOf(drawableRes)});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (textView == null || drawableRes == 0) {
            return false;
        }
        try {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
            Object cursorOwner = textView;
            // Written before the drawable field is located, so a later failure can leave this
            // field changed while false is returned.
            Reflect.on(textView).set("mCursorDrawableRes", Integer.valueOf(drawableRes));
            Class<?> cls;
            if (Build.VERSION.SDK_INT < 16) {
                cls = TextView.class;
            } else {
                // The cursor drawables live in the TextView's Editor from API 16 on.
                Field editorField = TextView.class.getDeclaredField("mEditor");
                editorField.setAccessible(true);
                cursorOwner = editorField.get(textView);
                cls = cursorOwner.getClass();
            }
            Field cursorDrawableField = cls.getDeclaredField("mCursorDrawable");
            cursorDrawableField.setAccessible(true);
            // Both slots of the two-element array get the same drawable.
            cursorDrawableField.set(cursorOwner, new Drawable[]{drawable, drawable});
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Zeroes only the four portrait and real size caches; sRealSize, mScreenType, the cutout state
     * and the status bar height keep their values.
     */
    public static void clearFrequentFunctionCache() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clearFrequentFunctionCache", "()V", null, new Object[0]) == null) {
            mScreenPortraitWidth = 0;
            mScreenPortraitHeight = 0;
            mScreenRealWidth = 0;
            mScreenRealHeight = 0;
        }
    }

    /**
     * Adds or removes one from a plain numeric count. Decrement stops at 0 and text that is not
     * numeric, such as "1.2w", or too long for a long comes back unchanged. Examples: "9"
     * increased gives "10"; "0" decreased gives "0".
     */
    public static String updateFansCountStr(String count, boolean increase) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("updateFansCountStr", "(Ljava/lang/String;Z)Ljava/lang/String;", null, new Object[]{count, Boolean.valueOf(increase)});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (count == null) {
            return null;
        }
        if (MathUtils.isNumericString(count)) {
            try {
                long parseLong = Long.parseLong(count);
                if (increase) {
                    parseLong++;
                } else if (parseLong > 0) {
                    parseLong--;
                }
                count = String.valueOf(parseLong);
            } catch (NumberFormatException unused) {
            }
        }
        return count;
    }

    /**
     * Applies rules as (verb, anchor) pairs to a RelativeLayout child. Null, empty or odd-length
     * arrays and views whose params are not RelativeLayout params are ignored whole; odd arrays
     * are not partly applied.
     */
    public static void addRuleForRelativeLayoutChild(View view, int... rules) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("addRuleForRelativeLayoutChild", "(Landroid/view/View;[I)V", null, new Object[]{view, rules}) == null) && view != null) {
            int length = -1;
            if (rules != null) {
                length = rules.length;
            }
            // Rules come in (verb, subject) pairs.
            if (length > 0 && length % 2 == 0) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                    int i = 0;
                    // Example: {verb1, id1, verb2, id2} makes two addRule calls, then
                    // setLayoutParams requests a new layout.
                    while (i + 1 < rules.length) {
                        relativeLayoutParams.addRule(rules[i], rules[i + 1]);
                        i += 2;
                    }
                    view.setLayoutParams(relativeLayoutParams);
                }
            }
        }
    }

    /**
     * Replaces any existing touch listener with one that dims the view while it is pressed.
     */
    public static void setOnTouchBackground(View view) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setOnTouchBackground", "(Landroid/view/View;)V", null, new Object[]{view}) == null) && view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult result = iFixer.fix("onTouch", "(Landroid/view/View;Landroid/view/MotionEvent;)Z", this, new Object[]{view, motionEvent});
                        if (result != null) {
                            return (Boolean) result.value;
                        }
                    }
                    // Action 0 (ACTION_DOWN) sets alpha 0.6; 1 (ACTION_UP) or 3 (ACTION_CANCEL)
                    // restore 1.0; moves and other actions leave alpha alone. getAction is
                    // compared without masking, so pointer bits in multi-touch events make these
                    // comparisons fail.
                    int action = motionEvent.getAction();
                    if (action != 0) {
                        if (action == 1 || action == 3) {
                            view.setAlpha(1.0f);
                        }
                    } else {
                        view.setAlpha(0.6f);
                    }
                    // Returning false leaves the event to the view's own handling, so clicks still
                    // work.
                    return false;
                }
            });
        }
    }

    /**
     * Puts newView at oldView's index in its parent, with oldView's layout params and id. Returns
     * newView on success and oldView when nothing was replaced: null arguments, the same view
     * twice, no ViewGroup parent or a parent that does not list it.
     */
    public static View replaceView(View oldView, View newView) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("replaceView", "(Landroid/view/View;Landroid/view/View;)Landroid/view/View;", null, new Object[]{oldView, newView});
            if (result != null) {
                return (View) result.value;
            }
        }
        if (oldView != null && newView != null && oldView != newView) {
            ViewParent parent = oldView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                int indexOfChild = viewGroup.indexOfChild(oldView);
                if (indexOfChild < 0) {
                    return oldView;
                }
                int id = oldView.getId();
                // -1 is View.NO_ID; newView keeps its own id when oldView has none.
                if (id != -1) {
                    newView.setId(id);
                }
                ViewGroup.LayoutParams layoutParams = oldView.getLayoutParams();
                // Records the removed view in the shared static WeakViewHolder.viewRef,
                // overwriting what any earlier call stored; being weak, it does not keep the view
                // alive.
                WeakViewHolder.viewRef = new WeakReference<>(oldView);
                viewGroup.removeView(oldView);
                // newView must not already have a parent, or addView throws IllegalStateException.
                viewGroup.addView(newView, indexOfChild, layoutParams);
                return newView;
            }
        }
        return oldView;
    }

    /**
     * True when view is its ViewGroup parent's last child, the one drawn last in the default
     * drawing order; false for a null view or a parent that is not a ViewGroup.
     */
    public static boolean isFront(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isFront", "(Landroid/view/View;)Z", null, new Object[]{view});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (view == null) {
            return false;
        }
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            return viewGroup.indexOfChild(view) == viewGroup.getChildCount() - 1;
        }
        return false;
    }

    /**
     * Skips bringToFront, which reorders children and requests layout, when the view is already
     * last.
     */
    public static void bringToFront(View view) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("bringToFront", "(Landroid/view/View;)V", null, new Object[]{view}) == null) && view != null && !isFront(view)) {
            view.bringToFront();
        }
    }

    /**
     * mutate gives the background its own state, so the alpha does not spread to other views
     * sharing the same drawable resource.
     */
    public static void setBackgroundAlpha(View view, int alpha) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setBackgroundAlpha", "(Landroid/view/View;I)V", null, new Object[]{view, Integer.valueOf(alpha)}) == null) && view != null) {
            Drawable background = view.getBackground();
            if (background != null) {
                background.mutate().setAlpha(alpha);
            }
        }
    }

    /**
     * Grows the view's hit rectangle by expandSize pixels on every side and installs it as the
     * parent's touch delegate, replacing any delegate already set there.
     */
    public static void expandClickRegion(final View view, final int expandSize) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("expandClickRegion", "(Landroid/view/View;I)V", null, new Object[]{view, Integer.valueOf(expandSize)}) == null) && view != null) {
            view.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        Rect rect = new Rect();
                        // Runs in a posted runnable so the hit rect is read after the view has
                        // been laid out. Example: hit rect (10, 10, 50, 50) with expandSize 20
                        // becomes (-10, -10, 70, 70).
                        view.getHitRect(rect);
                        rect.top -= expandSize;
                        rect.bottom += expandSize;
                        rect.left -= expandSize;
                        rect.right += expandSize;
                        ExpandedTouchDelegate expandedTouchDelegate = new ExpandedTouchDelegate(rect, view);
                        // A parent that is not a View gets no delegate, and the expanded rect is
                        // dropped.
                        if (View.class.isInstance(view.getParent())) {
                            ((View) view.getParent()).setTouchDelegate(expandedTouchDelegate);
                        }
                    }
                }
            });
        }
    }

    /**
     * Widens or heightens the touch area only up to minWidth and minHeight pixels, centred on the
     * view, and adds it to the parent's delegates instead of replacing them. Does nothing when the
     * parent is not a View.
     */
    public static void expandViewTouchArea(final View view, final int minWidth, final int minHeight) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("expandViewTouchArea", "(Landroid/view/View;II)V", null, new Object[]{view, Integer.valueOf(minWidth), Integer.valueOf(minHeight)}) == null) && view != null) {
            if (view.getParent() instanceof View) {
                final View parentView = (View) view.getParent();
                parentView.post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            Rect rect = new Rect();
                            // Also enables the view as a side effect.
                            view.setEnabled(true);
                            view.getHitRect(rect);
                            int width = rect.right - rect.left;
                            int height = rect.bottom - rect.top;
                            // Extra size is split in half per side with integer division. Example:
                            // width 41 and minWidth 48 give 7 extra, so 3 per side and a 47-wide
                            // area; sides already large enough get nothing.
                            int extraWidth = minWidth > width ? minWidth - width : 0;
                            int extraHeight = minHeight > height ? minHeight - height : 0;
                            rect.top -= extraHeight / 2;
                            rect.bottom += extraHeight / 2;
                            rect.left -= extraWidth / 2;
                            rect.right += extraWidth / 2;
                            TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                            TouchDelegate existingDelegate = parentView.getTouchDelegate();
                            MultiTouchDelegate multiTouchDelegate;
                            // A MultiTouchDelegate already on the parent is reused; any other
                            // existing delegate is added into a new MultiTouchDelegate first. Each
                            // call adds one more delegate, so repeated calls stack them.
                            if (existingDelegate instanceof MultiTouchDelegate) {
                                multiTouchDelegate = (MultiTouchDelegate) existingDelegate;
                            } else {
                                multiTouchDelegate = new MultiTouchDelegate(new Rect(), view);
                                if (existingDelegate != null) {
                                    multiTouchDelegate.addDelegate(existingDelegate);
                                }
                            }
                            multiTouchDelegate.addDelegate(touchDelegate);
                            parentView.setTouchDelegate(multiTouchDelegate);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a solid-colour divider of size pixels in both directions, so it works for horizontal
     * and vertical layouts; showDividers takes the LinearLayout SHOW_DIVIDER_ flags.
     */
    public static void addLinearLayoutDivider(LinearLayout linearLayout, int colorRes, int size, int showDividers) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("addLinearLayoutDivider", "(Landroid/widget/LinearLayout;III)V", null, new Object[]{linearLayout, Integer.valueOf(colorRes), Integer.valueOf(size), Integer.valueOf(showDividers)}) == null) || linearLayout == null) {
            return;
        }
        PaintDrawable paintDrawable = new PaintDrawable(linearLayout.getResources().getColor(colorRes));
        paintDrawable.setIntrinsicHeight(size);
        paintDrawable.setIntrinsicWidth(size);
        linearLayout.setDividerDrawable(paintDrawable);
        linearLayout.setShowDividers(showDividers);
    }

    /**
     * True only when ancestor appears among view's parents; view itself does not count, so
     * isChildView(v, v) is false. Null arguments give false.
     */
    public static boolean isChildView(View ancestor, View view) {
        IFixer iFixer = __fixer_ly06__;
        boolean isChild = true;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isChildView", "(Landroid/view/View;Landroid/view/View;)Z", null, new Object[]{ancestor, view});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (ancestor == null || view == null) {
            return false;
        }
        view.getRootView();
        ViewParent viewParent = null;
        // Climbs one parent per step; reaching a parent that is not a View means ancestor is not
        // above view.
        while (viewParent != ancestor) {
            viewParent = view.getParent();
            if (viewParent instanceof View) {
                view = (View) viewParent;
            } else {
                isChild = false;
                break;
            }
        }
        return isChild;
    }
}
