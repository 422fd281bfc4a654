/*
 * Base activity that hands lifecycle callbacks, orientation listeners, lifecycle monitors,
 * strong-reference holding, resource lookup and view-state queries to one AbsActivityDelegate,
 * which it creates on first use. Every method first asks the shared static IFixer: a non-null
 * FixerResult replaces the method's own work, either as the returned value or, for void methods,
 * by skipping the body. Static fields shared by all instances hold the display modes recorded on
 * the first creation and a screen-changed flag that getResources reads. onCreate wraps
 * super.onCreate and the delegate's onCreate with refresh-rate handling and, on API 21 to 23, a
 * postponed enter transition.
 */
package com.alvabex.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.common.utility.Logger;
import com.alvabex.commonui.view.dialog.ICommonUIActivityAdapter;
import com.alvabex.commonui.view.dialog.IOrientationChangedCallBack;
import com.alvabex.component.lifecycle.ILifeCycleProvider;
import com.alvabex.component.lifecycle.LifeCycleDispatcher;
import com.alvabex.component.lifecycle.LifeCycleMonitor;
import com.alvabex.framework.ui.state.StateQuery;
import com.alvabex.framework.ui.permission.ActivityCompatApi23;
import com.alvabex.framework.ui.permission.PermissionActivityCompat;
import com.alvabex.framework.ui.transition.SoftKeyboardUtils;
import com.alvabex.framework.ui.view.ViewDisplayDelegate;
import com.alvabex.utility.IStrongRefContainer;
import com.alvabex.utility.device.DeviceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.util.ToolUtils;

/**
 * Subclasses can override onCreateLifeCycleDispatcher, enableInitHook and enableFrescoDoubleCheck;
 * the delegate reaches those overrides through the callback built in getActivityDelegate.
 */
public abstract class AbsActivity extends AppCompatActivity implements ICommonUIActivityAdapter, ILifeCycleProvider, IAbsBaseActivity, IComponent, ActivityCompatApi23.RequestPermissionsRequestCodeValidator, PermissionActivityCompat.OnRequestPermissionsResultCallback, IStrongRefContainer {
    /**
     * Shared by all instances. While it is null, every method runs its own body; volatile makes a
     * value written on one thread visible to the next read on any other.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Both modes are static, so they are filled once per process by the first adoptRefreshRate
     * that finds both null on API 23 or above. They stay null below API 23.
     */
    private static Display.Mode sCurrDisplayMode;
    private static Display.Mode sMaxDisplayMode;
    /**
     * Only the static initializer writes it in this class; it is protected, so subclasses can set
     * it to make getResources reset the configuration.
     */
    protected static boolean mIsScreenChanged;
    /**
     * Null until the first getActivityDelegate call, then reused for the activity's whole life.
     */
    private AbsActivityDelegate mActivityDelegate;
    /**
     * Only stored and returned here; no other method in this class reads it.
     */
    private boolean mDisallowEnterPip = false;

    static {
        // Runs once when the class loads, before any instance exists, so every subclass gets
        // AppCompat vector-drawable loading from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        mIsScreenChanged = false;
    }

