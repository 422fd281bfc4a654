// Stands in for the vendor base library's view helpers (com.bytedance.common.utility.UIUtils):
// unit conversion, screen metrics, layout updates and toasts (which a ToastHook may take over).
package com.bytedance.common.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

public class UIUtils {
    /** Passed for a size or margin that is to stay as it is. */
    public static final int LAYOUT_PARAMS_KEEP = -3;

    private static ToastHook sToastHook;

    public interface ToastHook {
        boolean showToast(Context context, int icon, CharSequence text, long duration, int gravity);
    }

    public static void setToastHook(ToastHook hook) {
        sToastHook = hook;
    }

    public static float dip2Px(Context context, float dp) {
        return dp * metrics(context).density;
    }

    public static float sp2px(Context context, float sp) {
        return sp * metrics(context).scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getDpi(Context context) {
        return metrics(context).densityDpi;
    }

    /** "height*width" in pixels, the larger side first. */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = metrics(context);
        int w = dm.widthPixels, h = dm.heightPixels;
        return Math.max(w, h) + "*" + Math.min(w, h);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) return 0;
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static boolean isInUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view == null || view.getVisibility() == visibility) return;
        if (visibility != View.VISIBLE && visibility != View.INVISIBLE && visibility != View.GONE) return;
        view.setVisibility(visibility);
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void detachFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view == null || TextUtils.equals(view.getText(), text)) return;
        view.setText(text);
    }

    /** Sets the text and shows the view, or hides it when the text is empty. */
    public static void setTxtAndAdjustVisible(TextView view, CharSequence text) {
        if (view == null) return;
        if (TextUtils.isEmpty(text)) {
            setViewVisibility(view, View.GONE);
        } else {
            setViewVisibility(view, View.VISIBLE);
            view.setText(text);
        }
    }

    public static void updateLayout(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        boolean changed = false;
        if (width != LAYOUT_PARAMS_KEEP && lp.width != width) {
            lp.width = width;
            changed = true;
        }
        if (height != LAYOUT_PARAMS_KEEP && lp.height != height) {
            lp.height = height;
            changed = true;
        }
        if (changed) view.setLayoutParams(lp);
    }

    public static void setLayoutParams(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            return;
        }
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        boolean changed = false;
        if (left != LAYOUT_PARAMS_KEEP && mlp.leftMargin != left) {
            mlp.leftMargin = left;
            changed = true;
        }
        if (top != LAYOUT_PARAMS_KEEP && mlp.topMargin != top) {
            mlp.topMargin = top;
            changed = true;
        }
        if (right != LAYOUT_PARAMS_KEEP && mlp.rightMargin != right) {
            mlp.rightMargin = right;
            changed = true;
        }
        if (bottom != LAYOUT_PARAMS_KEEP && mlp.bottomMargin != bottom) {
            mlp.bottomMargin = bottom;
            changed = true;
        }
        if (changed) view.setLayoutParams(mlp);
    }

    /** Grows (negative left/top, positive right/bottom) the view's touch area in its parent. */
    public static void expandClickRegion(final View view, final int left, final int top, final int right, final int bottom) {
        if (view == null) return;
        final Object parent = view.getParent();
        if (!(parent instanceof View)) return;
        ((View) parent).post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.left += left;
                rect.top += top;
                rect.right += right;
                rect.bottom += bottom;
                ((View) parent).setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /** The view's left/top offset inside ancestor, or null when ancestor does not hold it. */
    public static int[] getLocationInAncestor(View view, View ancestor) {
        if (view == null || ancestor == null) return null;
        int x = 0, y = 0;
        View v = view;
        while (v != ancestor) {
            x += v.getLeft() - v.getScrollX();
            y += v.getTop() - v.getScrollY();
            ViewParent p = v.getParent();
            if (!(p instanceof View)) return null;
            v = (View) p;
        }
        return new int[]{x, y};
    }

    public static int setColorAlpha(int color, int alpha) {
        return Color.argb(Math.max(0, Math.min(255, alpha)), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Sets a background while keeping the view's own padding. */
    public static void setViewBackgroundWithPadding(View view, Drawable drawable) {
        if (view == null) return;
        int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
        view.setBackground(drawable);
        view.setPadding(l, t, r, b);
    }

    public static void setViewBackgroundWithPadding(View view, int resId) {
        if (view == null) return;
        int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(l, t, r, b);
    }

    public static void displayToast(Context context, int textResId) {
        if (context == null) return;
        displayToast(context, 0, context.getString(textResId));
    }

    public static void displayToast(Context context, String text) {
        displayToast(context, 0, text);
    }

    public static void displayToast(Context context, int icon, String text) {
        showToast(context, icon, text);
    }

    public static void displayToastWithIcon(Context context, int icon, int textResId) {
        if (context == null) return;
        showToast(context, icon, context.getString(textResId));
    }

    private static void showToast(Context context, int icon, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) return;
        ToastHook hook = sToastHook;
        if (hook != null && hook.showToast(context, icon, text, Toast.LENGTH_SHORT, 0)) return;
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, Toast.LENGTH_SHORT).show();
    }
}
