package com.alvabex.jupiter;

/**
 * Defaults to false until something assigns it.
 */
public class EnabledFlag {
    public static boolean enabled;
}
