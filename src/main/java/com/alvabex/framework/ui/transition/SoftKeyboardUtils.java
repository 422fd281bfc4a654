/*
 * Hides the soft keyboard and tracks its height from changes in the window's visible frame. Height
 * is baseline visible height minus current visible height. A global-layout listener is attached
 * when the first SoftKeyboardListener registers. It is removed once the keyboard is hidden and no
 * listeners remain, or on a layout pass after enabled is set to false. A screen orientation change
 * resets the baseline, so the next layout pass records a fresh one.
 */
package com.alvabex.framework.ui.transition;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.WeakContainer;
import com.alvabex.framework.ui.IAbsBaseActivity;
import com.alvabex.framework.ui.OnScreenOrientationChangedListener;

public class SoftKeyboardUtils {

    /**
     * A null window gives a null view, so the call returns false.
     */
    public static boolean hideSoftInputFromWindow(Window window) {
        return hideSoftInputFromWindow(window != null ? window.getDecorView() : null);
    }

    public static boolean hideSoftInputFromWindow(View v) {
        if (v != null) {
            InputMethodManager manager = (InputMethodManager) (v.getContext().getSystemService
                    (Context.INPUT_METHOD_SERVICE));

            // Flags 0 request a plain hide; the result is the input method manager's own answer.
            return manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }


    /**
     * Heights above this count as a shown keyboard; 60dp is about 180px on a 3x screen.
     */
    private int keyboardThreshold;
    private boolean keyboardShown = false;
    private int keyboardHeight;

    View decorView;

    boolean enabled = true;
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    final Rect visibleFrame;
    /**
     * -1 marks "unknown"; the layout listener treats any non-positive baseline as needing a fresh
     * measurement.
     */
    int lastVisibleHeight = -1;
    int baselineHeight = -1;

    public SoftKeyboardUtils(Activity activity) {
        keyboardThreshold = (int) UIUtils.dip2Px(activity, 60.0F);
        decorView = activity.getWindow().getDecorView();
        visibleFrame = new Rect();
        // The baseline is the visible height at construction, taken as the height with no keyboard
        // open.
        decorView.getWindowVisibleDisplayFrame(visibleFrame);
        baselineHeight = visibleFrame.height();
        lastVisibleHeight = baselineHeight;

        if (activity instanceof IAbsBaseActivity) {
            ((IAbsBaseActivity) activity).addOnScreenOrientationChangedListener(
                    new OnScreenOrientationChangedListener() {
                        @Override
                        public void onScreenOrientationChanged(int orientation) {
                            // Repeated reports of the same orientation are ignored, so the
                            // baseline is not thrown away without need.
                            if (orientation == SoftKeyboardUtils.this.orientation) {
                                return;
                            }

                            SoftKeyboardUtils.this.orientation = orientation;
                            // Both are reset because the old values belong to the other
                            // orientation's window size.
                            SoftKeyboardUtils.this.baselineHeight = -1;
                            SoftKeyboardUtils.this.lastVisibleHeight = -1;
                        }
                    }
            );
        }
    }

    private void addOnGlobalLayoutListener() {
        // Guards against attaching a second listener when more listeners register.
        if (globalLayoutListener != null) {
            return;
        }
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Clearing enabled takes effect on the next layout pass, which detaches the
                // listener.
                if (!enabled) {
                    removeOnGlobalLayoutListener();
                    return;
                }
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int visibleHeight = visibleFrame.height();
                // After a reset the first pass only records the baseline and notifies nobody.
                if (baselineHeight <= 0) {
                    baselineHeight = visibleHeight;
                    lastVisibleHeight = baselineHeight;
                } else {
                    // Only a real change in visible height is reported. E.g. baseline 2000 and
                    // visible 1200 give height 800; with a 180px threshold the keyboard counts as
                    // shown.
                    if (lastVisibleHeight > 0 && visibleHeight != lastVisibleHeight) {
                        int height =
                                Math.max(0, SoftKeyboardUtils.this.baselineHeight - visibleHeight);
                        onKeyboardHeightChanged(height);
                    }
                    lastVisibleHeight = visibleHeight;
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void removeOnGlobalLayoutListenerIfNeed() {
        // Keeps listening while the keyboard is shown even with no listeners, so keyboardShown can
        // still go back to false.
        if (!keyboardShown && listeners.isEmpty()) {
            removeOnGlobalLayoutListener();
        }
    }

    void removeOnGlobalLayoutListener() {
        if (globalLayoutListener != null && decorView != null) {
            decorView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
    }

    int orientation = Configuration.ORIENTATION_UNDEFINED;

    void onKeyboardHeightChanged(int height) {
        // Updated on every call, even when the height is unchanged and listeners are not told.
        keyboardShown = height > keyboardThreshold;
        if (keyboardHeight != height) {
            keyboardHeight = height;
            // Each listener receives the new height only when it differs from the previous one.
            for (SoftKeyboardListener listener : listeners) {
                listener.onHeightChanged(keyboardHeight);
            }
        }
        removeOnGlobalLayoutListenerIfNeed();
    }

    private WeakContainer<SoftKeyboardListener> listeners = new WeakContainer<>();

    public void registerSoftKeyboardListener(SoftKeyboardListener l) {
        if (l == null) {
            return;
        }
        // Registration starts layout tracking; a null listener is ignored and attaches nothing.
        listeners.add(l);
        addOnGlobalLayoutListener();
    }

    public void unregisterSoftKeyboardListener(SoftKeyboardListener l) {
        if (l == null) {
            return;
        }
        listeners.remove(l);
        // Tracking stops only once the keyboard is hidden and this was the last listener.
        removeOnGlobalLayoutListenerIfNeed();
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public interface SoftKeyboardListener {
        void onHeightChanged(int keyboardHeight);
    }
}
