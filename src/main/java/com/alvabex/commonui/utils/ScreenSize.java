package com.alvabex.commonui.utils;

/**
 * Plain static holders that read 0 until something assigns them.
 */
public class ScreenSize {
    public static int height;
    public static int width;
    /** Minimum gap in ms between shine updates in ShiningImageView; 0 lets every update through. */
    public static int frameInterval;
}
