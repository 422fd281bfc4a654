/*
 * A PopupWindow that places its content in a ConstraintLayout, positions it with guidelines in one
 * of three modes, and slides and fades it in and out. showAtLocation shows the window, sets system
 * UI flags and guideline percents, then posts the enter animation. dismiss posts the exit
 * animation, destroys the web view and unregisters the layout listener; the window itself closes
 * when the exit animation ends. Both animators feed onAnimationUpdate, and each posted runnable
 * cancels the other's running animator. activity, contentLayout, the interpolators and the
 * durations are read in the posted runnables without null checks, so they must be set before
 * showing.
 */
package com.alvabex.ad.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.ad.log.NavigationBarUtils2;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class AppLitePage extends PopupWindow implements ValueAnimator.AnimatorUpdateListener {
    /**
     * When set, each method first passes its name, JVM signature and arguments to this fixer, and
     * returns without running its own body if the fixer gives a non-null result.
     */
    private static volatile IFixer __fixer_ly06__;
    private static final int[] layoutIds = {
            R.id.a3h,
            R.id.a3i,
            R.id.a3j,
            R.id.a3k,
            R.id.a3l,
    };

    /**
     * Used only by dismiss, which removes globalLayoutListener from this layout's view tree
     * observer and then nulls the listener, so a repeated dismiss skips the removal.
     */
    private ConstraintLayout parentLayout;
    ConstraintLayout contentLayout;
    Activity activity;

    /**
     * Fraction of the height, e.g. 0.4 puts the top guideline at 0.6 in the default mode; in
     * centered mode it sets the top and bottom-end guidelines.
     */
    private float topPercent; //控制顶部高度
    private float bottomPercent; //控制底部高度
    private boolean fullScreen; //只填满屏幕
    private boolean centered; //只居中显示
    /**
     * Set from topPercent and bottomPercent in configPopUpWindowContentLayout; the two end
     * guidelines are set only in centered mode.
     */
    private Guideline topGuideline;
    private Guideline bottomGuideline;
    private Guideline topEndGuideline;
    private Guideline bottomEndGuideline;
    private WebView webView;

    Interpolator enterInterpolator;
    Interpolator exitInterpolator;
    long enterDuration;
    long exitDuration;

    ValueAnimator enterAnimator;
    ValueAnimator exitAnimator;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * With ignoreNotch, API 19 and up hides the status and navigation bars in immersive mode, but
     * a KITKAT device running as a secondary user gets the API 16 set instead, and API 11 to 15
     * keep the low-profile default. Without ignoreNotch, only layout flags are set, so content is
     * laid out behind the bars without hiding them.
     */
    private void configOnScreenModeChange(View view, boolean ignoreNotch) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("configOnScreenModeChange", "(Landroid/view/View;Z)V", this, new Object[]{view, Boolean.valueOf(ignoreNotch)}) != null) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        int sdk = Build.VERSION.SDK_INT;
        if (ignoreNotch) {
            if (sdk > Build.VERSION_CODES.KITKAT
                    || sdk == Build.VERSION_CODES.KITKAT && !kitkatIsSecondaryUser()) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
            } else if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            } else if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                flags = 0;
            }
        } else if (sdk >= Build.VERSION_CODES.KITKAT) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            flags = 0;
        }
        // Flags are written only on API 11 and up, so the 0 chosen below API 11 is never applied,
        // and a null view is left unchanged.
        if (view != null && sdk >= Build.VERSION_CODES.HONEYCOMB) {
            view.setSystemUiVisibility(flags);
        }
    }

    /**
     * Both alphas are set to 0 at once, and the animation is posted so that it runs after layout,
     * when getHeight is measured; the content then rises from one content height below its place
     * to 0 while fading in.
     */
    private void startInAnimation() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("startInAnimation", "()V", this, new Object[0]) != null) {
            return;
        }
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        contentLayout.setAlpha(0f);
        contentView.setAlpha(0f);
        contentView.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                if (exitAnimator != null && exitAnimator.isRunning()) {
                    //如果出场动画还没执行完就取消
                    // Its end listener is removed first, so the cancel does not dismiss the page
                    // being shown again.
                    exitAnimator.removeAllListeners();
                    exitAnimator.cancel();
                }
                // A show that arrives while the enter animation is running only cancels it and
                // starts no new animator.
                if (enterAnimator != null && enterAnimator.isRunning()) {
                    //animation running, cancel it.
                    enterAnimator.cancel();
                    return;
                }
                if (activity.isFinishing() || activity.isDestroyed()) {
                    //activity is finished or destroyed, ignore this animation.
                    return;
                }
                //execute animation.
                enterAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f),
                        PropertyValuesHolder.ofFloat("translationY", contentView.getHeight(), 0f));
                enterAnimator.setInterpolator(enterInterpolator);
                enterAnimator.setDuration(enterDuration);
                enterAnimator.addUpdateListener(AppLitePage.this);
                // When the animation starts, contentLayout goes back to alpha 1, so during the
                // fade only the content view's alpha, driven by onAnimationUpdate, changes.
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null && fixer.fix("onAnimationStart", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) != null) {
                            return;
                        }
                        super.onAnimationStart(animation);
                        contentLayout.setAlpha(1f);
                        contentView.setAlpha(1f);
                    }
                });
                enterAnimator.start();
            }
        });
    }

    // Dismisses the window directly, without the exit animation or any cleanup.
    void dismissImmediately() {
        super.dismiss();
    }

    /**
     * fullScreen wins over centered when both are true, and it is also passed to
     * configOnScreenModeChange as ignoreNotch.
     */
    private void configPopUpWindowContentLayout() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("configPopUpWindowContentLayout", "()V", this, new Object[0]) != null) {
            return;
        }
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        configOnScreenModeChange(getContentView(), fullScreen);
        if (fullScreen) {
            // The top is at 0 and the bottom is at 1 - bottomPercent, e.g. 0.2 gives 0.8, with the
            // margins cleared.
            topGuideline.setGuidelinePercent(0.0f);
            bottomGuideline.setGuidelinePercent(1.0f - bottomPercent);

            UIUtils.updateLayoutMargin(contentView, 0, 0, 0, 0);
        } else if (centered) {
            int pd = activity != null && activity.getApplicationContext() != null ?
                    XGUIUtils.dp2Px(activity.getApplicationContext(), 16f) : 0;
            // Each extent is centered: topPercent 0.6 gives guidelines at 0.2 and 0.8, and
            // bottomPercent 0.8 gives 0.1 and 0.9. The web view also gets a 16 dp side margin, or
            // 0 when there is no context.
            topGuideline.setGuidelinePercent((1 - topPercent) / 2.0f);
            bottomGuideline.setGuidelinePercent((1 - bottomPercent) / 2.0f);
            topEndGuideline.setGuidelinePercent(1 - (1 - bottomPercent) / 2.0f);
            bottomEndGuideline.setGuidelinePercent(1 - (1 - topPercent) / 2.0f);
            UIUtils.updateLayoutMargin(contentView, 0, 0, 0, 0);
            UIUtils.updateLayoutMargin(webView, pd, 0, pd, 0);
        } else {
            topGuideline.setGuidelinePercent(1 - topPercent);
            bottomGuideline.setGuidelinePercent(0);
            // The bottom margin keeps the content above the navigation bar; a height of 0 leaves
            // any earlier margin in place.
            int navigationBarHeight = NavigationBarUtils2.getNavigationBarHeight(activity);
            if (navigationBarHeight > 0) {
                UIUtils.updateLayoutMargin(contentView, 0, 0, 0, navigationBarHeight);
            }
        }
    }

    /**
     * A fixer result is unboxed as Boolean. Otherwise any uid above 100000, e.g. 1010045, gives
     * true.
     */
    private boolean kitkatIsSecondaryUser() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("kitkatIsSecondaryUser", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Uids of users other than the primary one start above 100000.
        return android.os.Process.myUid() > 100000;
    }

    /**
     * The runnable is posted so that it runs on the view's thread after pending layout work. The
     * content fades out while sliding down by a full screen height, and the window is closed only
     * from the end listener.
     */
    void startOutAnimationAndDismiss() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("startOutAnimationAndDismiss", "()V", this, new Object[0]) != null) {
            return;
        }
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        contentView.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                if (enterAnimator != null && enterAnimator.isRunning()) {
                    //如果入场动画还没执行完就取消
                    enterAnimator.cancel();
                }
                // A call made while the exit animation is running only cancels it; its end
                // listener then dismisses the page.
                if (exitAnimator != null && exitAnimator.isRunning()) {
                    //animation running, cancel it.
                    exitAnimator.cancel();
                    return;
                }
                // While the activity is going away, the window closes at once through the
                // superclass, which skips the override so dismiss is not entered again.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    //activity is finished or destroyed, ignore this animation.
                    AppLitePage.super.dismiss();
                    return;
                }
                //execute animation.
                exitAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f),
                        PropertyValuesHolder.ofFloat("translationY", 0f, UIUtils.getScreenHeight(activity)));
                exitAnimator.setInterpolator(exitInterpolator);
                exitAnimator.setDuration(exitDuration);
                exitAnimator.addUpdateListener(AppLitePage.this);
                exitAnimator.addListener(new AnimatorListenerAdapter() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null && fixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) != null) {
                            return;
                        }
                        // super.dismiss bypasses the override, which would start another exit
                        // animation; the alphas are reset to 0 so that a later show begins hidden.
                        AppLitePage.super.dismiss();
                        contentLayout.setAlpha(0f);
                        contentView.setAlpha(0f);
                    }
                });
                exitAnimator.start();
            }
        });
    }

    /**
     * Acts on the given page's web view, not necessarily this one's. It clears the cache,
     * including disk files, destroys the view and drops the reference, so a second call does
     * nothing. Errors thrown by the WebView are swallowed.
     */
    void clearWebView(AppLitePage data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearWebView", "(Lcom/alvabex/ad/ui/AppLitePage;)V", this, new Object[]{data}) != null) {
            return;
        }
        if (data != null && data.webView != null) {
            try {
                data.webView.clearCache(true);
                data.webView.destroy();
            } catch (Throwable t) {
                //ignore.
            }
            data.webView = null;
        }
    }

    @Override
    public void dismiss() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("dismiss", "()V", this, new Object[0]) != null) {
            return;
        }
        // The exit animation only runs later from a posted runnable, so the web view is destroyed
        // and the listener removed before the window actually closes.
        startOutAnimationAndDismiss();
        clearWebView(this);
        if (parentLayout != null && parentLayout.getViewTreeObserver() != null && globalLayoutListener != null) {
            parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        globalLayoutListener = null;
    }

    /**
     * Both animators define "alpha" and "translationY" holders, which are read here by name and
     * unboxed. The alpha is applied to the content view, while the translation moves only
     * contentLayout.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) != null) {
            return;
        }
        getContentView().setAlpha((float) animation.getAnimatedValue("alpha"));
        contentLayout.setTranslationY((float) animation.getAnimatedValue("translationY"));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("showAtLocation", "(Landroid/view/View;III)V", this, new Object[]{parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}) != null) {
            return;
        }
        // The superclass shows the window first, so the content view is attached before its flags
        // and guidelines are set and the enter animation is posted.
        super.showAtLocation(parent, gravity, x, y);
        configPopUpWindowContentLayout();
        startInAnimation();
    }
}
