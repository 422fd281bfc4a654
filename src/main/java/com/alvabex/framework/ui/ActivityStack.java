/*
 * Tracks the app's live activities in creation order and whether the process as a whole is in the
 * foreground. BaseActivityCallbacks keeps the shared stack current as activities are created and
 * destroyed, and the query methods read it under a lock on that stack. BackGroundObserver, once
 * added by initBackgroundListener, flips the shared background flag on process start and stop and
 * notifies the registered listeners. Every method first asks the static IFixer field; when that
 * field is set and its fix call returns a non-null FixerResult, that result's value replaces the
 * method's own logic.
 */
package com.alvabex.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.common.utility.collection.WeakContainer;
import com.alvabex.framework.ui.api.ISplashOrMain;
import com.alvabex.utility.SimpleActivityLifecycleCallbacks;
import com.alvabex.utility.ReferenceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    /**
     * When set and returning a non-null FixerResult, this hook's answer is used instead of the
     * outer class's static methods.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Holds activities oldest first, with the newest at the tail. Guarded by its own monitor, and
     * entries can outlive their activity since only weak references are kept.
     */
    protected static final LinkedList<ActivityWrapper> sActivityStack = new LinkedList<>();
    /**
     * Listeners are held weakly, so one can drop out without being removed. Adds, removes and
     * notifications all lock BackGroundObserver.class.
     */
    protected static final WeakContainer<OnAppBackGroundListener> sAppBackgroundListeners = new WeakContainer<>();
    /**
     * Starts true, so the first process ON_START counts as a move to the foreground and records a
     * time.
     */
    protected static volatile boolean sAppBackGround = true;
    /**
     * Wall-clock milliseconds of the last move from background to foreground. Zero until the first
     * one.
     */
    protected static long sLastForeGroundTime = 0L;
    /**
     * Refers to the most recently created activity that implements ISplashOrMain. It is replaced
     * on each such creation and never cleared.
     */
    protected static WeakReference<ISplashOrMain> sSplashOrMainActivityRef;

    public interface OnAppBackGroundListener {
        void onAppBackground();

        void onAppForeground();
    }

    /**
     * Weakly wraps an activity so the stack does not keep it alive. Equality goes by the
     * referenced activity, and the hash is fixed when the wrapper is made.
     */
    public static class ActivityWrapper {
        private static volatile IFixer __fixer_ly06__;
        /**
         * Captured at construction so the hash stays stable after the activity is collected. It is
         * 0 for a null activity.
         */
        int activityHash;
        WeakReference<Activity> activityRef;

        public ActivityWrapper(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.activityHash = activity != null ? activity.hashCode() : 0;
        }

        /**
         * Returns null for a null wrapper or for one whose activity has been garbage collected.
         */
        public static Activity unwrap(ActivityWrapper activityWrapper) {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || (fix = iFixer.fix("unwrap", "(Lcom/alvabex/framework/ui/ActivityStack$ActivityWrapper;)Landroid/app/Activity;", null, new Object[]{activityWrapper})) == null) {
                return activityWrapper != null ? activityWrapper.activityRef.get() : null;
            }
            return (Activity) fix.value;
        }

        /**
         * Two wrappers are equal when they point to the same activity instance. Two wrappers whose
         * activities have both been collected also compare equal, since both referents are null.
         */
        @Override
        public boolean equals(Object obj) {
            boolean same;
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && (fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj})) != null) {
                return ((Boolean) fix.value).booleanValue();
            }
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof ActivityWrapper)) {
                return false;
            }
            if (((ActivityWrapper) obj).activityRef.get() == this.activityRef.get()) {
                same = true;
            } else {
                same = false;
            }
            return same;
        }

        /**
         * Returns the stored hash rather than reading the referent, so a wrapper keeps its hash
         * bucket after the activity is gone.
         */
        @Override
        public int hashCode() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || (fix = iFixer.fix("hashCode", "()I", this, new Object[0])) == null) {
                return this.activityHash;
            }
            return ((Integer) fix.value).intValue();
        }
    }

    /**
     * Keeps the shared stack in step with activity creation and destruction. It offers after-hooks
     * for subclasses, and the pause and resume hooks run only when trackActivities is true.
     */
    public static class BaseActivityCallbacks extends SimpleActivityLifecycleCallbacks {
        private static volatile IFixer __fixer_ly06__;
        /**
         * Set from SystemClock.elapsedRealtime, which is milliseconds since boot and is not
         * wall-clock time.
         */
        protected long lastPausedTime;
        protected final boolean trackActivities;

        public BaseActivityCallbacks(boolean trackActivities) {
            this.trackActivities = trackActivities;
        }

        protected void afterCreated(Activity activity) {
        }

        protected void afterDestroyed(Activity activity) {
        }

        protected void afterPaused(Activity activity) {
        }

        protected void afterResumed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onActivityCreated", "(Landroid/app/Activity;Landroid/os/Bundle;)V", this, new Object[]{activity, savedInstanceState}) == null) {
                // Removing and then adding moves an already-tracked activity to the top instead of
                // listing it twice. For a stack [A, B], re-creating A gives [B, A].
                ActivityWrapper activityWrapper = new ActivityWrapper(activity);
                synchronized (ActivityStack.sActivityStack) {
                    ActivityStack.sActivityStack.remove(activityWrapper);
                    ActivityStack.sActivityStack.add(activityWrapper);
                }
                afterCreated(activity);
                // This reference is updated after afterCreated runs, so a subclass hook still sees
                // the previous value.
                if (activity instanceof ISplashOrMain) {
                    ActivityStack.sSplashOrMainActivityRef = new WeakReference<>((ISplashOrMain) activity);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onActivityDestroyed", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                synchronized (ActivityStack.sActivityStack) {
                    // A fresh wrapper finds the entry through equals, which compares activity
                    // instances, so the original wrapper object is not needed.
                    ActivityStack.sActivityStack.remove(new ActivityWrapper(activity));
                }
                afterDestroyed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            IFixer iFixer = __fixer_ly06__;
            // Both the timestamp and afterPaused are skipped when trackActivities is false. Any
            // Throwable from afterPaused is discarded, so a faulty subclass hook cannot break the
            // pause callback.
            if ((iFixer == null || iFixer.fix("onActivityPaused", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) && this.trackActivities) {
                this.lastPausedTime = SystemClock.elapsedRealtime();
                try {
                    afterPaused(activity);
                } catch (Throwable th) {
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onActivityResumed", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                // The superclass is always called, but afterResumed runs only when trackActivities
                // is true. Unlike the pause path, an exception from afterResumed is not caught.
                super.onActivityResumed(activity);
                if (this.trackActivities) {
                    afterResumed(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onActivityStarted", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                super.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onActivityStopped", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                super.onActivityStopped(activity);
            }
        }
    }

    /**
     * Watches the whole process's lifecycle, not a single activity. Its private annotated methods
     * are invoked by the lifecycle library on process start and stop.
     */
    public static class BackGroundObserver implements LifecycleObserver {
        private static volatile IFixer __fixer_ly06__;

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onAppForeground", "()V", this, new Object[0]) == null) {
                synchronized (BackGroundObserver.class) {
                    // Only a real background-to-foreground change records the time and notifies
                    // listeners. A repeated ON_START while already in the foreground does nothing.
                    if (ActivityStack.sAppBackGround) {
                        ActivityStack.sLastForeGroundTime = System.currentTimeMillis();
                        ActivityStack.sAppBackGround = false;
                        if (!ActivityStack.sAppBackgroundListeners.isEmpty()) {
                            Iterator it = ActivityStack.sAppBackgroundListeners.iterator();
                            while (it.hasNext()) {
                                OnAppBackGroundListener onAppBackGroundListener = (OnAppBackGroundListener) it.next();
                                if (onAppBackGroundListener != null) {
                                    onAppBackGroundListener.onAppForeground();
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Unlike the start handler, this one sets the flag and notifies listeners on every
         * ON_STOP, without checking the previous state.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onAppBackground", "()V", this, new Object[0]) == null) {
                synchronized (BackGroundObserver.class) {
                    ActivityStack.sAppBackGround = true;
                    if (!ActivityStack.sAppBackgroundListeners.isEmpty()) {
                        Iterator it = ActivityStack.sAppBackgroundListeners.iterator();
                        while (it.hasNext()) {
                            OnAppBackGroundListener onAppBackGroundListener = (OnAppBackGroundListener) it.next();
                            if (onAppBackGroundListener != null) {
                                onAppBackGroundListener.onAppBackground();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Silently ignores null and listeners already present, so registering twice still gives one
     * callback per event.
     */
    public static void addAppBackGroundListener(OnAppBackGroundListener onAppBackGroundListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addAppBackGroundListener", "(Lcom/alvabex/framework/ui/ActivityStack$OnAppBackGroundListener;)V", null, new Object[]{onAppBackGroundListener}) == null) {
            synchronized (BackGroundObserver.class) {
                if (!(onAppBackGroundListener == null || sAppBackgroundListeners.contains(onAppBackGroundListener))) {
                    sAppBackgroundListeners.add(onAppBackGroundListener);
                }
            }
        }
    }

    /**
     * Returns a new list ordered oldest to newest, so the last element is the top. Entries whose
     * activities have been collected are pruned from the shared stack along the way.
     */
    public static List<Activity> getActivityStack() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getActivityStack", "()Ljava/util/List;", null, new Object[0])) != null) {
            return (List) fix.value;
        }
        ArrayList arrayList = new ArrayList();
        synchronized (sActivityStack) {
            Iterator<ActivityWrapper> it = sActivityStack.iterator();
            while (it.hasNext()) {
                Activity unwrap = ActivityWrapper.unwrap(it.next());
                if (unwrap == null) {
                    it.remove();
                } else {
                    arrayList.add(unwrap);
                }
            }
        }
        return arrayList;
    }

    /**
     * Reads the entry just below the top. For [A, B, C] it returns B, and with fewer than two
     * entries it returns null. A collected entry also yields null, because nothing is pruned here.
     */
    public static Activity getPreviousActivity() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getPreviousActivity", "()Landroid/app/Activity;", null, new Object[0])) == null) {
            synchronized (sActivityStack) {
                if (sActivityStack.size() < 2) {
                    return null;
                }
                return ActivityWrapper.unwrap(sActivityStack.get(sActivityStack.size() - 2));
            }
        } else {
            return (Activity) fix.value;
        }
    }

    /**
     * Searches from the top down for an entry whose stored hash equals the activity's hash, then
     * returns the entry below it. For [A, B, C] and C it returns B. It returns null when the match
     * is at the bottom, when nothing matches, or when the activity is null.
     */
    public static Activity getPreviousActivity(Activity activity) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getPreviousActivity", "(Landroid/app/Activity;)Landroid/app/Activity;", null, new Object[]{activity})) != null) {
            return (Activity) fix.value;
        } else if (activity == null) {
            return null;
        } else {
            synchronized (sActivityStack) {
                LinkedList<ActivityWrapper> linkedList = sActivityStack;
                int size = linkedList.size() - 1;
                while (true) {
                    if (size < 0) {
                        break;
                    }
                    ActivityWrapper activityWrapper = linkedList.get(size);
                    if (activityWrapper != null && activityWrapper.hashCode() == activity.hashCode()) {
                        int i = size - 1;
                        if (i >= 0) {
                            return ActivityWrapper.unwrap(linkedList.get(i));
                        }
                        break;
                    } else {
                        size--;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Returns null if no ISplashOrMain activity has been created yet, or if it has been collected.
     */
    public static ISplashOrMain getSplashOrMainActivity() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getSplashOrMainActivity", "()Lcom/alvabex/framework/ui/api/ISplashOrMain;", null, new Object[0])) == null) {
            return (ISplashOrMain) ReferenceUtils.unwrapRef(sSplashOrMainActivityRef);
        }
        return (ISplashOrMain) fix.value;
    }

    public static Activity getTopActivity() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getTopActivity", "()Landroid/app/Activity;", null, new Object[0])) == null) {
            synchronized (sActivityStack) {
                if (sActivityStack.isEmpty()) {
                    return null;
                }
                return ActivityWrapper.unwrap(sActivityStack.getLast());
            }
        } else {
            return (Activity) fix.value;
        }
    }

    /**
     * Returns the newest activity that is still present and not finishing. Stale or finishing
     * entries on top are removed from the shared stack, one per recursive call.
     */
    public static Activity getValidTopActivity() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getValidTopActivity", "()Landroid/app/Activity;", null, new Object[0])) == null) {
            Activity topActivity = getTopActivity();
            if (topActivity == null || topActivity.isFinishing()) {
                // Drop the stale top entry and look again
                synchronized (sActivityStack) {
                    if (!sActivityStack.isEmpty()) {
                        // The recursive call's getTopActivity locks sActivityStack again while
                        // this block holds it. Java monitors are reentrant, so this does not
                        // deadlock. Each pass shrinks the stack by one, so the recursion ends at
                        // the latest when the stack is empty.
                        sActivityStack.removeLast();
                        topActivity = getValidTopActivity();
                    } else {
                        topActivity = null;
                    }
                }
                return topActivity;
            }
            return topActivity;
        }
        return (Activity) fix.value;
    }

    /**
     * Each call adds another BackGroundObserver to the process lifecycle. Until this has run, the
     * background flag stays true and no listener is called.
     */
    public static void initBackgroundListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initBackgroundListener", "()V", null, new Object[0]) == null) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new BackGroundObserver());
        }
    }

    /**
     * Reads the volatile flag without taking the observer lock. The value is true before the first
     * process start.
     */
    public static boolean isAppBackGround() {
        return sAppBackGround;
    }

    /**
     * Returns 0 if the app has never come to the foreground since this class was loaded.
     */
    public static long lastForeGroundTime() {
        return sLastForeGroundTime;
    }

    /**
     * A null argument is ignored. Removing a listener that is not registered is passed on to the
     * container as is.
     */
    public static void removeAppBackGroundListener(OnAppBackGroundListener onAppBackGroundListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("removeAppBackGroundListener", "(Lcom/alvabex/framework/ui/ActivityStack$OnAppBackGroundListener;)V", null, new Object[]{onAppBackGroundListener}) == null) {
            synchronized (BackGroundObserver.class) {
                if (onAppBackGroundListener != null) {
                    sAppBackgroundListeners.remove(onAppBackGroundListener);
                }
            }
        }
    }
}
