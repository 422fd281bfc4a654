package com.alvabex.framework.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.common.utility.Logger;
import com.alvabex.commonui.view.dialog.IOrientationChangedCallBack;
import com.alvabex.component.lifecycle.LifeCycleDispatcher;
import com.alvabex.component.lifecycle.LifeCycleMonitor;
import com.alvabex.framework.ui.resources.ResourcesWrapper;
import com.alvabex.framework.ui.transition.SoftKeyboardUtils;
import com.alvabex.framework.ui.permission.PermissionsManager;
import com.alvabex.image.FrescoUtils;
import com.alvabex.utility.ImmersedStatusBarUtils;
import com.alvabex.utility.SimpleStrongRefContainer;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.app.ActivityStackManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Per-activity helper bound to one Activity. Methods named after Activity callbacks do this
 * object's part of those callbacks. Between onCreate and onDestroy it is registered with
 * ActivityStackManager under activityKey.
 */
public class AbsActivityDelegate implements ActivityStackManager.StackRecorder {
    /**
     * When set, every method first passes its call to this fixer with its name and JVM signature.
     * A non-null result replaces the whole method body, and for non-void methods its value is the
     * return value.
     */
    private static volatile IFixer __fixer_ly06__;

    private Activity activity;
    protected AbsActivityDelegateCallback hostConfig;
    protected LifeCycleDispatcher lifeCycleDispatcher;
    private String activityKey;
    protected boolean active = false;
    protected boolean destroyed = false;
    private boolean optimizeViewHierarchyDisabled;
    private boolean saveInstanceStateDisabled;
    private final SimpleStrongRefContainer strongRefContainer = new SimpleStrongRefContainer();
    private Resources xgResources;
    private CopyOnWriteArrayList<OnScreenOrientationChangedListener> orientationListeners;
    private OrientationCallbackMap orientationCallbacks;
    private SoftKeyboardUtils softKeyboardUtils;
    private int orientation = 0;
    private BroadcastReceiver exitReceiver;

    public AbsActivityDelegate(Activity activity, AbsActivityDelegateCallback hostConfig) {
        this.activity = activity;
        this.hostConfig = hostConfig;
    }

