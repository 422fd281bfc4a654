package com.alvabex.commonui.uikit.dialog2;

/**
 * Animation settings of the common dialogs, filled from the app settings at startup.
 */
public final class AnimationConfig {
    /** Interval of the dialogs' repeating animations, in milliseconds, from the server setting. */
    public static int animationInterval;

    private AnimationConfig() {
    }
}
