/*
 * Collects static view and resource helpers on top of XGUIUtils. Most read the application's
 * resources through GlobalContext, including display metrics captured once when the class loads. A
 * notch result is cached in a static int that hasNotchP reads and writes for fitConcaveScreen. The
 * edit-text helpers all funnel into setEditTextBackgroundTint, which chooses a tinting path by the
 * view's type and its grandparent. Apart from setBackgroundAlpha, changeEditTextCursorDrawable and
 * the cursor wrapper, each method asks the fixer hook first and returns its non-null result
 * instead of its own.
 */
package com.alvabex.base.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;
import androidx.core.view.TintableBackgroundView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.standard.tools.ui.UIUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.alvabex.commonui.view.recyclerview.HeaderFooterAdapter;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.image.AsyncImageView;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.XGDrawableCompat;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class VUIUtils extends XGUIUtils {
    public static final String TAG = "VUIUtils";
    private static volatile IFixer __fixer_ly06__;
    /**
     * Read once at class load, so dp2px keeps the density in force then; GlobalContext must
     * already hold the application when this class is first used.
     */
    private static DisplayMetrics sDisplayMetrics = GlobalContext.getApplication().getResources().getDisplayMetrics();
    /**
     * -1 unknown, 0 no notch, 1 notch; it shares its name with the method below, which reads and
     * writes it.
     */
    private static int hasNotchP = -1;

    static boolean hasNotchP(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("hasNotchP", "(Landroid/view/View;)Z", null, new Object[]{view});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // only a positive cached result is trusted; 0 and -1 are computed again
        if (hasNotchP > 0) {
            // The only positive value ever stored is 1, so this branch always returns true.
            return hasNotchP == 1;
        }
        // Insets exist only while attached, so a null or detached view reports false and leaves
        // the cache unset for a later call.
        if (view != null && view.isAttachedToWindow()) {
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (!(displayCutout == null || rootWindowInsets == null)) {
                int i = 1;
                // A positive safe inset on the top or left marks a notch; a cutout with only right
                // or bottom insets stores 0, which is computed again next time.
                if (displayCutout.getSafeInsetTop() <= 0 && displayCutout.getSafeInsetLeft() <= 0) {
                    i = 0;
                }
                hasNotchP = i;
                return hasNotchP == 1;
            }
        }
        return false;
    }

    public static void fitConcaveScreen(View view, float ratio) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("fitConcaveScreen", "(Landroid/view/View;F)V", null, new Object[]{view, Float.valueOf(ratio)}) == null) {
            // view must not be null, since getContext is called before any check.
            Context context = view.getContext();
            // getDisplayCutout needs API 28, so the version check must run before hasNotchP. The
            // top margin is the status bar height times ratio, truncated: 72px × 0.5 gives 36.
            if (context != null && Build.VERSION.SDK_INT >= 28 && hasNotchP(view)) {
                // -3 leaves the other margins unchanged
                UIUtils.updateLayoutMargin(view, (int) (((float) UIUtils.getStatusBarHeight(context)) * ratio), -3, -3, -3);
            }
        }
    }

    /**
     * Walks up from view's parent, so a view does not contain itself, while direct and deeper
     * descendants both return true.
     */
    public static boolean containsView(ViewGroup viewGroup, View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("containsView", "(Landroid/view/ViewGroup;Landroid/view/View;)Z", null, new Object[]{viewGroup, view});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (viewGroup == null || view == null) {
            return false;
        }
        do {
            ViewParent parent = view.getParent();
            // The walk ends at the first parent that is not a View, which is where a detached
            // subtree or the window root stops.
            if (!(parent instanceof View)) {
                return false;
            }
            if (parent == viewGroup) {
                return true;
            }
            view = (View) parent;
        } while (view != null);
        return false;
    }

    public static int dp2px(float dp) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("dp2px", "(F)I", null, new Object[]{Float.valueOf(dp)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Adding 0.5 before truncation rounds to nearest for non-negative dp: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28. Negative input rounds toward zero instead, e.g. -1dp at density 2
        // gives -1.
        return (int) ((dp * sDisplayMetrics.density) + 0.5f);
    }

    public static boolean isLollipopOrAbove() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The hook is asked under the key "isAboveLollipop", which differs from this method's
            // name.
            FixerResult fix = iFixer.fix("isAboveLollipop", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return Build.VERSION.SDK_INT >= 21;
    }

    public static Drawable newDrawable(Context context, Drawable drawable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newDrawable", "(Landroid/content/Context;Landroid/graphics/drawable/Drawable;)Landroid/graphics/drawable/Drawable;", null, new Object[]{context, drawable});
            if (fix != null) {
                return (Drawable) fix.value;
            }
        }
        if (drawable == null) {
            return null;
        }
        // A null context falls back to the application, whose resources then build the new
        // drawable.
        if (context == null) {
            context = GlobalContext.getApplication();
        }
        Drawable.ConstantState constantState = drawable.getConstantState();
        // With a constant state a new instance is created against context's resources; without one
        // the same object comes back, so callers cannot count on a distinct copy.
        return constantState != null ? constantState.newDrawable(context.getResources()) : drawable;
    }

    public static void setViewOutlineProvider(AsyncImageView asyncImageView) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setViewOutlineProvider", "(Lcom/alvabex/image/AsyncImageView;)V", null, new Object[]{asyncImageView}) == null) {
            if (asyncImageView != null && isLollipopOrAbove()) {
                asyncImageView.setOutlineProvider(new ViewOutlineProvider() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void getOutline(View view, Outline outline) {
                        IFixer outlineFixer = __fixer_ly06__;
                        if (outlineFixer == null || outlineFixer.fix("getOutline", "(Landroid/view/View;Landroid/graphics/Outline;)V", this, new Object[]{view, outline}) == null) {
                            if (view != null && outline != null) {
                                // The corner radius is half the height, giving fully round ends on
                                // wide views: 200×80 gives radius 40. Integer division drops the
                                // half pixel for odd heights.
                                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) (view.getHeight() / 2));
                            }
                        }
                    }
                });
                // The outline alone only shapes the shadow; clipping makes the image itself draw
                // inside the rounded rectangle.
                asyncImageView.setClipToOutline(true);
            }
        }
    }

    public static void setEditTextBackgroundTint(View view, ColorStateList colorStateList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setEditTextBackgroundTint", "(Landroid/view/View;Landroid/content/res/ColorStateList;)V", null, new Object[]{view, colorStateList}) == null) {
            if (view != null && colorStateList != null) {
                Drawable background = view.getBackground();
                // A view without a background is left untouched, since there is nothing to tint.
                if (background != null) {
                    if (view instanceof TintableBackgroundView) {
                        // When the grandparent is a TextInputLayout the tint goes through the
                        // view's own support setter; otherwise ViewCompat applies it.
                        if (!(view.getParent() instanceof ViewGroup) || !(((ViewGroup) view.getParent()).getParent() instanceof TextInputLayout)) {
                            ViewCompat.setBackgroundTintList(view, colorStateList);
                        } else {
                            ((TintableBackgroundView) view).setSupportBackgroundTintList(colorStateList);
                        }
                    } else {
                        // Other views get their background tinted by XGDrawableCompat, and the
                        // returned drawable is installed as the background.
                        Drawable drawable = XGDrawableCompat.setTintList(background, colorStateList);
                        // On API 23 and below the tinted drawable is invalidated explicitly so it
                        // redraws with the new tint.
                        if (Build.VERSION.SDK_INT <= 23) {
                            drawable.invalidateSelf();
                        }
                        view.setBackgroundDrawable(drawable);
                    }
                }
            }
        }
    }

    public static void setCommonEditTextBackgroundTint(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCommonEditTextBackgroundTint", "(Landroid/view/View;)V", null, new Object[]{view}) == null) {
            // Focused views get color ia and all others kx: ColorStateList takes the first
            // matching entry, and the empty state set matches any state, so it must stay last.
            if (view != null) {
                // 16842908 is android.R.attr.state_focused
                setEditTextBackgroundTint(view, new ColorStateList(new int[][]{new int[]{16842908}, new int[0]}, new int[]{ContextCompat.getColor(view.getContext(), R.color.ia), ContextCompat.getColor(view.getContext(), R.color.kx)}));
            }
        }
    }

    public static void setWarningEditTextBackgroundTint(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setWarningEditTextBackgroundTint", "(Landroid/view/View;)V", null, new Object[]{view}) == null) {
            if (view != null) {
                // One color for every state, so the warning tint shows whether or not the field
                // has focus.
                setEditTextBackgroundTint(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.iv)));
            }
        }
    }

    public static RecyclerView.Adapter getRealAdapter(RecyclerView.Adapter adapter) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRealAdapter", "(Landroidx/recyclerview/widget/RecyclerView$Adapter;)Landroidx/recyclerview/widget/RecyclerView$Adapter;", null, new Object[]{adapter});
            if (fix != null) {
                return (RecyclerView.Adapter) fix.value;
            }
        }
        // Only one level of wrapping is removed; a HeaderFooterAdapter nested in another comes
        // back still wrapped, and null comes back as null.
        return (adapter == null || !(adapter instanceof HeaderFooterAdapter)) ? adapter : ((HeaderFooterAdapter) adapter).getWrappedAdapter();
    }

    public static int getCurrentDensityDpi() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCurrentDensityDpi", "()I", null, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Reads the live metrics on each call, unlike dp2px, which uses those captured at class
        // load.
        return AbsApplication.getAppContext().getResources().getDisplayMetrics().densityDpi;
    }

    public static int getDimensionPixelSize(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDimensionPixelSize", "(I)I", null, new Object[]{Integer.valueOf(i)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // i must be a dimension resource id; it is resolved with the application's resources, not
        // an activity's.
        return GlobalContext.getApplication().getResources().getDimensionPixelSize(i);
    }

    /**
     * Sets the alpha (0 to 255) of view's background, if it has one.
     */
    public static void setBackgroundAlpha(View view, int alpha) {
        if (view != null && view.getBackground() != null) {
            // mutate keeps the alpha change from reaching other drawables that share the same
            // constant state.
            view.getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * Gives the edit text the cursor drawable drawableRes (API 29 and later).
     */
    public static void changeEditTextCursorDrawable(android.widget.EditText editText, int drawableRes) {
        // The cursor drawable getter and setter need API 29, so older versions are left unchanged.
        if (editText != null && Build.VERSION.SDK_INT >= 29) {
            // The editor keeps drawing the first cursor it was given, so later ones go inside it
            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), drawableRes);
            // On repeat calls the installed wrapper is reused and only its inner drawable is
            // swapped, then the view is invalidated to redraw the cursor.
            if (editText.getTextCursorDrawable() instanceof CursorDrawable) {
                ((CursorDrawable) editText.getTextCursorDrawable()).setDrawable(drawable);
                editText.invalidate();
            } else {
                // First call: wrapping the drawable lets later calls find a CursorDrawable here.
                editText.setTextCursorDrawable(new CursorDrawable(drawable));
            }
        }
    }

    /** A cursor whose look can change after the editor has taken it. */
    private static class CursorDrawable extends DrawableWrapper {
        CursorDrawable(Drawable drawable) {
            super(drawable);
        }
    }
}
