/*
 * Holds a static enabled flag that isEnabled returns; it starts false.
 */
package com.alvabex.share;

public class ShareFlags {
    private static boolean pending;
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

}
