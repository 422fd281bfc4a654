/*
 * Two process-wide volatile flags, both starting true.
 */
package com.alvabex.jupiter;

public class SwitchFlags {
    public static volatile boolean primaryEnabled = true;
    public static volatile boolean secondaryEnabled = true;
}
