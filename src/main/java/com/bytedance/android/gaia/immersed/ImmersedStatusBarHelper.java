/*
 * Draws a colored View in place of the status bar. setup makes the real status bar transparent
 * (translucent on API 21–22) and creates that View. onSetContentView stacks it above the content
 * in a vertical LinearLayout, and onContentChanged makes the content view drop the top window
 * inset the View covers. Color setters, night-mode changes and a window-attributes listener keep
 * the fake bar's color, visibility and the light-status-bar flag in step with the stored config,
 * but they only reach the screen once setup has created mFakeStatusBar. Most methods first pass
 * their call to __fixer_ly06__ and return its value when the result is non-null.
 */
package com.bytedance.android.gaia.immersed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bytedance.android.gaia.theme.ThemeUtils;
import com.bytedance.common.utility.StatusBarUtils;
import com.alvabex.jupiter.WeakViewHolder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.lang.ref.WeakReference;

public class ImmersedStatusBarHelper {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set by initConfig on its first run and not cleared, so it is shared by all helper instances.
     */
    private static boolean sIsInit;
    Activity mActivity;
    /**
     * Null until setup runs with the helper enabled; each setup call replaces it with a new View.
     */
    View mFakeStatusBar;
    /**
     * Whether the fake bar should show while the window is not fullscreen.
     */
    boolean mFitsSystemWindows;
    private boolean mIsAutoSwitchStatusBarStyle;
    private boolean mIsNightMode;
    private boolean mIsUseLightStatusBar;
    /**
     * A color int applied as is, unlike mStatusBarColor, which holds a color resource id resolved
     * through Resources.getColor.
     */
    private int mRawStatusBarColor;
    private boolean mSelfEnable;
    private ObjectAnimator mStatusBarAnimator;
    private int mStatusBarColor;
    /**
     * Picks mRawStatusBarColor over mStatusBarColor when onNightModeChanged repaints; after
     * construction only setRawStatusBarColor sets it to true.
     */
    private boolean mUseRawStatusBarColorMode;

