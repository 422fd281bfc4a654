/*
 * Tracks the soft keyboard by watching the height of the window's visible display frame. The
 * largest height seen is the keyboard-free baseline, and the shortfall below it is the keyboard
 * height. A global layout listener on the decor view is attached when a keyboard listener
 * registers. It is detached once no listeners remain and the keyboard is judged hidden. Height
 * changes go through onKeyboardHeightChanged, which checks a 60dp threshold and notifies
 * listeners. Every method first asks a static IFixer hook, whose non-null result replaces the
 * method's own logic.
 */
package com.alvabex.base.pad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.framework.ui.IAbsBaseActivity;
import com.alvabex.framework.ui.OnScreenOrientationChangedListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Iterator;

public class SoftKeyboardUtils {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Null while detached; addGlobalLayoutListener checks it so at most one layout listener is
     * attached.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Largest visible frame height seen, in pixels; -1 or 0 means no baseline, which the next
     * layout pass records.
     */
    int maxVisibleHeight;
    private ArrayList<SoftKeyboardListener> listeners;
    /**
     * Last orientation reported; starting at 0 means a first report of 0 causes no reset.
     */
    int orientation;
    View decorView;
    private boolean keyboardShown;
    /**
     * Last height sent to listeners; starting at 0 means a computed height of 0 notifies nobody
     * until a nonzero height was sent.
     */
    private int keyboardHeight;
    /**
     * Heights above this many pixels count as the keyboard being shown.
     */
    private int thresholdHeight;
    boolean watchingLayout;
    /**
     * Height from the previous layout pass; only a change from it leads to a notification.
     */
    int prevVisibleHeight;
    final Rect visibleFrame;

