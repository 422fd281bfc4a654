/*
 * Extends AppCompatActivity with shared lifecycle plumbing: it tracks active and destroyed flags
 * and passes pause, resume, stop and destroy on to registered LifeCycleMonitor objects. It also
 * keeps a list of strong references that is cleared on destroy. onCreate builds an
 * ImmersedStatusBarHelper before super.onCreate, and every setContentView overload routes the view
 * through that helper, so content is expected to be set only after onCreate. onContentChanged may
 * flatten the AppCompat view tree by moving the single content child up beside the action-bar
 * root. Optional global hooks from ThemeUtils and ActivityHooks can rewrite the intent, consume
 * activity results, observe the lifecycle and receive permission results, and a string extra under
 * KEY is carried across instance-state save and restore.
 */
package com.bytedance.android.gaia.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.bytedance.android.gaia.IComponent;
import com.bytedance.android.gaia.IStrongRefContainer;
import com.bytedance.android.gaia.config.ThemeUtils;
import com.bytedance.android.gaia.immersed.ImmersedStatusBarHelper;
import com.bytedance.android.gaia.monitor.LifeCycleInvoker;
import com.bytedance.android.gaia.monitor.LifeCycleMonitor;
import com.bytedance.android.gaia.util.ActivityUtils;
import com.bytedance.android.gaia.util.ConcaveScreenUtils;
import com.bytedance.android.gaia.util.DisplayUtils;
import com.bytedance.android.gaia.util.InputMethodManagerUtil;
import com.bytedance.android.gaia.util.LayoutCarrier;
import com.alvabex.intent.SafeIntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是该SDK对Google AppCompatActivity的实现增强.
 */
public abstract class AbsActivity extends AppCompatActivity implements IComponent, IStrongRefContainer, LifeCycleInvoker {

    private static final String TAG = "AbsActivity";

    public static final String KEY = "abs_Activity_Key";

    /**
     * Created on the first putToStrongRefContainer call; it exists only to keep objects reachable
     * until onDestroy clears it.
     */
    private List<Object> mStrongRefContainer;

    /**
     * Cached after the provider first supplies it; while the provider is absent it stays null and
     * every call checks the provider again.
     */
    private LifecycleObserver commonLifeCycleObserver;

    /**
     * True from onResume until the next onPause or onStop; backs isActive and gates
     * onConfigurationChanged.
     */
    protected boolean mStatusActive = false;

    /**
     * Set in onDestroy; answers isViewValid, and answers isDestroyed on old API levels or when the
     * platform call throws.
     */
    protected boolean mStatusDestroyed = false;

    private LayoutCarrier<LifeCycleMonitor> mMonitors = new LayoutCarrier<>();

    /**
     * Set by requestDisableOptimizeViewHierarchy to skip the view-tree flattening in
     * onContentChanged.
     */
    private boolean mDisableOptimizeViewHierarchy;

    private ImmersedStatusBarHelper mImmersedStatusBarHelper;

    /**
     * Lazily obtains the observer from the ThemeUtils provider; returns null when no provider is
     * installed.
     */
    private LifecycleObserver getCommonLifeCycleObserver() {
        if (commonLifeCycleObserver == null && ThemeUtils.getLifecycleObserverProvider() != null) {
            commonLifeCycleObserver = ThemeUtils.getLifecycleObserverProvider().invoke();
        }
        return commonLifeCycleObserver;
    }

    /**
     * This method is overridden to disable KeyEvent.KEYCODE_MENU event handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes the event, so neither the activity nor its views receive the
        // menu key, for both key-down and key-up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public View getFakeStatusBar() {
        // Null when the helper was never created, for example if its constructor threw in
        // onCreate.
        return mImmersedStatusBarHelper != null ? mImmersedStatusBarHelper.getFakeStatusBar() : null;
    }

    /**
     *
     * @return ImmersedStatusBarConfig 沉浸式标准配置
     */
    protected ImmersedStatusBarHelper.ImmersedStatusBarConfig getImmersedStatusBarConfig() {
        return new ImmersedStatusBarHelper.ImmersedStatusBarConfig();
    }

