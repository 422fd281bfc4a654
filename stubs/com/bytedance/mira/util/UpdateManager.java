// Stands in for the plugin framework's switch for reinstalling plugins after a ROM update.
package com.bytedance.mira.util;

public class UpdateManager {
    public static boolean isReinstallOnRomUpdateEnabled() {
        return true;
    }
}
