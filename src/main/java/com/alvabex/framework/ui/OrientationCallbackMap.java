package com.alvabex.framework.ui;

import com.alvabex.commonui.view.dialog.IOrientationChangedCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns IOrientationChangedCallBack objects into orientation listeners, one wrapper per callback,
 * so the same wrapper can be found again to remove it.
 */
class OrientationCallbackMap {
    private final Map<IOrientationChangedCallBack, CallbackWrapper> wrappers = new HashMap<>();

    /**
     * The new wrapper, or null when the callback is already registered.
     */
    CallbackWrapper register(IOrientationChangedCallBack callback) {
        if (callback == null || wrappers.containsKey(callback)) {
            return null;
        }
        CallbackWrapper wrapper = new CallbackWrapper(callback);
        wrappers.put(callback, wrapper);
        return wrapper;
    }

    CallbackWrapper unregister(IOrientationChangedCallBack callback) {
        return wrappers.remove(callback);
    }

    static class CallbackWrapper implements OnScreenOrientationChangedListener {
        private final IOrientationChangedCallBack callback;

        CallbackWrapper(IOrientationChangedCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void onScreenOrientationChanged(int orientation) {
            callback.onOrientationChanged(orientation);
        }
    }
}