    // Remembers the current and the fastest display mode; keeps the window on the current mode when it runs above 60 Hz.
    private void adoptRefreshRate() {
        // Pattern for void methods: the body runs only when no fixer is set or the fixer returns
        // null.
        IFixer iFixer = __fixer_ly06__;
        // Display.Mode needs API 23. Below that nothing is recorded, and both refresh-rate getters
        // fall back to 60.
        if ((iFixer == null || iFixer.fix("adoptRefreshRate", "()V", this, new Object[0]) == null) && Build.VERSION.SDK_INT >= 23) {
            float maxRate = 0.0f;
            // This guard limits the mode lookup to the first activity created in the process.
            // Later activities only reuse the stored modes.
            if (sCurrDisplayMode == null && sMaxDisplayMode == null) {
                sCurrDisplayMode = getWindowManager().getDefaultDisplay().getMode();
                Display.Mode maxMode = null;
                // The strict greater-than keeps the first mode among equal rates. Example: modes
                // at 60, 90 and 120 Hz leave maxMode at the 120 Hz mode; an empty list leaves it
                // null, and getMaxRefreshRate then returns 60.
                for (Display.Mode mode : getWindowManager().getDefaultDisplay().getSupportedModes()) {
                    float rate = mode.getRefreshRate();
                    if (rate > maxRate) {
                        maxRate = rate;
                        maxMode = mode;
                    }
                }
                sMaxDisplayMode = maxMode;
            }
            // Example: a current mode of 90 Hz gives 90 > 60, so the window is pinned; at 60 Hz
            // the window attributes are left untouched.
            if (getCurrRefreshRate() > 60) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Uses the mode recorded on the first creation, not a fresh reading of the
                // display, so every later activity asks for that same mode id.
                attrs.preferredDisplayModeId = sCurrDisplayMode.getModeId();
                getWindow().setAttributes(attrs);
            }
        }
    }

    public static int getCurrRefreshRate() {
        // Pattern for value-returning methods: a non-null FixerResult's value is cast and returned
        // in place of the code below.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCurrRefreshRate", "()I", null, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Before any AbsActivity has run adoptRefreshRate, the mode is null and this returns 60.
        return twistRefreshRate(sCurrDisplayMode);
    }

    public static int getMaxRefreshRate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMaxRefreshRate", "()I", null, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Same rules as getCurrRefreshRate, applied to the fastest mode found on first creation.
        return twistRefreshRate(sMaxDisplayMode);
    }

    // Refresh rate of the mode in Hz, never below 60.
    private static int twistRefreshRate(Display.Mode mode) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("twistRefreshRate", "(Landroid/view/Display$Mode;)I", null, new Object[]{mode});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        if (mode != null && Build.VERSION.SDK_INT >= 23) {
            // The cast truncates toward zero and the result is raised to 60. Example: 59.94 gives
            // 59, returned as 60; 90.0 gives 90; 119.9 gives 119.
            int refreshRate = (int) mode.getRefreshRate();
            return refreshRate >= 60 ? refreshRate : 60;
        }
        return 60;
    }

    @Override
    public void addOnScreenOrientationChangedListener(OnScreenOrientationChangedListener onScreenOrientationChangedListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addOnScreenOrientationChangedListener", "(Lcom/alvabex/framework/ui/OnScreenOrientationChangedListener;)V", this, new Object[]{onScreenOrientationChangedListener}) == null) {
            // The delegate stores the listener; this class never calls it itself.
            getActivityDelegate().addOnScreenOrientationChangedListener(onScreenOrientationChangedListener);
        }
    }

    @Override
    public void addOrientationCallBack(IOrientationChangedCallBack iOrientationChangedCallBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addOrientationCallBack", "(Lcom/alvabex/commonui/view/dialog/IOrientationChangedCallBack;)V", this, new Object[]{iOrientationChangedCallBack}) == null) {
            // Kept by the delegate, like the screen-orientation listeners above.
            getActivityDelegate().addOrientationCallBack(iOrientationChangedCallBack);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("dispatchKeyEvent", "(Landroid/view/KeyEvent;)Z", this, new Object[]{keyEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The delegate gets the event first; if it returns true, the event counts as consumed and
        // the superclass never sees it.
        if (getActivityDelegate().dispatchKeyEvent(keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Default true. The delegate reads it through the callback built in getActivityDelegate, so a
     * subclass override takes effect there.
     */
    public boolean enableFrescoDoubleCheck() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("enableFrescoDoubleCheck", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return true;
    }

    @Override
    public boolean enableInitHook() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("enableInitHook", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Returns true unless a subclass overrides it; the delegate callback reads it the same way
        // as enableFrescoDoubleCheck.
        return true;
    }

    @Override
    public boolean enableMobClick() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("enableMobClick", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Unlike the two flags above, the answer comes from the delegate and not from a constant.
        return getActivityDelegate().enableMobClick();
    }

    public <T extends View> T findView(int id) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("findView", "(I)Landroid/view/View;", this, new Object[]{Integer.valueOf(id)});
            if (fix != null) {
                return (T) fix.value;
            }
        }
        // The cast to T is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result. An id that is not found yields null.
        return (T) super.findViewById(id);
    }

    @Override
    public void finish() {
        Intent relaunch;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("finish", "()V", this, new Object[0]) == null) {
            // The relaunch step runs only on the task root, and an IllegalStateException from it
            // is swallowed so that super.finish() below still runs.
            try {
                // The last activity of the task brings up the launch activity again.
                if (isTaskRoot() && !(this instanceof StateQuery)) {
                    // A null launch intent, or a non-root or StateQuery activity, means nothing is
                    // started and the activity just finishes.
                    relaunch = ToolUtils.getLaunchIntentForPackage(this, getPackageName());
                } else {
                    relaunch = null;
                }
                if (relaunch != null) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        // On API 29 and above, one flag bit is removed from the launch intent
                        // before it is started.
                        relaunch.removeFlags(2097152);
                    }
                    startActivity(relaunch);
                }
            } catch (IllegalStateException unused) {
            }
            // Reached whether or not a relaunch was started or failed.
            super.finish();
        }
    }

    @Override
    public Activity getActivity() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getActivity", "()Landroid/app/Activity;", this, new Object[0]);
            if (fix != null) {
                return (Activity) fix.value;
            }
        }
        // Lets callers that only hold the adapter or provider interfaces reach the Activity
        // itself.
        return this;
    }

    protected AbsActivityDelegate getActivityDelegate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getActivityDelegate", "()Lcom/alvabex/framework/ui/AbsActivityDelegate;", this, new Object[0]);
            if (fix != null) {
                return (AbsActivityDelegate) fix.value;
            }
        }
        // Built on first use with this activity and a callback; not reset in onDestroy, so calls
        // after destruction get the same delegate.
        if (this.mActivityDelegate == null) {
            this.mActivityDelegate = new AbsActivityDelegate(this, new AbsActivityDelegateCallback() {
                // The anonymous class has its own static fixer, separate from the outer class's
                // field, so patching one does not patch the other.
                private static volatile IFixer __fixer_ly06__;

                @Override
                public LifeCycleDispatcher onCreateLifeCycleDispatcher() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("onCreateLifeCycleDispatcher", "()Lcom/alvabex/component/lifecycle/LifeCycleDispatcher;", this, new Object[0]);
                        if (fix != null) {
                            return (LifeCycleDispatcher) fix.value;
                        }
                    }
                    // Goes through the outer activity, so a subclass's override of
                    // onCreateLifeCycleDispatcher supplies the dispatcher the delegate receives.
                    return AbsActivity.this.onCreateLifeCycleDispatcher();
                }

                @Override
                public boolean enableInitHook() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("enableInitHook", "()Z", this, new Object[0]);
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    return AbsActivity.this.enableInitHook();
                }

                @Override
                public boolean enableFrescoDoubleCheck() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("enableFrescoDoubleCheck", "()Z", this, new Object[0]);
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    return AbsActivity.this.enableFrescoDoubleCheck();
                }
            });
        }
        return this.mActivityDelegate;
    }

    public Resources getAppCompactResources() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAppCompactResources", "()Landroid/content/res/Resources;", this, new Object[0]);
            if (fix != null) {
                return (Resources) fix.value;
            }
        }
        // Returns the superclass resources directly, skipping this class's getResources with its
        // Samsung reset and delegate wrapping.
        return super.getResources();
    }

    View getDecorView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDecorView", "()Landroid/view/View;", this, new Object[0]);
            if (fix != null) {
                return (View) fix.value;
            }
        }
        // Any Throwable from getWindow or getDecorView turns into null, so callers must check for
        // null before using the result.
        try {
            return getWindow().getDecorView();
        } catch (Throwable unused) {
            return null;
        }
    }

    protected final LifeCycleDispatcher getLifeCycleDispatcher() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLifeCycleDispatcher", "()Lcom/alvabex/component/lifecycle/LifeCycleDispatcher;", this, new Object[0]);
            if (fix != null) {
                return (LifeCycleDispatcher) fix.value;
            }
        }
        // Final, so subclasses change the dispatcher only through onCreateLifeCycleDispatcher, not
        // here.
        return getActivityDelegate().getLifeCycleDispatcher();
    }

    @Override
    public Resources getResources() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getResources", "()Landroid/content/res/Resources;", this, new Object[0]);
            if (fix != null) {
                return (Resources) fix.value;
            }
        }
        // Runs on every getResources call while the flag is true. Each time, the configuration is
        // overwritten with a fresh default Configuration using the current display metrics, before
        // the return path is chosen.
        if (DeviceUtils.isSamsung() && mIsScreenChanged) {
            Resources resources = super.getResources();
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // ResourcesOverrideActivity subclasses get the plain superclass resources; all others get
        // whatever the delegate's getXGResources builds from them.
        if (this instanceof ResourcesOverrideActivity) {
            return super.getResources();
        }
        return getActivityDelegate().getXGResources(super.getResources());
    }

    public SoftKeyboardUtils getSoftKeyboardUtils() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSoftKeyboardUtils", "()Lcom/alvabex/framework/ui/util/SoftKeyboardUtils;", this, new Object[0]);
            if (fix != null) {
                return (SoftKeyboardUtils) fix.value;
            }
        }
        // The delegate owns the instance; this only exposes it to subclasses and callers.
        return getActivityDelegate().getSoftKeyboardUtils();
    }

    @Override
    public boolean isActive() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isActive", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return getActivityDelegate().isActive();
    }

    @Override
    public boolean isAlive() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAlive", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Calls this class's isActive, so a fixer result for isActive also changes isAlive.
        return isActive();
    }

    @Override
    public boolean isDestroyed2() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDestroyed2", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return getActivityDelegate().isDestroyed2();
    }

    @Override
    public boolean isDisallowEnterPictureInPicture() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDisallowEnterPictureInPicture", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only the flag set through setDisallowEnterPictureInPicture is returned; no state of the
        // window or the delegate is consulted.
        return this.mDisallowEnterPip;
    }

    @Override
    public boolean isViewValid() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isViewValid", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return getActivityDelegate().isViewValid();
    }

    @Override
    public void onBackPressed() {
        IFixer iFixer = __fixer_ly06__;
        // Back presses are dropped once the activity is finishing, so super.onBackPressed never
        // runs on a finishing activity.
        if ((iFixer == null || iFixer.fix("onBackPressed", "()V", this, new Object[0]) == null) && !isFinishing()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onConfigurationChanged", "(Landroid/content/res/Configuration;)V", this, new Object[]{configuration}) == null) {
            // The superclass handles the change before the delegate is told of it.
            super.onConfigurationChanged(configuration);
            getActivityDelegate().onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onContentChanged() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onContentChanged", "()V", this, new Object[0]) == null) {
            super.onContentChanged();
            // The delegate is notified after the superclass has handled the content change.
            getActivityDelegate().onContentChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            // True only on API 21, 22 and 23. Example: on API 22 the transition is postponed; on
            // API 24 it is not, and no pre-draw listener is added.
            boolean mightPostponeEnterTransition = Build.VERSION.SDK_INT <= 23 && Build.VERSION.SDK_INT >= 21;
            if (mightPostponeEnterTransition) {
                ActivityCompat.postponeEnterTransition(this);
            }
            // A failure while reading display modes is reported to ExceptionMonitor and does not
            // stop creation.
            try {
                adoptRefreshRate();
            } catch (Throwable th) {
                ExceptionMonitor.ensureNotReachHere(th);
            }
            // adoptRefreshRate has already run, so the window's preferred mode is set before
            // super.onCreate and the delegate's onCreate.
            super.onCreate(savedInstanceState);
            getActivityDelegate().onCreate(savedInstanceState);
            View decorView = getDecorView();
            // The listener is added only when both hold, after the delegate's onCreate has had the
            // chance to set up content.
            if (mightPostponeEnterTransition && decorView != null) {
                // Resume the postponed enter transition once the first frame is about to be drawn.
                decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public boolean onPreDraw() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                            FixerResult fix = iFixer.fix("onPreDraw", "()Z", this, new Object[0]);
                            if (fix != null) {
                                return ((Boolean) fix.value).booleanValue();
                            }
                        }
                        // The listener removes itself on the first pre-draw so the transition
                        // starts only once. The isAlive check comes first because removing a
                        // listener from a dead ViewTreeObserver throws IllegalStateException.
                        ViewTreeObserver viewTreeObserver = AbsActivity.this.getDecorView().getViewTreeObserver();
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(this);
                        }
                        ActivityCompat.startPostponedEnterTransition(AbsActivity.this);
                        // Returning true lets the first frame draw.
                        return true;
                    }
                });
            }
        }
    }

    protected LifeCycleDispatcher onCreateLifeCycleDispatcher() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onCreateLifeCycleDispatcher", "()Lcom/alvabex/component/lifecycle/LifeCycleDispatcher;", this, new Object[0]);
            if (fix != null) {
                return (LifeCycleDispatcher) fix.value;
            }
        }
        // A plain dispatcher by default; subclasses return their own, and the delegate gets it
        // through the callback.
        return new LifeCycleDispatcher();
    }

    @Override
    protected void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            // The delegate gets a hook before the superclass destroys the activity and another
            // after, so its teardown runs on both sides of super.onDestroy.
            getActivityDelegate().onPreDestroy();
            super.onDestroy();
            getActivityDelegate().onDestroy();
        }
    }

    @Override
    protected void onPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPause", "()V", this, new Object[0]) == null) {
            super.onPause();
            // The hint is sent only when both the window and the decor view exist.
            if (!(getWindow() == null || getWindow().getDecorView() == null)) {
                // Value 8 is sent on pause and 0 on resume. Here the hint goes out after
                // super.onPause and before the delegate's onPause.
                ViewDisplayDelegate.dispatchDisplayHint(getWindow().getDecorView(), 8);
            }
            getActivityDelegate().onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onRequestPermissionsResult", "(I[Ljava/lang/String;[I)V", this, new Object[]{Integer.valueOf(requestCode), permissions, grantResults}) == null) {
            // The superclass sees the result before the delegate.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            getActivityDelegate().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onRestoreInstanceState", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onRestoreInstanceState(savedInstanceState);
            // The superclass restores the view state before the delegate gets the bundle.
            getActivityDelegate().onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onResume", "()V", this, new Object[0]) == null) {
            super.onResume();
            // On resume, the order is super, then the delegate, then the display hint, the reverse
            // of onPause.
            getActivityDelegate().onResume();
            if (!(getWindow() == null || getWindow().getDecorView() == null)) {
                ViewDisplayDelegate.dispatchDisplayHint(getWindow().getDecorView(), 0);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSaveInstanceState", "(Landroid/os/Bundle;)V", this, new Object[]{outState}) == null) {
            super.onSaveInstanceState(outState);
            // The platform fills outState first; when saving is disabled it is emptied
            // afterwards, and the delegate still receives the emptied outState.
            if (outState != null && getActivityDelegate().hasDisableSaveInstanceState()) {
                // Any exception from clear is ignored, so the delegate's onSaveInstanceState is
                // still called.
                try {
                    outState.clear();
                } catch (Exception unused) {
                }
            }
            getActivityDelegate().onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStart() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStart", "()V", this, new Object[0]) == null) {
            super.onStart();
            // The superclass starts before the delegate is told.
            getActivityDelegate().onStart();
        }
    }

    @Override
    protected void onStop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStop", "()V", this, new Object[0]) == null) {
            super.onStop();
            // The superclass stops before the delegate is told.
            getActivityDelegate().onStop();
        }
    }

    @Override
    public <T> T putToStrongRefContainer(T t) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("putToStrongRefContainer", "(Ljava/lang/Object;)Ljava/lang/Object;", this, new Object[]{t});
            if (fix != null) {
                return (T) fix.value;
            }
        }
        // The delegate holds the object and decides what is returned.
        return getActivityDelegate().putToStrongRefContainer(t);
    }

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor lifeCycleMonitor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("registerLifeCycleMonitor", "(Lcom/alvabex/component/lifecycle/LifeCycleMonitor;)V", this, new Object[]{lifeCycleMonitor}) == null) {
            // The delegate stores the monitor; removal goes through unregisterLifeCycleMonitor.
            getActivityDelegate().registerLifeCycleMonitor(lifeCycleMonitor);
        }
    }

    @Override
    public <T> void removeFromStrongRefContainer(T t) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("removeFromStrongRefContainer", "(Ljava/lang/Object;)V", this, new Object[]{t}) == null) {
            // Removes what putToStrongRefContainer stored, through the same delegate.
            getActivityDelegate().removeFromStrongRefContainer(t);
        }
    }

    @Override
    public void removeOnScreenOrientationChangedListener(OnScreenOrientationChangedListener onScreenOrientationChangedListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("removeOnScreenOrientationChangedListener", "(Lcom/alvabex/framework/ui/OnScreenOrientationChangedListener;)V", this, new Object[]{onScreenOrientationChangedListener}) == null) {
            // Counterpart of addOnScreenOrientationChangedListener on the same delegate.
            getActivityDelegate().removeOnScreenOrientationChangedListener(onScreenOrientationChangedListener);
        }
    }

    @Override
    public void removeOrientationCallBack(IOrientationChangedCallBack iOrientationChangedCallBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("removeOrientationCallBack", "(Lcom/alvabex/commonui/view/dialog/IOrientationChangedCallBack;)V", this, new Object[]{iOrientationChangedCallBack}) == null) {
            // Counterpart of addOrientationCallBack.
            getActivityDelegate().removeOrientationCallBack(iOrientationChangedCallBack);
        }
    }

    protected void requestDisableOptimizeViewHierarchy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("requestDisableOptimizeViewHierarchy", "()V", this, new Object[0]) == null) {
            // The request is stored by the delegate; this class does not read it back.
            getActivityDelegate().requestDisableOptimizeViewHierarchy();
        }
    }

    protected void requestDisableSaveInstanceState() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("requestDisableSaveInstanceState", "()V", this, new Object[0]) == null) {
            // The delegate's answer to hasDisableSaveInstanceState is what makes
            // onSaveInstanceState clear the outgoing bundle.
            getActivityDelegate().requestDisableSaveInstanceState();
        }
    }

    @Override
    public void setDisallowEnterPictureInPicture(boolean disallow) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDisallowEnterPictureInPicture", "(Z)V", this, new Object[]{Boolean.valueOf(disallow)}) == null) {
            // Stored only here; isDisallowEnterPictureInPicture returns it unchanged.
            this.mDisallowEnterPip = disallow;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startActivityForResult", "(Landroid/content/Intent;I)V", this, new Object[]{intent, Integer.valueOf(requestCode)}) == null) {
            // Any Exception from starting the activity is caught and handed to
            // Logger.throwException instead of propagating from this method.
            try {
                super.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                Logger.throwException(e);
            }
        }
    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor lifeCycleMonitor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("unregisterLifeCycleMonitor", "(Lcom/alvabex/component/lifecycle/LifeCycleMonitor;)V", this, new Object[]{lifeCycleMonitor}) == null) {
            // Counterpart of registerLifeCycleMonitor.
            getActivityDelegate().unregisterLifeCycleMonitor(lifeCycleMonitor);
        }
    }
}