    public SoftKeyboardUtils(Activity activity) {
        this.keyboardShown = false;
        this.watchingLayout = true;
        this.prevVisibleHeight = -1;
        this.maxVisibleHeight = -1;
        this.listeners = new ArrayList();
        this.orientation = 0;
        // 60dp converted to pixels for this activity; the cast drops any fraction.
        this.thresholdHeight = (int) UIUtils.dip2Px(activity, 60.0f);
        this.decorView = activity.getWindow().getDecorView();
        this.visibleFrame = new Rect();
        // The baseline is taken now; if the keyboard is already open, the smaller height stands
        // until a taller frame raises it in onGlobalLayout.
        this.decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
        this.maxVisibleHeight = this.visibleFrame.height();
        this.prevVisibleHeight = this.maxVisibleHeight;
        // Only IAbsBaseActivity activities report rotations; others keep the first orientation's
        // baseline.
        if (activity instanceof IAbsBaseActivity) {
            ((IAbsBaseActivity) activity).addOnScreenOrientationChangedListener(new OnScreenOrientationChangedListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onScreenOrientationChanged(int newOrientation) {
                    boolean changed = true;
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onScreenOrientationChanged", "(I)V", this, new Object[]{Integer.valueOf(newOrientation)}) == null) {
                        if (newOrientation == SoftKeyboardUtils.this.orientation) {
                            changed = false;
                        }
                        // Resetting both heights to -1 makes the next layout pass record a fresh
                        // baseline, so the rotation's height change is not reported as a keyboard.
                        if (changed) {
                            SoftKeyboardUtils.this.orientation = newOrientation;
                            SoftKeyboardUtils.this.maxVisibleHeight = -1;
                            SoftKeyboardUtils.this.prevVisibleHeight = -1;
                        }
                    }
                }
            });
        }
    }

    public static void focusAndShowInputMethod(EditText editText) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("focusAndShowInputMethod", "(Landroid/widget/EditText;)V", null, new Object[]{editText}) == null) {
            if (editText != null) {
                enableFocus(editText);
                editText.requestFocus();
                CharSequence text = editText.getText();
                editText.setText(text);
                // The caret goes to the end: text "abc" gives 3, and empty or null text gives 0.
                editText.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
                ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
            }
        }
    }

    public static void enableFocus(EditText editText) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("enableFocus", "(Landroid/widget/EditText;)V", null, new Object[]{editText}) == null) {
            // Acts only on a non-focusable view, so a view that is already focusable keeps its
            // touch-mode and long-click settings.
            if (editText != null && !editText.isFocusable()) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setLongClickable(true);
            }
        }
    }

    private void addGlobalLayoutListener() {
        IFixer iFixer = __fixer_ly06__;
        // Does nothing while a listener is attached, so repeated registrations share one layout
        // listener.
        if ((iFixer == null || iFixer.fix("addOnGlobalLayoutListener", "()V", this, new Object[0]) == null) && this.layoutListener == null) {
            this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onGlobalLayout() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onGlobalLayout", "()V", this, new Object[0]) == null) {
                        if (!SoftKeyboardUtils.this.watchingLayout) {
                            SoftKeyboardUtils.this.removeGlobalLayoutListener();
                            return;
                        }
                        SoftKeyboardUtils.this.decorView.getWindowVisibleDisplayFrame(SoftKeyboardUtils.this.visibleFrame);
                        int height = SoftKeyboardUtils.this.visibleFrame.height();
                        // This is the first pass after construction or an orientation reset:
                        // record the baseline and notify nobody.
                        if (SoftKeyboardUtils.this.maxVisibleHeight <= 0) {
                            SoftKeyboardUtils softKeyboardUtils = SoftKeyboardUtils.this;
                            softKeyboardUtils.maxVisibleHeight = height;
                            softKeyboardUtils.prevVisibleHeight = height;
                            return;
                        }
                        // The baseline only grows, so a keyboard that was open at construction and
                        // then closes makes the taller frame the new reference.
                        if (SoftKeyboardUtils.this.maxVisibleHeight < height) {
                            SoftKeyboardUtils.this.maxVisibleHeight = height;
                        }
                        // The keyboard height is how far the visible frame shrank below its largest seen height.
                        if (SoftKeyboardUtils.this.prevVisibleHeight > 0 && height != SoftKeyboardUtils.this.prevVisibleHeight) {
                            // For example, max 2000 and height 1400 report 600; the next pass at
                            // 1400 matches prevVisibleHeight and reports nothing.
                            SoftKeyboardUtils.this.onKeyboardHeightChanged(Math.max(0, SoftKeyboardUtils.this.maxVisibleHeight - height));
                        }
                        SoftKeyboardUtils.this.prevVisibleHeight = height;
                    }
                }
            };
            this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    private void removeListenerIfNeeded() {
        IFixer iFixer = __fixer_ly06__;
        // The listener stays attached while the keyboard is judged shown, even with no listeners
        // left, so its closing still updates keyboardShown.
        if ((iFixer == null || iFixer.fix("removeOnGlobalLayoutListenerIfNeed", "()V", this, new Object[0]) == null) && !this.keyboardShown && this.listeners.isEmpty()) {
            removeGlobalLayoutListener();
        }
    }

    void removeGlobalLayoutListener() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("removeOnGlobalLayoutListener", "()V", this, new Object[0]) == null) && this.layoutListener != null && this.decorView != null) {
            this.decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
    }

    void onKeyboardHeightChanged(int height) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onKeyboardHeightChanged", "(I)V", this, new Object[]{Integer.valueOf(height)}) == null) {
            // Updated on every call, even when the height is unchanged; with a 120px threshold,
            // 600 means shown and 80 means hidden.
            this.keyboardShown = height > this.thresholdHeight;
            if (this.keyboardHeight != height) {
                this.keyboardHeight = height;
                Iterator<SoftKeyboardListener> it = this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onKeyboardHeightChanged(this.keyboardHeight);
                }
            }
            removeListenerIfNeeded();
        }
    }

    public void registerSoftKeyboardListener(SoftKeyboardListener softKeyboardListener) {
        IFixer iFixer = __fixer_ly06__;
        // Null is ignored; a listener added twice stays in the list twice and is called twice per
        // change.
        if ((iFixer == null || iFixer.fix("registerSoftKeyboardListener", "(Lcom/alvabex/base/pad/SoftKeyboardUtilsForPad$SoftKeyboardListener;)V", this, new Object[]{softKeyboardListener}) == null) && softKeyboardListener != null) {
            this.listeners.add(softKeyboardListener);
            addGlobalLayoutListener();
        }
    }

    public void unregisterSoftKeyboardListener(SoftKeyboardListener softKeyboardListener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("unregisterSoftKeyboardListener", "(Lcom/alvabex/base/pad/SoftKeyboardUtilsForPad$SoftKeyboardListener;)V", this, new Object[]{softKeyboardListener}) == null) && softKeyboardListener != null) {
            // ArrayList.remove drops only the first matching entry, so a listener added twice
            // needs two unregister calls.
            this.listeners.remove(softKeyboardListener);
            removeListenerIfNeeded();
        }
    }

    public boolean isKeyboardShown() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isKeyboardShown", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Stays false until a layout pass reports a height above the threshold.
        return this.keyboardShown;
    }

    /**
     * Receives the keyboard height in pixels, never below 0, each time it changes.
     */
    public interface SoftKeyboardListener {
        void onKeyboardHeightChanged(int height);
    }
}
