/*
 * Base for popups that tracks whether its view is shown and guards show and remove against rapid
 * repeats. The constructor obtains layout params from the subclass. show records the view and asks
 * internalShow to attach it, and remove asks internalRemove to detach it. The showing flag flips
 * only when those methods report success. A show or remove arriving within 20 ms of the previous
 * accepted one is dropped.
 */
package com.alvabex.commonui.view.popup;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import com.alvabex.commonui.view.window.AbsWindow;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class BasePopup<T extends ViewGroup.LayoutParams> implements AbsWindow {
    private static volatile IFixer __fixer_ly06__;
    protected Context context;
    /**
     * Holds the times of the last accepted show and dismiss in System.currentTimeMillis()
     * milliseconds. Both start at 0, so the first call passes the interval check.
     */
    private long lastDismissTime;
    private long lastShowTime;
    protected T layoutParams;
    private boolean showing = false;
    protected View view;

    protected abstract T initLayoutParams();

    protected abstract boolean internalRemove();

    protected abstract boolean internalShow(View view, int x, int y, IBinder token);

    public BasePopup(Context context) {
        this.context = context;
        // This runs before the subclass constructor body, so initLayoutParams cannot depend on
        // subclass fields.
        this.layoutParams = initLayoutParams();
        if (this.layoutParams == null) {
            throw new NullPointerException("initLayoutParams() can't return null");
        }
    }

    /**
     * Returns true, meaning skip, when under 20 ms have passed since the last accepted show;
     * otherwise it records now and returns false. Example: a show at 1000 and another at 1015
     * gives 15 < 20, so the second is dropped; one at 1020 passes and becomes the new reference.
     * The timestamp updates even if internalShow later fails.
     */
    private boolean checkIntervalForShow() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkIntervalForShow", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastShowTime < 20) {
            return true;
        }
        this.lastShowTime = currentTimeMillis;
        return false;
    }

    private boolean checkIntervalForDismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkIntervalForDismiss", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastDismissTime < 20) {
            return true;
        }
        this.lastDismissTime = currentTimeMillis;
        return false;
    }

    public void show(View view, int x, int y, IBinder token) {
        IFixer iFixer = __fixer_ly06__;
        // Does nothing while already showing. A failed internalShow leaves showing false so a
        // later call can retry, though this.view keeps the new view.
        if ((iFixer == null || iFixer.fix("show", "(Landroid/view/View;IILandroid/os/IBinder;)V", this, new Object[]{view, Integer.valueOf(x), Integer.valueOf(y), token}) == null) && !this.showing) {
            if (checkIntervalForShow()) {
                return;
            }
            this.view = view;
            if (internalShow(view, x, y, token)) {
                this.showing = true;
            }
        }
    }

    boolean isShowing() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShowing", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.showing;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }

    public void remove() {
        IFixer iFixer = __fixer_ly06__;
        // Acts only while showing. If internalRemove fails, the popup still counts as showing.
        if ((iFixer == null || iFixer.fix("remove", "()V", this, new Object[0]) == null) && this.showing) {
            if (checkIntervalForDismiss()) {
                return;
            }
            if (internalRemove()) {
                this.showing = false;
            }
        }
    }
}