    /**
     * True only when every bit of i2 is set in i: with i = 1280 and i2 = 1024, 1280 & 1024 is
     * 1024, so the result is true; i2 = 0 always gives true.
     */
    public static boolean hasFlag(int i, int i2) {
        FixerResult fixerResult;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fixerResult = iFixer.fix("hasFlag", "(II)Z", null, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)})) == null) {
            return (i & i2) == i2;
        }
        return (Boolean) fixerResult.value;
    }

    /**
     * Sets the static sIsInit on the first call; later calls find it true and change nothing.
     */
    private static void initConfig() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("initConfig", "()V", null, new Object[0]) == null) && !sIsInit) {
            sIsInit = true;
        }
    }

    @Deprecated
    public static boolean isEnabled() {
        return isGlobalEnabled();
    }

    /**
     * True from API 21, the level where Window.setStatusBarColor, used by setup, exists.
     */
    public static boolean isGlobalEnabled() {
        FixerResult fixerResult;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fixerResult = iFixer.fix("isGlobalEnabled", "()Z", null, new Object[0])) == null) ? Build.VERSION.SDK_INT >= 21 : (Boolean) fixerResult.value;
    }

    /**
     * Checks the decor view's system UI visibility for bit 1024
     * (SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); a null activity or API below 16 gives false.
     */
    public static boolean isLayoutFullscreen(Activity activity) {
        FixerResult fixerResult;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fixerResult = iFixer.fix("isLayoutFullscreen", "(Landroid/app/Activity;)Z", null, new Object[]{activity})) == null) {
            return activity != null && Build.VERSION.SDK_INT >= 16 && hasFlag(activity.getWindow().getDecorView().getSystemUiVisibility(), 1024);
        }
        return (Boolean) fixerResult.value;
    }

    /**
     * Does nothing below API 23. Sets or clears bit 8192 (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); -8193
     * is ~8192, so visibility 9472 with z false becomes 1280. The extra StatusBarUtils call runs
     * only when it reports that mode.
     */
    public static void setUseLightStatusBar(Window window, boolean z) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setUseLightStatusBar", "(Landroid/view/Window;Z)V", null, new Object[]{window, Boolean.valueOf(z)}) == null) && Build.VERSION.SDK_INT >= 23) {
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(z ? systemUiVisibility | 8192 : systemUiVisibility & -8193);
            if (StatusBarUtils.hasExtraLightStatusBarMode()) {
                StatusBarUtils.setExtraLightStatusBar(z, window);
            }
        }
    }

    public View getFakeStatusBar() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getFakeStatusBar", "()Landroid/view/View;", this, new Object[0]);
            if (fixerResult != null) {
                return (View) fixerResult.value;
            }
        }
        return this.mFakeStatusBar;
    }

    public int getStatusBarHeight() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getStatusBarHeight", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (Integer) fixerResult.value;
            }
        }
        return StatusBarUtils.getStatusBarHeight(this.mActivity);
    }

    /**
     * The caller must install the returned view as the content. With no fake bar (setup not run,
     * or the helper disabled) the input comes back unchanged; otherwise a new vertical
     * LinearLayout with the fake bar on top and the view below is returned.
     */
    public View onSetContentView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("onSetContentView", "(Landroid/view/View;)Landroid/view/View;", this, new Object[]{view});
            if (fixerResult != null) {
                return (View) fixerResult.value;
            }
        }
        View fakeStatusBar = getFakeStatusBar();
        if (fakeStatusBar != null) {
            LinearLayout linearLayout = new LinearLayout(this.mActivity);
            linearLayout.setOrientation(1);
            // The fake bar may still sit in an earlier wrapper, and ViewGroup.addView throws
            // IllegalStateException for a child that has a parent, so it is detached first after a
            // weak reference to it is kept in WeakViewHolder.viewRef.
            ViewParent parent = fakeStatusBar.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                WeakViewHolder.viewRef = new WeakReference(fakeStatusBar);
                ((ViewGroup) parent).removeView(fakeStatusBar);
            }
            // -1 is MATCH_PARENT: the bar spans the width at the system status-bar height, and the
            // content fills what remains below it.
            linearLayout.addView(fakeStatusBar, new LinearLayout.LayoutParams(-1, StatusBarUtils.getStatusBarHeight(this.mActivity)));
            linearLayout.addView(view, new LinearLayout.LayoutParams(-1, -1));
            view = linearLayout;
        }
        return view;
    }

    /**
     * Returns early when the value is unchanged. setup and the window-attributes listener also
     * read the stored value, so it can be set before setup runs.
     */
    public void setFitsSystemWindows(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setFitsSystemWindows", "(Z)V", this, new Object[]{Boolean.valueOf(z)}) == null) && this.mFitsSystemWindows != z) {
            this.mFitsSystemWindows = z;
            if (isGlobalAndSelfEnabled() && this.mFakeStatusBar != null) {
                // 0 is VISIBLE and 8 is GONE.
                this.mFakeStatusBar.setVisibility(z ? 0 : 8);
            }
        }
    }

    /**
     * Ignored while disabled. The raw int goes straight to the fake bar, but the icon style is
     * still chosen from mStatusBarColor, so a raw color alone does not change it.
     */
    public void setRawStatusBarColor(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRawStatusBarColor", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
            if (isGlobalAndSelfEnabled()) {
                this.mRawStatusBarColor = i;
                this.mUseRawStatusBarColorMode = true;
                setUseLightStatusBarByColor();
                if (this.mFakeStatusBar != null) {
                    this.mFakeStatusBar.setBackgroundColor(i);
                }
            }
        }
    }

    /**
     * i is a color resource id, resolved through the activity's base context; it is stored even
     * without a fake bar so setup and onNightModeChanged can apply it later. This does not clear
     * mUseRawStatusBarColorMode.
     */
    public void setStatusBarColor(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setStatusBarColor", "(I)V", this, new Object[]{Integer.valueOf(i)}) != null) {
            return;
        }
        if (isGlobalAndSelfEnabled()) {
            this.mStatusBarColor = i;
            setUseLightStatusBarByColor();
            if (this.mFakeStatusBar != null && this.mActivity.getBaseContext() != null) {
                this.mFakeStatusBar.setBackgroundColor(this.mActivity.getBaseContext().getResources().getColor(i));
            }
        }
    }

    /**
     * Paints a color int directly, with no enable check and nothing stored, so a later
     * onNightModeChanged repaints over it from the stored color.
     */
    public void setStatusBarColorInt(int i) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setStatusBarColorInt", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) && this.mFakeStatusBar != null) {
            this.mFakeStatusBar.setBackgroundColor(i);
        }
    }

    /**
     * newDrawable gives the fake bar its own instance from the constant state rather than the
     * caller's; a drawable without constant state is used directly, and a null drawable is
     * ignored.
     */
    public void setStatusBarDrawable(Drawable drawable) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setStatusBarDrawable", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{drawable}) == null) && drawable != null && this.mFakeStatusBar != null) {
            this.mFakeStatusBar.setBackgroundDrawable(DrawableCompat.wrap(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable() : drawable));
        }
    }

    /**
     * Applies setUseLightStatusBar to this helper's activity window.
     */
    public void setUseLightStatusBarInternal(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUseLightStatusBarInternal", "(Z)V", this, new Object[]{Boolean.valueOf(z)}) == null) {
            setUseLightStatusBar(this.mActivity.getWindow(), z);
        }
    }

    /**
     * Both the per-instance selfEnable flag from the config and the API 21 check must hold; most
     * state changes here are gated on it.
     */
    private boolean isGlobalAndSelfEnabled() {
        FixerResult fixerResult;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fixerResult = iFixer.fix("isGlobalAndSelfEnabled", "()Z", this, new Object[0])) == null) ? this.mSelfEnable && isGlobalEnabled() : (Boolean) fixerResult.value;
    }

    /**
     * Acts only while auto switching is on. Night mode clears the light-status-bar flag. Otherwise
     * the resource id decides: R.color.py, pt, pu, pw and px clear it, R.color.kl sets it, and any
     * other id leaves the flag as it was.
     */
    private void setUseLightStatusBarByColor() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setUseLightStatusBarByColor", "()V", this, new Object[0]) == null) && this.mIsAutoSwitchStatusBarStyle) {
            if (this.mIsNightMode) {
                setUseLightStatusBarInternal(false);
                return;
            }
            int i = this.mStatusBarColor;
            if (i == R.color.py || i == R.color.pt || i == R.color.pu || i == R.color.pw || i == R.color.px) {
                setUseLightStatusBarInternal(false);
            } else if (i == R.color.kl) {
                setUseLightStatusBarInternal(true);
            }
        }
    }

    /**
     * Uses R.id.og, the id onContentView gives a content view that has none.
     */
    public void onContentChanged() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onContentChanged", "()V", this, new Object[0]) == null) {
            onContentChanged(R.id.og);
        }
    }

    /**
     * Hides the fake bar when the window has FLAG_FULLSCREEN (1024), then gives the view with id i
     * an insets listener and marks it fitsSystemWindows so insets reach it; if no view has that
     * id, nothing more happens.
     */
    public void onContentChanged(int i) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onContentChanged", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) && isGlobalAndSelfEnabled()) {
            if ((this.mActivity.getWindow().getAttributes().flags & 1024) != 0 && this.mFakeStatusBar != null && this.mFakeStatusBar.getVisibility() != 8) {
                this.mFakeStatusBar.setVisibility(8);
            }
            View findViewById = this.mActivity.findViewById(i);
            if (findViewById != null) {
                ViewCompat.setOnApplyWindowInsetsListener(findViewById, new OnApplyWindowInsetsListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null) {
                            FixerResult fixerResult = iFixer2.fix("onApplyWindowInsets", "(Landroid/view/View;Landroidx/core/view/WindowInsetsCompat;)Landroidx/core/view/WindowInsetsCompat;", this, new Object[]{view, windowInsetsCompat});
                            if (fixerResult != null) {
                                return (WindowInsetsCompat) fixerResult.value;
                            }
                        }
                        // Read on every dispatch, not captured, so later fullscreen toggles are
                        // honoured. In the non-fullscreen path the top inset is zeroed because the
                        // fake bar already fills that space: insets (0, 63, 0, 126) pass on as (0,
                        // 0, 0, 126).
                        boolean z2 = (ImmersedStatusBarHelper.this.mActivity.getWindow().getAttributes().flags & 1024) != 0;
                        boolean hasSideInsets = windowInsetsCompat.getSystemWindowInsetLeft() != 0 || windowInsetsCompat.getSystemWindowInsetRight() != 0;
                        // Fullscreen with side insets drops every inset; otherwise only the top inset is consumed.
                        return ViewCompat.onApplyWindowInsets(view, z2 && hasSideInsets
                                ? windowInsetsCompat.replaceSystemWindowInsets(0, 0, 0, 0)
                                : windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), 0, windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom()));
                    }
                });
                findViewById.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * Gives a content view with no id (getId() == -1, View.NO_ID) the id R.id.og so
     * onContentChanged() can find it; an existing id is kept.
     */
    public void onContentView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onContentView", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && view != null && view.getId() == -1) {
            view.setId(R.id.og);
        }
    }

    /**
     * Stores the mode for setUseLightStatusBarByColor, repaints the bar from whichever color mode
     * is active, resolving the resource id again, and then chooses the icon style anew.
     */
    public void onNightModeChanged(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onNightModeChanged", "(Z)V", this, new Object[]{Boolean.valueOf(z)}) == null) && isGlobalAndSelfEnabled()) {
            this.mIsNightMode = z;
            if (this.mFakeStatusBar != null) {
                this.mFakeStatusBar.setBackgroundColor(this.mUseRawStatusBarColorMode ? this.mRawStatusBarColor : this.mActivity.getResources().getColor(this.mStatusBarColor));
            }
            setUseLightStatusBarByColor();
        }
    }

    /**
     * Below API 21 it does nothing; when the helper is disabled it only clears
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. It must run before onSetContentView, which needs the fake
     * bar it creates.
     */
    public void setup() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setup", "()V", this, new Object[0]) == null) && Build.VERSION.SDK_INT >= 21) {
            if (isGlobalAndSelfEnabled()) {
                // The first test is API 23 or above, so the whole condition holds exactly from API
                // 23; on API 21 and 22 the else branch runs.
                if (Build.VERSION.SDK_INT >= 23 || ((StatusBarUtils.canDrawStatusBarBackground() && Build.VERSION.SDK_INT >= 24) || Build.VERSION.SDK_INT >= 26)) {
                    // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; 1280 is
                    // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE (1024 |
                    // 256), so content lays out under the now transparent status bar.
                    this.mActivity.getWindow().addFlags(Integer.MIN_VALUE);
                    this.mActivity.getWindow().getDecorView().setSystemUiVisibility(1280);
                    this.mActivity.getWindow().setStatusBarColor(0);
                } else {
                    // 67108864 is FLAG_TRANSLUCENT_STATUS.
                    this.mActivity.getWindow().addFlags(67108864);
                }
                this.mFakeStatusBar = new View(this.mActivity);
                this.mFakeStatusBar.setId(R.id.j);
                if (!this.mFitsSystemWindows) {
                    this.mFakeStatusBar.setVisibility(8);
                }
                // Runs after mFakeStatusBar exists so the setters paint it; they also set the icon
                // style when auto switching is on.
                if (this.mUseRawStatusBarColorMode) {
                    setRawStatusBarColor(this.mRawStatusBarColor);
                } else {
                    setStatusBarColor(this.mStatusBarColor);
                }
                // With auto switching off, the fixed config value sets the icon style once here.
                if (!this.mIsAutoSwitchStatusBarStyle) {
                    setUseLightStatusBarInternal(this.mIsUseLightStatusBar);
                }
                // Wraps the window's current callback together with the listener; each setup call
                // wraps it again. The listener hides the bar whenever FLAG_FULLSCREEN (1024) is
                // set and shows it again only if mFitsSystemWindows.
                this.mActivity.getWindow().setCallback(new WindowCallbackWrapper(this.mActivity.getWindow().getCallback(), new WindowCallbackWrapper.OnWindowAttributesChangedListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onWindowAttributesChanged", "(Landroid/view/WindowManager$LayoutParams;)V", this, new Object[]{layoutParams}) == null) {
                            if ((layoutParams.flags & 1024) != 0) {
                                if (ImmersedStatusBarHelper.this.mFakeStatusBar.getVisibility() != 8) {
                                    ImmersedStatusBarHelper.this.mFakeStatusBar.setVisibility(8);
                                }
                            } else if (ImmersedStatusBarHelper.this.mFitsSystemWindows && ImmersedStatusBarHelper.this.mFakeStatusBar.getVisibility() != 0) {
                                ImmersedStatusBarHelper.this.mFakeStatusBar.setVisibility(0);
                            }
                        }
                    }
                }));
            } else {
                this.mActivity.getWindow().clearFlags(Integer.MIN_VALUE);
            }
        }
    }

    /**
     * Holds constructor settings; the helper copies each field, so changing a config later does
     * not reach an existing helper. Setters return this for chaining.
     */
    public static class ImmersedStatusBarConfig {
        private static volatile IFixer __fixer_ly06__;
        boolean autoInit;
        boolean autoSwitchStatusBarStyle;
        boolean fitsSystemWindows;
        int rawStatusBarColor;
        boolean selfEnable;
        int statusBarColor;
        boolean useLightStatusBar;
        boolean useRawStatusBarColorMode;

        public ImmersedStatusBarConfig setStatusBarColor(int i) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("setStatusBarColor", "(I)Lcom/bytedance/android/gaia/immersed/ImmersedStatusBarHelper$ImmersedStatusBarConfig;", this, new Object[]{Integer.valueOf(i)});
                if (fixerResult != null) {
                    return (ImmersedStatusBarConfig) fixerResult.value;
                }
            }
            this.statusBarColor = i;
            return this;
        }

        public ImmersedStatusBarConfig setFitsSystemWindows(boolean z) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixerResult = iFixer.fix("setFitsSystemWindows", "(Z)Lcom/bytedance/android/gaia/immersed/ImmersedStatusBarHelper$ImmersedStatusBarConfig;", this, new Object[]{Boolean.valueOf(z)});
                if (fixerResult != null) {
                    return (ImmersedStatusBarConfig) fixerResult.value;
                }
            }
            this.fitsSystemWindows = z;
            return this;
        }

        /**
         * From API 23 the default is R.color.kl with the light-status-bar flag, below it
         * R.color.py without it; raw color mode stays false and rawStatusBarColor 0.
         */
        public ImmersedStatusBarConfig() {
            if (Build.VERSION.SDK_INT >= 23) {
                this.statusBarColor = R.color.kl;
                this.useLightStatusBar = true;
            } else {
                this.statusBarColor = R.color.py;
                this.useLightStatusBar = false;
            }
            this.fitsSystemWindows = true;
            this.autoSwitchStatusBarStyle = !ThemeUtils.isAutoStatusBarStyleDisabled();
            this.autoInit = true;
            this.selfEnable = true;
        }
    }

    public ImmersedStatusBarHelper(Activity activity, ImmersedStatusBarConfig immersedStatusBarConfig) {
        // Starts true only when the default night mode is MODE_NIGHT_YES (2).
        this.mIsNightMode = AppCompatDelegate.getDefaultNightMode() == 2;
        this.mActivity = activity;
        this.mStatusBarColor = immersedStatusBarConfig.statusBarColor;
        this.mUseRawStatusBarColorMode = immersedStatusBarConfig.useRawStatusBarColorMode;
        this.mRawStatusBarColor = immersedStatusBarConfig.rawStatusBarColor;
        this.mFitsSystemWindows = immersedStatusBarConfig.fitsSystemWindows;
        this.mIsUseLightStatusBar = immersedStatusBarConfig.useLightStatusBar;
        this.mIsAutoSwitchStatusBarStyle = immersedStatusBarConfig.autoSwitchStatusBarStyle;
        this.mSelfEnable = immersedStatusBarConfig.selfEnable;
        // autoInit only triggers the one-time initConfig.
        if (immersedStatusBarConfig.autoInit) {
            initConfig();
        }
    }

    /**
     * i is a color resource id and i2 the duration in milliseconds; mFakeStatusBar must already
     * exist. The fade starts from the bar's current ColorDrawable color; any other background
     * starts at the end color, so the change shows without a fade.
     */
    public void animStatusBarColor(int i, int i2) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("animStatusBarColor", "(II)V", this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}) == null) && isGlobalAndSelfEnabled()) {
            int endColor = this.mActivity.getResources().getColor(i);
            Drawable background = this.mFakeStatusBar.getBackground();
            int startColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : endColor;
            // One animator is reused: a running one is cancelled before it is retargeted, and the
            // start color was read from the background just before, so the new fade begins at the
            // color shown now.
            if (this.mStatusBarAnimator == null) {
                View view = this.mFakeStatusBar;
                this.mStatusBarAnimator = ObjectAnimator.ofArgb(view, "backgroundColor", startColor, endColor);
            } else {
                if (this.mStatusBarAnimator.isStarted()) {
                    this.mStatusBarAnimator.cancel();
                }
                this.mStatusBarAnimator.setIntValues(startColor, endColor);
            }
            this.mStatusBarAnimator.setDuration((long) i2);
            this.mStatusBarAnimator.start();
            // Stored after starting so the icon-style choice and later night-mode repaints use the
            // new color.
            this.mStatusBarColor = i;
            setUseLightStatusBarByColor();
        }
    }
}
