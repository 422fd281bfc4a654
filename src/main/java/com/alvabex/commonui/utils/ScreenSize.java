package com.alvabex.commonui.utils;

/**
 * Plain static holders that read 0 until something assigns them.
 */
public class ScreenSize {
    public static int height;
    public static int width;
}
