package com.alvabex.commonui.view.like;

/**
 * The built-in like icons.
 */
public enum IconType {
    Heart, Thumb, Star
}
