package com.alvabex.base.push;

/**
 * How the user turns push off.
 */
public enum ShutPushType {
    BACK_CONTROL
}
