package com.alvabex.commonui.view.popup;

import android.view.Window;

/**
 * A window callback that passes every call on to the callback it wraps; subclasses take over the
 * calls they need (a popup or preview laid over an activity's window).
 */
public class WindowCallbackWrapper extends androidx.appcompat.view.WindowCallbackWrapper {
    public WindowCallbackWrapper(Window.Callback wrapped) {
        super(wrapped);
    }
}
