/*
 * Holds one process-wide on/off flag, false until assigned.
 */
package com.alvabex.jupiter;

public class SwitchFlag {
    public static boolean enabled;
}