    /**
     *
     * @return ImmersedStatusBarHelper 沉浸式帮助类
     */
    public ImmersedStatusBarHelper getImmersedStatusBarHelper() {
        return mImmersedStatusBarHelper;
    }

    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        // The hook may replace the intent, and every caller sees the hooked result, including the
        // KEY copy during save and restore.
        return ThemeUtils.getIntentHook() != null ? (Intent) ThemeUtils.getIntentHook().invoke(this, intent) : intent;
    }

    @Override
    public boolean isActive() {
        return mStatusActive;
    }

    public boolean isAppBackground() {
        // Reads the global counter in ActivityHooks, which this class does not update.
        return ActivityHooks.activeCount == 0;
    }

    @Override
    public boolean isDestroyed() {
        // The platform isDestroyed exists only from API 17, so older devices use the local flag,
        // which is also the fallback if the platform call throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return mStatusDestroyed;
        } else {
            try {
                return super.isDestroyed();
            } catch (Throwable e) {
                return mStatusDestroyed;
            }
        }
    }

    @Override
    public boolean isViewValid() {
        return !mStatusDestroyed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final ActivityHooks.ActivityResultInterceptor interceptor = ActivityHooks.getResultInterceptor();
        // An interceptor returning true consumes the result, so super is skipped and fragments
        // never see it.
        if (interceptor == null || !interceptor.handleResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Display metrics are refreshed only while the activity is resumed.
        if (!isActive()) {
            return;
        }
        if (DisplayUtils.needsUpdate(this)) {
            DisplayUtils.update(this);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (mImmersedStatusBarHelper != null) {
            mImmersedStatusBarHelper.onContentChanged();
        }
        if (mDisableOptimizeViewHierarchy || ThemeUtils.isViewHierarchyOptimizeDisabled()) {
            return;
        }
        int actionBarRootId = getResources().getIdentifier("action_bar_root", "id", getPackageName());
        View actionBarRoot = this.findViewById(actionBarRootId);
        if (actionBarRoot == null) {
            return;
        }
        // Each guard leaves the tree untouched unless its exact shape matches: the action-bar
        // root's parent is a FrameLayout and the content view is a FrameLayout holding exactly one
        // child.
        Class<FrameLayout> superClass = FrameLayout.class;
        ViewParent actionBarRootParent = actionBarRoot.getParent();
        if (!superClass.isInstance(actionBarRootParent)) {
            return;
        }
        Class<FrameLayout> viewClass = FrameLayout.class;
        View contentView = this.findViewById(Window.ID_ANDROID_CONTENT);
        if (!viewClass.isInstance(contentView)) {
            return;
        }
        FrameLayout contentViewGroup = (FrameLayout) contentView;
        if (contentViewGroup.getChildCount() != 1) {
            return;
        }
        View childContent = contentViewGroup.getChildAt(0);
        // The child must be detached before addView, since Android rejects adding a view that
        // still has a parent.
        contentViewGroup.removeAllViews();
        FrameLayout actionBarRootParentViewGroup = (FrameLayout) actionBarRootParent;
        // The child is appended after the action-bar root, so it is drawn above it.
        actionBarRootParentViewGroup.addView(childContent);
        // The old content id is cleared first so two views never share ID_ANDROID_CONTENT;
        // afterwards, lookups of the content id find the outer FrameLayout that now holds the
        // child directly.
        contentView.setId(View.NO_ID);
        actionBarRootParentViewGroup.setId(Window.ID_ANDROID_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Display setup, helper creation and the orientation fix all run before super.onCreate. A
        // failure in the helper is swallowed so creation continues; if the constructor throws, the
        // field stays null.
        DisplayUtils.init(this);
        try {
            mImmersedStatusBarHelper = new ImmersedStatusBarHelper(this, getImmersedStatusBarConfig());
            mImmersedStatusBarHelper.setup();
        } catch (Throwable throwable) {

        }
        ActivityUtils.fixOrientation(this);
        super.onCreate(savedInstanceState);
        if (getCommonLifeCycleObserver() != null) {
            getLifecycle().addObserver(getCommonLifeCycleObserver());
        }
        // Copies a KEY value saved by onSaveInstanceState back into the intent after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY)) {
            SafeIntentUtils.putStringExtra(getIntent(), KEY, savedInstanceState.getString(KEY));
        }
    }

    protected View onCreateContentView(View contentView) {
        // Relies on the helper built in onCreate; the helper may return a wrapping view, which is
        // what gets installed.
        return mImmersedStatusBarHelper.onSetContentView(contentView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodManagerUtil.fixMemoryLeakOnDestroy(this);
        mStatusDestroyed = true;
        // Monitors are notified and then removed, so none receive later callbacks; null entries
        // are skipped.
        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (monitor != null) {
                    monitor.onDestroy();
                }
            }
            mMonitors.clear();
        }
        if (mStrongRefContainer != null) {
            mStrongRefContainer.clear();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mStatusActive = false;
        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (monitor != null) {
                    monitor.onPause();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ThemeUtils.getPermissionsResultHandler() != null) {
            ThemeUtils.getPermissionsResultHandler().invoke(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Sets the class loader so that parcelables of this app can be unmarshalled. Any exception
        // is swallowed, including one from a null bundle.
        try {
            savedInstanceState.setClassLoader(AbsActivity.class.getClassLoader());
        } catch (Exception e) {

        }

        try {
            // Restore failures are swallowed, so the activity continues with whatever state was
            // restored.
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {

        }

        // Same KEY copy as in onCreate, covering restore paths that reach this callback.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY)) {
            SafeIntentUtils.putStringExtra(getIntent(), KEY, savedInstanceState.getString(KEY));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStatusActive = true;

        // DisplayCutout exists from API 28. The listener is installed again on each resume,
        // replacing the previous one, and records the stable top inset and whether a cutout is
        // present before delegating to default inset handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    DisplayCutout cutout = v.getRootWindowInsets().getDisplayCutout();
                    ConcaveScreenUtils.setConcaveDevice(insets.getStableInsetTop(), cutout != null);
                    return v.onApplyWindowInsets(insets);
                }
            });
        }
        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (monitor != null) {
                    monitor.onResume();
                }
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            outState.setClassLoader(AbsActivity.class.getClassLoader());
        } catch (Exception e) {

        }
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saves the KEY extra from the possibly hooked intent so that onCreate or
            // onRestoreInstanceState can put it back.
            outState.putString(KEY, SafeIntentUtils.getStringExtraSafe(getIntent(), KEY));
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStatusActive = false;
        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (monitor != null) {
                    monitor.onStop();
                }
            }
        }
    }

    @Override
    public <T> T putToStrongRefContainer(T object) {
        // Null is ignored and returns null. Duplicates are kept as separate entries, and the same
        // object is returned so that callers can chain.
        if (object == null) {
            return null;
        }
        if (mStrongRefContainer == null) {
            mStrongRefContainer = new ArrayList<>();
        }
        mStrongRefContainer.add(object);
        return object;
    }

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        mMonitors.add(monitor);
    }

    @Override
    public <T> void removeFromStrongRefContainer(T object) {
        if (object != null && mStrongRefContainer != null) {
            // ArrayList.remove drops only the first entry equal to the object, so one of several
            // duplicates stays.
            mStrongRefContainer.remove(object);
        }
    }

    protected void requestDisableOptimizeViewHierarchy() {
        // Must be called before the content is set, because onContentChanged reads the flag at
        // that point.
        mDisableOptimizeViewHierarchy = true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null root drops the layout_ attributes of the XML root, and the
        // single-argument overload below then installs the view.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View contentView) {
        // The view returned by onCreateContentView, possibly a wrapper, is the one the helper and
        // the framework receive.
        contentView = onCreateContentView(contentView);
        getImmersedStatusBarHelper().onContentView(contentView);
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(View contentView, ViewGroup.LayoutParams params) {
        contentView = onCreateContentView(contentView);
        getImmersedStatusBarHelper().onContentView(contentView);
        super.setContentView(contentView, params);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Requests are silently dropped whenever ActivityUtils says orientation changes should be
        // blocked.
        if (!ActivityUtils.shouldBlockOrientationChange(this)) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        mMonitors.remove(monitor);
    }
}
