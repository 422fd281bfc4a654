/*
 * Gives each block its own LifecycleRegistry so that the block acts as a LifecycleOwner whose
 * state follows the perform calls made by the adapter. The final perform methods fix the order of
 * two steps. Going up through create, start and resume, the overridable hook runs before the
 * registry moves. Going down through pause, stop and destroy, the registry moves first and the
 * hook runs after. The default hooks only log the event name under the class's simple name.
 */
package com.alvabex.base.page.reconstruction.contract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class BaseLifecycleBlock extends BaseBlock implements LifecycleOwner {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created with this instance as owner during field initialization, so it starts in its initial
     * state and advances only through the handleLifecycleEvent calls below.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Read once per instance, so changing the debug setting later does not turn hook logging on or
     * off for existing blocks.
     */
    private final boolean logEnabled = Logger.debug();
    private final String tag = getClass().getSimpleName();

    public final void performCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("performCreate", "()V", this, new Object[0]) == null) {
            // onCreate runs before the event, so observers of this block see CREATED only after
            // the subclass has finished its own setup.
            onCreate();
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    /**
     * A subclass that overrides a hook loses this log line unless it calls super.
     */
    public void onCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "()V", this, new Object[0]) == null) {
            if (this.logEnabled) {
                Logger.d(this.tag, "onCreate");
            }
        }
    }

    public final void performStart() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("performStart", "()V", this, new Object[0]) == null) {
            onStart();
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    public void onStart() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStart", "()V", this, new Object[0]) == null) {
            if (this.logEnabled) {
                Logger.d(this.tag, "onStart");
            }
        }
    }

    public final void performResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("performResume", "()V", this, new Object[0]) == null) {
            onResume();
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    public void onResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onResume", "()V", this, new Object[0]) == null) {
            if (this.logEnabled) {
                Logger.d(this.tag, "onResume");
            }
        }
    }

    public final void performPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("performPause", "()V", this, new Object[0]) == null) {
            // The event goes out before onPause, so observers leave RESUMED while the subclass
            // state is still intact.
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            onPause();
        }
    }

    public void onPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPause", "()V", this, new Object[0]) == null) {
            if (this.logEnabled) {
                Logger.d(this.tag, "onPause");
            }
        }
    }

    public final void performStop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("performStop", "()V", this, new Object[0]) == null) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            onStop();
        }
    }

    public void onStop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStop", "()V", this, new Object[0]) == null) {
            if (this.logEnabled) {
                Logger.d(this.tag, "onStop");
            }
        }
    }

    public final void performDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("performDestroy", "()V", this, new Object[0]) == null) {
            // Observers see DESTROYED before the subclass onDestroy tears anything down.
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
        }
    }

    public void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            if (this.logEnabled) {
                Logger.d(this.tag, "onDestroy");
            }
        }
    }
}
