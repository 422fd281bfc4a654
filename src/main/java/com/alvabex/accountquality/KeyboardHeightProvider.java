/*
 * Measures the soft keyboard height with an invisible popup window that spans the screen height
 * and resizes along with the keyboard. The constructor builds the popup around an empty view and
 * registers for layout passes on it. init then shows the popup over the activity's decor view once
 * that view has a live window token. Each layout pass subtracts the bottom of the visible frame
 * from the screen height and reports the result to the listener when it changes. When the static
 * hook __fixer_ly06__ is set and returns a result, that result replaces the method's own work.
 */
package com.alvabex.accountquality;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Zero-width popup that watches its visible frame to derive the soft keyboard height.
 */
public class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private static volatile IFixer __fixer_ly06__;
    private Activity activity;
    private View contentView;
    private HeightListener heightListener;
    /**
     * Taken once when the object is built; every keyboard height is measured against this value.
     */
    private int screenHeight = UIUtils.getScreenHeight(GlobalContext.getApplication());
    /**
     * -1 matches no real height, so the first layout pass after a listener is set always reports.
     */
    private int lastHeight = -1;

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        // The empty view serves only as the popup's content, and its layout passes are what drive
        // onGlobalLayout.
        this.contentView = new View(activity);
        setContentView(this.contentView);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        // Zero width with full height keeps the popup invisible, while its frame still follows the
        // window's vertical extent.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with INPUT_METHOD_NEEDED, ADJUST_RESIZE lets an open keyboard shrink the
        // popup's window, so its visible frame reflects the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public KeyboardHeightProvider init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("init", "()Lcom/alvabex/util/KeyboardHeightProvider;", this, new Object[0]);
            if (fix != null) {
                return (KeyboardHeightProvider) fix.value;
            }
        }
        // Showing is deferred with post so it runs after the decor view is attached. A popup that
        // is already showing is left alone, and this is returned for chaining.
        if (!isShowing()) {
            final View decorView = this.activity.getWindow().getDecorView();
            decorView.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        // showAtLocation needs a valid window token. Without this check, showing
                        // over a window that is not attached or is already gone would make the
                        // call fail.
                        if (decorView.getWindowToken() != null && decorView.getWindowToken().isBinderAlive()) {
                            KeyboardHeightProvider.this.showAtLocation(decorView, 0, 0, 0);
                        }
                    }
                }
            });
        }
        return this;
    }

    public KeyboardHeightProvider setHeightListener(HeightListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setHeightListener", "(Lcom/alvabex/util/KeyboardHeightProvider$HeightListener;)Lcom/alvabex/util/KeyboardHeightProvider;", this, new Object[]{listener});
            if (fix != null) {
                return (KeyboardHeightProvider) fix.value;
            }
        }
        this.heightListener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onGlobalLayout", "()V", this, new Object[0]) == null) {
            Rect rect = new Rect();
            this.contentView.getWindowVisibleDisplayFrame(rect);
            // Example: a screen height of 2340 and a visible bottom of 1500 give 840. A frame that
            // reaches the screen bottom gives 0.
            int keyboardHeight = this.screenHeight - rect.bottom;
            // lastHeight only moves while a listener is present, so the same height is never
            // reported twice in a row.
            if (this.heightListener != null && this.lastHeight != keyboardHeight) {
                this.heightListener.onHeightChanged(keyboardHeight);
                this.lastHeight = keyboardHeight;
            }
        }
    }
}
