// Stands in for the plugin framework's hidden-API exemption hook; the host here needs none.
package com.bytedance.mira.plugin.hook.flipped;

public class FlippedHook {
    public static void install() {
    }
}
