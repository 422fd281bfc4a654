/*
 * Base fragment that turns Android lifecycle callbacks into calls on a LifeCycleDispatcher, tracks
 * active, view-created and destroyed flags, and holds objects in a strong-reference container that
 * is cleared on destroy. Pause and resume reach the dispatcher only while the user visible hint is
 * true. When the hint flips while resumed, setUserVisibleHint dispatches them itself, so
 * registered monitors see one combined pause/resume stream. A monitor registered in onCreate
 * routes that stream back into onUnionPause and onUnionResume. Each method first consults the
 * static fixer, and a non-null FixerResult replaces the method body.
 */
package com.alvabex.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.Logger;
import com.alvabex.component.lifecycle.ILifeCycleProvider;
import com.alvabex.component.lifecycle.LifeCycleDispatcher;
import com.alvabex.component.lifecycle.LifeCycleMonitor;
import com.alvabex.framework.ui.host.manager.CrossHostManager;
import com.alvabex.framework.ui.permission.PermissionsManager;
import com.alvabex.framework.ui.view.ViewDisplayDelegate;
import com.alvabex.utility.IStrongRefContainer;
import com.alvabex.utility.SimpleStrongRefContainer;
import com.alvabex.utility.log.BatchLogger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class AbsFragment extends Fragment implements ILifeCycleProvider, IComponent, IStrongRefContainer {
    /**
     * Shared by all instances; when set, each method passes its name, JVM signature, this and its
     * arguments to fix, and a non-null result skips the method body, returning the result's value
     * where the method has one.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Read once when the class loads, so onUnion* logging ignores later changes to Logger.debug(),
     * unlike onCreate and setUserVisibleHint, which query it on every call.
     */
    private static final boolean debugLogging = Logger.debug();
    protected boolean active;
    protected boolean destroyed;
    /**
     * Initialized during construction through an overridable method, so a subclass override runs
     * before that subclass's own fields and constructor body are set up and must not depend on
     * them.
     */
    private LifeCycleDispatcher lifeCycleDispatcher = onCreateLifeCycleDispatcher();
    private LifeCycleMonitor lifeCycleMonitor;
    /**
     * Cleared in onDestroy, which drops the strong references to everything passed to
     * putToStrongRefContainer.
     */
    private final SimpleStrongRefContainer strongRefContainer = new SimpleStrongRefContainer();
    protected boolean viewCreated;

    protected View findViewById(int viewId) {
        return findView(viewId);
    }

    /**
     * Returns null while the fragment has no root view, before onCreateView or after the view is
     * gone. The cast to T is unchecked, so asking for the wrong type fails with ClassCastException
     * where the caller assigns the result.
     */
    protected <T extends View> T findView(int viewId) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("findViewById", "(I)Landroid/view/View;", this, new Object[]{Integer.valueOf(viewId)})) == null)) {
            return (T) ((View) fix.value);
        }
        View it = getView();
        if (it != null) {
            return (T) it.findViewById(viewId);
        }
        return null;
    }

    /**
     * True from onResume until onStop; onPause does not clear it, so a paused but still started
     * fragment reports active.
     */
    @Override
    public boolean isActive() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("isActive", "()Z", this, new Object[0])) == null) {
            return this.active;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    /**
     * True between onViewCreated and onDestroyView or onDestroy, so callbacks that may arrive
     * after the view is gone can check it before touching views.
     */
    @Override
    public boolean isViewValid() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("isViewValid", "()Z", this, new Object[0])) == null) {
            return this.viewCreated;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    /**
     * Reached through the monitor installed in onCreate when the dispatcher delivers a resume:
     * from onResume with the hint true, or from the hint turning true while resumed. Subclasses
     * override it; the base only logs.
     */
    public void onUnionResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onUnionResume", "()V", this, new Object[0]) == null) {
            if (debugLogging) {
                Logger.d("AbsFragment", getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ".onUnionResume");
            }
        }
    }

    /**
     * Counterpart of onUnionResume, reached when a pause is dispatched from onPause with the hint
     * true or from the hint turning false while resumed.
     */
    public void onUnionPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onUnionPause", "()V", this, new Object[0]) == null) {
            if (debugLogging) {
                Logger.d("AbsFragment", getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ".onUnionPause");
            }
        }
    }

    /**
     * Does nothing when the fragment is not attached, since getActivity() then returns null.
     */
    public void finishActivity() {
        Activity activity;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("finishActivity", "()V", this, new Object[0]) == null) && (activity = getActivity()) != null) {
            activity.finish();
        }
    }

    /**
     * Runs from the field initializer before onCreate; an override supplies the dispatcher that
     * every lifecycle call in this class goes through.
     */
    public LifeCycleDispatcher onCreateLifeCycleDispatcher() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("onCreateLifeCycleDispatcher", "()Lcom/alvabex/component/lifecycle/LifeCycleDispatcher;", this, new Object[0])) == null) {
            return new LifeCycleDispatcher();
        }
        return (LifeCycleDispatcher) fix.value;
    }

    /**
     * Resets the three flags, registers with CrossHostManager when enabled, then installs the
     * routing monitor before dispatchOnCreate, so it is already registered when that runs. The
     * dispatcher receives null, not savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onCreate(savedInstanceState);
            if (Logger.debug()) {
                BatchLogger.logAll("Activity&Fragment", "AbsFragment", getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ".onCreate");
            }
            this.active = false;
            this.viewCreated = false;
            this.destroyed = false;
            if (isCrossHostManageEnable()) {
                CrossHostManager.register(this);
            }
            LifeCycleMonitor lifeCycleMonitor2 = new LifeCycleMonitor.Stub() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onPause() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onPause", "()V", this, new Object[0]) == null) {
                        AbsFragment.this.onUnionPause();
                    }
                }

                @Override
                public void onResume() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onResume", "()V", this, new Object[0]) == null) {
                        AbsFragment.this.onUnionResume();
                    }
                }
            };
            this.lifeCycleMonitor = lifeCycleMonitor2;
            registerLifeCycleMonitor(lifeCycleMonitor2);
            this.lifeCycleDispatcher.dispatchOnCreate(null);
        }
    }

    /**
     * Dispatches destroy to monitors before clearing the strong references, so monitors can still
     * use objects held there while handling it.
     */
    @Override
    public void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            super.onDestroy();
            this.viewCreated = false;
            this.destroyed = true;
            this.lifeCycleDispatcher.dispatchOnDestroy();
            this.strongRefContainer.clear();
        }
    }

    @Override
    public void onDestroyView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroyView", "()V", this, new Object[0]) == null) {
            super.onDestroyView();
            this.viewCreated = false;
        }
    }

    /**
     * Skipped while the hint is false, because setUserVisibleHint already dispatched a pause when
     * the hint dropped; onResume has the matching check, so hidden pages never dispatch a resume.
     */
    @Override
    public void onPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPause", "()V", this, new Object[0]) == null) {
            super.onPause();
            if (getUserVisibleHint()) {
                this.lifeCycleDispatcher.dispatchOnPauseWithCheck();
            }
        }
    }

    /**
     * Does not call super; results go to PermissionsManager together with the host activity, which
     * is null once the fragment is detached.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onRequestPermissionsResult", "(I[Ljava/lang/String;[I)V", this, new Object[]{Integer.valueOf(requestCode), permissions, grantResults}) == null) {
            PermissionsManager.getInstance().notifyPermissionsChange(getActivity(), permissions, grantResults);
        }
    }

    /**
     * Sets active even when the hint is false, so isActive follows the Android state while
     * monitors hear only about visible resumes.
     */
    @Override
    public void onResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onResume", "()V", this, new Object[0]) == null) {
            super.onResume();
            this.active = true;
            if (getUserVisibleHint()) {
                this.lifeCycleDispatcher.dispatchOnResumeWithCheck();
            }
        }
    }

    /**
     * The boolean is added before super runs so that it is part of the saved state; a null
     * outState is passed on to super unchanged.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSaveInstanceState", "(Landroid/os/Bundle;)V", this, new Object[]{outState}) == null) {
            if (outState != null) {
                outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
            }
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStart", "()V", this, new Object[0]) == null) {
            super.onStart();
            this.lifeCycleDispatcher.dispatchOnStart();
        }
    }

    /**
     * active is cleared before monitors are told about the stop.
     */
    @Override
    public void onStop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStop", "()V", this, new Object[0]) == null) {
            super.onStop();
            this.active = false;
            this.lifeCycleDispatcher.dispatchOnStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onViewCreated", "(Landroid/view/View;Landroid/os/Bundle;)V", this, new Object[]{view, savedInstanceState}) == null) {
            super.onViewCreated(view, savedInstanceState);
            this.viewCreated = true;
        }
    }

    /**
     * Defaults to true, so every subclass registers with CrossHostManager in onCreate unless it
     * overrides this to return false.
     */
    protected boolean isCrossHostManageEnable() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("isCrossHostManageEnable", "()Z", this, new Object[0])) == null) {
            return true;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    /**
     * Objects stay held until removeFromStrongRefContainer or until onDestroy clears the
     * container.
     */
    @Override
    public <T> T putToStrongRefContainer(T toPut) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("putToStrongRefContainer", "(Ljava/lang/Object;)Ljava/lang/Object;", this, new Object[]{toPut})) == null) {
            return this.strongRefContainer.putToStrongRefContainer(toPut);
        }
        return (T) fix.value;
    }

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("registerLifeCycleMonitor", "(Lcom/alvabex/component/lifecycle/LifeCycleMonitor;)V", this, new Object[]{monitor}) == null) {
            this.lifeCycleDispatcher.registerLifeCycleMonitor(monitor);
        }
    }

    @Override
    public <T> void removeFromStrongRefContainer(T toRemove) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("removeFromStrongRefContainer", "(Ljava/lang/Object;)V", this, new Object[]{toRemove}) == null) {
            this.strongRefContainer.removeFromStrongRefContainer(toRemove);
        }
    }

    /**
     * Without a fragment manager the method returns before super, so the hint is not stored at
     * all. Otherwise a real change while resumed sends a display hint to the root view and then a
     * resume or pause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUserVisibleHint", "(Z)V", this, new Object[]{Boolean.valueOf(isVisibleToUser)}) == null) {
            if (getFragmentManager() == null) {
                return;
            }
            if (Logger.debug()) {
                Logger.d("AbsFragment", getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ".setUserVisibleHint:" + isVisibleToUser);
            }
            // Captured before super overwrites it, so repeated calls with the same value dispatch
            // nothing; for example, a resumed page set from false to true gets one resume, and
            // setting true again does nothing.
            boolean lastUserVisibleHint = getUserVisibleHint();
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser != lastUserVisibleHint) {
                if (isVisibleToUser) {
                    if (isResumed()) {
                        ViewDisplayDelegate.dispatchDisplayHint(getView(), 0);
                        this.lifeCycleDispatcher.dispatchOnResumeWithCheck();
                    }
                } else if (isResumed()) {
                    ViewDisplayDelegate.dispatchDisplayHint(getView(), 8);
                    this.lifeCycleDispatcher.dispatchOnPauseWithCheck();
                }
            }
        }
    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("unregisterLifeCycleMonitor", "(Lcom/alvabex/component/lifecycle/LifeCycleMonitor;)V", this, new Object[]{monitor}) == null) {
            this.lifeCycleDispatcher.unregisterLifeCycleMonitor(monitor);
        }
    }
}
