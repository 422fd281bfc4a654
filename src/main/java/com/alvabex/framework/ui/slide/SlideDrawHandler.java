/*
 * Keeps OnSlideDrawListener instances in a WeakContainer created on first registration, and passes
 * each onSlideableViewDraw call on to the listeners it holds. When the AppSettings switch
 * mHwuiFixEnabled is on, a listener that is an Activity first goes through
 * HwuiActivityTracker.fixHwui. Null listeners are ignored on both register and unregister.
 */
package com.alvabex.framework.ui.slide;

import android.app.Activity;

import com.bytedance.common.utility.collection.WeakContainer;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.jupiter.HwuiActivityTracker;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashSet;
import java.util.Iterator;

public class SlideDrawHandler implements ISlideDrawHandler {
    private static volatile IFixer __fixer_ly06__;
    private WeakContainer<OnSlideDrawListener> mOnSlideDrawListeners;

    /**
     * Resets HwuiActivityTracker.visited to a fresh set before each fixHwui call. Any Throwable
     * from that call is swallowed, so the listener's own onSlideableViewDraw still runs.
     * Non-Activity listeners, or a disabled switch, go straight to that call.
     */
    private static void onSlideableViewDraw$$sedna$redirect$$85(OnSlideDrawListener onSlideDrawListener) {
        if (AppSettings.inst().mHwuiFixEnabled.enable() && (onSlideDrawListener instanceof Activity)) {
            HwuiActivityTracker.visited = new HashSet<>();
            try {
                HwuiActivityTracker.fixHwui((Activity) onSlideDrawListener);
            } catch (Throwable th) {
            }
        }
        onSlideDrawListener.onSlideableViewDraw();
    }

    public SlideDrawHandler() {
    }

    @Override // com.alvabex.framework.ui.slide.ISlideDrawHandler
    public void onSlideableViewDraw() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSlideableViewDraw", "()V", this, new Object[0]) == null) {
            // Null means no listener was ever registered, so nothing is notified.
            WeakContainer<OnSlideDrawListener> weakContainer = this.mOnSlideDrawListeners;
            if (weakContainer != null) {
                Iterator<OnSlideDrawListener> it = weakContainer.iterator();
                while (it.hasNext()) {
                    onSlideableViewDraw$$sedna$redirect$$85(it.next());
                }
            }
        }
    }

    @Override // com.alvabex.framework.ui.slide.ISlideDrawHandler
    public void registerOnSlideDrawListener(OnSlideDrawListener onSlideDrawListener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("registerOnSlideDrawListener", "(Lcom/alvabex/framework/ui/slide/OnSlideDrawListener;)V", this, new Object[]{onSlideDrawListener}) == null) && onSlideDrawListener != null) {
            // Created lazily, so a handler that never registers a listener allocates no container.
            if (this.mOnSlideDrawListeners == null) {
                this.mOnSlideDrawListeners = new WeakContainer<>();
            }
            this.mOnSlideDrawListeners.add(onSlideDrawListener);
        }
    }

    @Override // com.alvabex.framework.ui.slide.ISlideDrawHandler
    public void unregisterOnSlideDrawListener(OnSlideDrawListener onSlideDrawListener) {
        IFixer iFixer = __fixer_ly06__;
        // Unregistering before any registration does nothing, since the container is still null.
        if ((iFixer == null || iFixer.fix("unregisterOnSlideDrawListener", "(Lcom/alvabex/framework/ui/slide/OnSlideDrawListener;)V", this, new Object[]{onSlideDrawListener}) == null) && onSlideDrawListener != null && this.mOnSlideDrawListeners != null) {
            this.mOnSlideDrawListeners.remove(onSlideDrawListener);
        }
    }
}