    public Activity getActivity() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("getActivity", "()Landroid/app/Activity;", this, new Object[0]);
            if (fixValue != null) {
                return (Activity) fixValue.value;
            }
        }
        return this.activity;
    }

    public Resources getXGResources(Resources resources) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("getXGResources", "(Landroid/content/res/Resources;)Landroid/content/res/Resources;", this, new Object[]{resources});
            if (fixValue != null) {
                return (Resources) fixValue.value;
            }
        }
        // The wrapper is built at most once, from the first resources passed in while it is
        // enabled and an activity exists. After that, later arguments are ignored. Until then, the
        // argument is returned unchanged and the check repeats on every call.
        if (this.xgResources == null && ResourcesWrapper.shouldBeUsed() && this.getActivity() != null) {
            this.xgResources = new ResourcesWrapper(
                    getActivity(), resources);
        }
        return this.xgResources != null ? this.xgResources : resources;
    }

    public <T> T putToStrongRefContainer(T strongRef) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("putToStrongRefContainer", "(Ljava/lang/Object;)Ljava/lang/Object;", this, new Object[]{strongRef});
            if (fixValue != null) {
                return (T) fixValue.value;
            }
        }
        return this.strongRefContainer.putToStrongRefContainer(strongRef);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onRequestPermissionsResult", "(I[Ljava/lang/String;[I)V", this, new Object[]{requestCode, permissions, grantResults}) != null) {
            return;
        }
        // Only bits 8 to 15 of the request code are tested. For example, 0x0005 and 0x10005 both
        // give 0 and are forwarded, while 0x0105 gives 1 and is ignored here.
        int userCode = (requestCode >> 8) & 0xFF;
        if (userCode == 0) {
            PermissionsManager.getInstance().notifyPermissionsChange(
                    this.getActivity(), permissions, grantResults);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onConfigurationChanged", "(Landroid/content/res/Configuration;)V", this, new Object[]{newConfig}) != null) {
            return;
        }
        // The field starts at 0, so the first configuration with a non-zero orientation always
        // notifies. Repeated configurations with the same orientation do not.
        if (newConfig != null && newConfig.orientation != this.orientation) {
            this.orientation = newConfig.orientation;
            if (this.orientationListeners != null) {
                // The list is copy-on-write, so a listener may add or remove listeners while being
                // notified without breaking this iteration.
                Iterator iterator = this.orientationListeners.iterator();

                while (iterator.hasNext()) {
                    OnScreenOrientationChangedListener listener = (OnScreenOrientationChangedListener) iterator.next();
                    listener.onScreenOrientationChanged(this.orientation);
                }
            }

        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) != null) {
            return;
        }
        ImmersedStatusBarUtils.adjustMaterialTheme(this.getActivity());
        if (Logger.debug()) {
            Logger.d("Activity&Fragment", this.activity.getClass().getSimpleName() + '@' + Integer.toHexString(this.activity.hashCode()) + ".onCreate");
        }

        // A key saved by an earlier instance is reused, so a recreated activity keeps the same
        // recorder key. A fresh key is built only on a first launch.
        if (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) {
            this.activityKey = savedInstanceState.getString("abs_Activity_Key");
        } else {
            this.activityKey = ActivityStackManager.buildKey(this.getActivity());
        }

        // A null hostConfig still initialises the image library but skips the tracker below. Both
        // need a non-null activity.
        if (this.hostConfig == null || this.hostConfig.enableFrescoDoubleCheck()) {
            FrescoUtils.doubleCheckFrescoLibInitForAsync(this.getActivity().getApplicationContext());
        }

        ActivityHooks.TrackerHolder trackerHolder = ActivityHooks.getTrackerHolder();
        if (trackerHolder != null && this.hostConfig != null && this.hostConfig.enableInitHook()) {
            trackerHolder.tryInit(this.getActivity());
        }

        if (this.hostConfig != null) {
            this.lifeCycleDispatcher = this.hostConfig.onCreateLifeCycleDispatcher();
        }

        // There is always a dispatcher after onCreate. Monitors registered before onCreate are
        // dropped because the dispatcher is still null then.
        if (this.lifeCycleDispatcher == null) {
            this.lifeCycleDispatcher = new LifeCycleDispatcher();
        }

        // The receiver below finishes the activity when the exit action is broadcast locally,
        // unless it is already finishing. It is unregistered in onPreDestroy, not in onDestroy.
        this.lifeCycleDispatcher.dispatchOnCreate(null);
        this.exitReceiver = new BroadcastReceiver() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onReceive(Context context, Intent intent) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("onReceive", "(Landroid/content/Context;Landroid/content/Intent;)V", this, new Object[]{context, intent}) != null) {
                    return;
                }
                if (AbsActivityDelegate.this.getActivity() != null && !AbsActivityDelegate.this.getActivity().isFinishing()) {
                    AbsActivityDelegate.this.getActivity().finish();
                }

            }
        };
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.exitReceiver, new IntentFilter("com.ss.android.common.app.action.exit_app"));
        // This runs after activityKey is set, so the stack manager never sees this recorder with a
        // null key.
        ActivityStackManager.addRecorder(this);
    }

    public void addOrientationCallBack(IOrientationChangedCallBack callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addOrientationCallBack", "(Lcom/alvabex/commonui/view/dialog/IOrientationChangedCallBack;)V", this, new Object[]{callback}) != null) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (this.orientationCallbacks == null) {
            this.orientationCallbacks = new OrientationCallbackMap();
        }

        // A null result adds no listener. removeOrientationCallBack later removes whatever wrapper
        // unregister returns.
        OnScreenOrientationChangedListener listener = this.orientationCallbacks.register(callback);
        if (listener != null) {
            this.addOnScreenOrientationChangedListener(listener);
        }

    }

    public void registerLifeCycleMonitor(LifeCycleMonitor lifeCycleMonitor) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("registerLifeCycleMonitor", "(Lcom/alvabex/component/lifecycle/LifeCycleMonitor;)V", this, new Object[]{lifeCycleMonitor}) != null) {
            return;
        }
        if (this.lifeCycleDispatcher != null) {
            this.lifeCycleDispatcher.registerLifeCycleMonitor(lifeCycleMonitor);
        }

    }

    public void addOnScreenOrientationChangedListener(OnScreenOrientationChangedListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addOnScreenOrientationChangedListener", "(Lcom/alvabex/framework/ui/OnScreenOrientationChangedListener;)V", this, new Object[]{listener}) != null) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (this.orientationListeners == null) {
            this.orientationListeners = new CopyOnWriteArrayList();
        }

        this.orientationListeners.add(listener);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("dispatchKeyEvent", "(Landroid/view/KeyEvent;)Z", this, new Object[]{event});
            if (fixValue != null) {
                return ((Boolean) fixValue.value).booleanValue();
            }
        }
        // Returns true for key code 82 or when there is no activity, and false for every other
        // key, including a null event with an activity present.
        return event != null && event.getKeyCode() == 82 ? true : this.getActivity() == null;
    }

    protected void requestDisableOptimizeViewHierarchy() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("requestDisableOptimizeViewHierarchy", "()V", this, new Object[0]) != null) {
            return;
        }
        this.optimizeViewHierarchyDisabled = true;
    }

    protected void onSaveInstanceState(Bundle outState) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onSaveInstanceState", "(Landroid/os/Bundle;)V", this, new Object[]{outState}) != null) {
            return;
        }

        if (outState != null) {
            outState.putString("abs_Activity_Key", this.activityKey);
            // This flag is only written here and never read in this class.
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }

    }

    public void removeOrientationCallBack(IOrientationChangedCallBack callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("removeOrientationCallBack", "(Lcom/alvabex/commonui/view/dialog/IOrientationChangedCallBack;)V", this, new Object[]{callback}) != null) {
            return;
        }
        if (callback != null && this.orientationCallbacks != null) {
            // If unregister returns null, remove(null) matches nothing, because
            // addOnScreenOrientationChangedListener never stores null.
            OrientationCallbackMap.CallbackWrapper wrapper = this.orientationCallbacks.unregister(callback);
            if (this.orientationListeners != null) {
                this.orientationListeners.remove(wrapper);
            }
        }

    }

    public void unregisterLifeCycleMonitor(LifeCycleMonitor lifeCycleMonitor) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("unregisterLifeCycleMonitor", "(Lcom/alvabex/component/lifecycle/LifeCycleMonitor;)V", this, new Object[]{lifeCycleMonitor}) != null) {
            return;
        }
        if (this.lifeCycleDispatcher != null) {
            this.lifeCycleDispatcher.unregisterLifeCycleMonitor(lifeCycleMonitor);
        }

    }

    public void removeOnScreenOrientationChangedListener(OnScreenOrientationChangedListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("removeOnScreenOrientationChangedListener", "(Lcom/alvabex/framework/ui/OnScreenOrientationChangedListener;)V", this, new Object[]{listener}) != null) {
            return;
        }
        if (listener != null && this.orientationListeners != null) {
            this.orientationListeners.remove(listener);
        }

    }

    public <T> void removeFromStrongRefContainer(T strongRef) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("removeFromStrongRefContainer", "(Ljava/lang/Object;)V", this, new Object[]{strongRef}) != null) {
            return;
        }
        this.strongRefContainer.removeFromStrongRefContainer(strongRef);
    }

    // Moves the children of the content frame into the parent of R.id.g9 and makes that parent the new content frame.
    public void onContentChanged() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onContentChanged", "()V", this, new Object[0]) != null) {
            return;
        }
        if (!this.optimizeViewHierarchyDisabled && this.getActivity() != null) {
            View container = this.getActivity().findViewById(R.id.g9);
            if (container == null) {
                return;
            }

            if (!FrameLayout.class.isInstance(container.getParent())) {
                return;
            }

            Class frameLayoutClass = FrameLayout.class;
            Object contentView = this.getActivity().findViewById(16908290);
            if (!frameLayoutClass.isInstance(contentView)) {
                return;
            }

            FrameLayout content = (FrameLayout) contentView;
            // Children are copied first because removeAllViews empties the frame. A view must also
            // have no parent before addView accepts it, so removal has to come before re-adding.
            ArrayList children = new ArrayList();

            int index;
            for (index = 0; index < content.getChildCount(); ++index) {
                children.add(content.getChildAt(index));
            }

            content.removeAllViews();
            Iterator iterator = children.iterator();

            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                ((FrameLayout) container.getParent()).addView(child);
            }

            // The ids are swapped so that only the new frame carries id 16908290. Later lookups of
            // that id then resolve to it.
            content.setId(View.NO_ID);
            ((FrameLayout) container.getParent()).setId(16908290);
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onRestoreInstanceState", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) != null) {
            return;
        }
        // This only overwrites the key when the bundle has one. Otherwise the key chosen in
        // onCreate stays.
        if (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) {
            this.activityKey = savedInstanceState.getString("abs_Activity_Key");
        }

    }

    public void requestDisableSaveInstanceState() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("requestDisableSaveInstanceState", "()V", this, new Object[0]) != null) {
            return;
        }
        this.saveInstanceStateDisabled = true;
    }

    public boolean hasDisableSaveInstanceState() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("hasDisableSaveInstanceState", "()Z", this, new Object[0]);
            if (fixValue != null) {
                return ((Boolean) fixValue.value).booleanValue();
            }
        }
        return this.saveInstanceStateDisabled;
    }

    public boolean enableMobClick() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("enableMobClick", "()Z", this, new Object[0]);
            if (fixValue != null) {
                return ((Boolean) fixValue.value).booleanValue();
            }
        }
        return true;
    }

    protected LifeCycleDispatcher getLifeCycleDispatcher() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("getLifeCycleDispatcher", "()Lcom/alvabex/component/lifecycle/LifeCycleDispatcher;", this, new Object[0]);
            if (fixValue != null) {
                return (LifeCycleDispatcher) fixValue.value;
            }
        }
        return this.lifeCycleDispatcher;
    }

    @Override
    public String getRecorderKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("getRecorderKey", "()Ljava/lang/String;", this, new Object[0]);
            if (fixValue != null) {
                return (String) fixValue.value;
            }
        }
        return this.activityKey;
    }

    protected void onResume() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onResume", "()V", this, new Object[0]) != null) {
            return;
        }
        // active is true from onResume until the next onPause or onStop.
        this.active = true;
        ActivityHooks.ActivityHookListener hookListener = ActivityHooks.getHookListener();
        if (hookListener != null) {
            hookListener.onActivityResumed(this.getActivity());
        }

        if (this.lifeCycleDispatcher != null) {
            this.lifeCycleDispatcher.dispatchOnResume();
        }

    }

    protected void onStart() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onStart", "()V", this, new Object[0]) != null) {
            return;
        }

        if (this.lifeCycleDispatcher != null) {
            this.lifeCycleDispatcher.dispatchOnStart();
        }

    }

    @Override
    public boolean isFinishing() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("isFinishing", "()Z", this, new Object[0]);
            if (fixValue != null) {
                return ((Boolean) fixValue.value).booleanValue();
            }
        }
        // This reads the field directly, so it works even when getActivity is replaced by the
        // fixer.
        return this.activity.isFinishing();
    }

    protected void onStop() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onStop", "()V", this, new Object[0]) != null) {
            return;
        }
        this.active = false;
        if (this.lifeCycleDispatcher != null) {
            this.lifeCycleDispatcher.dispatchOnStop();
        }

    }

    protected void onPause() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onPause", "()V", this, new Object[0]) != null) {
            return;
        }
        this.active = false;
        ActivityHooks.ActivityHookListener hookListener = ActivityHooks.getHookListener();
        if (hookListener != null) {
            hookListener.onActivityPaused(this.getActivity());
        }

        if (this.lifeCycleDispatcher != null) {
            this.lifeCycleDispatcher.dispatchOnPause();
        }

    }

    protected void onPreDestroy() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onPreDestroy", "()V", this, new Object[0]) != null) {
            return;
        }
        // This must run before the activity's context goes away. It assumes onCreate registered
        // exitReceiver.
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.exitReceiver);
    }

    protected void onDestroy() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDestroy", "()V", this, new Object[0]) != null) {
            return;
        }
        // destroyed is set before dispatching, so monitors already see isViewValid() false and
        // isDestroyed2() true during onDestroy.
        this.destroyed = true;
        if (this.lifeCycleDispatcher != null) {
            this.lifeCycleDispatcher.dispatchOnDestroy();
        }

        // References stay held through the destroy dispatch, so monitors can still reach them, and
        // are released only afterwards.
        this.strongRefContainer.clear();
        ActivityStackManager.removeRecorder(this);
    }

    public boolean isActive() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("isActive", "()Z", this, new Object[0]);
            if (fixValue != null) {
                return ((Boolean) fixValue.value).booleanValue();
            }
        }
        return this.active;
    }

    public boolean isViewValid() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("isViewValid", "()Z", this, new Object[0]);
            if (fixValue != null) {
                return ((Boolean) fixValue.value).booleanValue();
            }
        }
        return !this.destroyed;
    }

    public boolean isDestroyed2() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("isDestroyed2", "()Z", this, new Object[0]);
            if (fixValue != null) {
                return ((Boolean) fixValue.value).booleanValue();
            }
        }
        return this.destroyed;
    }

    public SoftKeyboardUtils getSoftKeyboardUtils() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixValue = fixer.fix("getSoftKeyboardUtils", "()Lcom/alvabex/framework/ui/util/SoftKeyboardUtils;", this, new Object[0]);
            if (fixValue != null) {
                return (SoftKeyboardUtils) fixValue.value;
            }
        }
        // Created lazily once, and bound to the activity present at the first call.
        if (this.softKeyboardUtils == null) {
            this.softKeyboardUtils = new SoftKeyboardUtils(this.getActivity());
        }

        return this.softKeyboardUtils;
    }
}
