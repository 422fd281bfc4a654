package com.alvabex.commonui.view.dialog;

/**
 * Told the screen's new orientation.
 */
public interface IOrientationChangedCallBack {
    void onOrientationChanged(int orientation);
}
