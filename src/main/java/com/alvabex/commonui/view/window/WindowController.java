package com.alvabex.commonui.view.window;

import android.view.ViewGroup;

/**
 * Shows a view built by the subclass in a window the subclass supplies, and closes it. close
 * gets a reason code; subclasses may keep the window for some codes.
 */
public abstract class WindowController {
    private AbsWindow window;

    public abstract ViewGroup getRootView();

    public abstract AbsWindow getWindowBase();

    public void showWindow() {
        if (window == null) {
            window = getWindowBase();
            if (window == null) {
                return;
            }
            window.show(getRootView(), 0, 0, null);
        }
    }

    public void dismiss() {
        close(0);
    }

    public void close(int reason) {
        if (window != null) {
            window.remove();
            window = null;
        }
    }
}
