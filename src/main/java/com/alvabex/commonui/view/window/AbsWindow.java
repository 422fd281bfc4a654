package com.alvabex.commonui.view.window;

import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

/**
 * A window a view is shown in over the app (a popup added to the window manager).
 */
public interface AbsWindow {
    ViewGroup.LayoutParams getLayoutParams();

    void show(View view, int x, int y, IBinder token);

    void remove();
}
