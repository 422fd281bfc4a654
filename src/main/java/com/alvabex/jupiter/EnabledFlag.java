package com.alvabex.jupiter;

/**
 * Defaults to false until something assigns it.
 */
public class EnabledFlag {
    public static boolean enabled;

    /** Set once View's throwing on invalid float properties has been switched off (API 28+). */
    public static boolean viewFloatPropertyFixed;
}
