package com.alvabex.framework.ui;

/**
 * Told the new Configuration orientation when a host activity's orientation changes.
 */
public interface OnScreenOrientationChangedListener {
    void onScreenOrientationChanged(int orientation);
}
