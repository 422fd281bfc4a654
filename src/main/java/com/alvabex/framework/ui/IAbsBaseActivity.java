package com.alvabex.framework.ui;

import android.app.Activity;

/**
 * What the app's base activity offers to code that only holds an Activity.
 */
public interface IAbsBaseActivity {
    Activity getActivity();

    boolean isActive();

    boolean isAlive();

    boolean isDestroyed2();

    boolean isViewValid();

    boolean enableInitHook();

    boolean enableMobClick();

    boolean isDisallowEnterPictureInPicture();

    void setDisallowEnterPictureInPicture(boolean disallow);

    void addOnScreenOrientationChangedListener(OnScreenOrientationChangedListener listener);

    void removeOnScreenOrientationChangedListener(OnScreenOrientationChangedListener listener);
}
